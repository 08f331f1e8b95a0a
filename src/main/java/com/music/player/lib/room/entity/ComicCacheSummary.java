/*
 * Holds one comic's chapter counts and turns them into a whole-number percentage and a status
 * label. ComicDownloadTaskManager fills it from that comic's task rows, using one representative
 * row for the title, cover and chapter index.
 */
package com.music.player.lib.room.entity;

/**
 * 漫画缓存汇总实体类
 * 用于展示每个漫画的缓存统计信息
 */
public class ComicCacheSummary {
    
    /**
     * 漫画ID
     */
    public String comicId;
    
    /**
     * 漫画标题
     */
    public String comicTitle;
    
    /**
     * 漫画封面URL
     */
    public String comicCoverUrl;
    
    /**
     * 总章节数
     */
    public int totalChapters;
    
    /**
     * 已完成章节数
     */
    public int completedChapters;
    
    /**
     * 下载中章节数
     */
    public int downloadingChapters;
    
    /**
     * 等待中章节数
     */
    public int pendingChapters;
    
    /**
     * 失败章节数
     */
    public int failedChapters;
    
    /**
     * 总大小（字节）
     */
    public long totalSize;
    
    /**
     * 最后缓存的章节索引
     */
    public int lastChapterIndex;
    
    /**
     * 获取缓存进度百分比
     * 
     * @return 进度百分比（0-100）
     */
    public int getProgressPercentage() {
        if (totalChapters == 0) {
            return 0;
        }
        // Integer division truncates, so 3 of 7 chapters gives 300 / 7 = 42. The zero check above
        // prevents dividing by zero.
        return (completedChapters * 100) / totalChapters;
    }
    
    /**
     * 获取状态文本
     * 
     * @return 状态描述文本
     */
    public String getStatusText() {
        // The checks run in priority order: all complete, then any active or queued, then any
        // failed. A chapter in none of the counted buckets only raises the total, so 2 completed
        // plus 1 uncounted out of 3, with none failed, falls through to 未缓存.
        if (completedChapters == totalChapters) {
            return "已缓存";
        } else if (downloadingChapters > 0 || pendingChapters > 0) {
            return "缓存中";
        } else if (failedChapters > 0) {
            return "缓存失败";
        } else {
            return "未缓存";
        }
    }
}
