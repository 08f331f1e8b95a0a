/*
 * Lists the user's downloaded comics or audio dramas from two local download task managers, lets
 * the user select entries, and deletes downloads by id or all at once. loadData(int) records the
 * chosen kind in selectType, and deleteHistory and deleteAllHistory then act on that same kind, so
 * the shown list and the deletions match. Database reads and deletes run on fresh background
 * threads and post back through mContext.runOnUiThread before touching the view. Selection state
 * (mMap of position to 0 or 1, SelectedNum, isSelectedAll) is inherited and indexed by position in
 * mComics. loadMoreData instead pages remote update-history APIs through EasyHttp and appends to
 * mComics.
 */
package com.android.zhhr.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicUpdateHistoryApi;
import com.android.zhhr.http.api.RadioUpdateHistoryApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.view.ICollectionView;
import com.android.zhhr.utils.SpUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.music.player.lib.room.entity.ComicCacheSummary;
import com.music.player.lib.room.entity.DramaCacheSummary;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.music.player.lib.room.manager.DownloadTaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载缓存 Presenter
 */
public class DownloadCachePresenter extends SelectPresenter<ICollectionView> {

    /**
     * Page number for loadMoreData, starting at 1. It is incremented only on a successful
     * response, so a failed page is asked for again on the next call, and loadData(int) never
     * resets it.
     */
    int page = 1;

    /**
     * Guards loadMoreData so only one paging request is in flight at a time.
     */
    private boolean isloadingdata;

    private ComicDownloadTaskManager comicDownloadTaskManager;

    private DownloadTaskManager radioDownloadTaskManager;

    /**
     * Only one of these two hosts is needed, and loadMoreData prefers mBaseActivity and falls back
     * to mBaseFraActivity when it is null. The chosen one owns both the request and its callback.
     */
    private BaseActivity mBaseActivity;
    private BaseFragmentActivity mBaseFraActivity;

    /**
     * 1 selects comics, and any other value selects audio dramas. It starts at 1 and is
     * overwritten by each loadData(int) call.
     */
    private int selectType = 1;

    private List<HistoryBean.ListBean> mHistoryList = new ArrayList<>();

    public DownloadCachePresenter(Activity activity, ICollectionView view, BaseActivity mBaseActivity, BaseFragmentActivity mBaseFraActivity) {
        super(activity, view);

        this.mBaseActivity = mBaseActivity;
        this.mBaseFraActivity = mBaseFraActivity;

        // Both managers come from getInstance(activity), so each DownloadCachePresenter uses the
        // same managers as any other caller passing that activity's context to getInstance.
        comicDownloadTaskManager = ComicDownloadTaskManager.getInstance(activity);
        radioDownloadTaskManager = DownloadTaskManager.getInstance(activity);
    }

    /**
     * The typed overload loadData(int) does the loading, and this override is left empty.
     */
    @Override
    public void loadData() {

    }

    /**
     * 单个选择
     *
     * @param position
     */
    @Override
    public void uptdateToSelected(int position) {
        // Toggles one position. With 3 items and 2 selected, selecting the third makes SelectedNum
        // 3, which equals mComics.size(), so the view switches to "all selected". Any deselect
        // clears isSelectedAll. A position with no mMap entry toggles nothing but still gets
        // updateListItem.
        if (mMap.get(position) != null && mMap.get(position).equals(0)) {
            SelectedNum = SelectedNum + 1;
            mMap.put(position, 1);
            if (SelectedNum == mComics.size()) {
                mView.addAll();
                isSelectedAll = true;
            }
        } else if (mMap.get(position) != null && mMap.get(position).equals(1)) {
            mMap.put(position, 0);
            SelectedNum = SelectedNum - 1;
            isSelectedAll = false;
            mView.removeAll();
        }
        mView.updateListItem(mMap, position);
    }

    @Override
    public void resetSelect() {
        // Adds entries only for positions missing from mMap, such as rows appended by
        // loadMoreData. While select-all is on, new rows start selected and are counted, so
        // SelectedNum keeps equal to the list size.
        for (int i = 0; i < mComics.size(); i++) {
            if (!mMap.containsKey(i)) {
                if (isSelectedAll) {
                    mMap.put(i, 1);
                    SelectedNum = SelectedNum + 1;
                } else {
                    mMap.put(i, 0);
                }
            }
        }
    }

