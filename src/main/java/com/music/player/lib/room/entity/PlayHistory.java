package com.music.player.lib.room.entity;

/**
 * 播放历史实体类
 * 用于存储播放历史数据
 */
public class PlayHistory {
    /** 主键ID */
    public long id;
    
    /** 短剧ID */
    public long dramaId;
    
    /** 集ID */
    public long episodeId;
    
    /** 播放进度 */
    public long progress;
    
    /** 视频总时长 */
    public long duration;
    
    /** 最后播放时间（时间戳） */
    public long lastPlayTime;
    
    /** 是否已完成 */
    public boolean completed;
}
