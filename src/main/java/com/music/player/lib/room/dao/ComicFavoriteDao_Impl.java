/*
 * Implements ComicFavoriteDao on a RoomDatabase with prepared SQL for the comic_favorite table.
 * The constructor builds the insert, delete and update adapters plus two reusable delete
 * statements. Each write method wraps one of them in a transaction that commits only if the
 * statement finished without throwing. Each read borrows a pooled query, binds its arguments and
 * maps result columns by name onto ComicFavorite fields. It then closes the cursor and releases
 * the query in finally, so a failed read still gives both back.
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

import com.music.player.lib.room.entity.ComicFavorite;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ComicFavoriteDao_Impl implements ComicFavoriteDao {
  // Every statement and transaction below runs against this database; it is also handed to each
  // adapter so they compile their SQL on it.
  private final RoomDatabase __db;

  // Binds all eight columns in table order for INSERT OR REPLACE; insert and insertAll both go
  // through it.
  private final EntityInsertionAdapter<ComicFavorite> __insertionAdapterOfComicFavorite;

  // Matches rows by id alone, so only the primary key of the passed object matters.
  private final EntityDeletionOrUpdateAdapter<ComicFavorite> __deletionAdapterOfComicFavorite;

  // Writes every column back and matches the row by id; used only by update.
  private final EntityDeletionOrUpdateAdapter<ComicFavorite> __updateAdapterOfComicFavorite;

  // Holder for the compiled DELETE by comicId; acquire hands it out and release takes it back for
  // the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByComicId;

  // Shared by deleteAll and clearAll, which run the same SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapters and statement holders; each one compiles its SQL when it is first
  // acquired.
  public ComicFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComicFavorite = new EntityInsertionAdapter<ComicFavorite>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the key for a new row, e.g. id 0
        // becomes a fresh key while id 7 stays 7; OR REPLACE then removes any existing row that
        // conflicts with the new one.
        return "INSERT OR REPLACE INTO `comic_favorite` (`id`,`comicId`,`coverImage`,`comicName`,`currentChapter`,`totalChapters`,`favoriteTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicFavorite value) {
        // Placeholders are numbered from 1 in the column order of the SQL above, so reordering
        // columns there means renumbering every bind here.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.comicId);
        // Android's bindString rejects null, so the nullable text fields coverImage, comicName and
        // updateTime take bindNull instead.
        if (value.coverImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.coverImage);
        }
        if (value.comicName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comicName);
        }
        // Primitive fields cannot be null and bind directly.
        stmt.bindLong(5, value.currentChapter);
        stmt.bindLong(6, value.totalChapters);
        stmt.bindLong(7, value.favoriteTime);
        if (value.updateTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.updateTime);
        }
      }
    };
    this.__deletionAdapterOfComicFavorite = new EntityDeletionOrUpdateAdapter<ComicFavorite>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; if no row has that id, nothing is removed and no error is raised.
        return "DELETE FROM `comic_favorite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicFavorite value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfComicFavorite = new EntityDeletionOrUpdateAdapter<ComicFavorite>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, id included, on the row whose id equals parameter 9; OR ABORT
        // cancels the statement if it breaks a constraint, and a missing row is left unchanged
        // without error.
        return "UPDATE OR ABORT `comic_favorite` SET `id` = ?,`comicId` = ?,`coverImage` = ?,`comicName` = ?,`currentChapter` = ?,`totalChapters` = ?,`favoriteTime` = ?,`updateTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicFavorite value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.comicId);
        if (value.coverImage == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.coverImage);
        }
        if (value.comicName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comicName);
        }
        stmt.bindLong(5, value.currentChapter);
        stmt.bindLong(6, value.totalChapters);
        stmt.bindLong(7, value.favoriteTime);
        if (value.updateTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.updateTime);
        }
        // The WHERE id gets the same value as the SET id, so the key itself never moves.
        stmt.bindLong(9, value.id);
      }
    };
    // Callers bind comicId as parameter 1 after acquiring this statement.
    this.__preparedStmtOfDeleteByComicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comic_favorite WHERE comicId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comic_favorite";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ComicFavorite comicFavorite) {
    // Fails fast if the caller is inside a suspending transaction, which this blocking method
    // cannot take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComicFavorite.insert(comicFavorite);
      // Reached only when insert returned normally, so endTransaction commits; an exception skips
      // this line and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ComicFavorite> comicFavorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the insert once per element inside the one transaction, so a single failing row
      // rolls back the whole batch; an empty list writes nothing.
      __insertionAdapterOfComicFavorite.insert(comicFavorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ComicFavorite comicFavorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an absent
      // record looks the same as success.
      __deletionAdapterOfComicFavorite.handle(comicFavorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ComicFavorite comicFavorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id: a record whose id has no row updates nothing, and a constraint clash aborts
      // and the transaction rolls back.
      __updateAdapterOfComicFavorite.handle(comicFavorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByComicId(final long comicId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from its holder first, bound with comicId as parameter 1, and
    // handed back in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComicId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, comicId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement returns for reuse whether or not the
      // delete threw.
      __preparedStmtOfDeleteByComicId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Runs the very same statement as deleteAll, so the two methods behave identically.
  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int isFavorite(final long comicId) {
    final String _sql = "SELECT COUNT(*) FROM comic_favorite WHERE comicId = ?";
    // Borrows a pooled query sized for one argument; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, comicId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the fallback 0 only covers an empty cursor; a comic
      // with one favorite record gives 1, none gives 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ComicFavorite getFavoriteByComicId(final long comicId) {
    final String _sql = "SELECT * FROM comic_favorite WHERE comicId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, comicId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name before any row is read; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
      final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final ComicFavorite _result;
      // With LIMIT 1 the cursor has at most one row; no match, e.g. a comicId that was never
      // favorited, returns null.
      if (_cursor.moveToFirst()) {
        _result = new ComicFavorite();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.comicId = _cursor.getLong(_cursorIndexOfComicId);
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _result.coverImage = null;
        } else {
          _result.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfComicName)) {
          _result.comicName = null;
        } else {
          _result.comicName = _cursor.getString(_cursorIndexOfComicName);
        }
        _result.currentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        _result.totalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
        _result.favoriteTime = _cursor.getLong(_cursorIndexOfFavoriteTime);
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.updateTime = null;
        } else {
          _result.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicFavorite> getAllFavorites() {
    final String _sql = "SELECT * FROM comic_favorite ORDER BY favoriteTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
      final int _cursorIndexOfCurrentChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapter");
      final int _cursorIndexOfTotalChapters = CursorUtil.getColumnIndexOrThrow(_cursor, "totalChapters");
      final int _cursorIndexOfFavoriteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteTime");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // Presized with the row count; rows arrive with the newest favoriteTime first, and an empty
      // table gives an empty list, never null.
      final List<ComicFavorite> _result = new ArrayList<ComicFavorite>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row exactly once.
      while (_cursor.moveToNext()) {
        final ComicFavorite _item;
        _item = new ComicFavorite();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getLong(_cursorIndexOfComicId);
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _item.coverImage = null;
        } else {
          _item.coverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        if (_cursor.isNull(_cursorIndexOfComicName)) {
          _item.comicName = null;
        } else {
          _item.comicName = _cursor.getString(_cursorIndexOfComicName);
        }
        _item.currentChapter = _cursor.getInt(_cursorIndexOfCurrentChapter);
        _item.totalChapters = _cursor.getInt(_cursorIndexOfTotalChapters);
        _item.favoriteTime = _cursor.getLong(_cursorIndexOfFavoriteTime);
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.updateTime = null;
        } else {
          _item.updateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFavoriteCount() {
    final String _sql = "SELECT COUNT(*) FROM comic_favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A single COUNT row is always present; 0 means the table is empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
