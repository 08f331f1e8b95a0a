/*
 * Runs as a started foreground service for radio drama downloads held by DownloadTaskManager,
 * showing one ongoing notification that a polling thread refreshes once a second. The thread
 * counts the stored tasks by status and posts the text to the main thread. The main thread
 * re-issues the notification on every poll and stops the service as soon as every task is
 * completed or failed. Start only shows the notification and revives polling, while pause and
 * cancel act on all tasks at once on background threads; cancel also ends the service.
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
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.manager.DownloadTaskManager;

import java.util.List;

public class RadioDownloadService extends Service {
    private static final String TAG = "RadioDownloadService";
    /**
     * An id distinct from the comic service's lets both services' notifications be shown side by
     * side.
     */
    private static final int NOTIFICATION_ID = 1002;
    private static final String CHANNEL_ID = "radio_download_channel";

    public static final String ACTION_START_DOWNLOAD = "com.android.zhhr.action.START_RADIO_DOWNLOAD";
    public static final String ACTION_PAUSE_DOWNLOAD = "com.android.zhhr.action.PAUSE_RADIO_DOWNLOAD";
    public static final String ACTION_CANCEL_DOWNLOAD = "com.android.zhhr.action.CANCEL_RADIO_DOWNLOAD";

    public static final String EXTRA_TASK_ID = "task_id";
    public static final String EXTRA_DRAMA_ID = "drama_id";

    private DownloadTaskManager downloadTaskManager;
    private NotificationManager notificationManager;
    
    // 下载统计信息
    private int totalTasks = 0;
    private int completedTasks = 0;
    private String currentEpisodeTitle = "";
    
    // 通知线程和状态
    private Thread notificationThread;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the polling thread reads it while the main thread sets it; false ends
     * polling and makes posted updates return early.
     */
    private volatile boolean isRunning = true;

    @Override
    public void onCreate() {
        super.onCreate();
        downloadTaskManager = DownloadTaskManager.getInstance(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
        
        // 设置下载状态监听
        setupDownloadListener();
    }

    /**
     * The flag is set before the thread check, so a thread still alive, for instance one sleeping
     * after a stop, sees isRunning true on waking and keeps looping, and no second thread is
     * started.
     */
    private void setupDownloadListener() {
        // 启动通知更新线程
        isRunning = true;
        if (notificationThread == null || !notificationThread.isAlive()) {
            notificationThread = new Thread(() -> {
                while (isRunning && !Thread.currentThread().isInterrupted()) {
                    try {
                        updateNotification();
                        Thread.sleep(1000); // 每秒更新一次通知
                    } catch (InterruptedException e) {
                        // Restoring the flag before breaking lets the interrupt from onDestroy end
                        // a thread that was sleeping.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            });
            notificationThread.start();
        }
    }

    private void updateNotification() {
        try {
            // 获取所有任务
            List<DownloadTask> allTasks = downloadTaskManager.getAllTasks();
            // This local shadows the totalTasks field; every count shown comes from this fresh
            // task list.
            int totalTasks = allTasks.size();
            int downloadingCount = 0;
            int completedCount = 0;
            int failedCount = 0;
            String currentEpisodeTitle = "";
            
            // 统计各类任务数量
            for (DownloadTask task : allTasks) {
                // Other statuses count only toward the total; with several downloads, the last one
                // in list order names the episode.
                switch (task.status) {
                    case "DOWNLOADING":
                        downloadingCount++;
                        currentEpisodeTitle = task.episodeTitle;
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
            final String finalCurrentEpisodeTitle = currentEpisodeTitle;
            final int finalTotalTasks = totalTasks;
            final int finalCompletedCount = completedCount;
            final int finalFailedCount = failedCount;
            
            // 在主线程更新通知
            mainHandler.post(() -> {
                if (!isRunning) return;
                
                String title, content;
                
                if (finalDownloadingCount > 0) {
                    // 有正在下载的任务
                    title = "正在下载广播剧";
                    content = String.format("正在下载: %s ", finalCurrentEpisodeTitle);
                } else {
                    // 没有下载中的任务
                    title = "广播剧下载完成";
                    // With zero tasks neither completion branch applies, so an empty list shows
                    // the waiting text and never stops the service.
                    if (finalCompletedCount >= finalTotalTasks && finalTotalTasks > 0) {
                        content = String.format("已完成所有剧集下载 ");
                    } else if (finalCompletedCount + finalFailedCount >= finalTotalTasks && finalTotalTasks > 0) {
                        content = String.format("已完成下载 ");
                    } else {
                        // 仍有等待中的任务
                        content = String.format("等待下载中 ");
                        title = "广播剧下载";
                    }
                }
                
                // 更新通知
                Notification notification = createNotification(title, content);
                // The notification is re-issued on every poll with no comparison against the
                // previous text, under the same id that startForeground uses.
                notificationManager.notify(NOTIFICATION_ID, notification);
                
                // 如果完成所有任务，停止前台服务、通知轮询并结束服务
                if (finalCompletedCount + finalFailedCount >= finalTotalTasks && finalTotalTasks > 0) {
                    stopForeground(true);
                    isRunning = false;
                    stopSelf();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Error updating notification", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it recreates the sticky service, and nothing is
        // dispatched then.
        if (intent != null) {
            String action = intent.getAction();
            // No extras are read here; the notification counts whatever tasks the manager holds.
            if (ACTION_START_DOWNLOAD.equals(action)) {
                // 启动前台服务并显示通知
                Notification notification = createNotification("开始下载广播剧...", "准备下载剧集");
                startForeground(NOTIFICATION_ID, notification);
                
                // 重新启动通知更新线程
                if (!isRunning) {
                    isRunning = true;
                    setupDownloadListener();
                }
            } else if (ACTION_PAUSE_DOWNLOAD.equals(action)) {
                // 在新线程中执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            downloadTaskManager.pauseAll(); // 使用pauseAll方法暂停所有任务
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to pause all downloads", e);
                        }
                    }
                }).start();
                
                // 停止前台服务，保留通知
                stopForeground(false);
            } else if (ACTION_CANCEL_DOWNLOAD.equals(action)) {
                // 在新线程中执行
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            downloadTaskManager.clearAll(); // 使用clearAll方法清空所有任务
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to clear all downloads", e);
                        }
                    }
                }).start();
                
                // 停止前台服务、通知轮询并结束服务
                stopForeground(true);
                isRunning = false;
                stopSelf();
            }
        }
        
        // 使用STICKY模式，确保服务被系统杀死后能自动重启
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void createNotificationChannel() {
        // IMPORTANCE_LOW shows the progress notification without sound.
        NotificationChannel channel = new NotificationChannel(
            CHANNEL_ID,
            "广播剧下载",
            NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("用于广播剧下载任务的通知");
        notificationManager.createNotificationChannel(channel);
    }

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
        // Clearing the flag makes posted updates return early, and the interrupt wakes the polling
        // thread from its sleep so it exits at once.
        isRunning = false;
        if (notificationThread != null) {
            notificationThread.interrupt();
        }
        Log.d(TAG, "RadioDownloadService destroyed");
    }
}
