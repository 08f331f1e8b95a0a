/*
 * Loads the chapter list once in initView; a background read of the existing Room tasks then marks
 * chapters that are already queued. Taps and select-all change selection only for chapters that
 * are unlocked and not yet queued. startDownload copies the selected chapters into mQueue, and
 * downloadNext consumes the queue one request at a time. Each success creates a task on a worker
 * thread before the next chapter is polled, and a non-null mQueue keeps a second batch from
 * starting. When the queue runs out, the screen opens the download list and refreshes the marks.
 */
package com.android.zhhr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicChapterCacheDetailApi;
import com.android.zhhr.http.api.ComicChapterDetailApi;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.MusicDownloadListAdapter;
import com.android.zhhr.utils.Decode;
import com.android.zhhr.utils.DownloadServiceHelper;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhhr.utils.SpUtils;
import com.android.zhr.greendao.gen.ComicBeanDao;
import com.android.zhr.greendao.gen.DaoMaster;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Picks chapters of a comic (extra "comic") to download. Each chosen chapter's page list comes
 * from ComicChapterCacheDetailApi (logged in; locked chapters are refused), becomes a Room
 * ComicDownloadTask run by ComicDownloadService, and the comic is kept on the greenDAO download
 * shelf that DownloadFragment lists. Then DownloadlistActivity shows the progress.
 */
public class SelectDownloadActivity extends BaseActivity<MainPresenter> {
    /**
     * Opened lazily in downloadShelf and shared by every instance of this activity for the life of
     * the process.
     */
    private static ComicBeanDao sShelf;

    TextView mChapterNum;
    RecyclerView mRecycleView;
    ImageView mOrder;
    TextView mSelected;
    ImageView mSelectedIcon;
    TextView mSelectedNum;

    private ComicBean mComic;
    private String mComicId;
    private MusicDownloadListAdapter mAdapter;
    private final List<ComicChaptersApi.ComicChaptersBean> mChapters = new ArrayList<>();
    /**
     * Chapters still waiting to become tasks; it is null when no batch is running, and
     * startDownload relies on that to refuse a second batch.
     */
    private LinkedList<ComicChaptersApi.ComicChaptersBean> mQueue;

    /** The greenDAO table of comics that have downloads (legacy local shelf). */
    public static synchronized ComicBeanDao downloadShelf(Context context) {
        // The method is synchronized, so two threads cannot open the database twice; the
        // application context keeps the DAO from holding on to an activity.
        if (sShelf == null) {
            sShelf = new DaoMaster(new DaoMaster.DevOpenHelper(context.getApplicationContext(), "zhhr_comic.db")
                    .getWritableDb()).newSession().getComicBeanDao();
        }
        return sShelf;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_download;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
        mComic = (ComicBean) intent.getSerializableExtra("comic");
        if (mComic == null) mComic = new ComicBean();
        // A missing comic yields an empty bean, and String.valueOf of a null id gives the text
        // "null" as mComicId.
        mComicId = String.valueOf(mComic.getId());
    }

