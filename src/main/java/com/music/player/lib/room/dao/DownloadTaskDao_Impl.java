/*
 * Maps DownloadTask objects to rows of the DownloadTask table and back. COLUMNS fixes the order
 * that bindAll's positions, the INSERT and UPDATE text, and the cursor mapping in query all
 * follow. A new column must therefore be added to all of them and to the table list in
 * AppDatabase_Impl. Reads go through query or small cursor loops, single-statement writes go
 * through execute, and entity writes go through Room's adapters, each in its own transaction.
 */
package com.music.player.lib.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.music.player.lib.room.entity.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * DownloadTaskDao on the table "DownloadTask" (columns in AppDatabase_Impl.TABLES). Status values
 * are the plain strings DownloadTaskManager writes ("PENDING", "DOWNLOADING", "PAUSED",
 * "COMPLETED", "FAILED", "CANCELLED").
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadTaskDao_Impl implements DownloadTaskDao {
    // An entry's position here is its bind position minus one in bindAll and its cursor slot in
    // query.
    private static final String[] COLUMNS = {"id", "dramaId", "dramaCoverUrl", "episodeId", "episodeTitle", "url",
            "title", "filePath", "status", "downloadedBytes", "totalBytes", "createdAt", "updatedAt", "isSelected"};

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DownloadTask> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DownloadTask> __updateAdapter;
    private final EntityDeletionOrUpdateAdapter<DownloadTask> __deletionAdapter;

    public DownloadTaskDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a task whose nonzero id already exists replaces that row instead
        // of failing.
        this.__insertionAdapter = new EntityInsertionAdapter<DownloadTask>(__db) {
            @Override
            public String createQuery() {
                // id 0 becomes NULL, so a new task gets its key from the database.
                return "INSERT OR REPLACE INTO `DownloadTask` (`" + String.join("`,`", COLUMNS)
                        + "`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadTask value) {
                bindAll(stmt, value);
            }
        };
        // Joining with "` = ?,`" yields "`id` = ?,`dramaId` = ?,...,`isSelected` = ?", which is
        // fourteen placeholders. The WHERE id is therefore position 15, and id is set to its own
        // value.
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadTask>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DownloadTask` SET `" + String.join("` = ?,`", COLUMNS) + "` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadTask value) {
                bindAll(stmt, value);
                stmt.bindLong(15, value.id);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<DownloadTask>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DownloadTask` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadTask value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    // Positions must match COLUMNS one to one. isSelected is stored as 1 or 0.
    private static void bindAll(SupportSQLiteStatement stmt, DownloadTask value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.dramaId);
        bindText(stmt, 3, value.dramaCoverUrl);
        stmt.bindLong(4, value.episodeId);
        bindText(stmt, 5, value.episodeTitle);
        bindText(stmt, 6, value.url);
        bindText(stmt, 7, value.title);
        bindText(stmt, 8, value.filePath);
        bindText(stmt, 9, value.status);
        stmt.bindLong(10, value.downloadedBytes);
        stmt.bindLong(11, value.totalBytes);
        stmt.bindLong(12, value.createdAt);
        stmt.bindLong(13, value.updatedAt);
        stmt.bindLong(14, value.isSelected ? 1 : 0);
    }

    // Text fields may be null, and they are bound as SQL NULL rather than handed to bindString.
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // Returns the row id written, which is the newly assigned key when task.id was 0.
    @Override
    public long insert(final DownloadTask task) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long id = __insertionAdapter.insertAndReturnId(task);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DownloadTask task) {
        write(__updateAdapter, task);
    }

    @Override
    public void delete(final DownloadTask task) {
        write(__deletionAdapter, task);
    }

    // Shared by update and delete. The row count from handle is dropped, so a task whose id has no
    // row changes nothing and raises no error.
    private void write(EntityDeletionOrUpdateAdapter<DownloadTask> adapter, DownloadTask task) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            adapter.handle(task);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DownloadTask> getAll() {
        // Newest created first.
        return query("SELECT * FROM DownloadTask ORDER BY createdAt DESC");
    }

    @Override
    public DownloadTask getById(final long id) {
        // Returns null when no row has that id.
        return first(query("SELECT * FROM DownloadTask WHERE id = ? LIMIT 1", id));
    }

    /** Oldest first, so restored PENDING tasks are queued in the order they were created. */
    @Override
    public List<DownloadTask> getByStatus(final String status) {
        return query("SELECT * FROM DownloadTask WHERE status = ? ORDER BY createdAt ASC", status);
    }

    @Override
    public List<DownloadTask> getByDramaId(final long dramaId) {
        return query("SELECT * FROM DownloadTask WHERE dramaId = ? ORDER BY episodeId ASC", dramaId);
    }

    @Override
    public List<DownloadTask> getByDramaIdStatus(final long dramaId, final String status) {
        return query("SELECT * FROM DownloadTask WHERE dramaId = ? AND status = ? ORDER BY episodeId ASC", dramaId, status);
    }

    /** With several rows for one episode, a COMPLETED one wins, then the newest. */
    @Override
    public DownloadTask getTaskByDramaAndEpisode(final long dramaId, final long episodeId) {
        // (status = 'COMPLETED') is 1 for completed rows, 0 for other statuses and NULL for a NULL
        // status, and DESC puts 1 first and NULL last. Example: rows with id 5 COMPLETED, 7 FAILED
        // and 9 PAUSED return 5; without row 5 they return 9.
        return first(query("SELECT * FROM DownloadTask WHERE dramaId = ? AND episodeId = ?"
                + " ORDER BY (status = 'COMPLETED') DESC, id DESC LIMIT 1", dramaId, episodeId));
    }

    @Override
    public void updateStatus(final long id, final String status) {
        // Stamps updatedAt with the device clock, whereas updateProgress takes the time from its
        // caller.
        execute("UPDATE DownloadTask SET status = ?, updatedAt = ? WHERE id = ?", status, System.currentTimeMillis(), id);
    }

    @Override
    public void updateProgress(final long id, final long downloadedBytes, final long updatedAt) {
        execute("UPDATE DownloadTask SET downloadedBytes = ?, updatedAt = ? WHERE id = ?", downloadedBytes, updatedAt, id);
    }

    @Override
    public void pauseAllNonCompleted() {
        // A NULL status is named separately because NULL != 'COMPLETED' is not true in SQL. Every
        // other status, FAILED and CANCELLED included, becomes PAUSED.
        execute("UPDATE DownloadTask SET status = 'PAUSED', updatedAt = ? WHERE status IS NULL OR status != 'COMPLETED'",
                System.currentTimeMillis());
    }

    /** Dramas with the most recently changed task first. */
    @Override
    public List<Long> getAllDramaIds() {
        // Has its own cursor loop because query maps whole DownloadTask rows and would throw on
        // this one-column result. Each drama appears once, ordered by its latest updatedAt.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT dramaId FROM DownloadTask GROUP BY dramaId ORDER BY MAX(updatedAt) DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getLong(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean isEpisodeCached(final long dramaId, final long episodeId) {
        // COUNT(*) > 0 yields one row holding 0 or 1. The moveToFirst guard returns false if no
        // row comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) > 0 FROM DownloadTask WHERE dramaId = ? AND episodeId = ? AND status = 'COMPLETED'", 2);
        bindArgs(_statement, dramaId, episodeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void clearAll() {
        execute("DELETE FROM DownloadTask");
    }

    // Runs one write statement in its own transaction. Arguments are bound before the transaction
    // begins. The statement is compiled anew on each call and closed after the transaction ends,
    // and an IOException from close is ignored.
    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        bindArgs(_stmt, args);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                _stmt.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    // Positions are 1-based. Any Number, such as an Integer or a Long, is bound as a long. Any
    // other non-null value is bound as its toString text, which is how status strings are bound.
    private static void bindArgs(androidx.sqlite.db.SupportSQLiteProgram program, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Number) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                program.bindString(i + 1, arg.toString());
            }
        }
    }

    private static DownloadTask first(List<DownloadTask> rows) {
        // Returns null for no rows, otherwise the first row in the query's ORDER BY.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private List<DownloadTask> query(String sql, Object... args) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(_statement, args);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once per query, because SELECT * need not return
            // columns in COLUMNS order. A query missing any listed column throws here.
            final int[] idx = new int[COLUMNS.length];
            for (int i = 0; i < COLUMNS.length; i++) {
                idx[i] = CursorUtil.getColumnIndexOrThrow(_cursor, COLUMNS[i]);
            }
            final List<DownloadTask> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DownloadTask item = new DownloadTask();
                item.id = _cursor.getLong(idx[0]);
                item.dramaId = _cursor.getLong(idx[1]);
                item.dramaCoverUrl = _cursor.getString(idx[2]);
                item.episodeId = _cursor.getLong(idx[3]);
                item.episodeTitle = _cursor.getString(idx[4]);
                item.url = _cursor.getString(idx[5]);
                item.title = _cursor.getString(idx[6]);
                item.filePath = _cursor.getString(idx[7]);
                item.status = _cursor.getString(idx[8]);
                item.downloadedBytes = _cursor.getLong(idx[9]);
                item.totalBytes = _cursor.getLong(idx[10]);
                item.createdAt = _cursor.getLong(idx[11]);
                item.updatedAt = _cursor.getLong(idx[12]);
                // Any nonzero stored value reads back as selected.
                item.isSelected = _cursor.getInt(idx[13]) != 0;
                _result.add(item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
