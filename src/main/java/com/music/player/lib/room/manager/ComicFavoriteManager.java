/*
 * Keeps comic favorites in a Room table through one process-wide manager that owns the DAO and a
 * single worker thread. Adds, removals, bulk deletes, chapter updates and the callback-based list
 * load are queued on that worker in call order, so a later update sees a row inserted by an
 * earlier add. The plain getters call the DAO directly on the caller's thread. release drops the
 * singleton and stops the worker, so a manager must be fetched again with getInstance afterwards.
 */
package com.music.player.lib.room.manager;

import android.content.Context;
import android.util.Log;

import com.music.player.lib.room.DatabaseProvider;
import com.music.player.lib.room.dao.ComicFavoriteDao;
import com.music.player.lib.room.entity.ComicFavorite;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 漫画收藏管理器
 * 直接调用Room Dao接口，不进行额外的封装
 */
public class ComicFavoriteManager {
    
    /**
     * Volatile so the double-checked getInstance never hands another thread a half-built manager.
     */
    private static volatile ComicFavoriteManager instance;
    private final ComicFavoriteDao comicFavoriteDao;
    /**
     * One thread, so queued writes run one at a time in submission order.
     */
    private final ExecutorService executorService;
    
    private ComicFavoriteManager(Context context) {
        this.comicFavoriteDao = DatabaseProvider.getDatabase(context).comicFavoriteDao();
        this.executorService = Executors.newSingleThreadExecutor();
    }
    
    public static ComicFavoriteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ComicFavoriteManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, reduced to the application context
                    // so the singleton holds no Activity; later contexts are ignored.
                    instance = new ComicFavoriteManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
    
    /**
     * 添加收藏
     */
    public void addToFavorite(long comicId, String coverImage, String comicName, 
                            int currentChapter, int totalChapters, String updateTime) {
        executorService.execute(() -> {
            ComicFavorite comicFavorite = new ComicFavorite();
            comicFavorite.comicId = comicId;
            comicFavorite.coverImage = coverImage;
            comicFavorite.comicName = comicName;
            comicFavorite.currentChapter = currentChapter;
            comicFavorite.totalChapters = totalChapters;
            // Stamped when the task runs on the worker, not when the caller asked.
            comicFavorite.favoriteTime = System.currentTimeMillis();
            comicFavorite.updateTime = updateTime;
            
            comicFavoriteDao.insert(comicFavorite);
            Log.d("ComicFavorite", "添加收藏成功: " + comicName);
        });
    }
    
    /**
     * 移除收藏
     */
    public void removeFromFavorite(long comicId) {
        executorService.execute(() -> {
            comicFavoriteDao.deleteByComicId(comicId);
            Log.d("ComicFavorite", "移除收藏成功: " + comicId);
        });
    }

    /**
     * 删除所有收藏记录
     */
    public void deleteAll() {
        executorService.execute(() -> {
            comicFavoriteDao.deleteAll();
            Log.d("ComicFavorite", "删除所有收藏成功");
        });
    }
    
    /**
     * 检查是否收藏
     */
    public boolean isFavorite(long comicId) {
        // The DAO returns a count of matching rows, and any positive count means favorited, so
        // duplicate rows still read as true.
        return comicFavoriteDao.isFavorite(comicId) > 0;
    }
    
    /**
     * 获取收藏记录
     */
    public ComicFavorite getFavoriteByComicId(long comicId) {
        return comicFavoriteDao.getFavoriteByComicId(comicId);
    }
    
    /**
     * 获取所有收藏记录
     */
    public List<ComicFavorite> getAllFavorites() {
        return comicFavoriteDao.getAllFavorites();
    }
    
    /**
     * 获取收藏数量
     */
    public int getFavoriteCount() {
        return comicFavoriteDao.getFavoriteCount();
    }
    
    /**
     * 更新收藏的章节信息
     */
    public void updateFavoriteChapter(long comicId, int currentChapter) {
        executorService.execute(() -> {
            // Read-modify-write on the worker; if no row exists for the id, the change is dropped
            // with no log or error.
            ComicFavorite comicFavorite = comicFavoriteDao.getFavoriteByComicId(comicId);
            if (comicFavorite != null) {
                comicFavorite.currentChapter = currentChapter;
                // A chapter change also moves favoriteTime to now, so anything ordered by that
                // field reflects the last update.
                comicFavorite.favoriteTime = System.currentTimeMillis();
                comicFavoriteDao.update(comicFavorite);
                Log.d("ComicFavorite", "更新收藏章节成功: " + comicId + ", 章节: " + currentChapter);
            }
        });
    }
    
    /**
     * 更新收藏的总章节数
     */
    public void updateFavoriteTotalChapters(long comicId, int totalChapters) {
        executorService.execute(() -> {
            ComicFavorite comicFavorite = comicFavoriteDao.getFavoriteByComicId(comicId);
            if (comicFavorite != null) {
                comicFavorite.totalChapters = totalChapters;
                comicFavorite.favoriteTime = System.currentTimeMillis();
                comicFavoriteDao.update(comicFavorite);
                Log.d("ComicFavorite", "更新收藏总章节数成功: " + comicId + ", 总章节: " + totalChapters);
            }
        });
    }
    
    /**
     * 异步获取所有收藏记录（带回调）
     */
    public void getAllFavoritesAsync(ComicFavoriteCallback callback) {
        // Both the result and any error are delivered on the worker thread, not the caller's.
        executorService.execute(() -> {
            try {
                List<ComicFavorite> comicFavorites = comicFavoriteDao.getAllFavorites();
                if (callback != null) {
                    callback.onSuccess(comicFavorites);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }
    
    /**
     * 漫画收藏回调接口
     */
    public interface ComicFavoriteCallback {
        void onSuccess(List<ComicFavorite> comicFavorites);
        /**
         * The default only logs, so callers who must react to failures need to override it.
         */
        default void onError(Exception e) {
            Log.e("ComicFavorite", "获取收藏记录出错", e);
        }
    }
    
    /**
     * 清理线程池
     */
    public void release() {
        Log.d("ComicFavorite", "清理线程");
        // Writes already queued still run before the worker stops. The singleton is cleared, so a
        // later getInstance builds a manager with a fresh executor.
        synchronized (ComicFavoriteManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
        executorService.shutdown();
    }
}
