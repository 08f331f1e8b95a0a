/*
 * Loads a radio update feed for IHomeUpdateView using GET requests and pages of 12. loadData
 * fetches page 1, merges a reading-history list when SpUtils.getToken() is non-null, and passes
 * the rows to fillData. loadMoreData appends later pages without titles. This class has no
 * end-of-list flag or bottom tips row, so paging continues for as long as the caller keeps calling
 * loadMoreData.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.HomeUpdateTitle;
import com.android.zhhr.data.entity.UpdateHistoryBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.RadioUpdateHistoryApi;
import com.android.zhhr.http.api.RadioUpdateListApi;
import com.android.zhhr.http.bean.HomeBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.view.IHomeUpdateView;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class HomeUpdateRadioPresenter extends SelectPresenter<IHomeUpdateView> {
    /**
     * Next radio list page. loadData sets it to 1, and it is incremented only after a successful
     * list response.
     */
    int page = 1;
    private BaseActivity mBaseActivity;

    public HomeUpdateRadioPresenter(Activity activity, IHomeUpdateView view, BaseActivity mBaseActivity) {
        super(activity, view);
        this.mBaseActivity = mBaseActivity;
        mBaseActivity.needShowDialog(false);
    }

    @Override
    public void loadData() {
        page = 1;
        // Nothing in this class compares this size of 12 with the number of items returned.
        EasyHttp.get(mBaseActivity)
                .api(new RadioUpdateListApi().setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<RadioUpdateListApi.Bean>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioUpdateListApi.Bean> data) {
                        page += 1;
                        ArrayList<ComicBean> datas = data.getData().getDatas();
                        getHistoryUpdateComicList(datas);
                    }
                });
    }


    private void getHistoryUpdateComicList(List<ComicBean> comicsList) {
        // With a null token the history request is skipped entirely.
        if (SpUtils.getToken() == null) {
            mView.fillData(addComicList(comicsList, new ArrayList<>(), true));
        } else {
            EasyHttp.get(mBaseActivity)
                    .api(new RadioUpdateHistoryApi().setPage(1).setSize(12).setSortType(0))
                    .request(new HttpCallbackProxy<HttpData<RadioUpdateHistoryApi.Bean>>(mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<RadioUpdateHistoryApi.Bean> data) {
                            ArrayList<ComicBean> datas = data.getData().getDatas();
                            // Only when both lists are empty does the view get the empty view. Any
                            // non-empty list yields rows.
                            if (datas.size() != 0 && comicsList.size() != 0) {
                                mView.fillData(addComicList(comicsList, datas, true));
                            } else if (datas.size() != 0 && comicsList.size() == 0) {
                                mView.fillData(addComicList(new ArrayList<>(), datas, true));
                            } else if (datas.size() == 0 && comicsList.size() != 0) {
                                mView.fillData(addComicList(comicsList, new ArrayList<>(), true));
                            } else {
                                mView.showEmptyView();
                            }
                        }

                        @Override
                        public void onHttpFail(Throwable e) {
                            super.onHttpFail(e);
                            // Both branches call fillData. With no update rows, the second branch
                            // passes an empty list, because addComicList returns nothing for two
                            // empty inputs, so the view gets zero rows instead of showEmptyView.
                            if (!comicsList.isEmpty()){
                                mView.fillData(addComicList(comicsList, new ArrayList<>(), true));
                            }else {
                                mView.fillData(addComicList(new ArrayList<>(), new ArrayList<>(), true));
                            }
                        }
                    });
        }
    }

    /**
     * Row order is the history title, one UpdateHistoryBean holding the history serialized to JSON
     * by Gson, then the update title (when showTitle is set) and the items. Example: 12 items and
     * 2 history entries with showTitle give 15 rows. Two empty inputs give an empty list.
     */
    private List<HomeBean> addComicList(List<ComicBean> comics, List<ComicBean> history, boolean showTitle) {
        List<HomeBean> result = new ArrayList<>();

        if (history.size() != 0) {
            HomeUpdateTitle title = new HomeUpdateTitle();
            title.itemTitle = "最近观看";
            result.add(title);
            UpdateHistoryBean bean = new UpdateHistoryBean();
            bean.setUpdateListString(new Gson().toJson(history));
            result.add(bean);
        }
        if (comics.size() != 0) {
            if (showTitle) {
                HomeUpdateTitle title = new HomeUpdateTitle();
                title.itemTitle = "最新更新";
                result.add(title);
            }
            result.addAll(comics);
        }
        return result;
    }

    public void loadMoreData() {
        // No check runs before the request. A failed call leaves page unchanged, so the next call
        // retries the same page.
        EasyHttp.get(mBaseActivity)
                .api(new RadioUpdateListApi().setPage(page).setSize(12))
                .request(new HttpCallbackProxy<HttpData<RadioUpdateListApi.Bean>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<RadioUpdateListApi.Bean> data) {
                        page += 1;
                        ArrayList<ComicBean> datas = data.getData().getDatas();
                        mView.fillData(addComicList(datas, new ArrayList<>(), false));
                    }
                });
    }

    @Override
    public void deleteComic() {

    }
}
