/*
 * Downloads comic chapter pages into local directories and keeps each chapter task's status and
 * progress in a Room table. Tasks enter through createTask and then enqueue. A FIFO waiting queue
 * admits at most two tasks at a time, and each admitted task fetches its pages with OkHttp on its
 * own four-thread pool. A poller on a shared cached pool watches the stored page count, marks the
 * task COMPLETED and admits the next one. Workers re-read the database row to notice pause or
 * cancellation, counts and failures are rewritten under the instance monitor, and listeners
 * registered per task id receive callbacks on the main thread.
 */
package com.music.player.lib.room.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.music.player.lib.room.AppDatabase;
import com.music.player.lib.room.DatabaseProvider;
import com.music.player.lib.room.dao.ComicDownloadTaskDao;
import com.music.player.lib.room.entity.ComicCacheSummary;
import com.music.player.lib.room.entity.ComicDownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 漫画下载任务处理器
 * 负责漫画章节下载任务的创建、执行、暂停、恢复和取消
 */
public class ComicDownloadTaskManager {
    
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static ComicDownloadTaskManager INSTANCE;
    
    private final AppDatabase db;
    private final ComicDownloadTaskDao dao;
    private final OkHttpClient httpClient;
    private final ExecutorService globalExecutor;
    private final Handler mainHandler;

    /**
     * The two limits combine to allow up to 2 × 4 = 8 page requests at once. The task limit is
     * enforced by the number of runningFutures entries, not by threads.
     */
    private final int maxConcurrentTasks = 2;
    private final int perTaskConcurrency = 4;
    /**
     * Task ids wait here in arrival order for a free slot. Every read and write of the queue
     * happens inside a synchronized method or block.
     */
    private final Queue<Long> waitingQueue = new ArrayDeque<>();
    /**
     * An entry here means the task holds one of the two slots. It is removed on completion, pause,
     * cancel or failure, which lets scheduleNext admit another task.
     */
    private final Map<Long, List<Future<?>>> runningFutures = new ConcurrentHashMap<>();
    /**
     * Keeps each task's in-flight requests so cancelRunning can abort calls that are already
     * executing, not only page jobs that have not started yet.
     */
    private final Map<Long, List<Call>> runningCalls = new ConcurrentHashMap<>();
    /**
     * A task with no registered listener still runs; its events are simply not delivered.
     */
    private final Map<Long, TaskListener> listeners = new ConcurrentHashMap<>();

