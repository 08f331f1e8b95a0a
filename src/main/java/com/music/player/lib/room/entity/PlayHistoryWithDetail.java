package com.music.player.lib.room.entity;

/**
 * 包含详细信息的播放历史实体类
 */
public class PlayHistoryWithDetail {
    /** 播放历史记录 */
    public PlayHistory history;
}
