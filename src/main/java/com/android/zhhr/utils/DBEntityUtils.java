/*
 * Converts search and hot-search beans into ComicBean and Comic list items, copying only the
 * fields each list uses. Each converter builds a new list in input order. An item whose id string
 * is not a decimal long is logged and left out. Any other exception ends the loop and returns
 * whatever was collected so far, so a null list yields an empty list.
 */
package com.android.zhhr.utils;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HotSearchBean;
import com.android.zhhr.data.entity.SearchBean;
import com.android.zhhr.data.entity.SearchListBean;
import com.android.zhhr.data.entity.db.DBSearchResult;
import com.android.zhhr.http.api.ComicBean;

import java.util.ArrayList;
import java.util.List;

public class DBEntityUtils {
    /**
     * Only the title is copied and no id is set, so these items cannot be told apart by id.
     */
    public static List<ComicBean> transSearchToComic(List<DBSearchResult> list){
        List<ComicBean> data=new ArrayList<>();
        try{
            for(int i=0;i<list.size();i++){
                ComicBean item=new ComicBean();
                item.setTitle(list.get(i).getTitle());
                data.add(item);
            }
        }catch(Exception e){
            LogUtil.e(e.getMessage());
        }
        return data;
    }

    public static List<Comic> transDynamicSearchToComic(List<SearchBean.DataBean> list){
        List<Comic> data=new ArrayList<>();
        try{
            for(int i=0;i<list.size();i++){
                Comic item=new Comic();
                item.setTitle(list.get(i).getName());
                try{
                    // Example: id "1024" becomes 1024L, while "abc", "" or null makes parseLong
                    // throw NumberFormatException, and the item is skipped before it is added.
                    item.setId(Long.parseLong(list.get(i).getId()));
                }catch(NumberFormatException e){
                    LogUtil.e(e.getMessage());
                    continue;
                }
                data.add(item);
            }
        }catch(Exception e){
            LogUtil.e(e.getMessage());
        }
        return data;
    }

    public static List<Comic> transSearchResultToComic(List<SearchListBean.ListBean> list){
        List<Comic> data=new ArrayList<>();
        try{
            for(int i=0;i<list.size();i++){
                Comic item=new Comic();
                item.setTitle(list.get(i).getName());
                try{
                    item.setId(Long.parseLong(list.get(i).getId()));
                }catch(NumberFormatException e){
                    LogUtil.e(e.getMessage());
                    continue;
                }
                item.setAuthor(list.get(i).getAuthor());
                // addtime is stored unchanged as the comic's updates value.
                item.setUpdates(list.get(i).getAddtime());
                item.setCover(list.get(i).getPic());
                // The single text field is wrapped in a one-element list, so tags always holds
                // exactly one entry, which may be null.
                String s=list.get(i).getText();
                ArrayList<String> arrayList=new ArrayList<>();
                arrayList.add(s);
                item.setTags(arrayList);
                data.add(item);
            }
        }catch(Exception e){
            LogUtil.e(e.getMessage());
        }
        return data;
    }

    public static List<Comic> transSearchHotToComic(List<HotSearchBean.SearchHot> list){
        List<Comic> data=new ArrayList<>();
        try{
            for(int i=0;i<list.size();i++){
                Comic item=new Comic();
                item.setTitle(list.get(i).getMname());
                try{
                    // Hot-search entries carry their name and id in mname and mid; the same skip
                    // rule applies.
                    item.setId(Long.parseLong(list.get(i).getMid()));
                }catch(NumberFormatException e){
                    LogUtil.e(e.getMessage());
                    continue;
                }
                data.add(item);
            }
        }catch(Exception e){
            LogUtil.e(e.getMessage());
        }
        return data;
    }
}
