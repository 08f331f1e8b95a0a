/*
 * Declares Room access to the comic_history table: lookups and deletes keyed by comicId, plus
 * lists ordered by lastUpdateTime with the newest first.
 */
package com.music.player.lib.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.music.player.lib.room.entity.ComicHistory;

import java.util.List;

@Dao
public interface ComicHistoryDao {

    /**
     * Uses the default ABORT conflict rule, so inserting a row whose primary key already exists
     * throws.
     */
    @Insert
    void insert(ComicHistory comicHistory);

    @Update
    void update(ComicHistory comicHistory);

    @Query("DELETE FROM comic_history WHERE comicId = :comicId")
    void deleteByComicId(long comicId);

    /**
     * 获取最近浏览记录，按最后浏览时间降序，最新优先
     */
    @Query("SELECT * FROM comic_history ORDER BY lastUpdateTime DESC LIMIT :limit")
    List<ComicHistory> getRecentHistory(int limit);


    @Query("SELECT * FROM comic_history WHERE comicId = :comicId LIMIT 1")
    ComicHistory getHistoryByComicId(long comicId);


    @Query("SELECT * FROM comic_history ORDER BY lastUpdateTime DESC")
    List<ComicHistory> getAllHistory();

    /**
     * Room expands the list into one placeholder per id; an empty list matches nothing.
     */
    @Query("SELECT * FROM comic_history WHERE comicId IN (:comicIds)")
    List<ComicHistory> getHistoryByComicIds(List<Long> comicIds);

    @Query("SELECT * FROM comic_history WHERE comicId = :comicId")
    List<ComicHistory> getHistoryByComic(long comicId);

    /**
     * 插入或更新历史记录
     */
    default void insertOrUpdate(ComicHistory comicHistory) {
        // Copies the stored row's id onto the new record so that @Update, which matches by primary
        // key, overwrites that row. For example, if comic 5 is stored under id 12, the new record
        // becomes id 12 and replaces it; with no stored row, it is inserted.
        ComicHistory existingRecord = getHistoryByComicId(comicHistory.comicId);
        if (existingRecord == null) {
            insert(comicHistory);
        } else {
            comicHistory.id = existingRecord.id;
            update(comicHistory);
        }
    }

    @Query("DELETE FROM comic_history")
    void clearAll();
}
