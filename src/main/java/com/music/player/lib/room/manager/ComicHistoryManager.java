/*
 * Tracks which comic chapter is being read and writes its reading position, cached comic details
 * and accumulated reading time to a Room table. setCurrentReading must be called first; until then
 * updateCurrentPage and flushReadingProgress write nothing. updateCurrentPage throttles writes to
 * page changes or gaps over ten seconds, while flushReadingProgress always writes and then clears
 * the current comic. Writes and the async batch load run on a single worker thread that
 * getExecutor recreates after release; the other getters query on the caller's thread.
 */
package com.music.player.lib.room.manager;

import android.content.Context;
import android.util.Log;

import com.music.player.lib.room.DatabaseProvider;
import com.music.player.lib.room.dao.ComicHistoryDao;
import com.music.player.lib.room.entity.ComicHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 漫画阅读历史管理器
 * 直接调用Room Dao接口，不进行额外的封装
 */
public class ComicHistoryManager {
    
    private static volatile ComicHistoryManager instance;
    private final ComicHistoryDao comicHistoryDao;
    /**
     * Not final because getExecutor swaps in a new executor once this one has been shut down.
     */
    private ExecutorService executorService;
    
    /**
     * Zero means never saved, so the first update always passes the interval check.
     */
    private long lastSaveTime = 0;
    /**
     * Minus one marks no page saved yet, so the first page id always counts as a page change.
     */
    private long lastPageId = -1;
    private long currentComicId = -1;
    private long currentChapterId = -1;
    /**
     * Compared with a strict greater-than: a call exactly 10000 ms after the last save does not
     * save unless the page changed.
     */
    private static final long SAVE_INTERVAL = 10000; // 10秒保存一次阅读记录
    private static final long PROGRESS_THRESHOLD = 5000;

    // 阅读时长统计变量
    private long totalTime = 0; // 总阅读时长（毫秒）
    /**
     * Guarded by this, since setCurrentReading resets it on the caller's thread and the worker
     * reads and resets it in saveReadingHistory.
     */
    private long sessionStartTime = 0; // 当前阅读会话开始时间

    private ComicHistoryManager(Context context) {
        this.comicHistoryDao = DatabaseProvider.getDatabase(context).comicHistoryDao();
        this.executorService = Executors.newSingleThreadExecutor();
    }
    
