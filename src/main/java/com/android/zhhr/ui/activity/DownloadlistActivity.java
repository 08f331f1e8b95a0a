/*
 * Lists chapter download tasks and reloads them from ComicDownloadTaskManager once a second while
 * the screen is resumed. Each reload queries on a worker thread and sorts by comic, then chapter.
 * It then replaces the contents of the shared mTasks on the UI thread and notifies the adapter, so
 * the positions the adapter reports index into the list it shows. A tap either sends a pause or
 * resume intent with the task id to ComicDownloadService or opens a completed chapter in the
 * reader. A confirmed delete runs on a worker thread and then reloads.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.service.ComicDownloadService;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.DownloadingComicListAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.utils.IntentUtil;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter downloads of one comic (extra "comic"; without it, of every comic), refreshed every
 * second: a tap pauses a running task, resumes a paused or failed one (through
 * ComicDownloadService) and opens a finished one in the reader; the delete icon removes the task
 * and its files.
 */
public class DownloadlistActivity extends BaseActivity<MainPresenter> {
    TextView mTitle;
    RecyclerView mRecyclerview;

    private ComicBean mComic;
    /**
     * The adapter holds this same list. It is cleared and refilled only on the UI thread inside
     * load, so a position passed back by the adapter is valid for it.
     */
    private final List<ComicDownloadTask> mTasks = new ArrayList<>();
    private DownloadingComicListAdapter mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs load and then posts itself again after 1000 ms, which gives a one-second poll. The loop
     * stops only when onPause removes the callback.
     */
    private final Runnable mRefresh = new Runnable() {
        @Override
        public void run() {
            load();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_downloadlist;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
        mComic = (ComicBean) intent.getSerializableExtra("comic");
    }

    @Override
    protected void initView() {
        mTitle.setText(mComic == null ? "下载列表" : mComic.getTitle());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DownloadingComicListAdapter(mTasks, new DownloadingComicListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onTaskClick(mTasks.get(position));
            }

            @Override
            public void onDeleteClick(int position) {
                confirmDelete(mTasks.get(position));
            }
        }, this);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load runs at once. Because polling starts here and stops in onPause, it runs
        // only while the screen is in front.
        mHandler.post(mRefresh);
    }

    @Override
    protected void onPause() {
        mHandler.removeCallbacks(mRefresh);
        super.onPause();
    }

    private void load() {
        new Thread(() -> {
            ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(this);
            // With no comic, every task is loaded. Otherwise the comic's numeric id, turned into a
            // string, selects its tasks.
            List<ComicDownloadTask> tasks = mComic == null ? manager.getAllTasks() : manager.getComicTasks(String.valueOf(mComic.getId()));
            // Sorts by comicId as text first, then by chapterIndex as a number. Comic "12" chapter
            // 3 comes before "12" chapter 5, and "12" comes before "9" because the ids compare as
            // strings.
            tasks.sort((a, b) -> a.comicId.equals(b.comicId) ? Integer.compare(a.chapterIndex, b.chapterIndex) : a.comicId.compareTo(b.comicId));
            runOnUiThread(() -> {
                // The worker thread can finish after the activity has started closing. In that
                // case the list and adapter are left untouched.
                if (isFinishing()) return;
                mTasks.clear();
                mTasks.addAll(tasks);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void onTaskClick(ComicDownloadTask task) {
        String action;
        switch (task.status) {
            case "COMPLETED":
                // Builds a ComicBean with only an id and a title, because the task stores no more
                // about the comic. Long.valueOf throws if comicId is not a number.
                ComicBean bean = new ComicBean();
                bean.setId(Long.valueOf(task.comicId));
                bean.setTitle(task.comicTitle);
                IntentUtil.ToComicChapter(this, true, task.chapterIndex, task.chapterIndex - 1, bean, task.chapterId, task.chapterTitle);
                return;
            case "DOWNLOADING":
            case "PENDING":
                action = ComicDownloadService.ACTION_PAUSE_DOWNLOAD;
                showToast("已暂停");
                break;
            // Any status other than the three above gets a resume request.
            default:
                action = ComicDownloadService.ACTION_RESUME_DOWNLOAD;
                showToast("继续下载");
                break;
        }
        Intent intent = new Intent(this, ComicDownloadService.class);
        intent.setAction(action);
        intent.putExtra(ComicDownloadService.EXTRA_TASK_ID, task.id);
        // The service receives only the action and the task id. The next one-second poll shows the
        // new status.
        startService(intent);
    }

    private void confirmDelete(ComicDownloadTask task) {
        CustomDialog dialog = new CustomDialog(this, "提示", "是否删除《" + task.chapterTitle + "》的下载？", "取消", "确定");
        dialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                dialog.dismiss();
                // The delete runs off the main thread. load is then posted back to the UI thread,
                // and load starts its own worker thread.
                new Thread(() -> {
                    ComicDownloadTaskManager.getInstance(DownloadlistActivity.this).deleteTask(task.id);
                    runOnUiThread(DownloadlistActivity.this::load);
                }).start();
            }

            @Override
            public void OnClickCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void finish(View view) {
        finish();
    }
}
