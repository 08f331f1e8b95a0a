/*
 * Runs as a started foreground service that passes start, pause, cancel and resume requests for
 * comic download tasks to ComicDownloadTaskManager on short-lived background threads. It reports
 * overall progress in one ongoing notification. A polling thread reads every task once a second,
 * counts them by status and posts the counts to the main thread, which replaces the notification
 * only when its title or content changes. Start and resume show a notification at once and revive
 * polling if it has ended. Once every task is completed or failed, the main thread ends the
 * foreground state, the polling and the service two seconds later.
 */
package com.android.zhhr.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.zhhr.R;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.manager.ComicDownloadTaskManager;

import java.util.List;

public class ComicDownloadService extends Service {
    private static final String TAG = "ComicDownloadService";
    /**
     * Every startForeground call passes this id, so each update replaces the same notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "comic_download_channel";

    public static final String ACTION_START_DOWNLOAD = "com.android.zhhr.action.START_COMIC_DOWNLOAD";
    public static final String ACTION_PAUSE_DOWNLOAD = "com.android.zhhr.action.PAUSE_COMIC_DOWNLOAD";
    public static final String ACTION_CANCEL_DOWNLOAD = "com.android.zhhr.action.CANCEL_COMIC_DOWNLOAD";
    public static final String ACTION_RESUME_DOWNLOAD = "com.android.zhhr.action.RESUME_COMIC_DOWNLOAD";

    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_COMIC_ID = "comic_id";

    private ComicDownloadTaskManager downloadTaskManager;
    private NotificationManager notificationManager;
    
    // 下载统计信息
    private int totalTasks = 0;
    private int completedTasks = 0;
    private String currentChapterTitle = "";
    
    // 通知线程和状态
    private Thread notificationThread;
    /**
     * Notification work runs on the main thread: the polling thread only gathers counts and posts
     * them here, and restartPollingIfStopped clears this handler's whole queue.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the polling thread reads it while the main thread sets it; false ends the
     * loop and makes already posted updates return without touching the notification.
     */
    private volatile boolean isRunning = true;
    /**
     * Holds the text last shown, so startForeground is called only on a change; start and resume
     * set these fields to the text they show directly.
     */
    private String lastNotificationTitle = "";
    private String lastNotificationContent = "";