    /**
     * 全选 / 取消全选
     */
    @Override
    public void SelectOrMoveAll() {
        // Every position below mComics.size() needs an mMap entry here, because get(i) is unboxed
        // when compared with 0 or 1. resetSelect or clearSelect fills those entries.
        if (!isSelectedAll) {
            if (mComics != null && mComics.size() != 0) {
                for (int i = 0; i < mComics.size(); i++) {
                    // Only unselected rows are counted, so rows already selected are not added
                    // twice to SelectedNum.
                    if (mMap.get(i) == 0) {
                        mMap.put(i, 1);
                        SelectedNum = SelectedNum + 1;
                    }
                }
                mView.addAll();
            }
        } else {
            if (mComics != null && mComics.size() != 0) {
                for (int i = 0; i < mComics.size(); i++) {
                    if (mMap.get(i) == 1) {
                        mMap.put(i, 0);
                    }
                }
                // Every row is now 0, so the count is reset outright instead of being decremented
                // row by row.
                SelectedNum = 0;
                mView.removeAll();
            }
        }
        isSelectedAll = !isSelectedAll;
        mView.updateList(mMap);
    }

    @Override
    public void deleteComic() {

    }

    @Override
    public void clearSelect() {
        // Writing 0 for every index also creates entries for positions that had none, which
        // readies mMap for SelectOrMoveAll.
        SelectedNum = 0;
        isSelectedAll = false;
        for (int i = 0; i < mComics.size(); i++) {
            mMap.put(i, 0);
        }
        mView.updateList(mMap);
    }

