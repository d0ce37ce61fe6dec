/*
 * Keeps per-period error-exercise counters in error_exercise_count_table, keyed for lookup by a
 * dateType and targetType pair. insertCounts writes a batch through an INSERT OR REPLACE adapter
 * and returns one row id per entity. deleteCountsByDateAndTarget clears every row for a pair
 * through a reusable compiled DELETE. getCountsByDateAndTarget reads all rows for a pair back into
 * entities. Each write runs in its own transaction on the shared RoomDatabase, so a caller that
 * deletes a pair and then inserts new counts gets two separate commits unless it wraps both calls
 * itself.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.ErrorExerciseCountDb;

import java.util.ArrayList;
import java.util.List;

public class ErrorExerciseCountDao_Impl implements ErrorExerciseCountDao {
  private final RoomDatabase __db;

  /**
   * Binds all nine entity fields to the INSERT OR REPLACE statement in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfErrorExerciseCountDb;

  /**
   * Compiled once and shared across calls. acquire hands out the cached statement when it is free,
   * and release must follow every use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountsByDateAndTarget;

  public ErrorExerciseCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorExerciseCountDb = new EntityInsertionAdapter<ErrorExerciseCountDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `error_exercise_count_table`(`id`,`startTime`,`endTime`,`cuotiUsageCount`,`masterCuotiCount`,`addNoteCount`,`time`,`dateType`,`targetType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorExerciseCountDb value) {
        // Each boxed field is checked for null first: unboxing a null Long or Integer would throw,
        // so NULL is bound instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEndTime());
        }
        if (value.getCuotiUsageCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCuotiUsageCount());
        }
        if (value.getMasterCuotiCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getMasterCuotiCount());
        }
        if (value.getAddNoteCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAddNoteCount());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
          // time is the only text column here and is bound as a string. The other eight
          // placeholders take integers.
          stmt.bindString(7, value.getTime());
        }
        if (value.getDateType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDateType());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTargetType());
        }
      }
    };
    this.__preparedStmtOfDeleteCountsByDateAndTarget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM error_exercise_count_table WHERE  dateType =? AND targetType =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCounts(final List<ErrorExerciseCountDb> drainResult) {
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the input list, so an empty list gives an
      // empty result. If any insert throws, the whole batch is rolled back.
      List<Long> _result = __insertionAdapterOfErrorExerciseCountDb.insertAndReturnIdsList(drainResult);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCountsByDateAndTarget(final int dateType, final int targetType) {
    // The statement is acquired before the transaction opens and released only after it ends, so
    // no other call reuses it while it is bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountsByDateAndTarget.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Arguments follow the placeholder order in the DELETE: dateType goes to index 1 and
      // targetType to index 2.
      _stmt.bindLong(_argIndex, dateType);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, targetType);
      // Returns the number of rows removed. For example, with three rows stored for dateType 1 and
      // targetType 2, calling it with (1, 2) returns 3, and a second call returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not returned to the shared slot
      // while the transaction is still open.
      __preparedStmtOfDeleteCountsByDateAndTarget.release(_stmt);
    }
  }

  @Override
  public List<ErrorExerciseCountDb> getCountsByDateAndTarget(final int dateType,
      final int targetType) {
    final String _sql = "SELECT * FROM error_exercise_count_table WHERE dateType =? and targetType =?";
    // A pooled query with two argument slots, matching the two placeholders in the SELECT.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfCuotiUsageCount = _cursor.getColumnIndexOrThrow("cuotiUsageCount");
      final int _cursorIndexOfMasterCuotiCount = _cursor.getColumnIndexOrThrow("masterCuotiCount");
      final int _cursorIndexOfAddNoteCount = _cursor.getColumnIndexOrThrow("addNoteCount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDateType = _cursor.getColumnIndexOrThrow("dateType");
      final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("targetType");
      // The list is presized from the row count. With no match, the loop body never runs and an
      // empty list is returned, never null.
      final List<ErrorExerciseCountDb> _result = new ArrayList<ErrorExerciseCountDb>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and each later
      // call advances until it returns false.
      while(_cursor.moveToNext()) {
        final ErrorExerciseCountDb _item;
        _item = new ErrorExerciseCountDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final Integer _tmpCuotiUsageCount;
        if (_cursor.isNull(_cursorIndexOfCuotiUsageCount)) {
          _tmpCuotiUsageCount = null;
        } else {
          _tmpCuotiUsageCount = _cursor.getInt(_cursorIndexOfCuotiUsageCount);
        }
        _item.setCuotiUsageCount(_tmpCuotiUsageCount);
        final Integer _tmpMasterCuotiCount;
        if (_cursor.isNull(_cursorIndexOfMasterCuotiCount)) {
          _tmpMasterCuotiCount = null;
        } else {
          _tmpMasterCuotiCount = _cursor.getInt(_cursorIndexOfMasterCuotiCount);
        }
        _item.setMasterCuotiCount(_tmpMasterCuotiCount);
        final Integer _tmpAddNoteCount;
        if (_cursor.isNull(_cursorIndexOfAddNoteCount)) {
          _tmpAddNoteCount = null;
        } else {
          _tmpAddNoteCount = _cursor.getInt(_cursorIndexOfAddNoteCount);
        }
        _item.setAddNoteCount(_tmpAddNoteCount);
        // getString already gives null for a NULL time, so no isNull branch is needed.
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        final Integer _tmpDateType;
        if (_cursor.isNull(_cursorIndexOfDateType)) {
          _tmpDateType = null;
        } else {
          _tmpDateType = _cursor.getInt(_cursorIndexOfDateType);
        }
        // A NULL dateType or targetType stays null on the entity, although such rows could not
        // match the WHERE clause that selected them.
        _item.setDateType(_tmpDateType);
        final Integer _tmpTargetType;
        if (_cursor.isNull(_cursorIndexOfTargetType)) {
          _tmpTargetType = null;
        } else {
          _tmpTargetType = _cursor.getInt(_cursorIndexOfTargetType);
        }
        _item.setTargetType(_tmpTargetType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both always run
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
