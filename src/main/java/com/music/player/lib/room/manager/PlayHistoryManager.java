/*
 * Saves the playback position of the current drama and episode through the play-history DAO, with
 * throttling. Writes go through a single-thread executor, so they run off the caller's thread and
 * in the order they were submitted. setCurrentPlay must come first, because until both IDs are
 * positive, updateProgress and flushProgress do nothing. updateProgress saves only when enough
 * time or position has changed, while flushProgress saves every time. release shuts the executor
 * down, and the next save replaces it.
 */
package com.music.player.lib.room.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.music.player.lib.room.DatabaseProvider;
import com.music.player.lib.room.dao.PlayHistoryDao;
import com.music.player.lib.room.entity.PlayHistory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class PlayHistoryManager {
    /**
     * Compared against the wall-clock milliseconds that have passed since lastSaveTime.
     */
    private static final long SAVE_INTERVAL = 15 * 1000; // 15秒保存一次
    /**
     * Compared against the absolute difference between the progress value passed in and the last
     * saved one.
     */
    private static final long PROGRESS_THRESHOLD = 5 * 1000; // 进度变化超过5秒才保存

    private static volatile PlayHistoryManager instance;
    private final PlayHistoryDao playHistoryDao;
    private ExecutorService executorService;
    private final Handler mainHandler;

    /**
     * The initial 0 makes the first time check pass, since the current time is far more than 15000
     * past it.
     */
    private long lastSaveTime = 0;
    /**
     * setCurrentPlay does not reset these fields, so the first update for a new episode is
     * measured against the last save of the previous one.
     */
    private long lastProgress = -1;
    private long currentDramaId = -1;
    private long currentEpisodeId = -1;

    public static PlayHistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayHistoryManager.class) {
                if (instance == null) {
                    instance = new PlayHistoryManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private PlayHistoryManager(Context context) {
        this.playHistoryDao = DatabaseProvider.getDatabase(context).playHistoryDao();
        this.executorService = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 开始播放新剧集
     */
    public void setCurrentPlay(long dramaId, long episodeId) {
        Log.d("PlayHistory", "设置当前播放的id和章节"+ dramaId + "--" + episodeId);
        this.currentDramaId = dramaId;
        this.currentEpisodeId = episodeId;
    }

    /**
     * 更新播放进度，由外部调用
     */
    public void updateProgress(long progress, long duration) {
        long currentTime = System.currentTimeMillis();

        // 检查是否需要保存：时间间隔或进度变化足够大
        if (currentDramaId > 0 && currentEpisodeId > 0) {
            // Example: last save at t=100000 with progress 30000. An update at t=108000 with
            // progress 33000 is skipped, because 8000 is at most 15000 and 3000 is under 5000.
            // Progress 36000 at the same moment is saved, because 6000 is at least 5000.
            boolean shouldSave = (currentTime - lastSaveTime > SAVE_INTERVAL) ||
                    (Math.abs(progress - lastProgress) >= PROGRESS_THRESHOLD);

            if (shouldSave) {
                savePlayHistory(
                        currentDramaId,
                        currentEpisodeId,
                        progress,
                        duration,
                        false
                );
                lastSaveTime = currentTime;
                lastProgress = progress;
            }
        }
    }

    /**
     * 强制保存当前进度，由外部调用
     */
    public void flushProgress(long finalProgress, long finalDuration, boolean forceCompleted) {
        Log.d("PlayHistory", "暂停和退出强制保存");
        // The throttle fields are not touched, so the next updateProgress is still compared
        // against the last throttled save.
        if (currentDramaId > 0 && currentEpisodeId > 0) {
            savePlayHistory(
                    currentDramaId,
                    currentEpisodeId,
                    finalProgress,
                    finalDuration,
                    forceCompleted
            );
        }
    }



    /**
     * Synchronized with release, so shutting down and replacing the executor cannot overlap a
     * submission.
     */
    private synchronized void savePlayHistory(long dramaId, long episodeId, long progress, long duration, boolean completed) {
        if (executorService.isShutdown()) {
            ExecutorService previous = executorService;
            executorService = Executors.newSingleThreadExecutor();
            // The first job on the new executor waits for the old one to terminate, so saves
            // queued before release still run before any later save.
            executorService.execute(() -> {
                try {
                    previous.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        executorService.execute(() -> {
            // 先检查是否已存在记录
            PlayHistory existing = playHistoryDao.getHistory(dramaId, episodeId);

            if (existing == null) {
                // 创建新记录
                PlayHistory newRecord = new PlayHistory();
                newRecord.dramaId = dramaId;
                newRecord.episodeId = episodeId;
                newRecord.progress = progress;
                newRecord.duration = duration;
                newRecord.completed = completed;
                newRecord.lastPlayTime = System.currentTimeMillis();
                // 插入新记录
                playHistoryDao.insertOrUpdate(newRecord);
            } else {
                // 更新现有记录
                existing.progress = progress;
                existing.duration = duration;
                existing.completed = completed;
                existing.lastPlayTime = System.currentTimeMillis();
                playHistoryDao.insertOrUpdate(existing);
            }
        });
    }
    public synchronized void release() {
        Log.d("PlayHistory", "清理线程");
        // Queued saves still finish; a later save starts a new worker after this one ends.
        executorService.shutdown();
    }
}
