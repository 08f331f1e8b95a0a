/*
 * Builds and checks the schema from one table list, TABLES. createSql turns each entry into a
 * CREATE statement, and expectedInfo turns it into the TableInfo that Room compares with the file.
 * identityHash hashes all CREATE statements into the value kept in room_master_table.
 * createOpenHelper hands these to a RoomOpenHelper delegate, which Room calls on create, migrate,
 * validate and open. clearAllTables and createInvalidationTracker walk the same list by table
 * name, and each DAO getter builds its DAO lazily, once per database object.
 */
package com.music.player.lib.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.music.player.lib.room.dao.ComicDownloadTaskDao;
import com.music.player.lib.room.dao.ComicDownloadTaskDao_Impl;
import com.music.player.lib.room.dao.ComicFavoriteDao;
import com.music.player.lib.room.dao.ComicFavoriteDao_Impl;
import com.music.player.lib.room.dao.ComicHistoryDao;
import com.music.player.lib.room.dao.ComicHistoryDao_Impl;
import com.music.player.lib.room.dao.DownloadTaskDao;
import com.music.player.lib.room.dao.DownloadTaskDao_Impl;
import com.music.player.lib.room.dao.PlayHistoryDao;
import com.music.player.lib.room.dao.PlayHistoryDao_Impl;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The implementation Room.databaseBuilder looks up for AppDatabase (by the "_Impl" suffix). The
 * schema of the five tables is written once in TABLES; the CREATE statements, the schema check and
 * the identity hash Room keeps in room_master_table all come from it, so a column change there
 * changes the hash and an old database file is refused unless the version is raised.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Per table: its name, then one "column TYPE" per column, with " N" for NOT NULL. The first
     * column is always the auto-generated INTEGER key "id". Column names and order follow the
     * INSERT statements of the *_Impl DAOs.
     */
    static final String[][] TABLES = {
            {"PlayHistoryRecord", "id", "dramaId INTEGER N", "episodeId INTEGER N", "progress INTEGER N",
                    "duration INTEGER N", "lastPlayTime INTEGER N", "completed INTEGER N"},
            {"DownloadTask", "id", "dramaId INTEGER N", "dramaCoverUrl TEXT", "episodeId INTEGER N",
                    "episodeTitle TEXT", "url TEXT", "title TEXT", "filePath TEXT", "status TEXT",
                    "downloadedBytes INTEGER N", "totalBytes INTEGER N", "createdAt INTEGER N",
                    "updatedAt INTEGER N", "isSelected INTEGER N"},
            {"comic_history", "id", "comicId INTEGER N", "comicName TEXT", "coverImage TEXT",
                    "chapterCount INTEGER N", "lastChapterName TEXT", "chapterId INTEGER N",
                    "currentPageId INTEGER N", "lastReadTime INTEGER N", "progress INTEGER N",
                    "totalTime INTEGER N", "topOffset INTEGER N", "updateTime TEXT"},
            {"comic_favorite", "id", "comicId INTEGER N", "coverImage TEXT", "comicName TEXT",
                    "currentChapter INTEGER N", "totalChapters INTEGER N", "favoriteTime INTEGER N",
                    "updateTime TEXT"},
            {"comic_download_task", "id", "comicId TEXT", "comicTitle TEXT", "comicCoverUrl TEXT",
                    "chapterId TEXT", "chapterTitle TEXT", "chapterIndex INTEGER N",
                    "isLastReadChapter INTEGER N", "pageUrls TEXT", "localDir TEXT", "referer TEXT",
                    "status TEXT", "progressPercent INTEGER N", "totalPages INTEGER N",
                    "downloadedPages INTEGER N", "createdAt INTEGER", "updatedAt INTEGER",
                    "isSelected INTEGER N"},
    };

    // Schema version given to RoomOpenHelper. A file at another version goes through Room's
    // migration handling, which falls back to dropAllTables then createAllTables only when no
    // migration exists and destructive fallback is allowed.
    static final int VERSION = 5;

    // Because these fields are volatile, the unlocked null check in each getter sees a fully built
    // DAO even when another thread created it.
    private volatile PlayHistoryDao _playHistoryDao;
    private volatile DownloadTaskDao _downloadTaskDao;
    private volatile ComicHistoryDao _comicHistoryDao;
    private volatile ComicFavoriteDao _comicFavoriteDao;
    private volatile ComicDownloadTaskDao _comicDownloadTaskDao;

    // Example: the PlayHistoryRecord entry gives "CREATE TABLE IF NOT EXISTS `PlayHistoryRecord`
    // (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dramaId` INTEGER NOT NULL, ...)". The
    // entry at index 1, "id", is never read, because the fixed prefix writes the key column.
    static String createSql(String[] table) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0])
                .append("` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
        // Each part is split on single spaces into name and type, and any third part adds NOT
        // NULL, so "dramaCoverUrl TEXT" stays nullable. Columns keep the order of TABLES, and so
        // does the hash.
        for (int i = 2; i < table.length; i++) {
            String[] c = table[i].split(" ");
            sb.append(", `").append(c[0]).append("` ").append(c[1]).append(c.length > 2 ? " NOT NULL" : "");
        }
        return sb.append(")").toString();
    }

    // Describes the shape onValidateSchema expects. id is NOT NULL with primary key position 1.
    // Every other column has position 0 and is NOT NULL only when marked " N". No foreign keys or
    // indices are expected. Types are compared as written in TABLES.
    static TableInfo expectedInfo(String[] table) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (int i = 2; i < table.length; i++) {
            String[] c = table[i].split(" ");
            columns.put(c[0], new TableInfo.Column(c[0], c[1], c.length > 2, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        return new TableInfo(table[0], columns, Collections.emptySet(), Collections.emptySet());
    }

    // Joins every CREATE statement, each followed by ';', and MD5-hashes the UTF-8 bytes. Signum 1
    // reads the digest as positive, and "%032x" restores the leading zeros BigInteger drops, so
    // the result is always 32 lowercase hex digits. Any change to a name, type, order or NOT NULL
    // changes it.
    static String identityHash() {
        StringBuilder all = new StringBuilder();
        for (String[] table : TABLES) {
            all.append(createSql(table)).append(';');
        }
        try {
            // MD5 and UTF-8 must exist on every Java platform, so the catch only converts the
            // checked exceptions.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(all.toString().getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The same value is passed as both the identity and the legacy hash. An existing
        // room_master_table must therefore hold exactly this hash, or opening fails.
        String hash = identityHash();
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    db.execSQL(createSql(table));
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the fixed row Room reads the hash back from. Writing it lets the next
                // open pass the identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{hash});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only tables named in TABLES are dropped, and the callbacks then learn of the
                // destructive migration.
                for (String[] table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) {
                        cb.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) {
                        cb.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection and the invalidation tracker are set before the user callbacks
                // run, so queries and observers started from onOpen work.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback cb : mCallbacks) {
                        cb.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Room calls this after creating or migrating the file. The first table whose
                // columns differ from expectedInfo ends the check, and its name with both shapes
                // becomes the failure message.
                for (String[] table : TABLES) {
                    TableInfo expected = expectedInfo(table);
                    TableInfo found = TableInfo.read(db, table[0]);
                    if (!expected.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, table[0]
                                + ".\n Expected:\n" + expected + "\n Found:\n" + found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, hash, hash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches exactly the table names of TABLES, with no shadow tables or views.
        String[] names = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            names[i] = TABLES[i][0];
        }
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), names);
    }

    @Override
    public void clearAllTables() {
        // This refuses the main thread. All deletes share one transaction, so either every table
        // is emptied or none is.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String[] table : TABLES) {
                db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the deletes into the main file. VACUUM, which SQLite
            // forbids inside a transaction, runs only when no outer transaction remains open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked locking on this database: after the first call, every caller gets the same
    // DAO without taking the lock. The other getters follow the same pattern.
    @Override
    public PlayHistoryDao playHistoryDao() {
        if (_playHistoryDao == null) {
            synchronized (this) {
                if (_playHistoryDao == null) {
                    _playHistoryDao = new PlayHistoryDao_Impl(this);
                }
            }
        }
        return _playHistoryDao;
    }

    @Override
    public DownloadTaskDao downloadTaskDao() {
        if (_downloadTaskDao == null) {
            synchronized (this) {
                if (_downloadTaskDao == null) {
                    _downloadTaskDao = new DownloadTaskDao_Impl(this);
                }
            }
        }
        return _downloadTaskDao;
    }

    @Override
    public ComicHistoryDao comicHistoryDao() {
        if (_comicHistoryDao == null) {
            synchronized (this) {
                if (_comicHistoryDao == null) {
                    _comicHistoryDao = new ComicHistoryDao_Impl(this);
                }
            }
        }
        return _comicHistoryDao;
    }

    @Override
    public ComicFavoriteDao comicFavoriteDao() {
        if (_comicFavoriteDao == null) {
            synchronized (this) {
                if (_comicFavoriteDao == null) {
                    _comicFavoriteDao = new ComicFavoriteDao_Impl(this);
                }
            }
        }
        return _comicFavoriteDao;
    }

    @Override
    public ComicDownloadTaskDao comicDownloadTaskDao() {
        if (_comicDownloadTaskDao == null) {
            synchronized (this) {
                if (_comicDownloadTaskDao == null) {
                    _comicDownloadTaskDao = new ComicDownloadTaskDao_Impl(this);
                }
            }
        }
        return _comicDownloadTaskDao;
    }
}
