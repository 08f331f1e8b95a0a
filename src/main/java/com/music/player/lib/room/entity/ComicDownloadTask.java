package com.music.player.lib.room.entity;

import java.util.Date;
import java.util.List;

/**
 * 漫画下载任务实体类
 * 用于 Room 数据库存储漫画下载任务
 */
public class ComicDownloadTask {
    
    /**
     * 主键ID
     */
    public long id;
    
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
     * 章节ID
     */
    public String chapterId;
    
    /**
     * 章节标题
     */
    public String chapterTitle;
    
    /**
     * 章节序号（用于排序）
     */
    public int chapterIndex;
    
    /**
     * 本地存储目录
     */
    public String localDir;
    
    /**
     * 总页数
     */
    public int totalPages;
    
    /**
     * 是否是最近阅读的集数
     */
    public boolean isLastReadChapter;
    
    /**
     * 任务状态
     */
    public String status = "PENDING";
    
    /**
     * 进度百分比（0-100）
     */
    public int progressPercent;
    
    /**
     * 已下载页数
     */
    public int downloadedPages;
    
    /**
     * 页面URL列表
     */
    public List<String> pageUrls;
    
    /**
     * 请求头Referer
     */
    public String referer;
    
    /**
     * 创建时间
     */
    public Date createdAt;
    
    /**
     * 更新时间
     */
    public Date updatedAt;
    
    /**
     * 是否被选中
     */
    public boolean isSelected;
}
