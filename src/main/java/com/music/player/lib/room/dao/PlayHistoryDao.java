/*
 * Declares access to play history records, read as plain PlayHistory or as PlayHistoryWithDetail.
 * Its default insertOrUpdate combines getHistory, insert and update to keep one record per drama
 * and episode pair.
 */
package com.music.player.lib.room.dao;

import com.music.player.lib.room.entity.PlayHistory;
import com.music.player.lib.room.entity.PlayHistoryWithDetail;

import java.util.List;

/**
 * 播放历史 DAO
 */
public interface PlayHistoryDao {
    
    /**
     * 插入或更新播放历史
     * 如果已存在相同短剧+剧集的记录，则更新该记录
     */
    default void insertOrUpdate(PlayHistory playHistory) {
        // Looks up by the drama and episode pair, not by id; the incoming id is not used here, so
        // the match depends only on those two fields.
        PlayHistory existing = getHistory(playHistory.dramaId, playHistory.episodeId);
        if (existing == null) {
            insert(playHistory);
        } else {
            // 保留原有 ID，更新其他字段
            playHistory.id = existing.id;
            update(playHistory);
        }
    }
    
    void insert(PlayHistory playHistory);
    
    void update(PlayHistory playHistory);
    
    /**
     * 查询最近播放记录
     */
    List<PlayHistoryWithDetail> getRecentHistory(int limit);
    
    /**
     * 查询指定短剧的播放历史
     */
    List<PlayHistoryWithDetail> getHistoryByDrama(long dramaId);
    
    /**
     * 查询指定剧集的播放历史
     */
    PlayHistory getHistory(long dramaId, long episodeId);
    
    /**
     * 查询指定剧集的播放历史（带详情）
     */
    PlayHistoryWithDetail getHistoryForEpisode(long dramaId, long episodeId);
    
    /**
     * 清空所有播放历史
     */
    void clearAll();
}