    public static ComicHistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ComicHistoryManager.class) {
                if (instance == null) {
                    instance = new ComicHistoryManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    
    /**
     * 设置当前正在阅读的漫画和章节
     */
    public void setCurrentReading(long comicId, long chapterId) {
        Log.d("ComicHistory","设置当前阅读的漫画和章节"+comicId+"--"+chapterId);
        this.currentComicId = comicId;
        this.currentChapterId = chapterId;
        synchronized (this) {
            this.sessionStartTime = System.currentTimeMillis(); // 开始计时
        }
    }

    /**
     * 更新当前页面阅读进度（本地保存）
     * 每10秒本地保存一次；或者页面切换时，无论是否超过10秒都直接保存
     */
    public void updateCurrentPage(long pageId,int topOffset, String updateTime,String comicName,String coverImage,int chapterCount, String lastChapterName) {
        // Example: page 7 saved at 20000; a call for page 7 at 26000 is skipped, one at 30001
        // saves, and a call for page 8 at 21000 saves at once.
        long currentTime = System.currentTimeMillis();

        // 检查是否有设置当前阅读的漫画和章节
        if (currentComicId <= 0 || currentChapterId <= 0) {
            return; // 没有设置阅读信息，不保存
        }

        // 判断是否页面切换（页面ID发生变化）
        boolean isPageChanged = (pageId != lastPageId);
        // 判断是否到达时间间隔
        boolean isTimeIntervalReached = (currentTime - lastSaveTime) > SAVE_INTERVAL;

        // 如果页面切换了，或者到达10秒间隔，就保存
        if (isPageChanged || isTimeIntervalReached) {
            // 保存阅读记录（本地保存）
            saveReadingHistory(currentComicId, currentChapterId, pageId,topOffset,updateTime,comicName,coverImage,chapterCount,lastChapterName);
            // 更新保存时间记录
            lastSaveTime = currentTime;
            lastPageId = pageId;
            Log.e("TAG", "更新本地成功: 保存阅读记录"+currentComicId+"--"+currentChapterId+"--"+pageId+"--"+topOffset);
        }
    }

    /**
     * 强制保存当前阅读进度（如页面阅读完成或用户退出）
     */
    public void flushReadingProgress(long pageId,int topOffset, String updateTime,String comicName,String coverImage,int chapterCount, String lastChapterName) {
        Log.d("ComicHistory","漫画阅读完成或退出时强制保存");
        // Resets only if a comic was set; sessionStartTime is left as is until the next
        // setCurrentReading restarts it.
        if (currentComicId > 0 && currentChapterId > 0) {
            saveReadingHistory(currentComicId, currentChapterId, pageId,topOffset,updateTime,comicName,coverImage,chapterCount,lastChapterName);

            // 重置阅读状态
            currentComicId = -1;
            currentChapterId = -1;
            lastPageId = -1;
            lastSaveTime = 0;
        }
    }
    
    /**
     * 保存阅读记录
     */
    private void saveReadingHistory(long comicId, long chapterId, long currentPageId,int topOffset, String updateTime,String comicName,String coverImage,int chapterCount, String lastChapterName) {
        getExecutor().execute(() -> {
            // 先查询是否存在记录
            ComicHistory existingHistory = comicHistoryDao.getHistoryByComicId(comicId);

            ComicHistory comicHistory;
            if (existingHistory != null) {
                // 存在记录，直接更新
                comicHistory = existingHistory;
            } else {
                // 不存在记录，创建新的
                comicHistory = new ComicHistory();
                comicHistory.comicId = comicId;
            }

            // 计算本次阅读时长并累加到总时长（保留原有时长）
            long currentSessionTime;
            // Time since the last save, or since setCurrentReading, is added and the timer
            // restarts. Example: started at 1000, task runs at 13000, so 12000 ms is added and the
            // next save measures from 13000.
            synchronized (this) {
                currentSessionTime = System.currentTimeMillis() - sessionStartTime;
                // 重新开始计时
                sessionStartTime = System.currentTimeMillis();
            }
            // An existing record keeps its stored total and grows by this session's time.
            comicHistory.totalTime += currentSessionTime;

            // 更新阅读记录
            comicHistory.chapterId = chapterId;
            comicHistory.currentPageId = currentPageId;
            comicHistory.topOffset = topOffset;
            comicHistory.updateTime = updateTime;
            comicHistory.lastReadTime = System.currentTimeMillis();

            // 缓存漫画信息
            comicHistory.comicName = comicName;
            comicHistory.coverImage = coverImage;
            comicHistory.chapterCount = chapterCount;
            comicHistory.lastChapterName = lastChapterName;

            // 写入数据库
            comicHistoryDao.insertOrUpdate(comicHistory);
        });
    }
    
    /**
     * 获取漫画阅读记录
     */
    public ComicHistory getHistory(long comicId) {
        return comicHistoryDao.getHistoryByComicId(comicId);
    }
    
    /**
     * 获取漫画阅读记录
     */
    public ComicHistory getHistoryByComicId(long comicId) {
        return comicHistoryDao.getHistoryByComicId(comicId);
    }

    /**
     * 批量获取漫画阅读记录（同步方法）
     *
     * @param comicIds 漫画ID列表
     * @return 该列表中所有漫画的阅读记录
     */
    public List<ComicHistory> getHistoryByComicIds(List<Long> comicIds) {
        return comicHistoryDao.getHistoryByComicIds(comicIds);
    }

    /**
     * 异步批量获取漫画阅读记录（带回调）
     *
     * @param comicIds 漫画ID列表
     * @param callback 回调接口
     * @return 同步返回结果（异步执行时返回空列表）
     */
    public List<ComicHistory> getHistoryByComicIdsAsync(List<Long> comicIds, ComicHistoryCallback callback) {
        // The callback runs on the worker thread; this method always returns a new empty list,
        // never the query result.
        getExecutor().execute(() -> {
            try {
                List<ComicHistory> histories = comicHistoryDao.getHistoryByComicIds(comicIds);
                if (callback != null) {
                    callback.onSuccess(histories);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
        return new ArrayList<>(); // 异步执行时返回空列表
    }

    /**
     * 漫画历史记录回调接口
     */
    public interface ComicHistoryCallback {
        void onSuccess(List<ComicHistory> histories);
        default void onError(Exception e) {
            Log.e("ComicHistory", "获取漫画历史记录出错", e);
        }
    }

    /**
     * 获取最近阅读记录
     */
    public List<ComicHistory> getRecentHistory(int limit) {
        return comicHistoryDao.getRecentHistory(limit);
    }
    
    /**
     * 获取所有阅读记录
     */
    public List<ComicHistory> getAllHistory() {
        return comicHistoryDao.getAllHistory();
    }
    
    /**
     * 清除所有阅读记录
     */
    public void clearAll() {
        // Runs on the worker queue after any save still pending, and the caller waits for it.
        try {
            getExecutor().submit(comicHistoryDao::clearAll).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            // The DAO's own failure is unwrapped from ExecutionException and rethrown unchecked.
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * Shares the this monitor with release, so a shutdown and a recreation cannot interleave;
     * after release the next save or query gets a fresh worker.
     */
    private synchronized ExecutorService getExecutor() {
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }
    
    /**
     * 清理线程池
     */
    public void release() {
        Log.d("ComicHistory","清理线程");
        synchronized (this) {
            // Tasks already queued still run; the singleton is kept and gets a new worker through
            // getExecutor.
            executorService.shutdown();
        }
    }
}
