/*
 * Shows the finished downloads for one comic or one short drama, picked by the bookType intent
 * extra, and lets the user open, select and delete them. initView runs three steps in order: view
 * lookup, data setup, then listener wiring. initDatas builds only the adapter and task manager for
 * the active type. It then loads COMPLETED tasks on a background thread, sorts them, adds them to
 * the list on the UI thread, and registers progress listeners after that. Progress callbacks
 * change the task objects held in comicDataList or dramaDataList and redraw rows only while the
 * list is idle. Edit mode, selection and deletion all work through the isSelected flag on those
 * same list items.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.R;
import com.android.zhhr.http.api.ComicBean;
import com.android.zhhr.presenter.MainPresenter;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.DownloadDetailListAdapter;
import com.android.zhhr.ui.adapter.DownloadDramaListAdapter;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.IntentUtil;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;
import com.music.player.lib.room.manager.DownloadTaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every handler branches on bookType, so only one of each pair of adapter, list and manager fields
 * is used in a given screen.
 */
public class DownloadDetailActivity extends BaseActivity<MainPresenter> {

    private LinearLayout layoutBottomEdit, layoutPlayBtn, layout_header_info;
    private TextView tvEditBtn, tvComicTitle, tvDownloadInfo;
    private ImageView iv_cover;
    private Button btnSelectAll;
    private Button btnDeleteConfirm;
    private RecyclerView recyclerView;
    /**
     * Raw downloadNum extra shown in the header at start. updateDownloadInfo later replaces the
     * header text with a recount of COMPLETED rows.
     */
    private String downloadChapterCount;
    private DownloadDetailListAdapter comicAdapter;
    private DownloadDramaListAdapter dramaAdapter;
    /**
     * Backing list shared with comicAdapter, used only when bookType is 1. Rows are changed in
     * place by progress listeners and selection, and are only added or removed on the UI thread.
     */
    private List<ComicDownloadTask> comicDataList = new ArrayList<>();
    /**
     * Backing list shared with dramaAdapter for the short drama case. Rows are located by their
     * dramaId and episodeId pair when drama callbacks arrive.
     */
    private List<DownloadTask> dramaDataList = new ArrayList<>();
    /**
     * Read once from the bookType extra in initDatas, with 1 as the default, and never changed
     * afterwards.
     */
    private int bookType = 1; // 1=漫画, 2=短剧
    /**
     * Holds the id for either content type. The drama query and both detail jumps run it through
     * Long.parseLong, so for those paths it must be numeric text.
     */
    private String mComicId;

