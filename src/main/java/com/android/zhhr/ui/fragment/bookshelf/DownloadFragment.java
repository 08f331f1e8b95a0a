/*
 * Rebuilds the shelf on each onResume. A background thread reads the greenDAO download shelf,
 * drops entries that have no Room tasks left and fills each kept comic's download counts. It then
 * posts the list to the UI thread, where it replaces mComics and the adapter data. Edit-mode
 * selection lives in the adapter's position map (1 selected, 0 or absent not), which item taps,
 * OnSelect and OnDelete all read and write by index into mComics. Deletion is confirmed in a
 * dialog, runs on a background thread and ends with a fresh loadData.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.DownloadlistActivity;
import com.android.zhhr.ui.activity.SelectDownloadActivity;
import com.android.zhhr.ui.adapter.DownloadCacheListAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.android.zhhr.utils.IntentUtil;
import com.android.zhr.greendao.gen.ComicBeanDao;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bookshelf page of downloaded comics: the greenDAO download shelf (newest download first), each
 * with its count of finished Room chapter tasks. A tap opens the comic's DownloadlistActivity, the
 * cover its detail; delete (one, or the selection in edit mode) removes the tasks, their files and
 * the shelf entry.
 */
public class DownloadFragment extends BaseBookShelfFragment<MainPresenter> implements DownloadCacheListAdapter.OnItemDeleteClickListener {
    RecyclerView mRecycleView;
    RelativeLayout mEmptyView;