    /**
     * ids is a comma-separated list, e.g. "12,34" deletes downloads of id 12 and 34. A part that
     * is not a plain number is skipped with its stack trace: in "12, 34" the part " 34" fails
     * Long.parseLong because of the space, so only 12 is deleted. A null ids shows a toast through
     * the view and deletes nothing.
     */
    public void deleteHistory(final String ids) {
        if (ids == null) {
            mView.ShowToast("获取ID失败");
        } else {
            // Unlike loadData, a missing token here is reported with a platform Toast on mContext
            // and not through the view.
            if (SpUtils.getToken() == null) {
                Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses the kind from the last loadData(int) call, so ids are read as comic ids or
            // drama ids to match the list on screen.
            if (selectType == 1) {
                //漫画
                Thread secondThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String[] idsArray = ids.split(",");
                        for (String idStr : idsArray) {
                            try {
                                // Parsing and turning back into a string means comic ids must be
                                // numeric, and a form like "007" is passed on as "7".
                                long dramaId = Long.parseLong(idStr);
                                comicDownloadTaskManager.deleteTasksByComicId(String.valueOf(dramaId));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // 返回到主线程
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.fillDeleteHistoryData();
                            }
                        });
                    }
                });
                secondThread.start();
            } else {
                //有声
                Thread secondThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String[] idsArray = ids.split(",");
                        for (String idStr : idsArray) {
                            try {
                                long dramaId = Long.parseLong(idStr);
                                radioDownloadTaskManager.deleteTasksByDramaId(dramaId);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }


                        // 返回到主线程
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.fillDeleteHistoryData();
                            }
                        });
                    }
                });
                secondThread.start();
            }
        }
    }

    /**
     * Reads every stored id of the current kind, then deletes each id's tasks one at a time on a
     * background thread. mComics and mMap are left as they are, and refreshing the screen is up to
     * fillDeleteAllHistoryData.
     */
    public void deleteAllHistory() {
        if (SpUtils.getToken() == null) {
            Toast.makeText(mContext, "请登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectType == 1) {
            //漫画
            Thread secondThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> allComicIds = comicDownloadTaskManager.getAllComicIds();
                    for (String comicId : allComicIds) {
                        comicDownloadTaskManager.deleteTasksByComicId(comicId);
                    }
                    // 返回到主线程
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.fillDeleteAllHistoryData();
                        }
                    });
                }
            });
            secondThread.start();
        } else {
            //有声
            Thread secondThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Long> allDramaIds = radioDownloadTaskManager.getAllDramaIds();
                    for (Long comicId : allDramaIds) {
                        radioDownloadTaskManager.deleteTasksByDramaId(comicId);
                    }
                    // 返回到主线程
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.fillDeleteAllHistoryData();
                        }
                    });
                }
            });
            secondThread.start();
        }
    }

    /**
     * Both branches read a cache summary per title from the local database off the UI thread. A
     * missing token shows the error view and leaves mComics and selectType's readers untouched,
     * except that selectType is already updated.
     */
    public void loadData(final int selectType) {
        this.selectType = selectType;
        //type =1  漫画
        //其他      有声
        if (SpUtils.getToken() == null) {
            mView.showErrorView("请先登录哦~");
            return;
        }

        if (selectType == 1) {
            //漫画

            Thread secondThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // 耗时的数据库查询
                    List<ComicCacheSummary> comicSummaries = comicDownloadTaskManager.getComicCacheSummaries();

                    // Each summary is mapped onto ComicBean so comics and dramas share one list
                    // type. Chapter count is the number of completed chapters, and lastChapterId
                    // holds the last chapter index as text, e.g. index 5 becomes "5". A
                    // non-numeric comicId makes Long.parseLong throw on this thread, and then no
                    // result is posted.
                    ArrayList<ComicBean> comics = new ArrayList<>();
                    for (ComicCacheSummary summary : comicSummaries) {
                        ComicBean comicBean = new ComicBean();
                        comicBean.setId(Long.parseLong(summary.comicId));
                        comicBean.setTitle(summary.comicTitle);
                        comicBean.setChapterCount(summary.completedChapters);
                        comicBean.setVerticalCover(summary.comicCoverUrl);
                        comicBean.setLastChapterId("" + summary.lastChapterIndex);
                        comics.add(comicBean);
                    }
                    // 返回到主线程
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mComics is replaced here on the UI thread. The list or the empty
                            // view is then chosen from its size.
                            mComics.clear();
                            mComics.addAll(comics);
                            if (mComics.size() != 0) {
                                mView.fillData(comics);
                            } else {
                                mView.showEmptyView();
                            }
                        }
                    });
                }
            });
            secondThread.start();
        } else {
            //有声

            Thread secondThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // 耗时的数据库查询
                    List<DramaCacheSummary> dramaCacheSummaries = radioDownloadTaskManager.getDramaCacheSummaries();

                    // Drama ids are already numeric and are set directly, and the episode fields
                    // fill the same ComicBean slots used for comic chapters.
                    ArrayList<ComicBean> comics = new ArrayList<>();
                    for (DramaCacheSummary summary : dramaCacheSummaries) {
                        ComicBean comicBean = new ComicBean();
                        comicBean.setId(summary.dramaId);
                        comicBean.setTitle(summary.dramaTitle);
                        comicBean.setChapterCount(summary.completedEpisodes);
                        comicBean.setVerticalCover(summary.dramaCoverUrl);
                        comicBean.setLastChapterId("" + summary.lastEpisodeIndex);
                        comics.add(comicBean);
                    }

                    // 返回到主线程
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As in the comic branch, the list is replaced, not appended, so a
                            // reload never leaves old rows behind.
                            mComics.clear();
                            mComics.addAll(comics);
                            if (mComics.size() != 0) {
                                mView.fillData(comics);
                            } else {
                                mView.showEmptyView();
                            }
                        }
                    });
                }
            });
            secondThread.start();
        }
    }

    /**
     * 分页加载
     *
     * @param typeId
     */
    public void loadMoreData(final int typeId) {
        //type =1  漫画
        //其他      有声
        if (SpUtils.getToken() == null) {
            // Without a token this returns silently, with no error view as in loadData(int).
            return;
        }
        if (isloadingdata) {
            return;
        }
        // Set before the request goes out so a second call while a page is in flight returns early
        // above. It is cleared once the request succeeds or fails.
        isloadingdata = true;
        // typeId picks the API but does not change selectType, so later deletions still follow the
        // last loadData(int) call. Comics use a POST and dramas a GET, each asking for 12 items
        // per page, sorted with type 1.
        if (typeId == 1) {
            //漫画


            ((PostRequest) EasyHttp.post(mBaseActivity == null ? mBaseFraActivity : mBaseActivity)
                    .api(new ComicUpdateHistoryApi()
                            .setPage(page)
                            .setSize(12)
                            .setSortType(1)))
                    .request(new HttpCallbackProxy<HttpData<ComicUpdateHistoryApi.Bean>>(mBaseActivity == null ? mBaseFraActivity : mBaseActivity) {

                        @Override
                        public void onHttpSuccess(HttpData<ComicUpdateHistoryApi.Bean> result) {
                            // The page counter moves on only here. New rows are appended to
                            // mComics, and their positions have no mMap entry until resetSelect or
                            // clearSelect runs.
                            ArrayList<ComicBean> comics = result.getData().getDatas();
                            page++;
                            mComics.addAll(comics);
                            mView.fillData(comics);
                            isloadingdata = false;
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // The proxy's own failure handling runs first. The flag is then
                            // cleared so the next call can retry the same page.
                            super.onHttpFail(throwable);
                            isloadingdata = false;
                            mView.showErrorView("加载失败");
                        }
                    });

        } else {
            //有声


            ((GetRequest) EasyHttp.get(mBaseActivity == null ? mBaseFraActivity : mBaseActivity)
                    .api(new RadioUpdateHistoryApi()
                            .setPage(page)
                            .setSize(12)
                            .setSortType(1)))
                    .request(new HttpCallbackProxy<HttpData<RadioUpdateHistoryApi.Bean>>(mBaseActivity == null ? mBaseFraActivity : mBaseActivity) {

                        @Override
                        public void onHttpSuccess(HttpData<RadioUpdateHistoryApi.Bean> result) {
                            // Same as the comic branch: the page counter moves on only on success,
                            // and appended rows still need mMap entries before whole-list
                            // selection is used.
                            ArrayList<ComicBean> comics = result.getData().getDatas();
                            page++;
                            mComics.addAll(comics);
                            mView.fillData(comics);
                            isloadingdata = false;
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            super.onHttpFail(throwable);
                            isloadingdata = false;
                            mView.showErrorView("加载失败");
                        }
                    });
        }
    }
}
