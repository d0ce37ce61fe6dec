/*
 * Implements PsychologyTestDbDao directly on Room's SQLite layer for the rows of
 * psychology_test_table. Each write runs inside a transaction that commits only if the statement
 * finishes without throwing. Each read binds its argument, walks the cursor and copies every row
 * into a new PsychologyTestDb. The write statements are prepared once in the constructor and
 * reused, and every query releases its cursor and statement in finally. Nullable number columns
 * map to null rather than 0.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PsychologyTestDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PsychologyTestDbDao_Impl implements PsychologyTestDbDao {
  /**
   * All statements and queries run against this database, and it also opens and ends the
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows, replacing any existing row that the new row conflicts with on a unique or
   * primary key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPsychologyTestDb;

  /**
   * Rewrites every column of the row whose id equals the object's own id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPsychologyTestDb;

  /**
   * Reusable DELETE of every row, borrowed with acquire and handed back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTests;

  public PsychologyTestDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter and the update adapter bind the same six fields in the same order; the
    // update binds the id once more for its WHERE clause.
    this.__insertionAdapterOfPsychologyTestDb = new EntityInsertionAdapter<PsychologyTestDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `psychology_test_table`(`id`,`no`,`title`,`progress`,`genTime`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsychologyTestDb value) {
        // Each nullable field binds SQL NULL when it is absent, because binding 0 or an empty
        // string would store a real value. Positions 1 to 6 follow the column order in the INSERT
        // text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNo());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgress());
        }
        if (value.getGenTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGenTime());
        }
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
      }
    };
    this.__updateAdapterOfPsychologyTestDb = new EntityDeletionOrUpdateAdapter<PsychologyTestDb>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE: if the new values clash with another row's unique key, that other row
        // is removed and this update goes ahead.
        return "UPDATE OR REPLACE `psychology_test_table` SET `id` = ?,`no` = ?,`title` = ?,`progress` = ?,`genTime` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsychologyTestDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNo());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgress());
        }
        if (value.getGenTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGenTime());
        }
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
        // Position 7 is the WHERE id and position 1 sets the id to the same value, so the row
        // keeps its id. A null id matches no row, because id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM  psychology_test_table";
        return _query;
      }
    };
  }

  @Override
  public void insertTests(List<PsychologyTestDb> list) {
    // The whole list goes in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and rolls back the whole batch, so none of it is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPsychologyTestDb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query has no ORDER BY, so rows come back in whatever order SQLite reads them.
   */
  @Override
  public List<PsychologyTestDb> getTestsByNo(String no) {
    final String _sql = "SELECT * FROM psychology_test_table WHERE psychology_test_table.`no`=?";
    // acquire takes a pooled query object, and release in finally hands it back, so the object
    // must not be used after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    // A null no is bound as NULL, and no = NULL matches nothing, so the result is then an empty
    // list.
    if (no == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing rather than reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfGenTime = _cursor.getColumnIndexOrThrow("genTime");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      // The list is sized to the row count so adding rows never makes it grow. An empty result
      // gives an empty list, never null.
      final List<PsychologyTestDb> _result = new ArrayList<PsychologyTestDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychologyTestDb _item;
        _item = new PsychologyTestDb();
        final Long _tmpId;
        // id, progress and genTime are boxed types, so a NULL cell stays null here instead of
        // being read as a number such as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.setNo(_tmpNo);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final Long _tmpGenTime;
        if (_cursor.isNull(_cursorIndexOfGenTime)) {
          _tmpGenTime = null;
        } else {
          _tmpGenTime = _cursor.getLong(_cursorIndexOfGenTime);
        }
        _item.setGenTime(_tmpGenTime);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are freed in finally, so an exception inside the loop still
      // releases both.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PsychologyTestDb> getAllTests() {
    // Newest first by genTime. Rows with a NULL genTime sort last, because SQLite orders NULL
    // below every number and DESC puts the smallest values last.
    final String _sql = "SELECT * FROM psychology_test_table ORDER BY genTime DESC";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfGenTime = _cursor.getColumnIndexOrThrow("genTime");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final List<PsychologyTestDb> _result = new ArrayList<PsychologyTestDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychologyTestDb _item;
        _item = new PsychologyTestDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.setNo(_tmpNo);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final Long _tmpGenTime;
        if (_cursor.isNull(_cursorIndexOfGenTime)) {
          _tmpGenTime = null;
        } else {
          _tmpGenTime = _cursor.getLong(_cursorIndexOfGenTime);
        }
        _item.setGenTime(_tmpGenTime);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countByNo(String no) {
    // Counts the rows that match; as in getTestsByNo, a null no matches nothing and the count is
    // 0.
    final String _sql = "SELECT COUNT(*) FROM psychology_test_table WHERE psychology_test_table.`no`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    if (no == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, no);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // COUNT(*) returns one row; the 0 fallback covers only a cursor that has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public void updateTest(PsychologyTestDb value) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object. An id that matches no row changes nothing and
      // raises no error.
      __updateAdapterOfPsychologyTestDb.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTestRecord(PsychologyTestDb value) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPsychologyTestDb.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTests() {
    // The statement is borrowed before the transaction opens and returned in finally after it
    // ends, so it comes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTests.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it affects 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTests.release(_stmt);
    }
  }

  @Override
  public List<PsychologyTestDb> getTestsByGenTime(long genTime) {
    // Exact match on genTime, in the same units as the stored values; a row with a NULL genTime
    // never matches.
    final String _sql = "SELECT * FROM psychology_test_table WHERE genTime=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    // A primitive long cannot be null, so unlike the text lookups this query has no NULL branch.
    _statement.bindLong(_argIndex1, genTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfProgress = _cursor.getColumnIndexOrThrow("progress");
      final int _cursorIndexOfGenTime = _cursor.getColumnIndexOrThrow("genTime");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final List<PsychologyTestDb> _result = new ArrayList<PsychologyTestDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PsychologyTestDb _item;
        _item = new PsychologyTestDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.setNo(_tmpNo);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Integer _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final Long _tmpGenTime;
        if (_cursor.isNull(_cursorIndexOfGenTime)) {
          _tmpGenTime = null;
        } else {
          _tmpGenTime = _cursor.getLong(_cursorIndexOfGenTime);
        }
        _item.setGenTime(_tmpGenTime);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item.setData(_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
