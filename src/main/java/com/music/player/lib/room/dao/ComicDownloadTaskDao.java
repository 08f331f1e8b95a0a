package com.music.player.lib.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.music.player.lib.room.entity.ComicDownloadTask;

import java.util.List;

/**
 * Every method here blocks the calling thread, since none is suspend or returns LiveData. Lookups
 * return null when no row matches and lists come back empty. insert has no conflict strategy, so a
 * constraint clash throws.
 */
@Dao
public interface ComicDownloadTaskDao {

    /**
     * 获取所有下载任务，按创建时间降序（最新优先）
     */
    @Query("SELECT * FROM comic_download_task ORDER BY createdAt DESC")
    List<ComicDownloadTask> getAll();

    /**
     * 根据ID查询下载任务
     */
    @Query("SELECT * FROM comic_download_task WHERE id = :id")
    ComicDownloadTask findById(long id);

    /**
     * 按章节序号查询特定任务
     * @param comicId 漫画ID
     * @param chapterSort 章节序号
     * @return 返回该漫画指定章节序号的唯一下载任务，不存在则返回null
     */
    @Query("SELECT * FROM comic_download_task WHERE comicId = :comicId AND chapterSort = :chapterSort")
    ComicDownloadTask getByChapterSort(String comicId, int chapterSort);

    /**
     * 按章节ID查询特定任务
     * @param chapterId 章节ID
     * @return 返回指定章节的下载任务，不存在则返回null
     */
    @Query("SELECT * FROM comic_download_task WHERE chapterId = :chapterId")
    ComicDownloadTask getByChapterId(String chapterId);

    /**
     * 获取某个漫画下所有下载任务，按章节序号升序
     *
     * @param comicId 漫画ID
     * @return 返回该漫画下所有下载任务
     */
    @Query("SELECT * FROM comic_download_task WHERE comicId = :comicId ORDER BY chapterSort ASC")
    List<ComicDownloadTask> getByComicId(String comicId);

    /**
     * 根据下载状态查询任务
     *
     * @param status 下载状态
     * @return 符合指定状态的所有任务，按创建时间降序
     */
    @Query("SELECT * FROM comic_download_task WHERE status = :status ORDER BY createdAt DESC")
    List<ComicDownloadTask> getByStatus(String status);

    /**
     * 查询某个漫画在特定状态下的下载任务列表
     *
     * @param comicId 漫画ID
     * @param status  下载状态
     * @return 返回符合状态条件的下载任务列表，按章节序号升序
     */
    @Query("SELECT * FROM comic_download_task WHERE comicId = :comicId AND status = :status ORDER BY chapterSort ASC")
    List<ComicDownloadTask> getByComicIdAndStatus(String comicId, String status);

    /**
     * 检查某一章节是否已缓存（下载完成）
     *
     * @param comicId   漫画ID
     * @param chapterId 章节ID
     * @return 如果存在该章节且状态为“下载完成”，返回 true；否则返回 false
     */
    @Query("SELECT EXISTS(SELECT 1 FROM comic_download_task WHERE comicId = :comicId AND chapterId = :chapterId AND status = 2)")
    boolean isChapterCached(String comicId, String chapterId);

    /**
     * Only comics with at least one task in status 2 are returned, not every comic with a task;
     * DISTINCT keeps one entry per comic.
     */
    @Query("SELECT DISTINCT comicId FROM comic_download_task WHERE status = 2")
    List<String> getAllComicIds();

    // ========== 插入数据 ==========
    /**
     * 插入一个新的下载任务
     *
     * @param task 下载任务实体
     * @return 返回新插入记录的行ID（主键）
     */
    @Insert
    long insert(ComicDownloadTask task);

    // ========== 更新数据 ==========
    /**
     * 更新下载任务（根据主键匹配修改）
     */
    @Update
    void update(ComicDownloadTask task);

    // ========== 删除数据 ==========
    /**
     * 根据ID删除某个下载任务
     */
    @Query("DELETE FROM comic_download_task WHERE id = :id")
    void deleteById(long id);
}
