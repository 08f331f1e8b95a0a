/*
 * Builds the home update feed for IHomeUpdateView: loadData fetches page 1 of the update list,
 * adds a reading-history list when SpUtils.getToken() is non-null, and merges both into one list
 * of HomeBean rows for fillData. loadMoreData then adds later pages without section titles. The
 * calls share the page counter and the needFinishLoading flag. loadData resets both, each
 * successful list response moves page forward, and addComicList raises the flag when a page holds
 * fewer than 15 items.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.data.entity.HomeBottomTips;
import com.android.zhhr.data.entity.HomeUpdateTitle;
import com.android.zhhr.data.entity.UpdateHistoryBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicUpdateHistoryApi;
import com.android.zhhr.http.api.ComicUpdateListApi;
import com.android.zhhr.http.bean.HomeBean;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.view.IHomeUpdateView;
import com.android.zhhr.utils.SpUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;

import java.util.ArrayList;
import java.util.List;

public class HomeUpdatePresenter extends SelectPresenter<IHomeUpdateView> {
    /**
     * Next update-list page to request. Only a success callback increments it, so after a failed
     * request the next call asks for the same page again.
     */
    int page = 1;
    /**
     * Set once an update page comes back short (the last page). loadMoreData then stops requesting
     * until loadData clears it.
     */
    boolean needFinishLoading = false;
    /**
     * Passed to every EasyHttp call and every HttpCallbackProxy in this class.
     */
    private BaseFragmentActivity mBaseActivity;

    public HomeUpdatePresenter(Activity activity, IHomeUpdateView view, BaseFragmentActivity mBaseActivity) {
        super(activity, view);
        this.mBaseActivity = mBaseActivity;
        mBaseActivity.needShowDialog(false);
    }

    @Override
    public void loadData() {
        // Both resets come before the request, so a refresh after the end of the list can page
        // again from 1.
        page = 1;
        needFinishLoading = false;
        EasyHttp.post(mBaseActivity)
                .api(new ComicUpdateListApi().setPage(page).setSize(15))
                .request(new HttpCallbackProxy<HttpData<ComicUpdateListApi.Bean>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicUpdateListApi.Bean> data) {
                        page += 1;
                        ArrayList<ComicBean> datas = data.getData().getDatas();
                        // page is already 2 here, so the first loadMoreData call asks for page 2.
                        getHistoryUpdateComicList(datas);
                    }
                });
    }


    private void getHistoryUpdateComicList(List<ComicBean> comicsList) {
        // With a null token the history request is skipped and only update rows are built.
        if (SpUtils.getToken() == null) {
            mView.fillData(addComicList(comicsList, new ArrayList<>(), true));
        } else {
            EasyHttp.post(mBaseActivity)
                    .api(new ComicUpdateHistoryApi().setPage(1).setSize(12).setSortType(0))
                    .request(new HttpCallbackProxy<HttpData<ComicUpdateHistoryApi.Bean>>(mBaseActivity) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicUpdateHistoryApi.Bean> data) {
                            ArrayList<ComicBean> datas = data.getData().getDatas();
                            // The branches cover each mix of empty and non-empty lists. Only when
                            // both are empty does the view get showEmptyView instead of rows.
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
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            // If the history request fails, the update rows are still shown. If
                            // they are empty, addComicList returns just the bottom tips row.
                            mView.fillData(addComicList(comicsList, new ArrayList<>(), true));
                        }
                    });
        }
    }

    /**
     * Builds rows in a fixed order: the recent-history title and one UpdateHistoryBean holding the
     * whole history list as Gson JSON, then the latest-update title (only when showTitle is true)
     * and the comics. It also sets needFinishLoading. Example: 15 comics and 3 history items with
     * showTitle give 18 rows and no tips. A later page of 7 comics gives 7 rows plus tips and
     * stops paging.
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
        } else {
            needFinishLoading = true;
        }

        // A short page means the end of the list: show the bottom tips
        if (comics.size() < 15) {
            needFinishLoading = true;
            HomeBottomTips tips = new HomeBottomTips();
            result.add(tips);
        }

        return result;
    }

    public void loadMoreData() {
        if (needFinishLoading) {
            return;
        }
        EasyHttp.post(mBaseActivity)
                .api(new ComicUpdateListApi().setPage(page).setSize(15))
                .request(new HttpCallbackProxy<HttpData<ComicUpdateListApi.Bean>>(mBaseActivity) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicUpdateListApi.Bean> data) {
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
