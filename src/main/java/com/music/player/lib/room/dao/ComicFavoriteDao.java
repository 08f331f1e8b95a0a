package com.music.player.lib.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.music.player.lib.room.entity.ComicFavorite;

import java.util.List;

/**
 * Rows are keyed by id, not comicId. REPLACE overwrites only a row with the same id, so inserting
 * id 0 for a comic already favourited adds another row. isFavorite can then exceed 1, and
 * getFavoriteByComicId returns one of them. deleteAll and clearAll run the same statement.
 */
@Dao
public interface ComicFavoriteDao {

    /**
     * 插入或替换漫画收藏记录。
     * 若收藏记录已存在（主键相同），则覆盖原数据。
     *
     * @param comicFavorite 漫画收藏实体对象
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ComicFavorite comicFavorite);

    /**
     * 批量插入或替换多条收藏记录。
     *
     * @param comicFavorites 收藏列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ComicFavorite> comicFavorites);

    /**
     * 删除一条收藏记录。
     *
     * @param comicFavorite 要删除的收藏记录
     */
    @Delete
    void delete(ComicFavorite comicFavorite);

    /**
     * 更新收藏记录（如更新阅读进度等）。
     *
     * @param comicFavorite 待更新的收藏实体
     */
    @Update
    void update(ComicFavorite comicFavorite);

    /**
     * 根据漫画ID删除对应收藏记录。
     * 用于取消指定漫画的收藏状态。
     *
     * @param comicId 漫画ID
     */
    @Query("DELETE FROM comic_favorite WHERE comicId = :comicId")
    void deleteByComicId(long comicId);

    /**
     * 删除所有收藏记录。
     * 慎用，操作不可逆。
     */
    @Query("DELETE FROM comic_favorite")
    void deleteAll();

    /**
     * 清空收藏表（语义等同于删除所有）。
     */
    @Query("DELETE FROM comic_favorite")
    void clearAll();

    /**
     * 查询指定漫画是否已被收藏。
     *
     * @param comicId 漫画ID
     * @return 收藏数量（0 表示未收藏）
     */
    @Query("SELECT COUNT(*) FROM comic_favorite WHERE comicId = :comicId")
    int isFavorite(long comicId);

    /**
     * 获取指定漫画的收藏实体（如存在则返回，否则为 null）。
     *
     * @param comicId 漫画ID
     * @return 收藏实体对象或 null
     */
    @Query("SELECT * FROM comic_favorite WHERE comicId = :comicId LIMIT 1")
    ComicFavorite getFavoriteByComicId(long comicId);

    /**
     * 获取所有收藏记录，按收藏时间倒序排列（最新收藏在前）。
     *
     * @return 收藏列表
     */
    @Query("SELECT * FROM comic_favorite ORDER BY favoriteTime DESC")
    List<ComicFavorite> getAllFavorites();

    /**
     * 获取收藏记录总数。
     *
     * @return 收藏总数
     */
    @Query("SELECT COUNT(*) FROM comic_favorite")
    int getFavoriteCount();
}
