/*
 * Shows a comic's chapters, fetched with ComicChaptersApi, and the number of its finished
 * downloads, read from ComicDownloadTaskManager on a worker thread. The presenter is built from
 * the launching intent and holds the comic. initView reads the comic, sets up the adapter and its
 * click mapping, and then starts both loads. mChapters keeps the server's order while the adapter
 * may show the list reversed, so each tapped position is converted back before the chapter is
 * looked up.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.http.api.ComicChaptersApi;
import com.android.zhhr.http.model.HttpData;
import com.android.zhhr.presenter.IndexPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.IndexAdapter;
import com.android.zhhr.ui.view.IIndexView;
import com.android.zhhr.utils.IntentUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter index of one comic (extra "comic", a ComicBean; "comic_chapter" the position being
 * read): title, chapter and downloaded counts, the list in either order, and a tap opens the
 * reader at that chapter.
 */
public class IndexActivity extends BaseActivity<IndexPresenter> implements IIndexView {
    RecyclerView mRecycleView;
    ImageView mOrder;
    TextView mTitle;
    TextView mDownload;
    TextView mChapterNum;

    private IndexAdapter mAdapter;
    /**
     * Kept in the order the server returned. The display order is tracked by the adapter's isOrder
     * flag.
     */
    private final List<ComicChaptersApi.ComicChaptersBean> mChapters = new ArrayList<>();

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new IndexPresenter(this, this, intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {
        initStatusBar(false);
        ComicBean comic = mPresenter.getmComic();
        mAdapter = new IndexAdapter(this, R.layout.item_index);
        // Marks the chapter being read, taken from "comic_chapter" with 0 as the default.
        mAdapter.setCurrent(getIntent().getIntExtra("comic_chapter", 0));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, view, position) -> {
            // When the list is shown reversed, position 0 is the last chapter. With 10 chapters, a
            // tap on position 2 gives index 7.
            int index = mAdapter.isOrder() ? position : mChapters.size() - 1 - position;
            ComicChaptersApi.ComicChaptersBean chapter = mChapters.get(index);
            // The reader receives the index in server order, not the displayed position.
            IntentUtil.ToComicChapter(this, index, comic, chapter.getId(), chapter.getChapterName());
        });
        // The click listener is already set, but with no comic or no id nothing is loaded and the
        // list stays empty.
        if (comic == null || comic.getId() == null) {
            showToast("漫画不存在");
            return;
        }
        mTitle.setText(comic.getTitle());
        // Shows the comic's stated chapter count at first. The reply below replaces it with the
        // number of chapters actually received.
        mChapterNum.setText("共" + comic.getChapterCount() + "话");
        loadChapters(comic);
        countDownloaded(String.valueOf(comic.getId()));
    }

    private void loadChapters(ComicBean comic) {
        EasyHttp.get(this).api(new ComicChaptersApi().setComicId(String.valueOf(comic.getId())))
                .request(new HttpCallbackProxy<HttpData<ComicChaptersApi.Bean>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<ComicChaptersApi.Bean> result) {
                        mChapters.clear();
                        // If the reply has no data or no list, mChapters stays empty and the count
                        // shows zero.
                        if (result.getData() != null && result.getData().getDatas() != null) {
                            mChapters.addAll(result.getData().getDatas());
                        }
                        mChapterNum.setText("共" + mChapters.size() + "话");
                        mAdapter.updateWithClear(mChapters);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /** Completed chapter downloads of the comic, read off the main thread. */
    private void countDownloaded(String comicId) {
        new Thread(() -> {
            // Counts only the tasks whose status is COMPLETED for this comic id.
            int n = ComicDownloadTaskManager.getInstance(this).getComicTasksByStatus(comicId, "COMPLETED").size();
            runOnUiThread(() -> mDownload.setText("已下载" + n + "话"));
        }).start();
    }

    /** Flips the list between first-to-last and last-to-first. */
    public void OrderList(ImageView view) {
        mAdapter.setOrder(!mAdapter.isOrder());
        // The order button is selected while the list runs last-to-first.
        mOrder.setSelected(!mAdapter.isOrder());
    }

    public void finish(View view) {
        finish();
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }
}
