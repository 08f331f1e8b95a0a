/*
 * Stores and reads comic reading history in the comic_history table through Room, implementing
 * ComicHistoryDao. The constructor prepares an insert adapter, an update adapter and two shared
 * delete statements once and keeps them in fields. Every method here uses them against the one
 * __db. Write methods run them between beginTransaction and endTransaction, and reads bind
 * arguments into a pooled RoomSQLiteQuery. Each read then maps cursor rows onto new ComicHistory
 * objects and closes the cursor and releases the query in finally. insertOrUpdate runs the
 * interface's default method inside one outer transaction, so the writes it makes commit or roll
 * back together.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.music.player.lib.room.entity.ComicHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComicHistoryDao_Impl implements ComicHistoryDao {
  // Database that every adapter and shared statement below is bound to; all transactions in this
  // class begin and end on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement, which is compiled once and reused by insert(); bind()
  // copies one ComicHistory into its thirteen parameters.
  private final EntityInsertionAdapter<ComicHistory> __insertionAdapterOfComicHistory;

  // Holds the UPDATE statement keyed by id, reused by update(); it matches the row to change by
  // the object's id field.
  private final EntityDeletionOrUpdateAdapter<ComicHistory> __updateAdapterOfComicHistory;

  // Shared statement for deleting by comicId; it is acquired for one call and must be released
  // afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByComicId;

  // Shared statement that empties the table, used with the same acquire and release pattern as the
  // delete-by-comic statement.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ComicHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComicHistory = new EntityInsertionAdapter<ComicHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object still holding the default id
        // is not written with an explicit 0. If a row clashes with a unique key, REPLACE deletes
        // the old row before inserting the new one.
        return "INSERT OR REPLACE INTO `comic_history` (`id`,`comicId`,`comicName`,`coverImage`,`chapterCount`,`lastChapterName`,`chapterId`,`currentPageId`,`lastReadTime`,`progress`,`totalTime`,`topOffset`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicHistory value) {
        // Parameter positions 1 to 13 follow the column order in createQuery; reordering either
        // side without the other would put values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.comicId);
        // Nullable text fields go through bindNull when null, because bindString does not accept a
        // null value.
        if (value.comicName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comicName);
        }
        if (value.coverImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImage);
        }
        // Numeric fields are bound straight with bindLong; int fields such as chapterCount widen
        // to long without loss.
        stmt.bindLong(5, value.chapterCount);
        if (value.lastChapterName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastChapterName);
        }
        stmt.bindLong(7, value.chapterId);
        stmt.bindLong(8, value.currentPageId);
        stmt.bindLong(9, value.lastReadTime);
        stmt.bindLong(10, value.progress);
        stmt.bindLong(11, value.totalTime);
        stmt.bindLong(12, value.topOffset);
        if (value.updateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.updateTime);
        }
      }
    };
    this.__updateAdapterOfComicHistory = new EntityDeletionOrUpdateAdapter<ComicHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. The SET list rewrites every
        // column, including id, for the row whose id equals parameter 14.
        return "UPDATE OR ABORT `comic_history` SET `id` = ?,`comicId` = ?,`comicName` = ?,`coverImage` = ?,`chapterCount` = ?,`lastChapterName` = ?,`chapterId` = ?,`currentPageId` = ?,`lastReadTime` = ?,`progress` = ?,`totalTime` = ?,`topOffset` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicHistory value) {
        // Positions 1 to 13 mirror the insert binding, so the two adapters stay consistent with
        // the same column order.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.comicId);
        if (value.comicName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comicName);
        }
        if (value.coverImage == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverImage);
        }
        stmt.bindLong(5, value.chapterCount);
        if (value.lastChapterName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lastChapterName);
        }
        stmt.bindLong(7, value.chapterId);
        stmt.bindLong(8, value.currentPageId);
        stmt.bindLong(9, value.lastReadTime);
        stmt.bindLong(10, value.progress);
        stmt.bindLong(11, value.totalTime);
        stmt.bindLong(12, value.topOffset);
        if (value.updateTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.updateTime);
        }
        // Parameter 14 is the WHERE key. It is the same value as parameter 1, so the id column
        // keeps its value; if no row has this id, no row changes.
        stmt.bindLong(14, value.id);
      }
    };
    this.__preparedStmtOfDeleteByComicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the given comicId, not only the first, so it clears all history
        // entries for that comic.
        final String _query = "DELETE FROM comic_history WHERE comicId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so all rows of comic_history are deleted.
        final String _query = "DELETE FROM comic_history";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ComicHistory comicHistory) {
    // Fails fast if this blocking call is made from inside a suspending (coroutine) transaction on
    // this database.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComicHistory.insert(comicHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ComicHistory comicHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here; an object whose id
      // matches no row leaves the table as it was and raises no error.
      __updateAdapterOfComicHistory.handle(comicHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ComicHistory comicHistory) {
    // The default method's own insert, update or lookup calls open nested transactions inside this
    // one. Nothing is committed until this outer transaction ends after setTransactionSuccessful.
    __db.beginTransaction();
    try {
      ComicHistoryDao.super.insertOrUpdate(comicHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByComicId(final long comicId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in finally after endTransaction, so it
    // returns to the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComicId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, comicId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; a comicId with no rows is not an error and simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByComicId.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // There are no arguments to bind; the acquired statement is run once and released in finally.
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

  @Override
  public ComicHistory getHistoryByComicId(final long comicId) {
    // LIMIT 1 with no ORDER BY: if several rows share the comicId, which one comes back is not
    // fixed by the query.
    final String _sql = "SELECT * FROM comic_history WHERE comicId = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; it is handed back by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, comicId);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the order of SELECT *; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfLastChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfCurrentPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageId");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTopOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "topOffset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final ComicHistory _result;
      // On an empty result moveToFirst returns false and the method returns null, so callers must
      // handle null for an unknown comicId.
      if (_cursor.moveToFirst()) {
        _result = new ComicHistory();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.comicId = _cursor.getLong(_cursorIndexOfComicId);
        // getString yields null for NULL text columns, matching the nullable fields that the
        // binders write with bindNull.
        _result.comicName = _cursor.getString(_cursorIndexOfComicName);
        _result.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        // chapterCount and topOffset are read as int, and the other numeric columns as long,
        // matching the field types the binders write.
        _result.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.lastChapterName = _cursor.getString(_cursorIndexOfLastChapterName);
        _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _result.currentPageId = _cursor.getLong(_cursorIndexOfCurrentPageId);
        _result.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.progress = _cursor.getLong(_cursorIndexOfProgress);
        _result.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.topOffset = _cursor.getInt(_cursorIndexOfTopOffset);
        _result.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicHistory> getHistoryByComic(final long comicId) {
    // Returns every row for the comic, with the largest lastReadTime first.
    final String _sql = "SELECT * FROM comic_history WHERE comicId = ? ORDER BY lastReadTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, comicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfLastChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfCurrentPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageId");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTopOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "topOffset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list is pre-sized from the row count; an unknown comicId gives an empty list, never
      // null.
      final List<ComicHistory> _result = new ArrayList<ComicHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ComicHistory _item;
        _item = new ComicHistory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getLong(_cursorIndexOfComicId);
        _item.comicName = _cursor.getString(_cursorIndexOfComicName);
        _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.lastChapterName = _cursor.getString(_cursorIndexOfLastChapterName);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item.currentPageId = _cursor.getLong(_cursorIndexOfCurrentPageId);
        _item.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.topOffset = _cursor.getInt(_cursorIndexOfTopOffset);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicHistory> getHistoryByComicIds(final List<Long> comicIds) {
    // The SQL is built at call time because the number of IN placeholders depends on how many ids
    // are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM comic_history WHERE comicId IN (");
    // comicIds must not be null, since size() is called on it directly.
    final int _inputSize = comicIds.size();
    // Writes one comma-separated ? per id; for ids [5, 9, 12] the SQL ends with comicId IN
    // (?,?,?), and the ids are bound to positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY lastReadTime DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : comicIds) {
      // A null element is bound as NULL; comicId IN (NULL) matches no row, because comparison with
      // NULL is never true.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Duplicate ids in the list do not repeat rows, since IN tests membership; each matching row
    // appears once, newest lastReadTime first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfLastChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfCurrentPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageId");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTopOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "topOffset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<ComicHistory> _result = new ArrayList<ComicHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ComicHistory _item_1;
        _item_1 = new ComicHistory();
        _item_1.id = _cursor.getLong(_cursorIndexOfId);
        _item_1.comicId = _cursor.getLong(_cursorIndexOfComicId);
        _item_1.comicName = _cursor.getString(_cursorIndexOfComicName);
        _item_1.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item_1.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item_1.lastChapterName = _cursor.getString(_cursorIndexOfLastChapterName);
        _item_1.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item_1.currentPageId = _cursor.getLong(_cursorIndexOfCurrentPageId);
        _item_1.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item_1.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item_1.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item_1.topOffset = _cursor.getInt(_cursorIndexOfTopOffset);
        _item_1.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicHistory> getRecentHistory(final int limit) {
    // The row cap is a bound parameter; limit 0 returns an empty list, and in SQLite a negative
    // LIMIT means no upper bound, so the whole table comes back.
    final String _sql = "SELECT * FROM comic_history ORDER BY lastReadTime DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfLastChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfCurrentPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageId");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTopOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "topOffset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<ComicHistory> _result = new ArrayList<ComicHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ComicHistory _item;
        _item = new ComicHistory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getLong(_cursorIndexOfComicId);
        _item.comicName = _cursor.getString(_cursorIndexOfComicName);
        _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.lastChapterName = _cursor.getString(_cursorIndexOfLastChapterName);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item.currentPageId = _cursor.getLong(_cursorIndexOfCurrentPageId);
        _item.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.topOffset = _cursor.getInt(_cursorIndexOfTopOffset);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicHistory> getAllHistory() {
    final String _sql = "SELECT * FROM comic_history ORDER BY lastReadTime DESC";
    // Acquired with zero arguments because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
      final int _cursorIndexOfLastChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChapterName");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfCurrentPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPageId");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfTopOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "topOffset");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final List<ComicHistory> _result = new ArrayList<ComicHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ComicHistory _item;
        _item = new ComicHistory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getLong(_cursorIndexOfComicId);
        _item.comicName = _cursor.getString(_cursorIndexOfComicName);
        _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.chapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.lastChapterName = _cursor.getString(_cursorIndexOfLastChapterName);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        _item.currentPageId = _cursor.getLong(_cursorIndexOfCurrentPageId);
        _item.lastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item.progress = _cursor.getLong(_cursorIndexOfProgress);
        _item.totalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.topOffset = _cursor.getInt(_cursorIndexOfTopOffset);
        _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        _result.add(_item);
      }
      // Holds every row of the table, newest lastReadTime first; an empty table gives an empty
      // list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
