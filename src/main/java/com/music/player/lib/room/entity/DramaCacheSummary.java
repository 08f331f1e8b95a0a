/*
 * Holds one drama's episode counts and derives a progress percentage and status label the same way
 * the comic summary does. It is keyed by a numeric drama id and keeps the last episode as a
 * string.
 */
package com.music.player.lib.room.entity;

/**
 * 短剧缓存汇总实体类
 * 用于展示每个短剧的缓存统计信息
 */
public class DramaCacheSummary {
    
    /**
     * 剧ID
     */
    public long dramaId;
    
    /**
     * 剧标题
     */
    public String dramaTitle;
    
    /**
     * 剧封面URL
     */
    public String dramaCoverUrl;
    
    /**
     * 总集数
     */
    public int totalEpisodes;
    
    /**
     * 已完成集数
     */
    public int completedEpisodes;
    
    /**
     * 下载中集数
     */
    public int downloadingEpisodes;
    
    /**
     * 等待中集数
     */
    public int pendingEpisodes;
    
    /**
     * 失败集数
     */
    public int failedEpisodes;
    
    /**
     * 总大小（字节）
     */
    public long totalSize;
    
    /**
     * 最后缓存的集数
     */
    public String lastEpisodeIndex;
    
    /**
     * 获取缓存进度百分比
     * 
     * @return 进度百分比（0-100）
     */
    public int getProgressPercentage() {
        if (totalEpisodes == 0) {
            return 0;
        }
        // Integer division truncates, so 5 of 12 episodes gives 500 / 12 = 41. The zero check
        // above prevents dividing by zero.
        return (completedEpisodes * 100) / totalEpisodes;
    }
    
    /**
     * 获取状态文本
     * 
     * @return 状态描述文本
     */
    public String getStatusText() {
        // Branch order decides the label: full completion wins, then any downloading or pending
        // episode, then any failure. Otherwise it is 未缓存, for example 1 completed out of 4 with
        // every other count zero.
        if (completedEpisodes == totalEpisodes) {
            return "已缓存";
        } else if (downloadingEpisodes > 0 || pendingEpisodes > 0) {
            return "缓存中";
        } else if (failedEpisodes > 0) {
            return "缓存失败";
        } else {
            return "未缓存";
        }
    }
}