    /**
     * Stores the application context so the long-lived singleton does not keep the caller's
     * context.
     */
    public static ComicDownloadTaskManager getInstance(Context ctx) {
        if (INSTANCE == null) {
            synchronized (ComicDownloadTaskManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ComicDownloadTaskManager(ctx.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    private ComicDownloadTaskManager(Context ctx) {
        db = DatabaseProvider.getDatabase(ctx.getApplicationContext());
        dao = db.comicDownloadTaskDao();
        httpClient = new OkHttpClient.Builder().build();
        globalExecutor = Executors.newCachedThreadPool();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public interface TaskListener {
        void onProgress(long taskId, int progressPercent, int downloadedPages, int totalPages);
        void onStatusChanged(long taskId, String newStatus);
        void onCompleted(long taskId);
        void onFailed(long taskId, String reason);
    }

    /**
     * Passing null unregisters the listener, so later events for that task are dropped.
     */
    public void setListener(long taskId, TaskListener listener) {
        if (listener == null) listeners.remove(taskId);
        else listeners.put(taskId, listener);
    }

    /**
     * This only writes the row; nothing starts until enqueue is called with the returned id.
     * totalPages is taken from pageUrls, and a null list gives 0.
     */
    public long createTask(ComicDownloadTask task) {
        task.status = "PENDING";
        task.progressPercent = 0;
        task.downloadedPages = 0;
        task.totalPages = task.pageUrls != null ? task.pageUrls.size() : 0;
        task.createdAt = new Date();
        task.updatedAt = new Date();
        return dao.insert(task);
    }

    /**
     * COMPLETED, DOWNLOADING and already-queued tasks are ignored. Any other status, such as
     * PAUSED, FAILED or CANCELLED, is reset to PENDING and queued behind earlier tasks.
     */
    public synchronized void enqueue(final long taskId) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task == null) return;
        if (Objects.equals(task.status, "COMPLETED")) return;
        if (Objects.equals(task.status, "DOWNLOADING")) return;
        if (waitingQueue.contains(taskId)) return;
        task.status = "PENDING";
        dao.update(task);
        waitingQueue.add(taskId);
        scheduleNext();
    }

    private synchronized void scheduleNext() {
        // Only one task is admitted per call. The poller's exit calls this again, which drains the
        // queue one task at a time.
        if (runningFutures.size() >= maxConcurrentTasks) return;
        Long next = waitingQueue.poll();
        if (next == null) return;
        // Runs on the calling thread while holding the monitor, so the status write and the slot
        // registration finish before another enqueue or pause can run.
        startInternal(next);
    }

    private void startInternal(final long taskId) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task == null) return;

        // Counters restart at zero on every start, including a resume. Pages already on disk are
        // counted again by the exists check below, without being downloaded again.
        task.status = "DOWNLOADING";
        task.downloadedPages = 0;
        task.progressPercent = 0;
        task.updatedAt = new Date();
        dao.update(task);
        notifyStatus(task.id, task.status);

        // Workers use this copy, so changes to the row's list after submission do not affect this
        // run.
        final List<String> pages = task.pageUrls == null ? Collections.emptyList() : new ArrayList<>(task.pageUrls);
        final File outDir = new File(task.localDir);
        if (!outDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            outDir.mkdirs();
        }

        // Both lists are registered before any page is submitted, so a pause during submission
        // still finds and cancels what has been added. They are synchronized because workers and
        // cancelRunning touch them from different threads.
        List<Future<?>> futures = Collections.synchronizedList(new ArrayList<>());
        List<Call> calls = Collections.synchronizedList(new ArrayList<>());
        runningFutures.put(taskId, futures);
        runningCalls.put(taskId, calls);

        // A fresh pool per task. shutdown after submission lets the queued pages finish and then
        // lets the threads exit.
        ExecutorService taskPool = Executors.newFixedThreadPool(perTaskConcurrency);

        for (int i = 0; i < pages.size(); i++) {
            final int idx = i;
            Future<?> f = taskPool.submit(() -> {
                // Checked before each page, so pages not yet started are skipped once the task is
                // paused or cancelled. A deleted row counts as cancelled.
                if (isTaskPausedOrCancelled(taskId)) return null;
                String url = pages.get(idx);
                // The index prefix keeps pages with the same URL name apart and gives stable names
                // for the resume check. Page 3 of a URL ending in /001.jpg is saved as 3_001.jpg.
                String fileName = sanitizeFilename((idx) + "_" + getFileNameFromUrl(url));
                File out = new File(outDir, fileName);
                // A file left by an earlier run counts as downloaded. Failed pages delete their
                // partial file in the catch block, so only fully written pages reach this check.
                if (out.exists()) {
                    incrementDownloadedCount(taskId);
                    return null;
                }

                Request.Builder rb = new Request.Builder().url(url);
                if (task.referer != null && !task.referer.isEmpty()) {
                    rb.addHeader("Referer", task.referer);
                }
                Request req = rb.build();

                Call call = httpClient.newCall(req);
                synchronized (calls) {
                    calls.add(call);
                }
                try (Response resp = call.execute()) {
                    // Non-2xx responses are turned into IOException so they take the same failure
                    // path as network errors.
                    if (!resp.isSuccessful()) throw new IOException("HTTP " + resp.code());
                    ResponseBody body = resp.body();
                    if (body == null) throw new IOException("Empty body");
                    try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(out)) {
                        byte[] buf = new byte[8192];
                        int r;
                        while ((r = is.read(buf)) != -1) {
                            fos.write(buf, 0, r);
                        }
                    }
                    // Counted only after the stream is fully copied and the file is closed.
                    incrementDownloadedCount(taskId);
                } catch (IOException e) {
                    //noinspection ResultOfMethodCallIgnored
                    out.delete();
                    // One failed page changes the whole task's status and cancels its other pages;
                    // a request aborted by pause or cancel is no failure (the task may be resumed by now).
                    if (!call.isCanceled()) markTaskFailed(taskId, e.getMessage());
                } finally {
                    // Removed whether the page succeeds or fails, so the list holds only requests
                    // that are still in flight.
                    synchronized (calls) {
                        calls.remove(call);
                    }
                }
                return null;
            });
            futures.add(f);
        }
        // Stops new submissions only; pages already queued still run.
        taskPool.shutdown();

        // 轮询任务状态，所有页面下载完成后标记为已完成
        globalExecutor.submit(() -> {
            // Ends when the row is deleted or becomes PAUSED, CANCELLED or FAILED. Otherwise it
            // re-reads the row once a second; with 10 pages and 7 downloaded it sleeps and checks
            // again.
            while (true) {
                ComicDownloadTask t = dao.findById(taskId);
                if (t == null) break;
                if (Objects.equals(t.status, "PAUSED") || Objects.equals(t.status, "CANCELLED") || Objects.equals(t.status, "FAILED"))
                    break;
                if (t.downloadedPages < t.totalPages || t.totalPages <= 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                    continue;
                }
                // Completion is decided from the stored count, not from the futures, so pages
                // skipped as existing still count toward it.
                t.status = "COMPLETED";
                dao.update(t);
                // The handles are cleared before scheduleNext below runs, so this task's slot is
                // already free when the next one is admitted.
                clearTaskHandles(taskId);
                notifyStatus(t.id, t.status);
                notifyCompleted(t.id);
                break;
            }
            // Runs on every exit path, so a task that stops through pause, cancel or failure also
            // hands its slot to the next queued task.
            scheduleNext();
        });
    }

