/*
 * Shows the unfinished download tasks of one content kind, comic chapters when bookType is 1 and
 * drama episodes otherwise, and lets the user start or pause them all, delete one row, or clear
 * every unfinished task. Task-manager reads and writes run on short-lived background threads,
 * which hand their results back through runOnUiThread to replace or patch the synchronized list
 * behind the active adapter. Download callbacks then edit that list in place: progress and status
 * reports refresh one row, and completion removes the row. Most changes end by recomputing the
 * empty view, the control-bar visibility and the start/pause button label.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.eventbus.RefreshDownloadMsg;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.adapter.DownloadingComicListAdapter;
import com.android.zhhr.ui.adapter.DownloadingDramaListAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.music.player.lib.room.manager.DownloadTaskManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 漫画/短剧下载中列表Fragment
 * 显示未完成的下载任务，支持全部开始/暂停、删除和清空操作
 */
public class DownloadingCacheFragment extends BaseFragment<MainPresenter> {
    /**
     * Milliseconds within which a repeated tap on the start/pause-all button is ignored; each tap
     * is compared with lastButtonClickTime.
     */
    private static final long CLICK_DEBOUNCE_INTERVAL = 500;
    private LinearLayout layoutPlayBtn,layout_play_btn_clear_all;
    private ConstraintLayout layout_control_bar_downloading;
    private RecyclerView recyclerView;
    private ImageView iv_play_btn_downloading;
    private TextView tv_title_downloading;
    private DownloadingComicListAdapter comicAdapter;
    private DownloadingDramaListAdapter dramaAdapter;
    /**
     * Backing list for the comic adapter. It is wrapped with Collections.synchronizedList because
     * worker threads read it, and the loops that iterate it from those threads lock on the list
     * itself, as iterating a synchronized list requires.
     */
    private List<ComicDownloadTask> comicDataList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Same role for drama episodes; only the list that matches bookType is ever filled.
     */
    private List<DownloadTask> dramaDataList = Collections.synchronizedList(new ArrayList<>());
    private RelativeLayout emptyView;
    private DownloadTaskManager downloadTaskManager;
    private ComicDownloadTaskManager comicDownloadTaskManager;
    /**
     * 1 selects comics and 2 selects dramas; defaults to 1 and is overwritten from the arguments
     * Bundle in onCreate.
     */
    private int bookType = 1;
    /**
     * Task id to index in the current sorted list; rebuilt in full after a load or a completion,
     * and emptied on refresh and on clear.
     */
    private Map<Long, Integer> taskPositionMap = new HashMap<>();
    /**
     * True while the list is dragged or flinging; download callbacks then update only the data
     * item and skip the row refresh, so the row shows the new values on its next bind.
     */
    private boolean isRecyclerViewScrolling = false;
    private long lastButtonClickTime = 0;
    /**
     * Guards continueDownload so a second start/pause worker is not started while one runs;
     * volatile because the worker thread resets it in its finally block while clicks read it on
     * the UI thread.
     */
    private volatile boolean isProcessing = false;

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloading_list;
    }

    /**
     * Public no-arg constructor lets the framework recreate the fragment; bookType is then
     * restored from the saved arguments in onCreate.
     */
    public DownloadingCacheFragment() {
    }

    /**
     * Stores the type both in the field and in the arguments Bundle, so an instance recreated
     * through the no-arg constructor gets the same type back.
     */
    public DownloadingCacheFragment(int type) {
        this.bookType = type;
        Bundle args = new Bundle();
        args.putInt("bookType", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument wins; the current field value is only the fallback when the key is missing.
        if (getArguments() != null) {
            bookType = getArguments().getInt("bookType", bookType);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The isRegistered check avoids EventBus throwing on a second registration when the view
        // is created again for the same instance; unregistering happens in onDestroy, not when the
        // view is destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be found before initDatas, which configures recyclerView and reads bookType
        // to choose the adapter.
        initViews(view);
        initDatas();

        // 全部开始/暂停按钮点击事件（带防抖）
        if(layoutPlayBtn!=null){
            // Example with the 500 ms window: taps at 1000 ms and 1400 ms run continueDownload
            // once, since 400 is not above 500; a tap at 1600 ms runs it again, since 600 is, and
            // becomes the new reference time.
            layoutPlayBtn.setOnClickListener(v -> {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastButtonClickTime > CLICK_DEBOUNCE_INTERVAL) {
                    lastButtonClickTime = currentTime;
                    continueDownload();
                }
            });
        }

        // 清空按钮点击事件
        layout_play_btn_clear_all.setOnClickListener(view12 -> {
            showClearTimeDialog();
        });
    }

    /**
     * 接收下载刷新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    public void ReceiveMessage(RefreshDownloadMsg msg) {
        // Both lists and the position map are emptied first, so the empty view is shown until the
        // reload replaces the list contents again.
        comicDataList.clear();
        dramaDataList.clear();
        taskPositionMap.clear();
        updateEmptyView();
        // The reload runs on a worker thread and posts its result back. Because the subscription
        // is sticky, the last message posted before registration is also delivered when register
        // runs in initView.
        getTaskList();
    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        // Plain lookups; an id absent from the layout leaves its field null, and
        // updatePlayButtonState and updateEmptyView return early in that case.
        layoutPlayBtn = view.findViewById(R.id.layout_play_btn_downloading);
        recyclerView = view.findViewById(R.id.recycler_view_downloading);
        iv_play_btn_downloading = view.findViewById(R.id.iv_play_btn_downloading);
        tv_title_downloading = view.findViewById(R.id.tv_title_downloading);
        emptyView = view.findViewById(R.id.rl_empty_view);
        layout_play_btn_clear_all = view.findViewById(R.id.layout_play_btn_clear_all);
        layout_control_bar_downloading = view.findViewById(R.id.layout_control_bar_downloading);
    }
    /**
     * 显示清空确认对话框
     */
    private void showClearTimeDialog() {
        // 创建确认弹窗
        final CustomDialog customTimeDialog = new CustomDialog(getActivity(), "提示", "是否清空当前下载列表？", "取消", "确定");
        // Only the confirm button clears; cancel just closes. The isShowing checks keep dismiss
        // from running on a dialog that is already gone.
        customTimeDialog.setListener(new CustomDialog.onClickListener() {
            @Override
            public void OnClickConfirm() {
                // 关闭对话框
                if (customTimeDialog.isShowing()) {
                    customTimeDialog.dismiss();
                }
                // Clearing starts after the dialog is dismissed and does its manager work on its
                // own background thread.
                clearNonCompletedTasks();
            }

            @Override
            public void OnClickCancel() {
                // 关闭对话框
                if (customTimeDialog.isShowing()) {
                    customTimeDialog.dismiss();
                }
            }
        });
        // 显示对话框
        customTimeDialog.show();
    }
    /**
     * 清空所有未完成的任务
     */
    private void clearNonCompletedTasks() {
        // The manager call runs off the main thread, and the in-memory list is emptied only
        // afterwards on the UI thread, so the rows stay on screen until the stored tasks have been
        // removed.
        new Thread(() -> {
            // Returns early once the fragment has detached, because each manager is obtained from
            // the activity.
            if(getActivity()==null){
                return;
            }
            if (bookType == 1) {
                ComicDownloadTaskManager.getInstance(getActivity()).clearNonCompletedTasks();
            } else {
                DownloadTaskManager.getInstance(getActivity()).clearNonCompletedTasks();
            }

            // The activity is checked again because the fragment may have detached while the clear
            // was running.
            if(getActivity()!=null){
                getActivity().runOnUiThread(() -> {
                    // The whole list is dropped rather than filtered, because it holds only
                    // non-completed tasks, the same set the manager has just removed.
                    if (bookType == 1) {
                        comicDataList.clear();
                        taskPositionMap.clear();
                        if (comicAdapter != null) {
                            comicAdapter.notifyDataSetChanged();
                        }
                    } else {
                        dramaDataList.clear();
                        taskPositionMap.clear();

                        if (dramaAdapter != null) {
                            dramaAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs after the list is emptied, so the empty view appears, the control bar
                    // hides and the button falls back to start-all.
                    updateEmptyView();
                    updatePlayButtonState();
                    updateContinueDownloadButtonVisibility();
                    Toast.makeText(getActivity(), "已清空未完成任务", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }
    /**
     * 删除漫画缓存
     */
    private void deleteComicCache(String comicId, List<String> chapterIds) {
        // The delete runs on a worker thread; the row has already been removed by the caller, so
        // the list does not wait for the delete to finish.
        new Thread(() -> {
            if(getActivity()==null){
                return;
            }
            // Takes a list of chapter ids for one comic; the row delete passes a single-element
            // list.
            ComicDownloadTaskManager.getInstance(getActivity()).deleteChaptersByIds(comicId, chapterIds);
            updateDownloadInfo();
        }).start();
    }

    /**
     * 删除短剧缓存
     */
    private void deleteDramaCache(long dramaId, List<Long> episodeIds) {
        // Drama counterpart of deleteComicCache, deleting by drama id and a list of episode ids on
        // a worker thread.
        new Thread(() -> {
            if(getActivity()==null){
                return;
            }
            DownloadTaskManager.getInstance(getActivity()).deleteEpisodesByIds(dramaId, episodeIds);
            updateDownloadInfo();
        }).start();
    }

    /**
     * 查找漫画中指定章节索引对应的下载任务（找不到时取第一章）
     */
    private void getLastChapterIndex(String comicId, int chapterIndex) {
        // Loads every stored task of the comic on a worker thread, sorts them by chapterIndex and
        // takes the one whose index matches, falling back to the lowest index. Example: stored
        // indexes 3, 1, 7 and a request for 5 sort to 1, 3, 7 and yield chapter 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(getActivity()==null){
                    return;
                }
                List<ComicDownloadTask> tasks = ComicDownloadTaskManager.getInstance(getActivity()).getComicTasks(comicId);
                // A null or empty task list ends the lookup without building anything.
                if (tasks != null && tasks.size() > 0) {
                    tasks.sort(new Comparator<ComicDownloadTask>() {
                        @Override
                        public int compare(ComicDownloadTask o1, ComicDownloadTask o2) {
                            return Integer.compare(o1.chapterIndex, o2.chapterIndex);
                        }
                    });
                    // Default before the search is the lowest chapterIndex after sorting, so a
                    // missing index still yields a chapter.
                    ComicDownloadTask chapter = tasks.get(0);
                    for (ComicDownloadTask ce : tasks) {
                        if (ce.chapterIndex == chapterIndex) {
                            chapter = ce;
                            break;
                        }
                    }
                    if (chapter != null) {
                        ComicBean comicBean = new ComicBean();
                        // comicId is held as a String and parsed here; a non-numeric id throws
                        // NumberFormatException on this worker thread.
                        comicBean.setId(Long.valueOf(chapter.comicId));
                        comicBean.setTitle(chapter.comicTitle);
                        getActivity();
                    }
                }
            }
        }).start();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Builds the list: scroll tracking, the adapter for the current bookType, the cached
        // manager, and the first load.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SETTLING covers a fling after the finger lifts and DRAGGING a touch drag; only
                // IDLE clears the flag.
                isRecyclerViewScrolling = newState == RecyclerView.SCROLL_STATE_SETTLING ||
                        newState == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        });
        // 设置 adapter
        if (bookType == 1) {
            // The adapter wraps comicDataList itself, so the later clear, addAll and remove calls
            // on this same list object are what each notify call reports.
            comicAdapter = new DownloadingComicListAdapter(comicDataList, new DownloadingComicListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(getActivity()==null){
                        return;
                    }
                    // Drops a stale position, such as a click on a row that a completion callback
                    // removed before the adapter redrew.
                    if (position >= comicDataList.size()) return;
                    ComicDownloadTask task = comicDataList.get(position);
                    getLastChapterIndex(task.comicId, task.chapterIndex);
                }

                @Override
                public void onDeleteClick(int position) {
                    if(getActivity()==null){
                        return;
                    }
                    if (position >= comicDataList.size()) return;
                    ComicDownloadTask task = comicDataList.get(position);
                    // List.of rejects null elements, so a task with a null chapterId would throw
                    // NullPointerException here.
                    deleteComicCache(task.comicId, List.of(task.chapterId));
                    // The row is removed at once, before the background delete finishes, and the
                    // whole list is re-bound.
                    comicDataList.remove(position);
                    comicAdapter.notifyDataSetChanged();
                    updateEmptyView();
                }
            },getActivity());
            recyclerView.setAdapter(comicAdapter);
        } else {
            // Drama adapter with the same click and delete pattern, wrapping dramaDataList
            // directly.
            dramaAdapter = new DownloadingDramaListAdapter(dramaDataList, new DownloadingDramaListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if(getActivity()==null){
                        return;
                    }
                    if (position >= dramaDataList.size()) return;
                    DownloadTask task = dramaDataList.get(position);
                }

                @Override
                public void onDeleteClick(int position) {
                    if(getActivity()==null){
                        return;
                    }
                    if (position >= dramaDataList.size()) return;
                    DownloadTask task = dramaDataList.get(position);
                    // Deletes by dramaId and a single-element episode list; List.of also rejects a
                    // null episodeId here.
                    deleteDramaCache(task.dramaId, List.of(task.episodeId));
                    dramaDataList.remove(position);
                    dramaAdapter.notifyDataSetChanged();
                    updateEmptyView();
                }
            },getActivity());
            recyclerView.setAdapter(dramaAdapter);
        }
        // 初始化下载管理器
        if (bookType == 2) {
            downloadTaskManager = DownloadTaskManager.getInstance(requireActivity());
        } else {
            comicDownloadTaskManager = ComicDownloadTaskManager.getInstance(requireActivity());
        }
        // 加载数据
        getTaskList();
    }
    /**
     * 获取任务列表
     */
    private void getTaskList() {
        // Filters out COMPLETED tasks, sorts comics by chapterIndex and dramas by episodeId, and
        // swaps the result into the adapter list on the UI thread. Building into local lists keeps
        // the shared list untouched until that swap.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(getActivity()==null){
                    return;
                }
                List<ComicDownloadTask> cList = new ArrayList<>();
                List<DownloadTask> dList = new ArrayList<>();
                if (bookType == 1) {
                    List<ComicDownloadTask> allTaskList = ComicDownloadTaskManager.getInstance(getActivity()).getAllTasks();
                    for (ComicDownloadTask task : allTaskList) {
                        // Calling equals on the literal keeps a null status from throwing; such a
                        // task counts as unfinished and is listed.
                        if ("COMPLETED".equals(task.status)) {
                            continue;
                        }
                        cList.add(task);
                    }
                    // Example: chapters with index 5, 2, 9 are listed as 2, 5, 9.
                    cList.sort(new Comparator<ComicDownloadTask>() {
                        @Override
                        public int compare(ComicDownloadTask o1, ComicDownloadTask o2) {
                            return Integer.compare(o1.chapterIndex, o2.chapterIndex);
                        }
                    });
                    // Positions follow the sorted order, so index i in the map matches row i after
                    // the swap.
                    for (int i = 0; i < cList.size(); i++) {
                        taskPositionMap.put(cList.get(i).id, i);
                    }
                } else {
                    List<DownloadTask> dramaList = downloadTaskManager.getAllTasks();
                    for (DownloadTask task : dramaList) {
                        if ("COMPLETED".equals(task.status)) {
                            continue;
                        }
                        dList.add(task);
                    }
                    dList.sort(new Comparator<DownloadTask>() {
                        @Override
                        public int compare(DownloadTask o1, DownloadTask o2) {
                            // Example: episode ids 30 and 12 are listed as 12 then 30.
                            return Long.compare(o1.episodeId, o2.episodeId);
                        }
                    });
                    for (int i = 0; i < dList.size(); i++) {
                        taskPositionMap.put(dList.get(i).id, i);
                    }
                }

                if(getActivity()!=null){
                    getActivity().runOnUiThread(() -> {
                        if (bookType == 1) {
                            // clear followed by addAll keeps the same list object, so the
                            // adapter's reference stays valid.
                            comicDataList.clear();
                            comicDataList.addAll(cList);
                            comicAdapter.notifyDataSetChanged();
                            // Listeners are registered per task id after every load, so tasks that
                            // appeared since the last load also get callbacks.
                            registerComicProgressListeners();
                        } else {
                            dramaDataList.clear();
                            dramaDataList.addAll(dList);
                            dramaAdapter.notifyDataSetChanged();
                            // Builds mRadioDownloadListener before the re-enqueue below, which
                            // passes it to the manager.
                            registerDramaProgressListeners();
                            // 重新加入未完成的任务
                            List<DownloadTask> reEnqueueList = new ArrayList<>();
                            // Tasks stored as PENDING or DOWNLOADING are handed to
                            // enqueueDownloads again with the fresh listener, so their progress
                            // reaches this list's callbacks.
                            for (DownloadTask task : dramaDataList) {
                                if ("PENDING".equals(task.status) ||
                                        "DOWNLOADING".equals(task.status)) {
                                    reEnqueueList.add(task);
                                }
                            }
                            if (!reEnqueueList.isEmpty()) {
                                downloadTaskManager.enqueueDownloads(reEnqueueList, mRadioDownloadListener);
                            }
                        }
                        // Button state, bar visibility and the empty view are computed after the
                        // swap, from the new contents.
                        updateContinueDownloadButtonVisibility();
                        updatePlayButtonState();
                        updateEmptyView();
                    });
                }
            }
        }).start();
    }
    /**
     * 更新播放按钮状态
     */
    private void updatePlayButtonState() {
        // Returns early when detached or when any button view is missing, so it is safe to call
        // from callbacks that outlive the view.
        if(getActivity()==null){
            return;
        }
        if (layoutPlayBtn == null || iv_play_btn_downloading == null || tv_title_downloading == null) {
            return;
        }
        // 检查任务列表是否包含未完成的任务
        boolean hasNonCompletedTasks;
        // First decides whether anything is unfinished at all; with no unfinished task the label
        // is start-all.
        if (bookType == 1) {
            // Locks the list while iterating because worker threads iterate it too.
            synchronized (comicDataList) {
                hasNonCompletedTasks = false;
                for (ComicDownloadTask task : comicDataList) {
                    if (!"COMPLETED".equals(task.status)) {
                        hasNonCompletedTasks = true;
                        break;
                    }
                }
            }
        } else {
            synchronized (dramaDataList) {
                hasNonCompletedTasks = false;
                for (DownloadTask task : dramaDataList) {
                    if (!"COMPLETED".equals(task.status)) {
                        hasNonCompletedTasks = true;
                        break;
                    }
                }
            }
        }
        // The label names the action a tap performs: pause-all when some task is active, start-all
        // otherwise. For comics only DOWNLOADING counts as active, for dramas PENDING does too;
        // example: drama statuses PAUSED and PENDING show 全部暂停, while the same comic statuses show
        // 全部开始.
        if (hasNonCompletedTasks) {
            // 检查是否有正在下载的任务
            boolean hasDownloadingTasks = false;
            if (bookType == 1) {
                synchronized (comicDataList) {
                    for (ComicDownloadTask task : comicDataList) {
                        if ("DOWNLOADING".equals(task.status)) {
                            hasDownloadingTasks = true;
                            break;
                        }
                    }
                }
            } else {
                synchronized (dramaDataList) {
                    for (DownloadTask task : dramaDataList) {
                        if ("DOWNLOADING".equals(task.status) ||"PENDING".equals(task.status)) {
                            hasDownloadingTasks = true;
                            break;
                        }
                    }
                }
            }

            if (hasDownloadingTasks) {
                // 有正在下载的任务，显示"全部暂停"（点击后暂停所有下载）
                iv_play_btn_downloading.setImageResource(R.mipmap.ic_music_pause_noimal);
                tv_title_downloading.setText("全部暂停");
            } else {
                // 没有正在下载的任务，显示"全部开始"（点击后开始所有下载）
                iv_play_btn_downloading.setImageResource(R.mipmap.ic_music_pause_pre);
                tv_title_downloading.setText("全部开始");
            }
        } else {
            // 没有未完成任务，显示"全部开始"
            iv_play_btn_downloading.setImageResource(R.mipmap.ic_music_pause_pre);
            tv_title_downloading.setText("全部开始");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here only, matching the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 注册漫画进度监听器
     */
    private void registerComicProgressListeners() {
        // Registers one TaskListener per listed task id. Each callback may arrive on any thread,
        // switches to the UI thread, and finds its task by id with a linear scan, since rows shift
        // after removals and earlier positions can be stale.
        ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(requireActivity());
        for (int i = 0; i < comicDataList.size(); i++) {
            ComicDownloadTask task = comicDataList.get(i);
            manager.setListener(task.id, new ComicDownloadTaskManager.TaskListener() {
                @Override
                public void onProgress(long taskId, int progressPercent, int downloadedPages, int totalPages) {
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        // Skips the work once the fragment is detached or being removed, when the
                        // list and adapter are no longer on screen.
                        if (!isAdded() || isRemoving()) return;
                        int pos = -1;
                        for (int i = 0; i < comicDataList.size(); i++) {
                            if (comicDataList.get(i).id == taskId) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            ComicDownloadTask t = comicDataList.get(pos);
                            t.progressPercent = progressPercent;
                            t.downloadedPages = downloadedPages;
                            t.totalPages = totalPages;
                            // While scrolling only the data item changes; the row picks up the new
                            // progress on its next bind.
                            if (!isRecyclerViewScrolling) {
                                comicAdapter.updateTask(pos);
                            }
                        }
                    });
                }

                @Override
                public void onStatusChanged(long taskId, String status) {
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (!isAdded() || isRemoving()) return;
                        int pos = -1;
                        for (int i = 0; i < comicDataList.size(); i++) {
                            if (comicDataList.get(i).id == taskId) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            // The status is written into the list entry so later start/pause
                            // decisions read it.
                            comicDataList.get(pos).status = status;
                            if (!isRecyclerViewScrolling) {
                                comicAdapter.updateTask(pos);
                            }
                            // A status change can change which action the button offers, so the
                            // bar and the label are recomputed.
                            updateContinueDownloadButtonVisibility();
                            updatePlayButtonState();
                        }
                    });
                }

                @Override
                public void onCompleted(long taskId) {
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (!isAdded() || isRemoving()) return;

                        // 从数据列表中移除
                        int pos = -1;
                        for (int i = 0; i < comicDataList.size(); i++) {
                            if (comicDataList.get(i).id == taskId) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            // notifyItemRemoved refreshes just that slot. The map is then rebuilt
                            // so later rows move down one; example: removing position 1 from ids
                            // a, b, c maps c to 1.
                            comicDataList.remove(pos);
                            comicAdapter.notifyItemRemoved(pos);
                            updateEmptyView();

                            // 更新 taskPositionMap
                            taskPositionMap.clear();
                            for (int i = 0; i < comicDataList.size(); i++) {
                                taskPositionMap.put(comicDataList.get(i).id, i);
                            }
                        }

                        updateDownloadInfo();
                        updateContinueDownloadButtonVisibility();
                        updatePlayButtonState();
                    });
                }

                @Override
                public void onFailed(long taskId, String error) {
                    if(getActivity()==null){
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (!isAdded() || isRemoving()) return;
                        int pos = -1;
                        for (int i = 0; i < comicDataList.size(); i++) {
                            if (comicDataList.get(i).id == taskId) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            ComicDownloadTask task = comicDataList.get(pos);
                            // A failure report for a task already marked PAUSED keeps PAUSED, so a
                            // user pause is not shown as a failure; any other status becomes
                            // FAILED. startAllComicTasks resumes both statuses alike.
                            if(Objects.equals(task.status, "PAUSED")){
                                task.status = "PAUSED";
                                Log.e("MusicConstants.DOWNLOAD_PAUSED", "onFailed: MusicConstants.DOWNLOAD_PAUSED");
                            }else{
                                Log.e("MusicConstants.DOWNLOAD_FAILED", "onFailed: "+task.status );
                                task.status = "FAILED";
                            }
                            if (!isRecyclerViewScrolling) {
                                comicAdapter.updateTask(pos);
                            }
                            updateContinueDownloadButtonVisibility();
                            updatePlayButtonState();
                        }
                    });
                }
            });
        }
    }

    /**
     * 注册短剧进度监听器
     */
    private void registerDramaProgressListeners() {
        // Unlike comics, one listener object serves every drama task and is passed into
        // enqueueDownloads; each callback matches its task by id.
        mRadioDownloadListener = new DownloadTaskManager.DownloadListener() {
            @Override
            public void onProgress(DownloadTask task, long downloadedBytes, long totalBytes) {
                if(getActivity()==null){
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (!isAdded() || isRemoving()) return;
                    for (int i = 0; i < dramaDataList.size(); i++) {
                        DownloadTask dt = dramaDataList.get(i);
                        if (dt.id == task.id) {
                            dt.downloadedBytes = downloadedBytes;
                            dt.totalBytes = totalBytes;
                            // Any progress report marks the entry DOWNLOADING, which turns the
                            // button to pause-all when updatePlayButtonState runs below.
                            dt.status = "DOWNLOADING";
                            if (!isRecyclerViewScrolling  && dramaAdapter != null) {
                                dramaAdapter.updateTask(i);
                            }
                            break;
                        }
                    }

                    updatePlayButtonState();
                });
            }

            @Override
            public void onCompleted(DownloadTask task) {
                if(getActivity()==null){
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (!isAdded() || isRemoving()) return;
                    for (int i = 0; i < dramaDataList.size(); i++) {
                        DownloadTask dt = dramaDataList.get(i);
                        if (dt.id == task.id) {
                            // 更新状态为已完成
                            dt.status = "COMPLETED";

                            // 从数据列表中移除
                            dramaDataList.remove(i);
                            dramaAdapter.notifyItemRemoved(i);
                            updateEmptyView();

                            // 更新 taskPositionMap
                            taskPositionMap.clear();
                            for (int j = 0; j < dramaDataList.size(); j++) {
                                taskPositionMap.put(dramaDataList.get(j).id, j);
                            }
                            break;
                        }
                    }

                    updateDownloadInfo();
                    updateContinueDownloadButtonVisibility();
                    updatePlayButtonState();
                });
            }

            @Override
            public void onError(DownloadTask task, Exception e) {
                if(getActivity()==null){
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (!isAdded() || isRemoving()) return;
                    for (int i = 0; i < dramaDataList.size(); i++) {
                        DownloadTask dt = dramaDataList.get(i);
                        if (dt.id == task.id) {
                            // Drama errors always become FAILED; there is no PAUSED exception like
                            // the one in the comic listener.
                            dt.status = "FAILED";
                            if (!isRecyclerViewScrolling  && dramaAdapter != null) {
                                dramaAdapter.updateTask(i);
                            }
                            break;
                        }
                    }

                    updateContinueDownloadButtonVisibility();
                    updatePlayButtonState();
                });
            }
        };
        // An empty batch adds no tasks; the call passes the new listener to the manager.
        downloadTaskManager.enqueueDownloads(new ArrayList<>(), mRadioDownloadListener);
    }

    /**
     * Current drama listener, replaced on each drama load and reused by the re-enqueue in
     * getTaskList and by startAllDramaTasks.
     */
    DownloadTaskManager.DownloadListener mRadioDownloadListener;

    /**
     * 更新下载信息
     */
    private void updateDownloadInfo() {
        // Counts COMPLETED entries in the active list on a worker thread, holding the list lock
        // while iterating.
        new Thread(() -> {
            int cacheCount = 0;
            if (bookType == 1) {
                synchronized (comicDataList) {
                    for (ComicDownloadTask task : comicDataList) {
                        if ("COMPLETED".equals(task.status)) {
                            cacheCount++;
                        }
                    }
                }
            } else {
                synchronized (dramaDataList) {
                    for (DownloadTask task : dramaDataList) {
                        if ("COMPLETED".equals(task.status)) {
                            cacheCount++;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 更新继续下载按钮可见性
     */
    private void updateContinueDownloadButtonVisibility() {
        // The control bar is shown whenever the active list has rows, whatever their statuses.
        if (bookType == 1) {
            boolean hasItems = !comicDataList.isEmpty();
            layout_control_bar_downloading.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        } else {
            boolean hasItems = !dramaDataList.isEmpty();
            layout_control_bar_downloading.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 继续下载/暂停下载
     */
    private void continueDownload() {
        // A tap while a worker is still running is dropped; together with the 500 ms debounce this
        // keeps start and pause runs from overlapping.
        if (isProcessing) {
            return;
        }

        // Set on the UI thread before the worker starts, so the next tap sees it at once.
        isProcessing = true;

        new Thread(() -> {
            try {
                if(getActivity()==null){
                    return;
                }
                // 判断是否有正在下载的任务
                boolean hasDownloadingTasks = false;

                // Only DOWNLOADING counts as active here, for comics and dramas alike; any such
                // task means this tap pauses, otherwise it starts.
                if (bookType == 1) {
                    synchronized (comicDataList) {
                        for (ComicDownloadTask task : comicDataList) {
                            if ("DOWNLOADING".equals(task.status)) {
                                hasDownloadingTasks = true;
                                break;
                            }
                        }
                    }
                } else {
                    synchronized (dramaDataList) {
                        for (DownloadTask task : dramaDataList) {
                            if ("DOWNLOADING".equals(task.status)) {
                                hasDownloadingTasks = true;
                                break;
                            }
                        }
                    }
                }

                if (hasDownloadingTasks) {
                    // 当前是"全部暂停"状态，点击后执行暂停
                    if (bookType == 1) {
                        pauseAllComicTasks();
                    } else {
                        pauseAllDramaTasks();
                    }
                } else {
                    // 当前是"全部开始"状态，点击后执行开始
                    if (bookType == 1) {
                        startAllComicTasks();
                    } else {
                        startAllDramaTasks();
                    }
                }
            } finally {
                // The finally block clears the flag even on the early return for a detached
                // fragment or an exception; without it the button would ignore every later tap.
                isProcessing = false;
            }
        }).start();
    }

    /**
     * 暂停所有漫画任务
     */
    private void pauseAllComicTasks() {
        // Snapshots the list under the lock, then calls the manager outside it so slow pause calls
        // do not hold the lock. List statuses are not changed here; the rows follow through the
        // listener callbacks.
        ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(getActivity());
        List<ComicDownloadTask> listCopy;
        synchronized (comicDataList) {
            listCopy = new ArrayList<>(comicDataList);
        }
        int pausedCount = 0;
        for (ComicDownloadTask task : listCopy) {
            if (!"COMPLETED".equals(task.status)) {
                manager.pause(task.id);
                // Counts every unfinished task handed to pause; example: three listed tasks give
                // 已暂停 3 个章节 even if some were already paused.
                pausedCount++;
            }
        }

        if(getActivity()!=null){
            final int finalPausedCount = pausedCount;
            getActivity().runOnUiThread(() -> {
                Toast.makeText(getActivity(), "已暂停 " + finalPausedCount + " 个章节", Toast.LENGTH_SHORT).show();
                updatePlayButtonState();
            });
        }

    }

    /**
     * 开始所有漫画任务
     */
    private void startAllComicTasks() {
        // Status table: PAUSED, CANCELLED and FAILED are resumed; PENDING is enqueued; DOWNLOADING
        // is cancelled, reset to zero progress, saved as PENDING and enqueued again, so it
        // restarts from the beginning. Other statuses are skipped and not counted.
        List<ComicDownloadTask> listCopy;
        synchronized (comicDataList) {
            listCopy = new ArrayList<>();
            for (ComicDownloadTask task : comicDataList) {
                if (!"COMPLETED".equals(task.status)) {
                    listCopy.add(task);
                }
            }
        }

        // With nothing unfinished, only a toast is shown and no manager call is made.
        if (listCopy.isEmpty()) {
            if(getActivity()!=null){
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "没有需要开始下载的章节", Toast.LENGTH_SHORT).show());
            }
            return;
        }

        ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(getActivity());
        int startedCount = 0;
        for (ComicDownloadTask task : listCopy) {
            if ( "PAUSED".equals(task.status) ||
                    "CANCELLED".equals(task.status) ||
                    "FAILED".equals(task.status)) {
                manager.resume(task.id);
                startedCount++;
            }else if ("PENDING".equals(task.status)) {
                manager.enqueue(task.id);
                startedCount++;
            } else if ("DOWNLOADING".equals(task.status)) {
                // Cancel is issued before the row is rewritten and re-enqueued, so the restart
                // begins from zero pages.
                manager.cancel(task.id,true);
                task.downloadedPages = 0;
                task.progressPercent = 0;
                task.status = "PENDING";
                task.updatedAt = new Date();
                manager.updateTask(task);
                manager.enqueue(task.id);
                startedCount++;
            }
        }

        if(getActivity()!=null){
            final int finalStartedCount = startedCount;
            if(getActivity()!=null){
                getActivity().runOnUiThread(() -> {
                    Toast.makeText(getActivity(), "已开始下载 " + finalStartedCount + " 个章节", Toast.LENGTH_SHORT).show();
                    updatePlayButtonState();
                });
            }
        }
    }

    /**
     * 暂停所有短剧任务
     */
    private void pauseAllDramaTasks() {
        // Pauses through the manager in one call, then marks every unfinished entry PAUSED
        // locally, because the drama listener has no status callback that would do it.
        downloadTaskManager.pauseAllDramas();
        int pausedCount = 0;
        synchronized (dramaDataList) {
            for (DownloadTask task : dramaDataList) {
                if (!"COMPLETED".equals(task.status)) {
                    task.status = "PAUSED";
                    pausedCount++;
                }
            }
        }

        if(getActivity()!=null){
            final int finalPausedCount = pausedCount;
            getActivity().runOnUiThread(() -> {
                Toast.makeText(getActivity(), "已暂停 " + finalPausedCount + " 个剧集", Toast.LENGTH_SHORT).show();
                if (dramaAdapter != null) {
                    // Full rebind because many rows changed at once.
                    dramaAdapter.notifyDataSetChanged();
                }
                updatePlayButtonState();
            });
        }
    }

    /**
     * 开始所有短剧任务
     */
    private void startAllDramaTasks() {
        // Same status table as for comics, but each change is saved as PENDING through updateTask
        // on this worker, and the whole batch is enqueued once on the UI thread with
        // mRadioDownloadListener; DOWNLOADING entries restart from zero bytes.
        List<DownloadTask> listCopy;
        synchronized (dramaDataList) {
            listCopy = new ArrayList<>();
            for (DownloadTask task : dramaDataList) {
                if (!"COMPLETED".equals(task.status)) {
                    listCopy.add(task);
                }
            }
        }

        if (listCopy.isEmpty()) {
            if(getActivity()!=null){
                getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "没有需要开始下载的剧集", Toast.LENGTH_SHORT).show());
            }

            return;
        }

        List<DownloadTask> pendingList = new ArrayList<>();
        int startedCount = 0;

        for (DownloadTask task : listCopy) {
            if ( "PAUSED".equals(task.status) ||
                    "CANCELLED".equals(task.status) ||
                    "FAILED".equals(task.status)) {
                task.status = "PENDING";
                // Drama tasks hold updatedAt as epoch milliseconds, while comic tasks hold a Date.
                task.updatedAt = System.currentTimeMillis();
                downloadTaskManager.updateTask(task);
                pendingList.add(task);
                startedCount++;
            } else if ("PENDING".equals(task.status)) {
                pendingList.add(task);
                startedCount++;
            } else if ("DOWNLOADING".equals(task.status)) {
                task.downloadedBytes = 0;
                task.status = "PENDING";
                task.updatedAt = System.currentTimeMillis();
                downloadTaskManager.updateTask(task);
                pendingList.add(task);
                startedCount++;
            }
        }

        if(getActivity()!=null){
            final int finalStartedCount = startedCount;
            final List<DownloadTask> finalPendingList = pendingList;
            getActivity().runOnUiThread(() -> {
                Toast.makeText(getActivity(), "已开始下载 " + finalStartedCount + " 个剧集", Toast.LENGTH_SHORT).show();
                if (!finalPendingList.isEmpty()) {
                    // Enqueued on the UI thread after the updateTask writes above have run on the
                    // worker thread.
                    downloadTaskManager.enqueueDownloads(finalPendingList, mRadioDownloadListener);
                }
                if (dramaAdapter != null) {
                    dramaAdapter.notifyDataSetChanged();
                }
                updatePlayButtonState();
            });

        }
    }

    /**
     * 更新空视图
     */
    private void updateEmptyView() {
        // Returns early when detached or before initViews has found the empty view.
        if(getActivity()==null){
            return;
        }
        if (emptyView == null) {
            return;
        }

        boolean isEmpty;
        if (bookType == 1) {
            isEmpty = comicDataList == null || comicDataList.isEmpty();
        } else {
            isEmpty = dramaDataList == null || dramaDataList.isEmpty();
        }

        // The list and the empty view are shown in turn, never both; recyclerView must already be
        // set by initViews.
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
