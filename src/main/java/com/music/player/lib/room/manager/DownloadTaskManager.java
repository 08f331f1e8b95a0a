/*
 * Keeps a process-wide queue of download task IDs backed by a Room DAO, and downloads each
 * episode's audio over HTTP into the app's external "drama" directory. Enqueue calls persist tasks
 * as PENDING and push their IDs onto taskQueue. startNext takes one ID at a time and submits a job
 * to a three-thread pool, and each job calls startNext again when it ends, so the queue drains as
 * a chain. Pausing works through the database: the download loop rereads the task row on every
 * buffer and stops once its status is PAUSED or CANCELLED. Progress, completion and errors go to a
 * single listener that the latest enqueue call replaces.
 */
package com.music.player.lib.room.manager;

import android.content.Context;
import android.util.Log;

import com.music.player.lib.room.AppDatabase;
import com.music.player.lib.room.DatabaseProvider;
import com.music.player.lib.room.dao.DownloadTaskDao;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.entity.DramaCacheSummary;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTaskManager {
    private static final String TAG = "DownloadTaskManager";
    private static DownloadTaskManager instance;

    private final Context context;
    private final DownloadTaskDao downloadTaskDao;

    /**
     * Holds only IDs, and each job rereads the row from the DAO, so a job sees status changes made
     * after the ID was queued.
     */
    private final Queue<Long> taskQueue = new ConcurrentLinkedQueue<>(); // 存储任务ID
    /**
     * Replaced by a fresh three-thread pool in resumeAll and startNext whenever it has been shut
     * down, so pauseAll and clearAll do not block later enqueues for good.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Set true by resumeAll and by a job just before it downloads. Set false when startNext finds
     * the queue empty or when pauseAll runs. The enqueue paths call startNext only while it is
     * false.
     */
    private volatile boolean isRunning = false;
    /**
     * Gets the task ID at the start of downloadFile and loses it after the response is closed on
     * the normal path.
     */
    private final Set<Long> downloadingTasks = Collections.synchronizedSet(new HashSet<>()); // 正在下载的任务ID集合

    /**
     * When non-null and non-empty, sent as the Referer header on every download request made after
     * it is set.
     */
    private String defaultReferer;
    public void setDefaultReferer(String referer) {
        this.defaultReferer = referer;
    }

    private void restorePendingTasks() {
        // 从数据库查询状态为PENDING的任务
        new Thread(() -> {
            // Runs on its own thread so the DAO query stays off the caller's thread. It only fills
            // taskQueue and does not call startNext, so restored IDs wait for the next enqueue or
            // resumeAll.
            List<DownloadTask> pendingTasks = downloadTaskDao.getByStatus("PENDING");
            for (DownloadTask task : pendingTasks) {
                taskQueue.offer(task.id);
            }
        }).start();
    }


    private DownloadTaskManager(Context context) {
        // The singleton keeps only the application context, so no Activity is held for the life of
        // the process.
        this.context = context.getApplicationContext();
        final AppDatabase db = DatabaseProvider.getDatabase(this.context);
        this.downloadTaskDao = db.downloadTaskDao();

        // 初始化时恢复未完成的任务
        restorePendingTasks();
    }

    /**
     * Synchronized on the class, so the first caller's context builds the only instance and
     * contexts passed later are ignored.
     */
    public static synchronized DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Shared by every task. enqueueDownloads and enqueue overwrite it, so callbacks for jobs
     * already in flight go to whichever listener was set last.
     */
    private DownloadListener globalListener;

    public interface DownloadListener {
        void onProgress(DownloadTask task, long downloaded, long total);
        void onCompleted(DownloadTask task);
        void onError(DownloadTask task, Exception e);
    }

    /** 创建下载任务并加入队列（自动持久化） */
    public long createTask(DownloadTask task) {
        // Resets status and progress so that a reused entity starts fresh. The DAO insert returns
        // the row ID, which then serves as the queue key.
        task.status = "PENDING";
        task.downloadedBytes = 0L;
        task.createdAt = System.currentTimeMillis();
        task.updatedAt = System.currentTimeMillis();
        return downloadTaskDao.insert(task);  // 返回生成的 ID
    }

    // --- 入队 ---
    public synchronized void enqueueDownloads(List<DownloadTask> tasks, DownloadListener listener) {
        // Returns before the listener is replaced, so an empty list keeps the previous listener.
        if (tasks == null || tasks.isEmpty()) return;
        this.globalListener = listener;
        // 新开线程以便执行 IO 操作
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (DownloadTask task : tasks) {
                    // An ID of zero or less marks an unsaved entity, which is inserted and given
                    // the generated ID. A saved task is reset to PENDING and updated in place, and
                    // its downloadedBytes is kept.
                    if (task.id <= 0) {
                        long newId = createTask(task);
                        task.id = newId;
                    } else {
                        task.status = "PENDING";
                        task.updatedAt = System.currentTimeMillis();
                        downloadTaskDao.update(task);
                    }
                    taskQueue.offer(task.id);
                }

                // isRunning is only read here, not set. Two close enqueue calls can therefore both
                // call startNext, and each call starts its own chain of jobs on the pool.
                if (!isRunning) {
                    startNext();
                }
            }
        }).start();

    }

    /** 单个任务入队 */
    public synchronized void enqueue(long taskId, DownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadTask task = downloadTaskDao.getById(taskId);
                if (task == null) return;
                globalListener = listener;
                // COMPLETED and DOWNLOADING rows are not queued again, but by this point the
                // listener has already been replaced.
                if (Objects.equals(task.status, "COMPLETED") || Objects.equals(task.status, "DOWNLOADING")){
                    return;
                }
                task.status = "PENDING";
                task.updatedAt = System.currentTimeMillis();

                downloadTaskDao.update(task);

                taskQueue.offer(taskId);
                if (!isRunning) startNext();
            }
        }).start();

    }

    /** 全部暂停 */
    public synchronized void pauseAll() {
        isRunning = false;
        // shutdownNow interrupts running jobs and drops jobs that have not started. taskQueue
        // itself is left intact, so resumeAll can continue from it.
        executor.shutdownNow();
    }

    public synchronized void clearAll() {
        // The queue is emptied first, so a job that finishes afterwards finds nothing to poll and
        // sets isRunning false. Database rows keep their status.
        taskQueue.clear();
        executor.shutdownNow();
    }

    /** 全部开始 */
    public synchronized void resumeAll() {
        // A shut-down pool rejects new tasks, so a new pool must exist before startNext submits.
        if (executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(3);
        }
        if (!isRunning && !taskQueue.isEmpty()) {
            isRunning = true;
            startNext();
        }
    }
    public int getTaskCount() {
        return taskQueue.size();
    }

    // --- 内部启动下一个任务 ---
    private synchronized void startNext() {
        if (executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(3);
        }

        // An empty queue ends the chain and clears isRunning. Otherwise each call submits exactly
        // one ID, and the job calls startNext once on each exit path to take the next one.
        Long taskId = taskQueue.poll();
        if (taskId == null) {
            isRunning = false;
            return;
        }
                executor.submit(() -> {
                    // A missing row, or a row marked PAUSED or CANCELLED, is skipped by moving
                    // straight on to the next ID.
                    DownloadTask task = downloadTaskDao.getById(taskId);
                    if (task == null) {
                        startNext();
                        return;
                    }
                    // 避免已取消/暂停任务被执行
                    if ("PAUSED".equals(task.status) || "CANCELLED".equals(task.status)) {
                        startNext();
                        return;
                    }
                    //查看视频是不是下载过了
                    DownloadTask completedTask = downloadTaskDao.getTaskByDramaAndEpisode(task.dramaId, task.episodeId);

                    if (completedTask != null && "COMPLETED".equals(completedTask.status)) {
                        Log.e(TAG, "任务已完成，跳过下载: dramaId=" + task.dramaId + ", episodeId=" + task.episodeId);
                        // 回调通知已完成
                        if (globalListener != null) {
                            globalListener.onCompleted(completedTask);
                        }
                        startNext();
                        return;
                    }
                    isRunning = true;
                    try {
                        downloadFile(task);

                        List<DownloadTask> downloadTasks = downloadTaskDao.getByDramaId(task.dramaId);
                        for (DownloadTask downloadTask : downloadTasks) {
                            Log.e(TAG, "downloadFile: 回调开始完成"+downloadTask.episodeTitle+"完成:"+downloadTask.status);
                        }
                        // 注意：不要在这里覆盖可能已被 pause/cancel 修改的状态
                        // 这里的 downloadFile 内部会负责最终状态更新
                        // A download stopped by a pause or cancel also returns here, so only a
                        // finished one is reported as completed.
                        if (globalListener != null && "COMPLETED".equals(task.status)) {
                            globalListener.onCompleted(task);
                        }
                    } catch (Exception e) {
                        // 再次读取任务最新状态，如果是被暂停或取消，不要标记为失败
                        DownloadTask latest = downloadTaskDao.getById(task.id);
                        if (latest != null && ("PAUSED".equals(latest.status) || "CANCELLED".equals(latest.status))) {
                            // 保留暂停/取消状态
                        } else {
                            task.status = "FAILED";
                            downloadTaskDao.update(task);
                            if (globalListener != null) globalListener.onError(task, e);
                            Log.e(TAG, "下载失败：" + task.url, e);
                        }
                    } finally {
                        // 自动进入队列里的下一个
                        startNext();
                    }
                });
    }

    // --- 下载文件 ---
    private void  downloadFile(DownloadTask task) throws Exception {
        downloadingTasks.add(task.id);

        // getExternalFilesDir returns null when shared storage is unavailable. The directory it
        // returns is private to the app.
        File dir = context.getExternalFilesDir("drama");
        if (dir == null) {
            throw new IllegalStateException("无法访问外部存储目录");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // 保证每个 dramaId_episodeId 唯一，避免多个任务写同一文件
        String fileName = "drama_" + task.dramaId + "_ep_" + task.episodeId + ".mp3";

        // For example, dramaId 12 and episodeId 3 give the file drama_12_ep_3.mp3, and that
        // absolute path is stored on the task.
        File file = new File(dir, fileName);
        task.filePath = file.getAbsolutePath();
        // 如果文件已存在，删除它以保证重新输出
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("无法删除已存在的文件：" + file.getAbsolutePath());
        }

        // The file was just deleted and downloaded starts at 0, so the request always asks for the
        // whole body. Both a 200 and a 206 reply pass isSuccessful.
        Request.Builder requestBuilder = new Request.Builder()
                .url(task.url)
                .addHeader("Range", "bytes=0-"); // 从0开始

// 根据情况决定是否添加 Referer
        if (defaultReferer != null && !defaultReferer.isEmpty()) {
            requestBuilder.addHeader("Referer", defaultReferer);
        }

        Request request = requestBuilder.build();

        Response response = client.newCall(request).execute();
        try {

        // Any non-2xx reply throws. The outer finally closes the response, and the job marks the
        // task FAILED unless the row is paused or cancelled.
        if (!response.isSuccessful()){
            throw new RuntimeException("下载失败: " + response);
        }

        long downloaded =0;
        boolean stopped = false;

        // contentLength() is -1 when the server sends no length. total then becomes -1, so the
        // check after the loop also requires that the loop was not stopped.
        long total = downloaded + response.body().contentLength();
        task.totalBytes = total;
        // DOWNLOADING and totalBytes are saved before the first byte arrives, so readers can see
        // the expected size while the download runs.
        task.status = "DOWNLOADING";

        if (task.id <= 0) {
            task.id = downloadTaskDao.insert(task);
        } else {
            downloadTaskDao.update(task);
        }
        // 用 RandomAccessFile 写入
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {

        raf.seek(downloaded);

        InputStream in = response.body().byteStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            // 检查任务是否已被暂停或取消
            DownloadTask current = downloadTaskDao.getById(task.id);
            if (current != null && ("PAUSED".equals(current.status) || "CANCELLED".equals(current.status))) {
                stopped = true;
                break;
            }
            raf.write(buffer, 0, len);
            downloaded += len;

            // 实时更新任务进度
            task.downloadedBytes = downloaded;
            task.updatedAt = System.currentTimeMillis();
            // Progress is saved on every buffer. With full 8192-byte reads, a 1 MiB file gives 128
            // progress writes and 128 onProgress calls.
            downloadTaskDao.updateProgress(task.id, downloaded, task.updatedAt);

            if (globalListener != null) {
                globalListener.onProgress(task, downloaded, total);
            }

        }


        in.close();
        } finally {
            raf.close();
        }


        // Example: with contentLength 5000, a stream that ends at 5000 bytes marks the task
        // COMPLETED. One that ends at 4000 leads to FAILED, unless the row was paused or
        // cancelled.
        if (!stopped && downloaded >= total){
            task.status = "COMPLETED";
            downloadTaskDao.update(task);

        }else {
            // 再次读取最新状态，避免覆盖外部的 PAUSED/CANCELLED
            DownloadTask latest = downloadTaskDao.getById(task.id);
            // A row that was deleted during the download also takes the FAILED branch.
            if (latest == null || (!"PAUSED".equals(latest.status) && !"CANCELLED".equals(latest.status))) {
                task.status = "FAILED";
                downloadTaskDao.update(task);
            }
        }
        } finally {
            // Closed on every path, including when an exception is thrown.
            response.close(); // 确保关闭响应，释放连接
        }
        // Reached only when no exception was thrown.
        downloadingTasks.remove(task.id);
    }
    /**
     * 获取所有下载任务
     */
    public List<DownloadTask> getAllTasks() {
        return downloadTaskDao.getAll();
    }


    public List<DownloadTask> getNowComicTasks(long radioId) {
        return downloadTaskDao.getByDramaId(radioId);
    }

    /**
     * 获取所有下载任务（已完成、下载中、待下载）
     */
    public synchronized List<DownloadTask> getAllDramaTasks(long dramaId) {
        // 1. 从数据库获取所有任务
        List<DownloadTask> allTasks = downloadTaskDao.getByDramaId(dramaId);

        // 2. 从任务队列中获取属于该 dramaId 的任务
        List<DownloadTask> queuedTasks = new ArrayList<>();
        // Each queued ID costs one DAO lookup. The queue's iterator tolerates concurrent offers
        // and polls, so this loop may miss or include IDs that change mid-walk.
        for (Long taskId : taskQueue) {
            DownloadTask task = downloadTaskDao.getById(taskId);
            if (task != null && task.dramaId == dramaId) {
                queuedTasks.add(task);
            }
        }

        // 3. 合并结果（避免重复，以 episodeId 为唯一标识）
        List<DownloadTask> result = new ArrayList<>(allTasks);
        // A queued row is added only when no database row has the same episodeId, so duplicates by
        // episode collapse to the database copy.
        for (DownloadTask task : queuedTasks) {
            boolean exists = false;
            for (DownloadTask existing : allTasks) {
                if (existing.episodeId == task.episodeId) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                result.add(task);
            }
        }

        return result;
    }

    /**
     * 根据剧集ID和状态获取任务
     */
    public List<DownloadTask> getByDramaIdStatus(long dramaId, String status) {
        return downloadTaskDao.getByDramaIdStatus(dramaId, status);
    }

    /**
     * 获取已完成的任务
     */
    public List<DownloadTask> getCompletedTasks() {
        return downloadTaskDao.getByStatus("COMPLETED");
    }

    /**
     * 获取下载中的任务
     */
    public List<DownloadTask> getDownloadingTasks() {
        return downloadTaskDao.getByStatus("DOWNLOADING");
    }

    /**
     * 判断某集是否已缓存
     */
    public boolean isEpisodeCached(long dramaId, long episodeId) {
        return downloadTaskDao.isEpisodeCached(dramaId, episodeId);
    }

    /**
     * 获取指定剧集的任务
     */
    public DownloadTask getTaskByDramaAndEpisode(long dramaId, long episodeId) {
        return downloadTaskDao.getTaskByDramaAndEpisode(dramaId, episodeId);
    }

    /**
     * 获取所有drama ID列表
     */
    public List<Long> getAllDramaIds() {
        return downloadTaskDao.getAllDramaIds();
    }


    /**
     * 直接获取按剧分组的每组最新状态任务
     */
    public List<DownloadTask> getLatestTasksGroupByDrama() {
        List<Long> dramaIds = getAllDramaIds();
        List<DownloadTask> result = new ArrayList<>();

        for (Long dramaId : dramaIds) {
            List<DownloadTask> tasks = downloadTaskDao.getByDramaId(dramaId);
            // The sort is descending by updatedAt, so index 0 is the most recent change.
            // Collections.sort is stable, so ties keep the DAO order.
            if (!tasks.isEmpty()) {
                // 按更新时间排序，取最新状态
                Collections.sort(tasks, (t1, t2) ->
                        Long.compare(t2.updatedAt, t1.updatedAt));
                // 添加最新状态的任务
                result.add(tasks.get(0));
            }
        }

        return result;
    }


    /**
     * 获取按剧分组的缓存摘要
     */
    public List<DramaCacheSummary> getDramaCacheSummaries() {
        List<Long> dramaIds = getAllDramaIds();
        List<DramaCacheSummary> summaries = new ArrayList<>();

        for (Long dramaId : dramaIds) {
            List<DownloadTask> tasks = downloadTaskDao.getByDramaId(dramaId);
            if (tasks.isEmpty()) continue;

            DramaCacheSummary summary = new DramaCacheSummary();
            // Title and cover come from whichever row the DAO returns first.
            DownloadTask firstTask = tasks.get(0);

            // 填充基础数据
            summary.dramaId = firstTask.dramaId;
            summary.dramaTitle = firstTask.title;
            summary.dramaCoverUrl = firstTask.dramaCoverUrl;

            // 统计各状态集数
            int completed = 0, downloading = 0, pending = 0, failed = 0;

            for (DownloadTask task : tasks) {
                // PAUSED and CANCELLED rows count toward totalEpisodes but fall into none of the
                // four buckets. For example, 2 COMPLETED, 1 PAUSED and 2 PENDING give total 5,
                // completed 2, pending 2.
                switch (task.status) {
                    case "COMPLETED": completed++; break;
                    case "DOWNLOADING": downloading++; break;
                    case "PENDING": pending++; break;
                    case "FAILED": failed++; break;
                }
            }

            summary.totalEpisodes = tasks.size();
            summary.completedEpisodes = completed;
            summary.downloadingEpisodes = downloading;
            summary.pendingEpisodes = pending;
            summary.failedEpisodes = failed;

            // 计算总大小 - 简化为Long累加
            long totalSize = 0;
            for (DownloadTask task : tasks) {
                // Unknown (-1) or zero sizes are left out of the sum, so totalSize adds up
                // expected full sizes, not the bytes on disk.
                if (task.totalBytes > 0) {
                    totalSize += task.totalBytes;
                }
            }
            summary.totalSize = totalSize;
            summaries.add(summary);
        }
        return summaries;
    }

    /**
     * 暂停单个任务
     */
    public synchronized void pause(long taskId){
        // Only the status is written. The ID stays in taskQueue, and startNext skips it when its
        // turn comes. A running download stops at its next buffer.
        downloadTaskDao.updateStatus(taskId, "PAUSED");
    }

    /**
     * 暂停所有任务
     */
    public synchronized void pauseAllDramas() {
        // 将数据库中所有非已完成的任务置为暂停
        downloadTaskDao.pauseAllNonCompleted();

        // 停止当前正在运行的下载
        pauseAll();
    }

    /**
     * 删除单集缓存（文件+数据库）
     */
    public void deleteTask(DownloadTask task) {
        // 删除文件
        if (task.filePath != null) {
            // The row is deleted whether or not the file could be removed.
            File file = new File(task.filePath);
            if (file.exists()) {
                file.delete();
            }
        }

        // 删除数据库记录
        downloadTaskDao.delete(task);
    }

    /**
     * 批量删除缓存
     */
    public void deleteEpisodesByIds(long dramaId, List<Long> episodeIds) {
        // Each episode costs one lookup, and episodes that have no row are skipped.
        if (episodeIds == null || episodeIds.isEmpty()) return;

        for (Long episodeId : episodeIds) {
            DownloadTask task = getTaskByDramaAndEpisode(dramaId, episodeId);
            if (task != null) {
                deleteTask(task);
            }
        }
    }

    /**
     * 删除整个剧的缓存
     */
    public void deleteTasksByDramaId(long dramaId) {
        List<DownloadTask> tasks = downloadTaskDao.getByDramaId(dramaId);
        for (DownloadTask task : tasks) {
            deleteTask(task);
        }
    }

    /**
     * 更新任务状态
     */
    public void updateTask(DownloadTask task) {
        // Stamps updatedAt, which getLatestTasksGroupByDrama sorts on.
        task.updatedAt = System.currentTimeMillis();
        downloadTaskDao.update(task);
    }

    // 单个任务暂停
    public synchronized void pause(DownloadTask task) {
        if (task == null) return;
        String prevStatus = task.status;


        // 先从队列删除（以防 startNext() 将其拉走）
        taskQueue.remove(task.id);

        // 更新 DB 状态为 PAUSED，供正在运行的 downloadFile() 观察并退出
        task.status = "PAUSED";
        task.updatedAt = System.currentTimeMillis();
        downloadTaskDao.update(task);

        // 通知 UI
        if (globalListener != null) {
            // onProgress is reused to push the PAUSED status to the listener, together with the
            // task's stored byte counts.
            globalListener.onProgress(task, task.downloadedBytes, task.totalBytes);
        }




    }


    // 恢复单个任务（从数据库重新 enqueue）
    public synchronized void resume(long taskId) {
        // Returns early for an unknown ID. Otherwise it goes through enqueue with the current
        // shared listener, and enqueue reads the row again on its own thread.
        DownloadTask task = downloadTaskDao.getById(taskId);
        if (task == null) return;

        enqueue(taskId, globalListener);
    }

    /**
     * 清理非已完成的任务（从队列移除并删除对应文件/数据库记录）
     */
    public synchronized void clearNonCompletedTasks() {
        // 收集所有非COMPLETED的任务
        List<DownloadTask> nonCompletedTasks = new ArrayList<>();
        // Runs on the caller's thread and holds the manager's lock while all the DAO calls run.
        List<DownloadTask> allTasks = downloadTaskDao.getAll();

        for (DownloadTask task : allTasks) {
            if (!"COMPLETED".equals(task.status)) {
                nonCompletedTasks.add(task);
            }
        }

        if (nonCompletedTasks.isEmpty()) return;

        // 先从队列中移除这些任务
        for (DownloadTask task : nonCompletedTasks) {
            taskQueue.remove(task.id);
            // Each row is marked CANCELLED and its file is removed before any row is deleted in
            // the second loop.
            task.status = "CANCELLED";
            task.updatedAt = System.currentTimeMillis();
            downloadTaskDao.update(task);

            // 删除临时文件
            if (task.filePath != null) {
                File file = new File(task.filePath);
                if (file.exists()) {
                    file.delete();
                }
            }
        }

        // 批量删除数据库记录
        for (DownloadTask task : nonCompletedTasks) {
            downloadTaskDao.delete(task);
        }
    }

}