    /**
     * Aborts the task's pages only if it is DOWNLOADING. Any status other than COMPLETED,
     * including PENDING or FAILED, becomes PAUSED, and listeners hear about it only when the
     * status actually changed.
     */
    public synchronized void pause(long taskId) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task == null) return;
        String oldStatus = task.status;
        waitingQueue.remove(taskId);
        if (Objects.equals(task.status, "DOWNLOADING")) {
            cancelRunning(taskId);
        }
        if (!Objects.equals(task.status, "COMPLETED")) {
            task.status = "PAUSED";
            task.updatedAt = new Date();
            dao.update(task);
            if (!Objects.equals(oldStatus, task.status)) notifyStatus(task.id, task.status);
        }
    }

    /**
     * CANCELLED is stored before cancelling so workers checking status stop; the status write
     * and the queue removal take the monitor.
     */
    public void cancel(long taskId, boolean removeFiles) {
        ComicDownloadTask task;
        synchronized (this) {
            task = dao.findById(taskId);
            if (task == null) return;
            task.status = "CANCELLED";
            dao.update(task);
            waitingQueue.remove(taskId);
        }
        // Runs outside the monitor. Workers whose calls are aborted see isCanceled and do not mark
        // the task failed.
        cancelRunning(taskId);
        // With removeFiles the chapter's whole local directory is deleted recursively. Otherwise
        // already-downloaded pages stay and are reused if the task is later enqueued.
        if (removeFiles && task.localDir != null) {
            deleteDirectory(new File(task.localDir));
        }
        notifyStatus(task.id, task.status);
    }

    /**
     * Goes through enqueue, so a resumed task waits for a slot like a new one and restarts its
     * count from zero.
     */
    public void resume(long taskId) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task == null) return;
        enqueue(taskId);
    }

    private void incrementDownloadedCount(long taskId) {
        // Each page's read-modify-write runs under the monitor; otherwise two workers could read
        // the same count and one increment would be lost. With 3 of 8 pages the percentage is 300
        // / 8 = 37, using long arithmetic, and a task with zero pages reports 100.
        synchronized (this) {
            ComicDownloadTask task = dao.findById(taskId);
            if (task == null) return;
            task.downloadedPages = task.downloadedPages + 1;
            task.progressPercent = task.totalPages == 0 ? 100 : (int) ((task.downloadedPages * 100L) / task.totalPages);
            task.updatedAt = new Date();
            dao.update(task);
            notifyProgress(task.id, task.progressPercent, task.downloadedPages, task.totalPages);
        }
    }

    /**
     * Reads the row on every call, so a status change takes effect at the next page boundary.
     */
    private boolean isTaskPausedOrCancelled(long taskId) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task == null) return true;
        return Objects.equals(task.status, "PAUSED") || Objects.equals(task.status, "CANCELLED");
    }

    private void cancelRunning(long taskId) {
        // The map entries are removed first, which frees the slot. The lists are copied under
        // their own lock and cancelled outside it, so workers removing calls do not block the
        // loop.
        List<Future<?>> futures = runningFutures.remove(taskId);
        if (futures != null) {
            List<Future<?>> snapshot;
            synchronized (futures) {
                snapshot = new ArrayList<>(futures);
            }
            for (Future<?> f : snapshot) {
                // Passing true interrupts page threads that are already running as well as
                // dropping queued ones.
                f.cancel(true);
            }
        }
        List<Call> calls = runningCalls.remove(taskId);
        if (calls != null) {
            List<Call> snapshot2;
            synchronized (calls) {
                snapshot2 = new ArrayList<>(calls);
            }
            for (Call c : snapshot2) {
                try {
                    // Errors from aborting a request are ignored so that the remaining calls are
                    // still cancelled.
                    c.cancel();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A failure while DOWNLOADING or PAUSED leaves the task PAUSED so it can be resumed; only
     * other statuses become FAILED. Listeners get both onStatusChanged and onFailed.
     * Under the monitor, like incrementDownloadedCount, so a page finishing at the same time does
     * not write its older copy of the row over the new status.
     */
    private synchronized void markTaskFailed(long taskId, String reason) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task == null) return;
        if (Objects.equals(task.status, "PAUSED") || Objects.equals(task.status, "DOWNLOADING")) {
            task.status = "PAUSED";
        } else {
            task.status = "FAILED";
        }
        Log.e("MusicConstants.DOWNLOAD_PAUSED", "手动设置失败: FAILED 原因: " + reason);
        dao.update(task);
        // One page's failure stops the task's other pages. Because this method holds the monitor
        // and the lock is reentrant, the nested cancelRunning and dao calls do not deadlock.
        cancelRunning(taskId);
        notifyStatus(task.id, task.status);
        notifyFailed(task.id, reason);
    }

    /**
     * Drops the entries without cancelling anything; it is used once all pages are done.
     */
    private void clearTaskHandles(long taskId) {
        runningFutures.remove(taskId);
        runningCalls.remove(taskId);
    }

    private void notifyProgress(long taskId, int progressPercent, int downloadedPages, int totalPages) {
        TaskListener l = listeners.get(taskId);
        // The listener is looked up when the event fires and the callback is posted to the main
        // looper, so UI code may handle it directly.
        if (l != null) mainHandler.post(() -> l.onProgress(taskId, progressPercent, downloadedPages, totalPages));
    }

    private void notifyStatus(long taskId, String newStatus) {
        TaskListener l = listeners.get(taskId);
        if (l != null) mainHandler.post(() -> l.onStatusChanged(taskId, newStatus));
    }

    private void notifyCompleted(long taskId) {
        TaskListener l = listeners.get(taskId);
        if (l != null) mainHandler.post(() -> l.onCompleted(taskId));
    }

    private void notifyFailed(long taskId, String reason) {
        TaskListener l = listeners.get(taskId);
        if (l != null) mainHandler.post(() -> l.onFailed(taskId, reason));
    }

    private static void deleteDirectory(File dir) {
        if (dir == null) return;
        if (!dir.exists()) return;
        if (dir.isDirectory()) {
            // Children are deleted before their parent because File.delete removes only empty
            // directories. A plain file skips this loop and is deleted directly.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File c : children) deleteDirectory(c);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        dir.delete();
    }

    /**
     * Prefers the last path segment if it ends in an image extension, as in .../p/7.jpg giving
     * 7.jpg, then the segment before it, as in .../7.jpg/thumb giving 7.jpg. Otherwise it appends
     * .png, as in .../page7 giving page7.png.
     */
    private static String getFileNameFromUrl(String url) {
        if (url == null) return "image.jpg";

        int lastSlash = url.lastIndexOf('/');

        if (lastSlash >= 0 && lastSlash < url.length() - 1) {
            String lastSegment = url.substring(lastSlash + 1);

            if (hasImageExtension(lastSegment)) {
                return lastSegment;
            }

            // The check against lastSlash - 1 rejects an empty segment between two adjacent
            // slashes.
            int secondLastSlash = url.lastIndexOf('/', lastSlash - 1);
            if (secondLastSlash >= 0 && secondLastSlash < lastSlash - 1) {
                String secondLastSegment = url.substring(secondLastSlash + 1, lastSlash);
                if (hasImageExtension(secondLastSegment)) {
                    return secondLastSegment;
                }
            }

            return lastSegment + ".png";
        }

        // Reached when the URL has no slash or ends with one. The whole URL is flattened to
        // letters, digits, dot, underscore and hyphen, and .png is appended.
        return url.replaceAll("[^a-zA-Z0-9._-]", "_") + ".png";
    }

    private static boolean hasImageExtension(String filename) {
        // Lower-casing makes the extension check case-insensitive, so a name ending in .JPG
        // matches.
        String lower = filename.toLowerCase();
        return (lower.endsWith(".jpg") || lower.endsWith(".jpeg") ||
                lower.endsWith(".png") || lower.endsWith(".webp") ||
                lower.endsWith(".gif") || lower.endsWith(".bmp"));
    }

    private static String sanitizeFilename(String name) {
        // Replaces the characters / : * ? " < > | with underscores. This also covers a query
        // string left in the name, such as 7.jpg?x=1.png.
        return name.replaceAll("[\\/:*?\"<>|]", "_");
    }

    public List<ComicDownloadTask> getAllTasks() {
        return dao.getAll();
    }

    public List<ComicDownloadTask> getComicTasks(String comicId) {
        return dao.getByComicId(comicId);
    }

    public List<ComicDownloadTask> getComicTasksByStatus(String comicId, String status) {
        return dao.getByComicIdAndStatus(comicId, status);
    }

    public List<ComicDownloadTask> getCompletedTasks() {
        return dao.getByStatus("COMPLETED");
    }

    public List<ComicDownloadTask> getDownloadingTasks() {
        return dao.getByStatus("DOWNLOADING");
    }

    public boolean isChapterCached(String comicId, String chapterId) {
        return dao.isChapterCached(comicId, chapterId);
    }

    public ComicDownloadTask getTaskByChapter(String comicId, String chapterId) {
        return dao.getByChapterId(chapterId);
    }

    public ComicDownloadTask getByChapterSort(String comicId, int chapterIndex) {
        return dao.getByChapterSort(comicId, chapterIndex);
    }

    /**
     * 获取所有漫画ID列表
     * 
     * @return 所有漫画ID列表
     */
    public List<String> getAllComicIds() {
        return dao.getAllComicIds();
    }

    /**
     * 获取每个漫画的最新任务
     * 
     * @return 每个漫画的最新下载任务列表
     */
    public List<ComicDownloadTask> getLatestTasksGroupByComic() {
        // Runs one query per comic id and keeps the task with the newest createdAt after a
        // descending sort.
        List<String> comicIds = getAllComicIds();
        List<ComicDownloadTask> latestTasks = new ArrayList<>();

        for (String comicId : comicIds) {
            List<ComicDownloadTask> tasks = dao.getByComicId(comicId);
            if (!tasks.isEmpty()) {
                Collections.sort(tasks, (t1, t2) -> t2.createdAt.compareTo(t1.createdAt));
                latestTasks.add(tasks.get(0));
            }
        }

        return latestTasks;
    }

    /**
     * 获取漫画缓存汇总列表
     * 
     * @return 漫画缓存汇总列表
     */
    public List<ComicCacheSummary> getComicCacheSummaries() {
        // The summary takes its identity from the first task flagged as last read, or from the
        // first row returned. Counts cover every task: for 5 tasks with 3 COMPLETED, 1 PAUSED and
        // 1 FAILED, the total is 5, progress is 60 and the label is 缓存失败. PAUSED and CANCELLED
        // tasks match no case below, so they raise only the total.
        List<String> comicIds = getAllComicIds();
        List<ComicCacheSummary> summaries = new ArrayList<>();
        
        for (String comicId : comicIds) {
            List<ComicDownloadTask> tasks = dao.getByComicId(comicId);
            
            if (!tasks.isEmpty()) {
                ComicCacheSummary summary = new ComicCacheSummary();
                
                // 优先使用最后阅读的集数作为代表任务
                ComicDownloadTask lastReadTask = null;
                for (ComicDownloadTask task : tasks) {
                    if (task.isLastReadChapter) {
                        lastReadTask = task;
                        break;
                    }
                }
                
                // 如果没有标记的最后阅读集数，使用第一个任务作为代表
                if (lastReadTask == null) {
                    lastReadTask = tasks.get(0);
                }
                
                // 使用代表任务的信息填充汇总
                summary.comicId = lastReadTask.comicId;
                summary.comicTitle = lastReadTask.comicTitle;
                summary.comicCoverUrl = lastReadTask.comicCoverUrl;
                summary.lastChapterIndex = lastReadTask.chapterIndex;
                
                // 遍历所有任务统计各种状态
                int completed = 0;
                int failed = 0;
                int downloading = 0;
                int pending = 0;
                
                for (ComicDownloadTask task : tasks) {
                    switch (task.status) {
                        case "COMPLETED":
                            completed++;
                            break;
                        case "FAILED":
                            failed++;
                            break;
                        case "DOWNLOADING":
                            downloading++;
                            break;
                        case "PENDING":
                            pending++;
                            break;
                    }
                }
                
                // 设置各种统计数据
                summary.totalChapters = tasks.size();
                summary.completedChapters = completed;
                summary.failedChapters = failed;
                summary.downloadingChapters = downloading;
                summary.pendingChapters = pending;
                
                // 计算总大小（估算）
                long size = 0;
                for (ComicDownloadTask task : tasks) {
                    if ("COMPLETED".equals(task.status)) {
                        // 假设每页平均 100KB
                        size += (long) (task.totalPages * 100 * 1000);
                    }
                }
                summary.totalSize = size;
                
                summaries.add(summary);
            }
        }
        
        return summaries;
    }


    /**
     * 批量删除漫画的指定章节
     * 
     * @param comicId 漫画ID
     * @param chapterIds 要删除的章节ID列表
     */
    public void deleteChaptersByIds(String comicId, List<String> chapterIds) {
        if (chapterIds == null || chapterIds.isEmpty()) {
            return;
        }
        
        // 遍历要删除的章节ID
        for (String chapterId : chapterIds) {
            // 根据章节ID查找缓存任务
            ComicDownloadTask task = getTaskByChapter(comicId, chapterId);
            if (task != null) {
                // 删除任务和对应的文件
                deleteTask(task.id);
            }
        }
    }

    /**
     * cancel runs with file removal before the row is deleted, so listeners still receive
     * CANCELLED and running workers stop before the row disappears.
     */
    public void deleteTask(long taskId) {
        ComicDownloadTask task = dao.findById(taskId);
        if (task != null) {
            cancel(taskId, true);
            dao.deleteById(taskId);
        }
    }

    /**
     * After the tasks are deleted, the parent of the first non-null localDir is removed
     * recursively, taking any other files in that folder with it.
     */
    public void deleteTasksByComicId(String comicId) {
        List<ComicDownloadTask> tasks = dao.getByComicId(comicId);
        String firstLocalDir = null;
        
        for (ComicDownloadTask task : tasks) {
            if (firstLocalDir == null && task.localDir != null) {
                firstLocalDir = new File(task.localDir).getParent();
            }
            deleteTask(task.id);
        }
        
        if (firstLocalDir != null) {
            deleteDirectory(new File(firstLocalDir));
        }
    }

    /**
     * Writes every field the caller set and refreshes updatedAt.
     */
    public void updateTask(ComicDownloadTask task) {
        task.updatedAt = new Date();
        dao.update(task);
    }

    /**
     * 清理所有非COMPLETED状态的下载任务
     * 这个方法会删除所有状态不是COMPLETED的任务，并删除对应的文件
     */
    public synchronized void clearNonCompletedTasks() {
        // 获取所有任务
        List<ComicDownloadTask> allTasks = dao.getAll();
        
        // 收集要删除的任务
        List<ComicDownloadTask> tasksToDelete = new ArrayList<>();
        
        // Anything not COMPLETED is removed, including PAUSED, FAILED and tasks still downloading.
        for (ComicDownloadTask task : allTasks) {
            // 只保留COMPLETED状态的任务，其他都删除
            if (!"COMPLETED".equals(task.status)) {
                tasksToDelete.add(task);
            }
        }
        
        // 从等待队列中移除要删除的任务
        for (ComicDownloadTask task : tasksToDelete) {
            waitingQueue.remove(task.id);
            
            // 如果任务正在运行，先取消
            if (Objects.equals(task.status, "DOWNLOADING")) {
                cancelRunning(task.id);
            }
            
            // 更新状态为CANCELLED
            task.status = "CANCELLED";
            task.updatedAt = new Date();
            // Writing CANCELLED first stops the poller and any page workers still checking status.
            // Unlike cancel, this path sends no listener notifications.
            dao.update(task);
            
            // 删除文件
            if (task.localDir != null) {
                deleteDirectory(new File(task.localDir));
            }
        }
        
        // 删除数据库记录
        for (ComicDownloadTask task : tasksToDelete) {
            // Rows are deleted only after every task has been cancelled and its directory removed.
            // Any worker that reads a row afterwards finds none and treats it as cancelled.
            dao.deleteById(task.id);
        }
    }
}
