/*
 * Declares the storage operations for download tasks: inserting, changing and deleting whole
 * DownloadTask objects, and looking them up by id, status, drama id or drama plus episode. Task
 * status is passed as a String. updateStatus and updateProgress take a task id and write only the
 * named values, not a whole object.
 */
package com.music.player.lib.room.dao;

import com.music.player.lib.room.entity.DownloadTask;

import java.util.List;

public interface DownloadTaskDao {
    
    long insert(DownloadTask task);
    
    void update(DownloadTask task);
    
    void delete(DownloadTask task);
    
    List<DownloadTask> getAll();
    
    /**
     * 根据ID查询任务
     */
    DownloadTask getById(long id);
    
    /**
     * 根据状态查询任务
     */
    List<DownloadTask> getByStatus(String status);
    
    /**
     * 根据短剧ID查询任务
     */
    List<DownloadTask> getByDramaId(long dramaId);
    
    /**
     * 查询指定短剧和状态的任务
     */
    List<DownloadTask> getByDramaIdStatus(long dramaId, String status);
    
    /**
     * 根据短剧ID和剧集ID查询任务
     */
    DownloadTask getTaskByDramaAndEpisode(long dramaId, long episodeId);
    
    /**
     * 更新任务状态
     */
    void updateStatus(long id, String status);
    
    /**
     * Writes only the progress columns, so a PAUSED or CANCELLED status set meanwhile is kept.
     */
    void updateProgress(long id, long downloadedBytes, long updatedAt);
    
    /**
     * 暂停所有非完成状态的任务
     */
    void pauseAllNonCompleted();
    
    /**
     * 获取短剧ID列表
     */
    List<Long> getAllDramaIds();
    
    /**
     * 检查剧集是否已缓存
     */
    boolean isEpisodeCached(long dramaId, long episodeId);
    
    void clearAll();
}
