package com.music.player.lib.room.entity;

/**
 * 漫画历史实体类
 * 用于存储漫画历史数据
 */
public class ComicHistory {
    /** 主键ID */
    public long id;
    
    /** 漫画ID */
    public long comicId;
    
    /** 漫画名称 */
    public String comicName;
    
    /** 封面图片 */
    public String coverImage;
    
    /** 最后阅读的章节名称 */
    public String lastChapterName;
    
    /** 更新时间 */
    public String updateTime = "";
    
    /** 章节数 */
    public int chapterCount;
    
    /** 最后阅读时间（时间戳） */
    public long lastReadTime;
    
    /** 阅读进度 */
    public long progress;
    
    /** 章节ID */
    public long chapterId;
    
    /** 页面滚动位置（顶部偏移量） */
    public int topOffset;

    /** 页面ID */
    public long currentPageId;
    
    /** 阅读时间 */
    public long totalTime;
    
    /**
     * 构造函数
     */
    public ComicHistory() {
        // lastReadTime starts as construction time in epoch milliseconds, so an object whose field
        // is never assigned reports when it was built.
        this.lastReadTime = System.currentTimeMillis();
    }
}