    private DownloadCacheListAdapter mAdapter;
    /**
     * Current shelf in display order; adapter positions index into it, so it must match the
     * adapter's data.
     */
    private final List<ComicBean> mComics = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DownloadCacheListAdapter(getActivity(), R.layout.item_download_comic, R.layout.item_history_title, R.layout.item_loading);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemDeleteClickListener(this);
        mAdapter.setOnItemClickListener((parent, v, position) -> {
            if (mAdapter.isEditing()) {
                HashMap<Integer, Integer> map = mAdapter.getmMap();
                // Toggles the row: 1 becomes 0, and 0 or no entry becomes 1.
                map.put(position, Integer.valueOf(1).equals(map.get(position)) ? 0 : 1);
                mAdapter.notifyItemChanged(position);
            } else {
                Intent intent = new Intent(getActivity(), DownloadlistActivity.class);
                // The ComicBean travels as an intent extra, so it has to be Serializable or
                // Parcelable.
                intent.putExtra("comic", mComics.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each return makes the counts reflect tasks that changed while the page was
        // hidden.
        loadData();
    }

    /** Shelf entries whose tasks are all gone are dropped. */
    private void loadData() {
        Context ctx = getContext();
        // A detached fragment has no context, and then nothing is loaded.
        if (ctx == null) return;
        // Database reads run off the UI thread; the results come back through mRecycleView.post.
        new Thread(() -> {
            ComicBeanDao shelf = SelectDownloadActivity.downloadShelf(ctx);
            ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(ctx);
            List<ComicBean> list = new ArrayList<>();
            // Only comics with a positive download time count as downloaded, listed newest first.
            for (ComicBean c : shelf.queryBuilder().where(ComicBeanDao.Properties.DownloadTime.gt(0))
                    .orderDesc(ComicBeanDao.Properties.DownloadTime).list()) {
                List<ComicDownloadTask> tasks = manager.getComicTasks(String.valueOf(c.getId()));
                // A comic with no task rows left is deleted from the shelf here, so it does not
                // come back on later loads.
                if (tasks.isEmpty()) {
                    shelf.delete(c);
                    continue;
                }
                int done = 0;
                // Counts tasks whose status is exactly "COMPLETED": 10 tasks with 7 completed give
                // download_num 10, download_num_finish 7 and chapterCount 7.
                for (ComicDownloadTask t : tasks) if ("COMPLETED".equals(t.status)) done++;
                c.setDownload_num(tasks.size());
                c.setDownload_num_finish(done);
                c.setChapterCount(done);
                list.add(c);
            }
            mRecycleView.post(() -> {
                mComics.clear();
                mComics.addAll(list);
                // The swap happens on the UI thread, so the click handlers that index mComics
                // never see a half-built list.
                mAdapter.updateWithClear(mComics);
                mEmptyView.setVisibility(mComics.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private void delete(List<ComicBean> comics) {
        // An empty choice only shows a toast; no dialog opens.
        if (comics.isEmpty()) {
            showToast("请选择要删除的漫画");
            return;
        }
        CustomDialog dialog = new CustomDialog(getActivity(), "提示", "是否删除选中的" + comics.size() + "部漫画的下载？", "取消", "确定");
        dialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                dialog.dismiss();
                // The context is taken before the thread starts; requireContext throws if the
                // fragment is no longer attached.
                Context ctx = requireContext();
                new Thread(() -> {
                    ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(ctx);
                    for (ComicBean c : comics) {
                        // For each chosen comic the task rows go first, then the shelf entry; the
                        // list is reloaded once, after all are done.
                        manager.deleteTasksByComicId(String.valueOf(c.getId()));
                        SelectDownloadActivity.downloadShelf(ctx).delete(c);
                    }
                    mRecycleView.post(() -> loadData());
                }).start();
            }

            @Override
            public void OnClickCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void OnItemDeleteClick(RecyclerView parent, View view, int position) {
        List<ComicBean> one = new ArrayList<>();
        one.add(mComics.get(position));
        delete(one);
    }

    @Override
    public void OnItemReadClick(RecyclerView parent, View view, int position) {
        ComicBean c = mComics.get(position);
        Context ctx = requireContext();
        new Thread(() -> {
            // Picks among completed tasks: the one marked as last read if any, else the lowest
            // chapterIndex. With completed chapters 3, 5 and 8 and 5 marked it opens 5; with none
            // marked, 3.
            ComicDownloadTask read = null;
            for (ComicDownloadTask t : ComicDownloadTaskManager.getInstance(ctx).getComicTasks(String.valueOf(c.getId()))) {
                if (!"COMPLETED".equals(t.status)) continue;
                if (t.isLastReadChapter) {
                    read = t;
                    break;
                }
                if (read == null || t.chapterIndex < read.chapterIndex) read = t;
            }
            ComicDownloadTask task = read;
            // Nothing opens when no chapter is completed or the fragment has lost its activity.
            if (task != null && getActivity() != null) {
                getActivity().runOnUiThread(() -> IntentUtil.ToComicChapter(getActivity(), true, task.chapterIndex, task.chapterIndex - 1, c, task.chapterId, task.chapterTitle));
            }
        }).start();
    }

    @Override
    public void OnItemDetailClick(RecyclerView parent, View view, int position) {
        IntentUtil.ToComicDetail(getActivity(), mComics.get(position).getId(), mComics.get(position).getTitle());
    }

    @Override
    public void OnEditList(boolean isEdit) {
        // Entering or leaving edit mode clears every selection.
        mAdapter.getmMap().clear();
        mAdapter.setEditing(isEdit);
    }

    @Override
    public void OnSelect() {
        HashMap<Integer, Integer> map = mAdapter.getmMap();
        // The list counts as fully selected only when each position has an entry and none is 0;
        // then all are cleared, else all set to 1. With 3 comics and map {0:1, 1:1} the size is 2,
        // so all three become 1.
        boolean all = !map.isEmpty() && !map.containsValue(0) && map.size() == mComics.size();
        for (int i = 0; i < mComics.size(); i++) map.put(i, all ? 0 : 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnDelete() {
        List<ComicBean> chosen = new ArrayList<>();
        for (int i = 0; i < mComics.size(); i++) {
            // Collects the comics whose position is marked 1, in list order.
            if (Integer.valueOf(1).equals(mAdapter.getmMap().get(i))) chosen.add(mComics.get(i));
        }
        delete(chosen);
    }
}
