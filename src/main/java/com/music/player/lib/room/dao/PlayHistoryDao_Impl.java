/*
 * Reads and writes PlayHistory rows of the PlayHistoryRecord table. Writes bind the seven columns
 * through bindAll in one fixed order. Reads go through a single query helper that maps each row to
 * a PlayHistory, and the detail methods wrap those rows with withDetail. Each write, and
 * insertOrUpdate as a whole, runs in a transaction on the shared RoomDatabase.
 */
package com.music.player.lib.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.music.player.lib.room.entity.PlayHistory;
import com.music.player.lib.room.entity.PlayHistoryWithDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * PlayHistoryDao on the table "PlayHistoryRecord" (columns in AppDatabase_Impl.TABLES).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayHistoryDao_Impl implements PlayHistoryDao {
    // The SET clause of the update. Its seven placeholders follow bindAll positions 1 to 7, which
    // leaves position 8 for the WHERE id.
    private static final String COLUMNS = "`id` = ?,`dramaId` = ?,`episodeId` = ?,`progress` = ?,`duration` = ?,`lastPlayTime` = ?,`completed` = ?";

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PlayHistory> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<PlayHistory> __updateAdapter;
    // Built once and reused: clearAll acquires it and hands it back after each run.
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public PlayHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<PlayHistory>(__db) {
            // With INSERT OR REPLACE, a nonzero id already present replaces that row.
            @Override
            public String createQuery() {
                // id 0 becomes NULL, so a new row gets its key from the database.
                return "INSERT OR REPLACE INTO `PlayHistoryRecord` (`id`,`dramaId`,`episodeId`,`progress`,`duration`,`lastPlayTime`,`completed`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayHistory value) {
                bindAll(stmt, value);
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<PlayHistory>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `PlayHistoryRecord` SET " + COLUMNS + " WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayHistory value) {
                bindAll(stmt, value);
                // id is bound twice: at position 1 as its own new value, and at position 8 as the
                // key to match.
                stmt.bindLong(8, value.id);
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PlayHistoryRecord";
            }
        };
    }

    // completed is stored as 1 or 0, and query reads any nonzero value back as true.
    private static void bindAll(SupportSQLiteStatement stmt, PlayHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.dramaId);
        stmt.bindLong(3, value.episodeId);
        stmt.bindLong(4, value.progress);
        stmt.bindLong(5, value.duration);
        stmt.bindLong(6, value.lastPlayTime);
        stmt.bindLong(7, value.completed ? 1 : 0);
    }

    @Override
    public void insert(final PlayHistory playHistory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(playHistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final PlayHistory playHistory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapter.handle(playHistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The lookup and the write of the default method commit together.
    @Override
    public void insertOrUpdate(final PlayHistory playHistory) {
        // If the default method throws, endTransaction runs without setTransactionSuccessful, so
        // nothing it wrote is kept.
        __db.beginTransaction();
        try {
            PlayHistoryDao.super.insertOrUpdate(playHistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PlayHistoryWithDetail> getRecentHistory(final int limit) {
        // Each row is one entry, so an episode with several rows appears several times. The limit
        // is bound as a long, and SQLite treats a negative limit as no limit.
        return withDetail(query("SELECT * FROM PlayHistoryRecord ORDER BY lastPlayTime DESC LIMIT ?", limit));
    }

    @Override
    public List<PlayHistoryWithDetail> getHistoryByDrama(final long dramaId) {
        return withDetail(query("SELECT * FROM PlayHistoryRecord WHERE dramaId = ? ORDER BY lastPlayTime DESC", dramaId));
    }

    @Override
    public PlayHistory getHistory(final long dramaId, final long episodeId) {
        // When an episode has several rows, the most recently played one is returned; null is
        // returned when there are none.
        List<PlayHistory> rows = query("SELECT * FROM PlayHistoryRecord WHERE dramaId = ? AND episodeId = ? ORDER BY lastPlayTime DESC LIMIT 1", dramaId, episodeId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public PlayHistoryWithDetail getHistoryForEpisode(final long dramaId, final long episodeId) {
        PlayHistory history = getHistory(dramaId, episodeId);
        // Null passes straight through, so callers get null rather than a wrapper with no history.
        return history == null ? null : withDetail(history);
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in finally even when the delete throws, so later calls
        // can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    // Sets only the history field of a fresh wrapper.
    private static PlayHistoryWithDetail withDetail(PlayHistory history) {
        PlayHistoryWithDetail detail = new PlayHistoryWithDetail();
        detail.history = history;
        return detail;
    }

    private static List<PlayHistoryWithDetail> withDetail(List<PlayHistory> rows) {
        List<PlayHistoryWithDetail> result = new ArrayList<>(rows.size());
        for (PlayHistory row : rows) {
            result.add(withDetail(row));
        }
        return result;
    }

    // Every argument here is a number, so all are bound as longs in order from position 1.
    private List<PlayHistory> query(String sql, long... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            _statement.bindLong(i + 1, args[i]);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once per query. A SELECT that lacks any of these
            // columns throws here.
            final int iId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int iDramaId = CursorUtil.getColumnIndexOrThrow(_cursor, "dramaId");
            final int iEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            final int iProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int iDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int iLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPlayTime");
            final int iCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final List<PlayHistory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayHistory item = new PlayHistory();
                item.id = _cursor.getLong(iId);
                item.dramaId = _cursor.getLong(iDramaId);
                item.episodeId = _cursor.getLong(iEpisodeId);
                item.progress = _cursor.getLong(iProgress);
                item.duration = _cursor.getLong(iDuration);
                item.lastPlayTime = _cursor.getLong(iLastPlayTime);
                item.completed = _cursor.getInt(iCompleted) != 0;
                _result.add(item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
