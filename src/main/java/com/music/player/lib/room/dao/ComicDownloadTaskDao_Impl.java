/*
 * Stores, updates, deletes and loads chapter download tasks in the comic_download_task table
 * through Room's SQLite wrappers. The constructor builds three reusable write statements on the
 * shared database: an insert-or-replace adapter, an update adapter that rewrites a whole row keyed
 * by id, and a delete by id. Each write method runs its statement inside its own transaction. Each
 * read method binds its arguments, runs a SELECT and copies the 18 columns of each row into a new
 * ComicDownloadTask, turning 0/1 integers into booleans and using PagesConverter and DateConverter
 * for the page list and the timestamps. Every read closes its cursor and releases its pooled query
 * in a finally block, so callers get plain objects and no open database resources.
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

import com.music.player.lib.room.converter.DateConverter;
import com.music.player.lib.room.converter.PagesConverter;
import com.music.player.lib.room.entity.ComicDownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here runs synchronously on the calling thread. The column order in each write query
 * must stay in step with the bind indices in the matching bind method, because parameters are
 * matched by position, not by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ComicDownloadTaskDao_Impl implements ComicDownloadTaskDao {
  // The single database handle shared by every statement below; it also supplies the begin,
  // mark-successful and end calls that wrap each write.
  private final RoomDatabase __db;

  // Built once and reused for every insert; its query text and its bind method together fix the
  // mapping of columns to parameter indexes 1 to 18.
  private final EntityInsertionAdapter<ComicDownloadTask> __insertionAdapterOfComicDownloadTask;

  // Binds the same 18 columns as the insert adapter, then binds the id a second time as parameter
  // 19 for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ComicDownloadTask> __updateAdapterOfComicDownloadTask;

  // Shared DELETE statement; deleteById pairs each acquire with a release so the compiled
  // statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only creates the statement holders and runs no SQL; each holder compiles its createQuery text
  // the first time it is acquired.
  public ComicDownloadTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComicDownloadTask = new EntityInsertionAdapter<ComicDownloadTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a task that was never saved lets SQLite pick
        // the key, while a non-zero id is written as given. OR REPLACE means a row that conflicts
        // on a unique key such as the same id is replaced instead of the insert failing. Example:
        // id 0 adds a new row; id 7 overwrites the existing row 7.
        return "INSERT OR REPLACE INTO `comic_download_task` (`id`,`comicId`,`comicTitle`,`comicCoverUrl`,`chapterId`,`chapterTitle`,`chapterIndex`,`isLastReadChapter`,`pageUrls`,`localDir`,`referer`,`status`,`progressPercent`,`totalPages`,`downloadedPages`,`createdAt`,`updatedAt`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicDownloadTask value) {
        // Parameter 1 is the id; the query turns 0 into NULL, so callers must use 0 to mean a task
        // that is not yet stored.
        stmt.bindLong(1, value.id);
        // Each nullable text column binds NULL explicitly, because the statement's bindString does
        // not accept a Java null.
        if (value.comicId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.comicId);
        }
        if (value.comicTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comicTitle);
        }
        if (value.comicCoverUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comicCoverUrl);
        }
        if (value.chapterId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.chapterId);
        }
        if (value.chapterTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.chapterTitle);
        }
        // chapterIndex is stored exactly as given; getByChapterSort later matches rows on this
        // same value.
        stmt.bindLong(7, value.chapterIndex);
        // Booleans are stored as 1 or 0; the read methods treat any non-zero value as true.
        final int _tmp = value.isLastReadChapter ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The page list is flattened to one string by PagesConverter; when the converter returns
        // null, the column is set to NULL.
        final String _tmp_1 =  PagesConverter.fromList(value.pageUrls);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.localDir == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.localDir);
        }
        if (value.referer == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.referer);
        }
        if (value.status == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.status);
        }
        // Progress and page counters are bound as plain integers with no range check, so a value
        // such as a progressPercent above 100 is stored as given.
        stmt.bindLong(13, value.progressPercent);
        stmt.bindLong(14, value.totalPages);
        stmt.bindLong(15, value.downloadedPages);
        // Dates go through DateConverter into Long timestamps; a null result leaves the column
        // NULL rather than storing 0.
        final Long _tmp_2 =  DateConverter.dateToTimestamp(value.createdAt);
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Long _tmp_3 =  DateConverter.dateToTimestamp(value.updatedAt);
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        // Parameter 18 matches the last column name in the query, isSelected, and uses the same
        // 1/0 encoding as isLastReadChapter.
        final int _tmp_4 = value.isSelected ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
      }
    };
    this.__updateAdapterOfComicDownloadTask = new EntityDeletionOrUpdateAdapter<ComicDownloadTask>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error. When no
        // row has the given id, nothing changes and no error is raised. Every column is
        // overwritten, so the caller must pass a fully loaded task; a task with only the changed
        // fields set would clear the rest.
        return "UPDATE OR ABORT `comic_download_task` SET `id` = ?,`comicId` = ?,`comicTitle` = ?,`comicCoverUrl` = ?,`chapterId` = ?,`chapterTitle` = ?,`chapterIndex` = ?,`isLastReadChapter` = ?,`pageUrls` = ?,`localDir` = ?,`referer` = ?,`status` = ?,`progressPercent` = ?,`totalPages` = ?,`downloadedPages` = ?,`createdAt` = ?,`updatedAt` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComicDownloadTask value) {
        // Parameters 1 to 18 bind in the same order as the insert adapter; any column change has
        // to be made in both bind methods and both query strings.
        stmt.bindLong(1, value.id);
        if (value.comicId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.comicId);
        }
        if (value.comicTitle == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.comicTitle);
        }
        if (value.comicCoverUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.comicCoverUrl);
        }
        if (value.chapterId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.chapterId);
        }
        if (value.chapterTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.chapterTitle);
        }
        // The boolean, list and date conversions below are the same as in the insert, so a row
        // written by either adapter reads back the same way.
        stmt.bindLong(7, value.chapterIndex);
        final int _tmp = value.isLastReadChapter ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final String _tmp_1 =  PagesConverter.fromList(value.pageUrls);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        if (value.localDir == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.localDir);
        }
        if (value.referer == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.referer);
        }
        if (value.status == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.status);
        }
        stmt.bindLong(13, value.progressPercent);
        stmt.bindLong(14, value.totalPages);
        stmt.bindLong(15, value.downloadedPages);
        final Long _tmp_2 =  DateConverter.dateToTimestamp(value.createdAt);
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Long _tmp_3 =  DateConverter.dateToTimestamp(value.updatedAt);
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        final int _tmp_4 = value.isSelected ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // Parameter 19 fills WHERE `id` = ?; it is the same id as parameter 1, so the row's key is
        // rewritten to its current value and the update can never move a row to a different id.
        stmt.bindLong(19, value.id);
      }
    };
    // Plain DELETE with one argument; its compiled statement is kept and reused across calls to
    // deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comic_download_task WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces the task in its own transaction and returns the row id from the insert.
  // For a task with id 0 this is the key SQLite chose, which the caller gets only through this
  // return value.
  @Override
  public long insert(final ComicDownloadTask task) {
    // Throws when called from a coroutine context inherited from a suspending transaction, where
    // this blocking call would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfComicDownloadTask.insertAndReturnId(task);
      // Marking success before endTransaction commits the insert; if insertAndReturnId throws,
      // this line is skipped and ending the transaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether the insert succeeded or threw, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Rewrites the row whose id equals task.id inside its own transaction. The changed-row count
  // from handle is discarded, so a caller cannot tell a missing row apart from a successful
  // update.
  @Override
  public void update(final ComicDownloadTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, for example on a constraint violation, setTransactionSuccessful is
      // skipped and the finally block rolls the change back.
      __updateAdapterOfComicDownloadTask.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the given id; an id with no matching row deletes nothing and raises no
  // error.
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts and released only
    // after the transaction ends, in the finally block, so it is handed back even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored; callers learn nothing about whether the id existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Loads one task by id, or returns null when no row has that id.
  @Override
  public ComicDownloadTask findById(final long id) {
    final String _sql = "SELECT * FROM comic_download_task WHERE id = ? LIMIT 1";
    // RoomSQLiteQuery objects come from a shared pool keyed by argument count, here one; the
    // finally block must release this one after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no copy of the cursor and no cancellation signal, so the
    // cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; a missing column
      // throws here, so a table without any of these 18 names fails at once instead of returning
      // partly filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final ComicDownloadTask _result;
      // moveToFirst is false for an empty result, which is what makes the method return null
      // instead of reading from a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = new ComicDownloadTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.comicId = _cursor.getString(_cursorIndexOfComicId);
        _result.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _result.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _result.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        _result.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        // PagesConverter.toList rebuilds the page list from the stored string, reversing the
        // fromList call in the write adapters.
        _result.pageUrls =  PagesConverter.toList(_tmp_1);
        _result.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _result.referer = _cursor.getString(_cursorIndexOfReferer);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _result.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _result.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        // The date columns are checked with isNull first, so a stored NULL reaches DateConverter
        // as a null Long instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.isSelected = _tmp_4 != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the query is then released back to its pool, in that order,
      // even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every task, newest createdAt first; an empty table gives an empty list, never null.
  @Override
  public List<ComicDownloadTask> getAll() {
    // SQLite orders NULL below every other value, so rows with no createdAt come last in this
    // descending order; rows sharing a timestamp have no defined order among themselves.
    final String _sql = "SELECT * FROM comic_download_task ORDER BY createdAt DESC";
    // Acquired with zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // The list is presized to the cursor's row count so adding items does not reallocate.
      final List<ComicDownloadTask> _result = new ArrayList<ComicDownloadTask>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final ComicDownloadTask _item;
        _item = new ComicDownloadTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getString(_cursorIndexOfComicId);
        _item.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _item.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        // Any non-zero stored value reads as true; a row holding 2 still maps to isLastReadChapter
        // true.
        _item.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        _item.pageUrls =  PagesConverter.toList(_tmp_1);
        _item.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _item.referer = _cursor.getString(_cursorIndexOfReferer);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _item.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _item.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.isSelected = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicDownloadTask> getByStatus(final String status) {
    final String _sql = "SELECT * FROM comic_download_task WHERE status = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and status = NULL is never true in SQL, so a null argument returns
    // an empty list rather than the rows with no status.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<ComicDownloadTask> _result = new ArrayList<ComicDownloadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComicDownloadTask _item;
        _item = new ComicDownloadTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getString(_cursorIndexOfComicId);
        _item.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _item.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        _item.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        _item.pageUrls =  PagesConverter.toList(_tmp_1);
        _item.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _item.referer = _cursor.getString(_cursorIndexOfReferer);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _item.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _item.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.isSelected = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicDownloadTask> getByComicId(final String comicId) {
    final String _sql = "SELECT * FROM comic_download_task WHERE comicId = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null comicId matches nothing, for the same reason as a null status, and gives an empty
    // list.
    if (comicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comicId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<ComicDownloadTask> _result = new ArrayList<ComicDownloadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComicDownloadTask _item;
        _item = new ComicDownloadTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getString(_cursorIndexOfComicId);
        _item.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _item.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        _item.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        _item.pageUrls =  PagesConverter.toList(_tmp_1);
        _item.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _item.referer = _cursor.getString(_cursorIndexOfReferer);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _item.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _item.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.isSelected = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ComicDownloadTask> getByComicIdAndStatus(final String comicId, final String status) {
    final String _sql = "SELECT * FROM comic_download_task WHERE comicId = ? AND status = ? ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (comicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comicId);
    }
    // Parameter 2 follows the order of the placeholders in the WHERE clause: comicId first, then
    // status.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<ComicDownloadTask> _result = new ArrayList<ComicDownloadTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ComicDownloadTask _item;
        _item = new ComicDownloadTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.comicId = _cursor.getString(_cursorIndexOfComicId);
        _item.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _item.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _item.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _item.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        _item.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        _item.pageUrls =  PagesConverter.toList(_tmp_1);
        _item.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _item.referer = _cursor.getString(_cursorIndexOfReferer);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _item.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _item.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.isSelected = _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ComicDownloadTask getByChapterId(final String chapterId) {
    final String _sql = "SELECT * FROM comic_download_task WHERE chapterId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapterId binds NULL, which matches no row, so the method returns null.
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final ComicDownloadTask _result;
      if(_cursor.moveToFirst()) {
        _result = new ComicDownloadTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.comicId = _cursor.getString(_cursorIndexOfComicId);
        _result.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _result.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _result.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        _result.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        _result.pageUrls =  PagesConverter.toList(_tmp_1);
        _result.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _result.referer = _cursor.getString(_cursorIndexOfReferer);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _result.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _result.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.isSelected = _tmp_4 != 0;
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
  public ComicDownloadTask getByChapterSort(final String comicId, final int chapterIndex) {
    // LIMIT 1 with no ORDER BY means that if a comic holds two rows with the same chapterIndex,
    // either may be returned.
    final String _sql = "SELECT * FROM comic_download_task WHERE comicId = ? AND chapterIndex = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (comicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comicId);
    }
    _argIndex = 2;
    // The int index is widened to long for binding and must equal the stored value exactly.
    _statement.bindLong(_argIndex, chapterIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "comicId");
      final int _cursorIndexOfComicTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "comicTitle");
      final int _cursorIndexOfComicCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "comicCoverUrl");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
      final int _cursorIndexOfIsLastReadChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastReadChapter");
      final int _cursorIndexOfPageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "pageUrls");
      final int _cursorIndexOfLocalDir = CursorUtil.getColumnIndexOrThrow(_cursor, "localDir");
      final int _cursorIndexOfReferer = CursorUtil.getColumnIndexOrThrow(_cursor, "referer");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfTotalPages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPages");
      final int _cursorIndexOfDownloadedPages = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadedPages");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final ComicDownloadTask _result;
      if(_cursor.moveToFirst()) {
        _result = new ComicDownloadTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.comicId = _cursor.getString(_cursorIndexOfComicId);
        _result.comicTitle = _cursor.getString(_cursorIndexOfComicTitle);
        _result.comicCoverUrl = _cursor.getString(_cursorIndexOfComicCoverUrl);
        _result.chapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _result.chapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLastReadChapter);
        _result.isLastReadChapter = _tmp != 0;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPageUrls);
        _result.pageUrls =  PagesConverter.toList(_tmp_1);
        _result.localDir = _cursor.getString(_cursorIndexOfLocalDir);
        _result.referer = _cursor.getString(_cursorIndexOfReferer);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.progressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _result.totalPages = _cursor.getInt(_cursorIndexOfTotalPages);
        _result.downloadedPages = _cursor.getInt(_cursorIndexOfDownloadedPages);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.createdAt =  DateConverter.fromTimestamp(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.updatedAt =  DateConverter.fromTimestamp(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSelected);
        _result.isSelected = _tmp_4 != 0;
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
  public boolean isChapterCached(final String comicId, final String chapterId) {
    // COUNT(*) > 0 always yields a single row holding 1 or 0, so column 0 is read directly without
    // a name lookup.
    final String _sql = "SELECT COUNT(*) > 0 FROM comic_download_task WHERE comicId = ? AND chapterId = ? AND status = 'COMPLETED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (comicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, comicId);
    }
    _argIndex = 2;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The empty-cursor branch returns false, the same answer as a count of zero.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllComicIds() {
    // DISTINCT treats all NULLs as one value, so tasks stored without a comicId add a single null
    // entry, which sorts first in ascending order.
    final String _sql = "SELECT DISTINCT comicId FROM comic_download_task ORDER BY comicId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // isNull is checked so that this entry is added to the list as null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