    // 任务管理器
    private DownloadTaskManager downloadTaskManager;
    /**
     * Only one of the two managers is assigned, depending on bookType. Comic code paths mostly
     * call ComicDownloadTaskManager.getInstance directly instead of using this field.
     */
    private ComicDownloadTaskManager comicDownloadTaskManager;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new MainPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_download_detail;
    }

    /**
     * The order matters: views must exist before initDatas sets adapters and header text, and
     * adapters must exist before initListener installs handlers that dereference them.
     */
    @Override
    protected void initView() {
        initStatusBar(false);
        initViews();
        initDatas();
        initListener();
    }


    private void initViews() {
        tvEditBtn = findViewById(R.id.tv_edit_btn);
        layoutBottomEdit = findViewById(R.id.layout_bottom_edit);
        iv_cover = findViewById(R.id.iv_cover);
        tvComicTitle = findViewById(R.id.tv_comic_title);
        tvDownloadInfo = findViewById(R.id.tv_download_info);
        btnSelectAll = findViewById(R.id.btn_select_all);
        layoutPlayBtn = findViewById(R.id.layout_play_btn);
        layout_header_info = findViewById(R.id.layout_header_info);
        btnDeleteConfirm = findViewById(R.id.btn_delete_confirm);
        recyclerView = findViewById(R.id.recycler_view);
    }

    // 滚动状态跟踪
    private boolean isRecyclerViewScrolling = false;

    private void initDatas() {
        // A missing string extra comes back as null. A missing bookType falls back to 1.
        mComicId = getIntent().getStringExtra("comicId");
        String comicTitle = getIntent().getStringExtra("comicTitle");
        downloadChapterCount = getIntent().getStringExtra("downloadNum");
        String avatarUrl = getIntent().getStringExtra("avatarUrl");
        bookType = getIntent().getIntExtra("bookType", 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 设置RecyclerView滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // SCROLL_STATE_IDLE(0): 空闲状态
                // SCROLL_STATE_DRAGGING(1): 拖动状态
                // SCROLL_STATE_SETTLING(2): 惯性滚动状态
                isRecyclerViewScrolling = (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING);
            }
        });

        if (bookType == 1) {
            // 漫画适配器
            comicAdapter = new DownloadDetailListAdapter(comicDataList,
                    new DownloadDetailListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // In edit mode a tap changes selection instead of opening the chapter.
                            if (comicAdapter.isEditMode()) {
                                toggleComicSelection(position);
                            } else {
                                ComicDownloadTask task = comicDataList.get(position);
                                // Passes the tapped row's comic id and chapter index.
                                // getLastChapterIndex resolves these to a stored chapter and opens
                                // the reader on it.
                                getLastChapterIndex(task.comicId, task.chapterIndex);
                            }
                        }

                        @Override
                        public void onDeleteClick(int position) {
                            ComicDownloadTask task = comicDataList.get(position);
                            // The storage delete runs on a worker thread, while the row is removed
                            // at once below without waiting for it.
                            deleteComicCache(task.comicId, List.of(task.chapterId));
                            comicDataList.remove(position);
                            // Removing by position shifts every later row up by one. A full rebind
                            // keeps the displayed rows matched to the new list indices.
                            comicAdapter.notifyDataSetChanged();
                        }
                    }, this);
            recyclerView.setAdapter(comicAdapter);
        } else {
            // 短剧适配器
            dramaAdapter = new DownloadDramaListAdapter(dramaDataList,
                    new DownloadDramaListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (dramaAdapter.isEditMode()) {
                                toggleDramaSelection(position);
                            } else {
                                // 跳转到短剧播放页
                                DownloadTask task = dramaDataList.get(position);
                                // Opens the drama page with this row's dramaId and the same
                                // literal 2 that the header click passes.
                                IntentUtil.ToRadioDetail(DownloadDetailActivity.this, task.dramaId, 2);
                            }
                        }

                        @Override
                        public void onDeleteClick(int position) {
                            DownloadTask task = dramaDataList.get(position);
                            deleteDramaCache(task.dramaId, List.of(task.episodeId));
                            dramaDataList.remove(position);
                            dramaAdapter.notifyDataSetChanged();
                        }
                    }, this);
            recyclerView.setAdapter(dramaAdapter);
        }

        // 初始化任务管理器
        if(bookType==2){
            downloadTaskManager = DownloadTaskManager.getInstance(this);
        }else{
            comicDownloadTaskManager = ComicDownloadTaskManager.getInstance(this);
        }


        // 初始化UI数据
        GlideImageLoader.loadVertiImage(this, avatarUrl, iv_cover);
        tvComicTitle.setText(comicTitle);
        tvDownloadInfo.setText("已缓存" + downloadChapterCount + "话");

        // 加载并排序数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bookType == 1) {
                    // 漫画数据
                    List<ComicDownloadTask> chapters = ComicDownloadTaskManager.getInstance(DownloadDetailActivity.this)
                            .getComicTasksByStatus(mComicId, "COMPLETED");
                    // Ascending by chapterIndex. For example, loaded indices 3, 1, 2 become 1, 2,
                    // 3, which is the order the rows appear in.
                    chapters.sort((c1, c2) -> Integer.compare(c1.chapterIndex, c2.chapterIndex));
                    runOnUiThread(() -> {
                        comicDataList.addAll(chapters);
                        comicAdapter.notifyDataSetChanged();
                    });

                    // 记录位置映射
                    for (int i = 0; i < chapters.size(); i++) {
                        taskPositionMap.put(chapters.get(i).id, i);
                    }
                } else {
                    // 短剧数据
                    List<DownloadTask> episodes = downloadTaskManager.getByDramaIdStatus(
                            Long.parseLong(mComicId), "COMPLETED");
                    // Episodes are ordered by ascending episodeId. For example, ids 12, 10, 11
                    // display as 10, 11, 12.
                    episodes.sort((e1, e2) -> Long.compare(e1.episodeId, e2.episodeId));
                    runOnUiThread(() -> {
                        dramaDataList.addAll(episodes);
                        dramaAdapter.notifyDataSetChanged();
                    });

                    // 记录位置映射
                    for (int i = 0; i < episodes.size(); i++) {
                        taskPositionMap.put(episodes.get(i).id, i);
                    }
                }

                // Both posts come from the same worker thread, so this one runs after the addAll
                // post above. The listeners are therefore registered over the filled list.
                runOnUiThread(() -> {
                    if (bookType == 1) {
                        comicAdapter.notifyDataSetChanged();
                        // 注册进度监听器
                        registerComicProgressListeners();
                    } else {
                        dramaAdapter.notifyDataSetChanged();
                        // 注册进度监听器
                        registerDramaProgressListeners();

                        // 启动未完成的下载
                        List<DownloadTask> uncompletedTasks = new ArrayList<>();
                        for (DownloadTask task : dramaDataList) {
                            if ("PENDING".equals(task.status) || "DOWNLOADING".equals(task.status)) {
                                uncompletedTasks.add(task);
                            }
                        }
                        if (!uncompletedTasks.isEmpty()) {
                            downloadTaskManager.enqueueDownloads(uncompletedTasks, mRadioDownloadListener);
                        }
                    }
                    updateContinueDownloadButtonVisibility();
                });
            }
        }).start();
    }

    // 存储任务ID到位置的映射
    private Map<Long, Integer> taskPositionMap = new HashMap<>();

    // 为每个漫画任务注册进度监听器，滚动时暂停刷新UI
    private void registerComicProgressListeners() {
        ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(this);

        for (int i = 0; i < comicDataList.size(); i++) {
            final int position = i;
            final ComicDownloadTask task = comicDataList.get(i);

            // Registers one listener per task id. Each listener captures the loop index and task
            // object as they stood at registration.
            manager.setListener(task.id, new ComicDownloadTaskManager.TaskListener() {
                @Override
                public void onProgress(long taskId, int percent, int downloadedPages, int totalPages) {
                    // Every state change is moved onto the UI thread, where the list and adapter
                    // are read.
                    runOnUiThread(() -> {
                        // Writes into the same object that comicDataList holds. If the redraw is
                        // skipped during a scroll, the next bind still shows these values.
                        task.progressPercent = percent;
                        task.downloadedPages = downloadedPages;
                        task.totalPages = totalPages;

                        if (!isRecyclerViewScrolling) {
                            comicAdapter.updateTask(position);
                        }
                    });
                }

                @Override
                public void onStatusChanged(long taskId, String status) {
                    runOnUiThread(() -> {
                        task.status = status;

                        if (!isRecyclerViewScrolling) {
                            comicAdapter.updateTask(position);
                        }
                        // The visibility check runs even while scrolling, since it only reads
                        // statuses.
                        updateContinueDownloadButtonVisibility();
                    });
                }

                @Override
                public void onCompleted(long taskId) {
                    runOnUiThread(() -> {
                        // Sets status to COMPLETED and percent to 100 regardless of the last
                        // progress value received.
                        task.status = "COMPLETED";
                        task.progressPercent = 100;
                        if (!isRecyclerViewScrolling) {
                            comicAdapter.updateTask(position);
                        }
                        // Recounts COMPLETED rows so the header follows the finished chapter.
                        updateDownloadInfo();
                        updateContinueDownloadButtonVisibility();
                    });
                }

                @Override
                public void onFailed(long taskId, String errorMsg) {
                    runOnUiThread(() -> {
                        task.status = "FAILED";
                        if (!isRecyclerViewScrolling) {
                            comicAdapter.updateTask(position);
                        }
                        updateContinueDownloadButtonVisibility();
                    });
                }
            });
        }
    }

    /**
     * The single listener used for all drama episodes. It stays null until
     * registerDramaProgressListeners runs, and is passed to every enqueueDownloads call.
     */
    DownloadTaskManager.DownloadListener mRadioDownloadListener;


    // 创建短剧下载监听器并注册，滚动时暂停刷新UI
    private void registerDramaProgressListeners() {
        // Unlike the comic side, one listener serves every episode. It finds the row by a linear
        // scan and stops at the first match.
        mRadioDownloadListener = new DownloadTaskManager.DownloadListener() {
            @Override
            public void onProgress(DownloadTask task, long downloaded, long total) {
                runOnUiThread(() -> {
                    // 找到对应的任务位置
                    for (int i = 0; i < dramaDataList.size(); i++) {
                        DownloadTask item = dramaDataList.get(i);
                        // Matches on the pair of ids rather than on the object, so any
                        // DownloadTask carrying the same dramaId and episodeId updates this row.
                        if (item.dramaId == task.dramaId && item.episodeId == task.episodeId) {
                            item.downloadedBytes = downloaded;
                            item.totalBytes = total;

                            // The adapter null check skips redraws on a screen that built only the
                            // comic adapter.
                            if (!isRecyclerViewScrolling && dramaAdapter != null) {
                                dramaAdapter.updateTask(i);
                            }
                            break;
                        }
                    }
                });
            }

            @Override
            public void onCompleted(DownloadTask task) {
                runOnUiThread(() -> {
                    for (int i = 0; i < dramaDataList.size(); i++) {
                        DownloadTask item = dramaDataList.get(i);
                        if (item.dramaId == task.dramaId && item.episodeId == task.episodeId) {
                            item.status = "COMPLETED";
                            if (!isRecyclerViewScrolling && dramaAdapter != null) {
                                dramaAdapter.updateTask(i);
                            }
                            break;
                        }
                    }
                    updateDownloadInfo();
                    updateContinueDownloadButtonVisibility();
                });
            }

            @Override
            public void onError(DownloadTask task, Exception e) {
                runOnUiThread(() -> {
                    for (int i = 0; i < dramaDataList.size(); i++) {
                        DownloadTask item = dramaDataList.get(i);
                        if (item.dramaId == task.dramaId && item.episodeId == task.episodeId) {
                            item.status = "FAILED";
                            if (!isRecyclerViewScrolling && dramaAdapter != null) {
                                dramaAdapter.updateTask(i);
                            }
                            break;
                        }
                    }
                    updateContinueDownloadButtonVisibility();
                });
            }
        };

        // Passes an empty task list, so no episode is queued here; only the listener is handed to
        // the manager.
        downloadTaskManager.enqueueDownloads(new ArrayList<>(), mRadioDownloadListener);
    }

    /**
     * Deletes on a worker thread, then calls updateDownloadInfo, which posts a recount to the UI
     * thread. Callers remove rows within the same UI-thread handler, so by the time the recount
     * runs it sees the trimmed list.
     */
    private void deleteComicCache(String comicId, List<String> chapterIds) {
        new Thread(() -> {
            ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(this);
            manager.deleteChaptersByIds(comicId, chapterIds);
            updateDownloadInfo();
        }).start();
    }

    /**
     * Same pattern as deleteComicCache, keyed by dramaId and a list of episode ids.
     */
    private void deleteDramaCache(long dramaId, List<Long> episodeIds) {
        new Thread(() -> {
            DownloadTaskManager manager = DownloadTaskManager.getInstance(this);
            manager.deleteEpisodesByIds(dramaId, episodeIds);
            updateDownloadInfo();
        }).start();
    }

    /**
     * Counts COMPLETED tasks in the current list on the UI thread and shows the text. For example,
     * 5 rows with 3 completed shows "已缓存3话".
     */
    private void updateDownloadInfo() {
        runOnUiThread(() -> {
            int completedCount = 0;
            if (bookType == 1) {
                for (ComicDownloadTask task : comicDataList) {
                    if ("COMPLETED".equals(task.status)) completedCount++;
                }
            } else {
                for (DownloadTask task : dramaDataList) {
                    if ("COMPLETED".equals(task.status)) completedCount++;
                }
            }

            tvDownloadInfo.setText("已缓存" + completedCount + "话");
        });
    }

    /**
     * Scans the active list and stops at the first row whose status is not COMPLETED. An empty
     * list leaves the flag false.
     */
    private void updateContinueDownloadButtonVisibility() {
        boolean hasIncompleteTasks = false;

        if (bookType == 1) {
            for (ComicDownloadTask task : comicDataList) {
                if (!"COMPLETED".equals(task.status)) {
                    hasIncompleteTasks = true;
                    break;
                }
            }
        } else {
            for (DownloadTask task : dramaDataList) {
                if (!"COMPLETED".equals(task.status)) {
                    hasIncompleteTasks = true;
                    break;
                }
            }
        }
    }

    // 继续下载未完成的任务，直接使用现有任务
    private void continueDownload() {
        // Builds its snapshot of non-COMPLETED rows on a worker thread. Toasts are posted back to
        // the UI thread.
        new Thread(() -> {
            if (bookType == 1) {
                // 漫画：继续未完成的章节
                List<ComicDownloadTask> incompleteTasks = new ArrayList<>();
                for (ComicDownloadTask task : comicDataList) {
                    if (!"COMPLETED".equals(task.status)) {
                        incompleteTasks.add(task);
                    }
                }

                if (incompleteTasks.isEmpty()) {
                    runOnUiThread(() -> Toast.makeText(this, "没有需要继续下载的章节", Toast.LENGTH_SHORT).show());
                    return;
                }

                // 重新启动已有的任务
                ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(this);
                int resumedCount = 0;

                for (ComicDownloadTask task : incompleteTasks) {
                    // Dispatches by status. PAUSED, CANCELLED and FAILED are resumed, PENDING is
                    // enqueued, and DOWNLOADING is cancelled and then enqueued. Other statuses are
                    // neither acted on nor counted. For example, rows FAILED, PENDING and
                    // COMPLETED give two incomplete tasks and a resumed count of 2.
                    if ("PAUSED".equals(task.status) || "CANCELLED".equals(task.status) || "FAILED".equals(task.status)) {
                        // 已有任务，重新启动
                        manager.resume(task.id);
                        resumedCount++;
                    } else if ("PENDING".equals(task.status)) {
                        // 未下载的任务，执行下载
                        manager.enqueue(task.id);
                        resumedCount++;
                    } else if ("DOWNLOADING".equals(task.status)) {
                        // Cancels the running task with the flag true before enqueuing the same id
                        // again.
                        manager.cancel(task.id,true);
                        manager.enqueue(task.id);
                        resumedCount++;
                    }
                }

                // The count is copied into an effectively final local so the lambda can capture
                // it.
                int finalResumedCount = resumedCount;
                runOnUiThread(() -> Toast.makeText(this, "已开始继续下载 " + finalResumedCount + " 个章节", Toast.LENGTH_SHORT).show());
            } else {
                // 短剧：继续未完成的集数
                List<DownloadTask> incompleteTasks = new ArrayList<>();
                for (DownloadTask task : dramaDataList) {
                    if (!"COMPLETED".equals(task.status)) {
                        incompleteTasks.add(task);
                    }
                }

                if (incompleteTasks.isEmpty()) {
                    runOnUiThread(() -> Toast.makeText(this, "没有需要继续下载的剧集", Toast.LENGTH_SHORT).show());
                    return;
                }

                // 统一处理所有未完成任务
                List<DownloadTask> resumableTasks = new ArrayList<>();
                int resumedCount = 0;

                for (DownloadTask task : incompleteTasks) {
                    // These rows are deleted through the manager and reset in memory to PENDING
                    // with zero downloaded bytes and a fresh updatedAt, so they are queued as new
                    // downloads starting from nothing.
                    if ("PAUSED".equals(task.status) || "CANCELLED".equals(task.status) || "FAILED".equals(task.status)) {
                        // 重置任务状态为PENDING，重新下载
                        downloadTaskManager.deleteTask(task);
                        task.status = "PENDING";
                        task.downloadedBytes = 0L;
                        task.updatedAt = System.currentTimeMillis();
                        resumableTasks.add(task);
                        resumedCount++;
                    } else if ("PENDING".equals(task.status)) {
                        // PENDING状态的任务加入下载等待队列
                        resumableTasks.add(task);
                        resumedCount++;
                    } else if ("DOWNLOADING".equals(task.status)) {
                        // DOWNLOADING状态的任务加入下载等待队列
                        resumableTasks.add(task);
                        resumedCount++;
                    }
                }

                // 批量添加可继续下载的任务
                int finalResumedCount = resumedCount;
                // Queuing happens on the UI thread with the shared drama listener, so progress
                // keeps flowing to the same rows.
                runOnUiThread(() -> {
                    Toast.makeText(this, "已开始继续下载 " + finalResumedCount + " 个剧集", Toast.LENGTH_SHORT).show();
                    // 使用现有的downloadTaskManager直接执行下载
                    if (!resumableTasks.isEmpty()) {
                        downloadTaskManager.enqueueDownloads(resumableTasks,mRadioDownloadListener);
                    }
                });
            }
        }).start();
    }

    private void initListener() {
        // Header, select-all, delete and edit clicks all branch on bookType to pick the list and
        // adapter.
        tvEditBtn.setOnClickListener(v -> toggleEditMode());

        // 点击顶部信息区域跳转到详情
        layout_header_info.setOnClickListener(v -> {
            if (bookType == 1) {
                IntentUtil.ToComicDetail(this, Long.parseLong(mComicId));
            } else {
                IntentUtil.ToRadioDetail(this, Long.parseLong(mComicId), 2);
            }
        });

        btnSelectAll.setOnClickListener(v -> {
            // If every row is already selected, the click clears them all; otherwise it selects
            // them all. On an empty list isAllSelected is true and the loops do nothing.
            boolean allSelected = isAllSelected();

            if (bookType == 1) {
                for (int i = 0; i < comicDataList.size(); i++) {
                    comicDataList.get(i).isSelected = !allSelected;
                }
            } else {
                for (int i = 0; i < dramaDataList.size(); i++) {
                    dramaDataList.get(i).isSelected = !allSelected;
                }
            }

            if (bookType == 1) {
                comicAdapter.notifyDataSetChanged();
            } else {
                dramaAdapter.notifyDataSetChanged();
            }
            // Recounts selections so the delete label and the select-all text follow the change.
            updateBottomBarUI();
        });

        // Gathers the selected rows and their ids in list order. The whole batch is deleted under
        // the first selected row's comicId or dramaId.
        btnDeleteConfirm.setOnClickListener(v -> {
            int deletedCount;
            if (bookType == 1) {
                // 删除选中的漫画章节
                List<ComicDownloadTask> toDelete = new ArrayList<>();
                List<String> toDeleteIds = new ArrayList<>();
                for (ComicDownloadTask task : comicDataList) {
                    if (task.isSelected) {
                        toDelete.add(task);
                        toDeleteIds.add(task.chapterId);
                    }
                }
                if (!toDelete.isEmpty()) {
                    deleteComicCache(toDelete.get(0).comicId, toDeleteIds);
                }
                // The rows are removed from the list right away, without waiting for the
                // worker-thread delete to finish.
                comicDataList.removeAll(toDelete);
                deletedCount = toDelete.size();
            } else {
                // 删除选中的短剧集数
                List<DownloadTask> toDelete = new ArrayList<>();
                List<Long> toDeleteIds = new ArrayList<>();
                for (DownloadTask task : dramaDataList) {
                    if (task.isSelected) {
                        toDelete.add(task);
                        toDeleteIds.add(task.episodeId);
                    }
                }
                if (!toDelete.isEmpty()) {
                    deleteDramaCache(toDelete.get(0).dramaId, toDeleteIds);
                }
                dramaDataList.removeAll(toDelete);
                deletedCount = toDelete.size();
            }
            // Flips edit mode. From edit mode this hides the bottom bar and sets the edit label
            // back. It runs even when nothing was selected, in which case the toast reports 0.
            toggleEditMode();

            Toast.makeText(this, "已删除 " + deletedCount + " 项", Toast.LENGTH_SHORT).show();
        });
    }

    // 漫画章节点击处理

    private void getLastChapterIndex(String comicId, int chapterIndex) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ComicDownloadTaskManager manager = ComicDownloadTaskManager.getInstance(DownloadDetailActivity.this);
                List<ComicDownloadTask> downloadedChapters = manager.getComicTasks(comicId);
                ComicDownloadTask nextChapter = null;

                if (downloadedChapters != null && downloadedChapters.size() > 0) {
                    downloadedChapters.sort((c1, c2) -> Integer.compare(c1.chapterIndex, c2.chapterIndex));
                    nextChapter = downloadedChapters.get(0); // 先让nextChapter不为空

                    for (ComicDownloadTask chapter : downloadedChapters) {
                        if (chapter.chapterIndex == chapterIndex) {
                            nextChapter = chapter;
                            break;
                        }
                    }

                    if (nextChapter != null) {
                        ComicBean bean = new ComicBean();
                        // Long.valueOf throws NumberFormatException if the stored comicId is not
                        // numeric.
                        bean.setId(Long.valueOf(nextChapter.comicId));
                        bean.setTitle(nextChapter.comicTitle);
                        IntentUtil.ToComicChapter(DownloadDetailActivity.this, true, nextChapter.chapterIndex, nextChapter.chapterIndex - 1, bean, nextChapter.chapterId, nextChapter.chapterTitle);
                    }
                }
            }
        }).start();

    }

    /**
     * Reads the adapter's current flag and flips it. Entering edit mode clears every isSelected
     * flag, so each session starts with nothing chosen. Leaving it keeps the flags until the next
     * entry clears them.
     */
    private void toggleEditMode() {
        boolean newEditMode;

        if (bookType == 1) {
            newEditMode = !comicAdapter.isEditMode();
            comicAdapter.setEditMode(newEditMode);
        } else {
            newEditMode = !dramaAdapter.isEditMode();
            dramaAdapter.setEditMode(newEditMode);
        }

        if (newEditMode) {
            tvEditBtn.setText("完成");
            layoutBottomEdit.setVisibility(View.VISIBLE);
            if (bookType == 1) {
                for (ComicDownloadTask task : comicDataList) {
                    task.isSelected = false;
                }
            } else {
                for (DownloadTask task : dramaDataList) {
                    task.isSelected = false;
                }
            }
            updateBottomBarUI();
        } else {
            tvEditBtn.setText("编辑");
            layoutBottomEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Counts selected rows for the delete label; for example, 3 of 5 selected shows a count of 3.
     */
    private void updateBottomBarUI() {
        int selectedCount = 0;
        if (bookType == 1) {
            for (ComicDownloadTask task : comicDataList) {
                if (task.isSelected) selectedCount++;
            }
        } else {
            for (DownloadTask task : dramaDataList) {
                if (task.isSelected) selectedCount++;
            }
        }

        btnDeleteConfirm.setText("删除(" + selectedCount + ")");

        // The size check is needed because isAllSelected returns true on an empty list. Without
        // it, an empty screen would show the cancel-all label.
        if (isAllSelected() && ((bookType == 1 && comicDataList.size() > 0) || (bookType == 2 && dramaDataList.size() > 0))) {
            btnSelectAll.setText("取消全选");
        } else {
            btnSelectAll.setText("全选");
        }
    }

    /**
     * Returns false at the first unselected row. It returns true for an empty list because the
     * loop never runs.
     */
    private boolean isAllSelected() {
        if (bookType == 1) {
            for (ComicDownloadTask task : comicDataList) {
                if (!task.isSelected) return false;
            }
        } else {
            for (DownloadTask task : dramaDataList) {
                if (!task.isSelected) return false;
            }
        }
        return true;
    }

    // 漫画选择处理
    private void toggleComicSelection(int position) {
        // Flips the flag in place and redraws only that row before recounting the bottom bar.
        comicDataList.get(position).isSelected = !comicDataList.get(position).isSelected;
        comicAdapter.notifyItemChanged(position);
        updateBottomBarUI();
    }

    // 短剧选择处理
    private void toggleDramaSelection(int position) {
        // Same as the comic toggle, operating on dramaDataList and dramaAdapter.
        dramaDataList.get(position).isSelected = !dramaDataList.get(position).isSelected;
        dramaAdapter.notifyItemChanged(position);
        updateBottomBarUI();
    }
}
