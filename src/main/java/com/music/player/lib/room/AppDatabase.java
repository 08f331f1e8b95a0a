/*
 * Defines the Room database that holds play history, download tasks, and comic history, favorite
 * and download-task records. Room supplies the concrete subclass, and each abstract accessor
 * returns the DAO for one of those tables.
 */
package com.music.player.lib.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.music.player.lib.room.dao.ComicDownloadTaskDao;
import com.music.player.lib.room.dao.ComicFavoriteDao;
import com.music.player.lib.room.dao.ComicHistoryDao;
import com.music.player.lib.room.dao.DownloadTaskDao;
import com.music.player.lib.room.dao.PlayHistoryDao;
import com.music.player.lib.room.entity.ComicDownloadTask;
import com.music.player.lib.room.entity.ComicFavorite;
import com.music.player.lib.room.entity.ComicHistory;
import com.music.player.lib.room.entity.DownloadTask;
import com.music.player.lib.room.entity.PlayHistoryRecord;

/**
 * Version 5 must be raised whenever any listed entity's schema changes, or Room fails when opening
 * an existing file; exportSchema false stops Room from writing a schema file.
 */
@Database(
        entities = {PlayHistoryRecord.class, DownloadTask.class, ComicHistory.class, ComicFavorite.class, ComicDownloadTask.class},
        version = 5,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    public abstract PlayHistoryDao playHistoryDao();

    public abstract DownloadTaskDao downloadTaskDao();

    public abstract ComicHistoryDao comicHistoryDao();

    public abstract ComicFavoriteDao comicFavoriteDao();

    public abstract ComicDownloadTaskDao comicDownloadTaskDao();
}