    @Override
    public void onCreate() {
        super.onCreate();
        downloadTaskManager = ComicDownloadTaskManager.getInstance(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
        
        // 设置下载状态监听
        setupDownloadListener();
    }

    /**
     * Always creates a new thread, so any caller other than onCreate must first end the old one,
     * as restartPollingIfStopped does.
     */
    private void setupDownloadListener() {
        // 启动通知更新线程
        isRunning = true;
        notificationThread = new Thread(() -> {
            while (isRunning && !Thread.currentThread().isInterrupted()) {
                try {
                    updateNotification();
                    Thread.sleep(1000); // 每秒更新一次通知
                } catch (InterruptedException e) {
                    // Restoring the flag before breaking lets an interrupt from onDestroy or
                    // restartPollingIfStopped end a thread that was sleeping.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        });
        notificationThread.start();
    }

    /**
     * Runs on the polling thread, so the task list is read off the main thread and only the
     * finished counts reach the main looper.
     */
    private void updateNotification() {
        try {
            // 获取所有任务
            List<ComicDownloadTask> allTasks = downloadTaskManager.getAllTasks();
            // This local shadows the totalTasks field that onStartCommand increments; every count
            // shown comes only from the task list read here.
            int totalTasks = allTasks.size();
            int downloadingCount = 0;
            int completedCount = 0;
            int failedCount = 0;
            String currentChapterTitle = "";
            
            // 统计各类任务数量
            for (ComicDownloadTask task : allTasks) {
                // Statuses other than these three count only toward the total. With several
                // DOWNLOADING tasks, the chapter shown is the last one in list order.
                switch (task.status) {
                    case "DOWNLOADING":
                        downloadingCount++;
                        currentChapterTitle = task.chapterTitle;
                        break;
                    case "COMPLETED":
                        completedCount++;
                        break;
                    case "FAILED":
                        failedCount++;
                        break;
                }
            }
            
            final int finalDownloadingCount = downloadingCount;
            final String finalCurrentChapterTitle = currentChapterTitle;
            final int finalTotalTasks = totalTasks;
            final int finalCompletedCount = completedCount;
            final int finalFailedCount = failedCount;
            
            // 在主线程更新通知
            mainHandler.post(() -> {
                if (!isRunning) return;
                
                String title, content;
                
                if (finalDownloadingCount > 0) {
                    // 有正在下载的任务
                    title = "正在下载漫画";
                    // The position is completed plus one: with 5 tasks, 2 completed and 1
                    // downloading, the text reads (3/5).
                    content = String.format("正在下载: %s (%d/%d)", 
                            finalCurrentChapterTitle, finalCompletedCount + 1, finalTotalTasks);
                } else {
                    // 没有下载中的任务
                    title = "漫画下载完成";
                    if (finalCompletedCount >= finalTotalTasks && finalTotalTasks > 0) {
                        content = String.format("已完成所有章节下载 (%d/%d)", finalCompletedCount, finalTotalTasks);
                    } else if (finalCompletedCount + finalFailedCount >= finalTotalTasks && finalTotalTasks > 0) {
                        content = String.format("已完成下载 (%d完成, %d失败)", finalCompletedCount, finalFailedCount);
                    } else {
                        // 仍有等待中的任务
                        content = String.format("等待下载中 (%d/%d)", finalCompletedCount, finalTotalTasks);
                        title = "漫画下载";
                    }
                }
                
                // 只有在标题或内容发生变化时才更新通知
                if (!title.equals(lastNotificationTitle) || !content.equals(lastNotificationContent)) {
                    // 更新通知
                    Notification notification = createNotification(title, content);
                    // startForeground is reused to refresh the text while the service stays in the
                    // foreground.
                    startForeground(NOTIFICATION_ID, notification);
                    
                    lastNotificationTitle = title;
                    lastNotificationContent = content;
                    
                    // 如果完成所有任务，延迟停止前台通知
                    if (finalCompletedCount + finalFailedCount >= finalTotalTasks && finalTotalTasks > 0) {
                        mainHandler.postDelayed(() -> {
                            stopForeground(true);
                            isRunning = false;
                            stopSelf();
                        }, 2000); // 2秒后停止前台通知和轮询
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Error updating notification", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates the sticky service after killing it,
        // and nothing is dispatched then.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_START_DOWNLOAD.equals(action)) {
                // 启动新的下载任务
                long taskId = intent.getLongExtra(EXTRA_TASK_ID, -1);
                if (taskId != -1) {
                    totalTasks++;
                    startDownload(taskId);
                }
            } else if (ACTION_PAUSE_DOWNLOAD.equals(action)) {
                long taskId = intent.getLongExtra(EXTRA_TASK_ID, -1);
                if (taskId != -1) {
                    pauseDownload(taskId);
                }
            } else if (ACTION_CANCEL_DOWNLOAD.equals(action)) {
                long taskId = intent.getLongExtra(EXTRA_TASK_ID, -1);
                if (taskId != -1) {
                    cancelDownload(taskId);
                }
            } else if (ACTION_RESUME_DOWNLOAD.equals(action)) {
                long taskId = intent.getLongExtra(EXTRA_TASK_ID, -1);
                if (taskId != -1) {
                    resumeDownload(taskId);
                }
            }
        }
        
        // 使用STICKY模式，确保服务被系统杀死后能自动重启
        return START_STICKY;
    }

    /**
     * Shows the foreground notification before any work, then hands the task to the manager off
     * the main thread; an enqueue failure is only logged.
     */
    private void startDownload(long taskId) {
        Log.d(TAG, "Starting download for task: " + taskId);
        // 启动前台服务并显示通知
        Notification notification = createNotification("开始下载漫画...", "准备下载章节");
        startForeground(NOTIFICATION_ID, notification);
        
        // 记录当前通知状态
        lastNotificationTitle = "开始下载漫画...";
        lastNotificationContent = "准备下载章节";
        restartPollingIfStopped();
        
        // 开始下载任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadTaskManager.enqueue(taskId);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to start download for task: " + taskId, e);
                }
            }
        }).start();
    }

    /**
     * Drops a pending delayed stop and starts polling again if it has ended.
     */
    private void restartPollingIfStopped() {
        // A null token removes every pending callback, including the delayed stop and any queued
        // notification updates, so a new task is not cut off by a stop meant for the finished
        // batch.
        mainHandler.removeCallbacksAndMessages(null);
        if (!isRunning) {
            if (notificationThread != null) {
                // setupDownloadListener sets isRunning back to true, so without this interrupt a
                // thread still sleeping in its last cycle would keep polling beside the new one.
                notificationThread.interrupt();
            }
            setupDownloadListener();
        }
    }

    /**
     * Only asks the manager to pause; the notification and polling stay as they are, and the next
     * poll reads whatever status the manager has stored.
     */
    private void pauseDownload(long taskId) {
        Log.d(TAG, "Pausing download for task: " + taskId);
        // 在新线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadTaskManager.pause(taskId);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to pause download for task: " + taskId, e);
                }
            }
        }).start();
    }

    /**
     * Runs off the main thread like pause and leaves the notification to the polling loop.
     */
    private void cancelDownload(long taskId) {
        Log.d(TAG, "Cancelling download for task: " + taskId);
        // 在新线程中执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadTaskManager.cancel(taskId, true);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to cancel download for task: " + taskId, e);
                }
            }
        }).start();
    }

    /**
     * Follows the same steps as startDownload with an empty content line, calling resume instead
     * of enqueue.
     */
    private void resumeDownload(long taskId) {
        Log.d(TAG, "Resuming download for task: " + taskId);
        // 启动前台服务并显示通知
        Notification notification = createNotification("恢复下载漫画...", "");
        startForeground(NOTIFICATION_ID, notification);
        
        // 记录当前通知状态
        lastNotificationTitle = "恢复下载漫画...";
        lastNotificationContent = "";
        restartPollingIfStopped();
        
        // 恢复下载任务
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadTaskManager.resume(taskId);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to resume download for task: " + taskId, e);
                }
            }
        }).start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null allows no binding, so clients drive the service only through intents to
        // onStartCommand.
        return null;
    }

    private void createNotificationChannel() {
        // IMPORTANCE_LOW shows the progress notification without sound.
        NotificationChannel channel = new NotificationChannel(
            CHANNEL_ID,
            "漫画下载",
            NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("用于漫画下载任务的通知");
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * setOngoing stops the user from swiping the notification away while downloads are tracked.
     */
    private Notification createNotification(String title, String content) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.icon_logo_full)
            .setOngoing(true)
            .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes updates already posted to the main thread return early, and the
        // interrupt wakes the polling thread from its sleep so it exits at once.
        isRunning = false;
        if (notificationThread != null) {
            notificationThread.interrupt();
        }
        Log.d(TAG, "ComicDownloadService destroyed");
    }
}