    @Override
    protected void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicDownloadListAdapter(this, R.layout.item_music_download);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, view, position) -> {
            ComicChaptersApi.ComicChaptersBean c = mAdapter.getItems(position);
            // Checks run in order: locked chapters are refused, then chapters with a non-empty
            // status (already queued), and any other chapter has its selection toggled and the
            // count redrawn.
            if (c.isLock()) {
                showToast("本章节需要解锁后下载");
            } else if (!c.getDownloadStatus().isEmpty()) {
                showToast("该章节已在下载列表中");
            } else {
                c.setSelect(!c.isSelect());
                mAdapter.notifyItemChanged(position);
                updateSelected();
            }
        });
        EasyHttp.get(this).api(new ComicChaptersApi().setComicId(mComicId))
                .request(new HttpCallbackProxy<HttpData<ComicChaptersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChaptersApi.Bean> result) {
                        // A null body leaves mChapters empty, but the count and the marking still
                        // run, showing 0 chapters.
                        if (result.getData() != null && result.getData().getDatas() != null) mChapters.addAll(result.getData().getDatas());
                        mChapterNum.setText("共" + mChapters.size() + "话");
                        markDownloaded();
                    }
                });
    }

    /** Chapters that already have a task keep its status and cannot be picked again. */
    private void markDownloaded() {
        // Room is queried off the main thread, and the results are applied back on the UI thread.
        new Thread(() -> {
            List<ComicDownloadTask> tasks = ComicDownloadTaskManager.getInstance(this).getComicTasks(mComicId);
            runOnUiThread(() -> {
                for (ComicChaptersApi.ComicChaptersBean c : mChapters) {
                    // The status is reset before matching, so a chapter whose task no longer
                    // exists becomes selectable again; when one chapter has several tasks, the
                    // last one in the list wins.
                    c.setDownloadStatus("");
                    for (ComicDownloadTask t : tasks) {
                        if (t.chapterId.equals(c.getId())) c.setDownloadStatus(t.status);
                    }
                }
                mAdapter.updateWithClear(mChapters);
                updateSelected();
            });
        }).start();
    }

    private int selectedCount() {
        int n = 0;
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) if (c.isSelect()) n++;
        return n;
    }

    private boolean selectable(ComicChaptersApi.ComicChaptersBean c) {
        return !c.isLock() && c.getDownloadStatus().isEmpty();
    }

    /**
     * all needs at least one selectable chapter: with 5 selectable and 5 selected the label reads
     * "取消全选", while with 0 selectable it stays "全选" even though 0 are selected.
     */
    private void updateSelected() {
        int n = selectedCount();
        int can = 0;
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) if (selectable(c)) can++;
        boolean all = can > 0 && n == can;
        mSelectedNum.setText("已选" + n + "话");
        mSelected.setText(all ? "取消全选" : "全选");
        mSelectedIcon.setSelected(all);
    }

    public void SelectAll(View view) {
        // The icon's state decides the direction: when everything selectable is already selected,
        // this clears all selections; otherwise it selects every selectable chapter and clears
        // locked or queued ones.
        boolean select = !mSelectedIcon.isSelected();
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) c.setSelect(select && selectable(c));
        mAdapter.notifyDataSetChanged();
        updateSelected();
    }

    public void OrderList(ImageView view) {
        // Reverses the shared list in place, so each selection flag moves with its chapter.
        Collections.reverse(mChapters);
        mOrder.setSelected(!mOrder.isSelected());
        mAdapter.updateWithClear(mChapters);
    }

    public void finish(View view) {
        finish();
    }

    public void startDownload() {
        // Without a login token the screen goes to login and leaves the queue untouched.
        if (SpUtils.getToken() == null) {
            showToast("请先登录");
            IntentUtil.toLoginActivity(this);
            return;
        }
        // A batch that is already running is not started again.
        if (mQueue != null) return;
        mQueue = new LinkedList<>();
        // The queue follows the current list order, so reversing the list first also reverses the
        // download order.
        for (ComicChaptersApi.ComicChaptersBean c : mChapters) if (c.isSelect()) mQueue.add(c);
        if (mQueue.isEmpty()) {
            mQueue = null;
            showToast("请选择要下载的章节");
            return;
        }
        needShowDialog(true);
        downloadNext();
    }

    /** One chapter at a time: its pages, its task, then the next. */
    private void downloadNext() {
        // poll returns null once the queue is empty, and that ends the batch.
        ComicChaptersApi.ComicChaptersBean chapter = mQueue.poll();
        if (chapter == null) {
            mQueue = null;
            showToast("已添加至下载队列");
            Intent intent = new Intent(this, DownloadlistActivity.class);
            intent.putExtra("comic", mComic);
            startActivity(intent);
            markDownloaded();
            return;
        }
        EasyHttp.post(this).api(new ComicChapterCacheDetailApi().setComicId(mComicId).setChapterId(chapter.getId())
                        .setCaptchaToken("").setType(1))
                .request(new HttpCallbackProxy<HttpData<ComicChapterDetailApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChapterDetailApi.Bean> result) {
                        // The page list arrives encrypted; it is decrypted with Decode.decryptAES
                        // and parsed as JSON into page beans, and a null data object yields null.
                        List<ComicChapterDetailApi.ChaptersPicBean> pics = result.getData() == null ? null : new Gson().fromJson(
                                Decode.decryptAES(result.getData().getPicList()),
                                new TypeToken<List<ComicChapterDetailApi.ChaptersPicBean>>() {
                                }.getType());
                        // A chapter without pages is skipped with a toast, and the batch carries
                        // on instead of stopping.
                        if (pics == null || pics.isEmpty()) {
                            showToast("《" + chapter.getChapterName() + "》数据为空");
                            downloadNext();
                            return;
                        }
                        ComicDownloadTask task = new ComicDownloadTask();
                        task.comicId = mComicId;
                        task.comicTitle = mComic.getTitle();
                        task.comicCoverUrl = GlideImageLoader.getImageUrl(mComic.getVerticalCover());
                        task.chapterId = chapter.getId();
                        task.chapterTitle = chapter.getChapterName();
                        task.chapterIndex = chapter.getSort();
                        task.referer = MyApplication.BASE_URL;
                        task.pageUrls = new ArrayList<>();
                        for (ComicChapterDetailApi.ChaptersPicBean p : pics) task.pageUrls.add(GlideImageLoader.getImageUrl(p.getPic()));
                        // Pages go under comics/<comicId>/<chapterId> in external app storage; the
                        // internal files directory is used when getExternalFilesDir returns null.
                        File dir = getExternalFilesDir("comics/" + mComicId + "/" + chapter.getId());
                        if (dir == null) dir = new File(getFilesDir(), "comics/" + mComicId + "/" + chapter.getId());
                        dir.mkdirs();
                        task.localDir = dir.getAbsolutePath();
                        // Task creation and the shelf write run off the main thread. The service
                        // start and the state change return to the UI thread before the next
                        // chapter is requested, which keeps the one-at-a-time order.
                        new Thread(() -> {
                            long taskId = ComicDownloadTaskManager.getInstance(SelectDownloadActivity.this).createTask(task);
                            // Every chapter refreshes the comic's download time, and
                            // insertOrReplace overwrites any row with the same key.
                            mComic.setDownloadTime(System.currentTimeMillis());
                            downloadShelf(SelectDownloadActivity.this).insertOrReplace(mComic);
                            runOnUiThread(() -> {
                                DownloadServiceHelper.startComicDownload(SelectDownloadActivity.this, taskId);
                                chapter.setSelect(false);
                                // Marked as queued locally, so the chapter stops being selectable
                                // even before markDownloaded re-reads Room.
                                chapter.setDownloadStatus("PENDING");
                                downloadNext();
                            });
                        }).start();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        super.onHttpFail(throwable);
                        // The failed chapter is dropped, and the rest of the batch continues.
                        downloadNext();
                    }
                });
    }
}
