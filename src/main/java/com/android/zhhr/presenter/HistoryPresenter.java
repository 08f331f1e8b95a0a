/*
 * Loads, pages and deletes the reading or listening history and feeds it into the selection state
 * inherited from SelectPresenter. loadData resets paging and then either reads the device's Room
 * history (guest, comics only) or starts a first server page through requestPage; loadMoreData
 * asks for the pages after it. Every list result goes through showPage, which appends to mComics
 * and calls resetSelect so each new position gets an mMap entry. Server replies carry the
 * generation captured when their request started, so replies that land after a newer reload are
 * dropped. Deletion sends the ids of positions marked 1 to the endpoint of the current bookType.
 */
package com.android.zhhr.presenter;

import android.app.Activity;

import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicClearHistoryApi;
import com.android.zhhr.http.api.ComicDeleteHistoryApi;
import com.android.zhhr.http.api.ComicUpdateHistoryApi;
import com.android.zhhr.http.api.RadioClearHistoryApi;
import com.android.zhhr.http.api.RadioDeleteHistoryApi;
import com.android.zhhr.http.api.RadioUpdateHistoryApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.view.ICollectionView;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.music.player.lib.room.entity.ComicHistory;
import com.music.player.lib.room.manager.ComicHistoryManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading (bookType 1) and listening (bookType 2) history, 12 per page. A logged-in user's
 * history comes from the server; a guest sees the comics read on this device (Room).
 */
public class HistoryPresenter extends SelectPresenter<ICollectionView> {
    /**
     * Sent as the size of every server page for both history kinds.
     */
    private static final int PAGE_SIZE = 12;
    /** Exactly one of the two hosts is set; requests and their callbacks are bound to it. */
    private final BaseActivity mBaseActivity;
    private final BaseFragmentActivity mBaseFraActivity;
    private final ComicHistoryManager mHistoryManager;
    /**
     * Picks the endpoint in requestPage, deleteHistory and deleteAllHistory, and is what
     * loadMoreData compares its type against.
     */
    private int bookType = 1;
    /** Next page to ask for; a first-page load sets it to 2. */
    private int page = 1;
    /**
     * Set by requestPage and cleared by showPage or a failure, so loadMoreData cannot start a
     * second page while one is in flight.
     */
    private boolean isLoading;
    /** Bumped by every reload; replies of earlier loads are dropped. */
    private int generation;

    public HistoryPresenter(Activity activity, ICollectionView view, BaseActivity baseActivity, BaseFragmentActivity baseFragmentActivity) {
        super(activity, view);
        mBaseActivity = baseActivity;
        mBaseFraActivity = baseFragmentActivity;
        // Room access used only on the guest paths: reading comic history and clearing it all.
        mHistoryManager = ComicHistoryManager.getInstance(activity);
    }

    /**
     * Whichever host is non-null; EasyHttp ties each request's lifetime to it.
     */
    private RxAppCompatActivity host() {
        return mBaseActivity != null ? mBaseActivity : mBaseFraActivity;
    }

    /**
     * Same object as host(); the return type requires both host classes to be
     * OnHttpListener<Object>, so the callback proxies can pass request events on to it.
     */
    private OnHttpListener<Object> listener() {
        return mBaseActivity != null ? mBaseActivity : mBaseFraActivity;
    }

    /** Reloads the list last shown. */
    @Override
    public void loadData() {
        loadData(bookType);
    }

    public void loadData(int type) {
        bookType = type;
        page = 1;
        // Cleared here because a request still in flight from the previous load will be dropped
        // and would otherwise never reset the flag.
        isLoading = false;
        generation++;
        // Guests have only local comic history; listening history needs a login, so type 2 shows
        // an error view instead of requesting.
        if (SpUtils.getToken() == null) {
            if (type == 1) {
                loadLocalHistory();
            } else {
                mView.showErrorView("请先登录哦~");
            }
            return;
        }
        requestPage(true);
    }

    public void loadMoreData(int type) {
        if (isLoading) {
            return;
        }
        // A type other than the one last loaded, or a guest, gets an empty page instead of mixing
        // another list into mComics.
        if (SpUtils.getToken() == null || type != bookType) {
            // Guest history is one page; an empty page ends the loading footer.
            mView.fillData(new ArrayList<>());
            return;
        }
        requestPage(false);
    }

