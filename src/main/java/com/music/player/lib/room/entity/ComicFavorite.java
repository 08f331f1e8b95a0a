/*
 * Plain record of one favorited comic; it stamps the favorite time at construction and leaves the
 * other fields for the caller to fill.
 */
package com.music.player.lib.room.entity;

/**
 * 漫画收藏实体类
 * 用于存储漫画收藏数据
 */
public class ComicFavorite {
    /** 主键ID */
    public long id;
    
    /** 漫画ID */
    public long comicId;
    
    /** 漫画名称 */
    public String comicName;
    
    /** 封面图片 */
    public String coverImage;
    
    /** 收藏时间（时间戳） */
    public long favoriteTime;
    
    /** 当前章节 */
    public int currentChapter;
    
    /** 总章节数 */
    public int totalChapters;
    
    /** 最后更新时间 */
    public String updateTime;
    
    /**
     * 构造函数
     */
    public ComicFavorite() {
        // This uses wall-clock milliseconds, so a caller that restores a stored favorite must
        // overwrite it.
        this.favoriteTime = System.currentTimeMillis();
    }
}
