/*
 * Binds comic search results: the key is highlighted in both the title and the author through
 * TextUtils.getSearchText. The adapter also shows the last chapter title and the vertical cover,
 * and in man mode up to two tags.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.android.zhhr.utils.SpUtils;
import com.android.zhhr.utils.TextUtils;

public class SearchResultAdapter extends BaseRecyclerAdapter<ComicBean> {
  /**
   * Read by every bind; setKey does not refresh rows that are already bound.
   */
  private String key;
  
  public SearchResultAdapter(Context context, int itemLayoutId) {
    super(context, itemLayoutId);
  }
  
  public void setKey(String key) {
    this.key = key;
  }
  
  @Override public void convert(BaseRecyclerHolder holder, ComicBean bean, int position) {
    holder.setHtmlText(R.id.tv_title, TextUtils.getSearchText(key, bean.getTitle()));
    holder.setHtmlText(R.id.tv_author, TextUtils.getSearchText(key, bean.getAuthor()));
    // e.g. a last chapter title "第5话" is shown as "更新到 第5话".
    holder.setText(R.id.tv_update, "更新到 " + bean.getLastChapterTitle());
    holder.setVerticalCenterCropByUrl(R.id.iv_cover, bean.getVerticalCover());
    // Outside man mode the tag views are not touched, so their visibility comes from the layout or
    // from an earlier binding of the holder.
    if (SpUtils.getIsManMode()) {
      //第一个描述词
      if (!bean.getTags().isEmpty()) {
        holder.setVisibility(R.id.tv_tag, View.VISIBLE);
        holder.setText(R.id.tv_tag, bean.getTags().get(0));
      } else {
        holder.setVisibility(R.id.tv_tag, View.GONE);
      }
      //第二个描述词
      if (bean.getTags().size() > 1) {
        
        holder.setVisibility(R.id.tv_tag2, View.VISIBLE);
        holder.setText(R.id.tv_tag2, bean.getTags().get(1));
      } else {
        holder.setVisibility(R.id.tv_tag2, View.GONE);
      }
    }
  }
}