    private void requestPage(boolean first) {
        isLoading = true;
        // Captured per request; loadData bumps the field, so a reply whose gen no longer matches
        // belongs to an older load.
        final int gen = generation;
        if (bookType == 1) {
            EasyHttp.post(host())
                    .api(new ComicUpdateHistoryApi().setPage(page).setSize(PAGE_SIZE).setSortType(0))
                    .request(new HttpCallbackProxy<HttpData<ComicUpdateHistoryApi.Bean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<ComicUpdateHistoryApi.Bean> data) {
                            // A stale reply is ignored entirely; loadData has already reset page
                            // and isLoading for the new load.
                            if (gen != generation) {
                                return;
                            }
                            // Missing data is passed as null, which showPage turns into an empty
                            // page.
                            showPage(data.getData() == null ? null : data.getData().getDatas(), first);
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            if (gen != generation) {
                                return;
                            }
                            // Lets the host's listener handle the failure as well before the view
                            // shows its error.
                            super.onHttpFail(throwable);
                            // page is not advanced on failure, so a retry asks for the same page
                            // again.
                            isLoading = false;
                            mView.showErrorView("加载失败");
                        }
                    });
        } else {
            // Listening history uses GET where reading history uses POST; the paging parameters
            // are the same.
            EasyHttp.get(host())
                    .api(new RadioUpdateHistoryApi().setPage(page).setSize(PAGE_SIZE).setSortType(0))
                    .request(new HttpCallbackProxy<HttpData<RadioUpdateHistoryApi.Bean>>(listener()) {
                        @Override
                        public void onHttpSuccess(HttpData<RadioUpdateHistoryApi.Bean> data) {
                            if (gen != generation) {
                                return;
                            }
                            showPage(data.getData() == null ? null : data.getData().getDatas(), first);
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            if (gen != generation) {
                                return;
                            }
                            super.onHttpFail(throwable);
                            isLoading = false;
                            mView.showErrorView("加载失败");
                        }
                    });
        }
    }

    private void showPage(List<ComicBean> comics, boolean first) {
        isLoading = false;
        if (comics == null) {
            comics = new ArrayList<>();
        }
        // Advanced even for an empty page. Example: the first load gets 12 items and page becomes
        // 2; the next reply appends positions 12–23 and page becomes 3.
        page++;
        // A first page replaces the list, so the old positions and counts in mMap, SelectedNum and
        // isSelectedAll must go before the new items get entries.
        if (first) {
            mComics.clear();
            mMap.clear();
            SelectedNum = 0;
            isSelectedAll = false;
        }
        mComics.addAll(comics);
        // Gives the new positions entries, marked 1 if select-all is on, so a selection made
        // before loading more still covers everything.
        resetSelect();
        if (first && mComics.isEmpty()) {
            mView.showEmptyView();
        } else {
            // Only the new page's items go to the view, which appends them; an empty later page
            // still goes here rather than to the empty view.
            mView.fillData(comics);
        }
    }

    /** Guest history: the comics read on this device, newest first, read off the main thread. */
    private void loadLocalHistory() {
        // The Room query runs on a plain thread; showPage touches mComics and the view, so it is
        // posted back to the UI thread.
        new Thread(() -> {
            List<ComicHistory> histories = mHistoryManager.getAllHistory();
            ArrayList<ComicBean> comics = new ArrayList<>();
            if (histories != null) {
                for (ComicHistory h : histories) {
                    ComicBean bean = new ComicBean();
                    bean.setId(h.comicId);
                    bean.setTitle(h.comicName);
                    bean.setVerticalCover(h.coverImage);
                    bean.setChapterCount(h.chapterCount);
                    // zId is a String, so the numeric chapter id is converted.
                    bean.setzId(String.valueOf(h.chapterId));
                    bean.setzTitle(h.lastChapterName);
                    bean.setLastChapterTime(h.updateTime);
                    comics.add(bean);
                }
            }
            mContext.runOnUiThread(() -> showPage(comics, true));
        }).start();
    }

    /** Deletes the selected items. */
    @Override
    public void deleteComic() {
        StringBuilder ids = new StringBuilder();
        // Walks positions, not map keys, so ids come out in list order. Example: positions 0 and 2
        // marked 1 with ids 5 and 9 give "5,9"; items with a null id are skipped.
        for (int i = 0; i < mComics.size(); i++) {
            Integer state = mMap.get(i);
            if (state != null && state == 1 && mComics.get(i).getId() != null) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(mComics.get(i).getId());
            }
        }
        // Nothing selected, or only items without an id, sends no request.
        if (ids.length() == 0) {
            mView.ShowToast("请选择要删除的内容");
            return;
        }
        deleteHistory(ids.toString());
    }

    /** ids: one id or several joined with ",". */
    public void deleteHistory(String ids) {
        if (ids == null || ids.isEmpty()) {
            mView.ShowToast("获取ID失败");
            return;
        }
        // Guests cannot delete single items; the only guest deletion is deleteAllHistory clearing
        // everything.
        if (SpUtils.getToken() == null) {
            mView.ShowToast("请先登录哦~");
            return;
        }
        // One callback serves both endpoints; mComics is left as is and only the selection and
        // edit mode are reset.
        HttpCallbackProxy<HttpData<String>> callback = new HttpCallbackProxy<HttpData<String>>(listener()) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                clearSelect();
                mView.quitEdit();
                mView.fillDeleteHistoryData();
            }
        };
        if (bookType == 1) {
            EasyHttp.post(host()).api(new ComicDeleteHistoryApi().setIds(ids)).request(callback);
        } else {
            EasyHttp.post(host()).api(new RadioDeleteHistoryApi().setIds(ids)).request(callback);
        }
    }

    /** Clears the whole history of the list shown. */
    public void deleteAllHistory() {
        if (SpUtils.getToken() == null) {
            if (bookType == 1) {
                // Guest comic history is cleared in Room off the main thread, then the list is
                // emptied on the UI thread.
                new Thread(() -> {
                    mHistoryManager.clearAll();
                    mContext.runOnUiThread(() -> {
                        // mComics is emptied before clearSelect, whose resetSelect rebuilds mMap
                        // from mComics and so leaves it empty.
                        mComics.clear();
                        clearSelect();
                        mView.fillDeleteAllHistoryData();
                    });
                }).start();
            } else {
                mView.ShowToast("请先登录哦~");
            }
            return;
        }
        HttpCallbackProxy<HttpData<String>> callback = new HttpCallbackProxy<HttpData<String>>(listener()) {
            @Override
            public void onHttpSuccess(HttpData<String> data) {
                // Same order as the guest path: empty the list first so clearSelect leaves no
                // entries in mMap.
                mComics.clear();
                clearSelect();
                mView.fillDeleteAllHistoryData();
            }
        };
        if (bookType == 1) {
            EasyHttp.post(host()).api(new ComicClearHistoryApi()).request(callback);
        } else {
            EasyHttp.post(host()).api(new RadioClearHistoryApi()).request(callback);
        }
    }
}
