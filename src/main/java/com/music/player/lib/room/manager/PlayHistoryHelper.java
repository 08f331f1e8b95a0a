/*
 * Wraps the play-history DAO for reading and clearing, and adds one call that pairs an episode's
 * history with the drama's completed downloads. The value-returning DAO calls run on the caller's
 * thread. clearAllHistory and getEpisodePlayHistoryAsync move their work to background threads,
 * and the async call delivers its result on the main looper.
 */
package com.music.player.lib.room.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.music.player.lib.room.AppDatabase;
import com.music.player.lib.room.DatabaseProvider;
import com.music.player.lib.room.dao.PlayHistoryDao;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.entity.PlayHistoryWithDetail;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayHistoryHelper {

    private final PlayHistoryDao playHistoryDao;
    private final DownloadTaskManager downloadTaskManager;
    private final AppDatabase db;

    public PlayHistoryHelper(Context context) {
        db = DatabaseProvider.getDatabase(context);
        // Uses the shared DownloadTaskManager instance. If this is the first call, creating it
        // also starts that manager's pending-task restore.
        downloadTaskManager = DownloadTaskManager.getInstance(context);
        playHistoryDao = db.playHistoryDao();
    }

    /**
     * 获取最近播放的剧集列表
     */
    public List<PlayHistoryWithDetail> getRecentPlayHistory(int limit) {
        return playHistoryDao.getRecentHistory(limit);
    }

    /**
     * 根据剧ID查找播放记录
     */
    public List<PlayHistoryWithDetail> getHistoryByDrama(long dramaId) {
        return playHistoryDao.getHistoryByDrama(dramaId);
    }

    /**
     * 清空所有记录
     */
    public void clearAllHistory() {
        // Returns before any rows are removed, and no completion is reported.
        new Thread(() -> playHistoryDao.clearAll()).start();
    }

    /**
     * 同步获取播放记录
     */
    public PlayHistoryWithDetail getEpisodePlayHistory(long dramaId, long episodeId) {
        return playHistoryDao.getHistoryForEpisode(dramaId, episodeId);
    }

    // 封装的异步方法
    public interface PlayHistoryCallback {
        void onResult(PlayHistoryWithDetail playHistory, List<DownloadTask> downloadTasks);
    }

    public void getEpisodePlayHistoryAsync(long dramaId, long episodeId, PlayHistoryCallback callback) {
        // Each call gets its own single-thread executor. Calling shutdown right after execute lets
        // the submitted job finish and then ends the thread. Both queries run in order on that
        // thread before the result is posted to the main thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());


        executorService.execute(() -> {
           PlayHistoryWithDetail playHistory = playHistoryDao.getHistoryForEpisode(dramaId, episodeId);
           List<DownloadTask> downloadTasks = downloadTaskManager.getByDramaIdStatus(dramaId, "COMPLETED");

            // 在主线程回调结果
            mainHandler.post(() -> callback.onResult(playHistory, downloadTasks));
        });
        executorService.shutdown();
    }






}
