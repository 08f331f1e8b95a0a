package com.music.player.lib.room.entity;

/**
 * 下载任务实体类
 * 用于 Room 数据库存储下载任务
 */
public class DownloadTask {
    
    /**
     * 主键ID
     */
    public long id;
    
    /**
     * 剧ID
     */
    public long dramaId;
    
    /**
     * 剧封面URL
     */
    public String dramaCoverUrl;
    
    /**
     * 集ID
     */
    public long episodeId;
    
    /**
     * 集标题
     */
    public String episodeTitle;
    
    /**
     * 下载链接
     */
    public String url;
    
    /**
     * 标题
     */
    public String title;
    
    /**
     * 文件路径
     */
    public String filePath;
    
    /**
     * 下载状态
     */
    public String status = "PENDING";
    
    /**
     * 已下载字节数
     */
    public long downloadedBytes;
    
    /**
     * 总字节数
     */
    public long totalBytes;
    
    /**
     * 创建时间
     */
    public long createdAt = System.currentTimeMillis();
    
    /**
     * 更新时间
     */
    public long updatedAt = System.currentTimeMillis();
    
    /**
     * 是否被选中
     */
    public boolean isSelected;
}
