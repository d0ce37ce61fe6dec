/*
 * Saves and loads per-period exercise-result summaries in exercise_result_count_table, selected by
 * a dateType and targetType pair. Batches go in through insertCounts with INSERT OR REPLACE
 * semantics and return their row ids. deleteCountsByDateAndTarget wipes a pair's rows through a
 * shared compiled DELETE. getCountsByDateAndTarget rebuilds entities from the matching rows. All
 * three methods use the RoomDatabase handed to the constructor, and only the two writes open
 * transactions.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.ExerciseResultCountDb;

import java.util.ArrayList;
import java.util.List;

public class ExerciseResultCountDao_Impl implements ExerciseResultCountDao {
  private final RoomDatabase __db;

  /**
   * Binds the nine fields, which mix integer, float and text values, to the INSERT OR REPLACE
   * statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfExerciseResultCountDb;

  /**
   * A single compiled DELETE reused between calls, which each call must release once it is done
   * with it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountsByDateAndTarget;

  public ExerciseResultCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExerciseResultCountDb = new EntityInsertionAdapter<ExerciseResultCountDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `exercise_result_count_table`(`id`,`startTime`,`endTime`,`practiceKnowledgeCount`,`canRaise`,`knowledgeInfos`,`time`,`dateType`,`targetType`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExerciseResultCountDb value) {
        // Indices 1 to 9 follow the column list in createQuery. Moving a column in one place
        // without the other would store values under the wrong names.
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
        if (value.getPracticeKnowledgeCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPracticeKnowledgeCount());
        }
        if (value.getCanRaise() == null) {
          stmt.bindNull(5);
        } else {
          // canRaise is a Float widened to double for SQLite REAL and read back with getFloat, so
          // it keeps float precision.
          stmt.bindDouble(5, value.getCanRaise());
        }
        if (value.getKnowledgeInfos() == null) {
          stmt.bindNull(6);
        } else {
          // knowledgeInfos is stored as a single text value exactly as the entity holds it, and
          // this class does not parse it.
          stmt.bindString(6, value.getKnowledgeInfos());
        }
        if (value.getTime() == null) {
          stmt.bindNull(7);
        } else {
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
        final String _query = "DELETE FROM exercise_result_count_table WHERE  dateType =? AND targetType =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCounts(final List<ExerciseResultCountDb> drainResults) {
    __db.beginTransaction();
    try {
      // One id comes back per entity, in input order. An exception in any insert skips
      // setTransactionSuccessful, so none of the batch is kept.
      List<Long> _result = __insertionAdapterOfExerciseResultCountDb.insertAndReturnIdsList(drainResults);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCountsByDateAndTarget(final int dateType, final int targetType) {
    // Acquiring outside the try means a failure to acquire leaves no transaction open.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountsByDateAndTarget.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, dateType);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, targetType);
      // The count of deleted rows. For example, (2, 5) with four matching rows returns 4, and with
      // none it returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is released only after the transaction ends, leaving it free for the
      // next call.
      __preparedStmtOfDeleteCountsByDateAndTarget.release(_stmt);
    }
  }

  @Override
  public List<ExerciseResultCountDb> getCountsByDateAndTarget(final int dateType,
      final int targetType) {
    final String _sql = "SELECT * FROM exercise_result_count_table WHERE dateType =? and targetType =?";
    // The two bound ints fill the dateType and targetType placeholders in that order.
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
      final int _cursorIndexOfPracticeKnowledgeCount = _cursor.getColumnIndexOrThrow("practiceKnowledgeCount");
      final int _cursorIndexOfCanRaise = _cursor.getColumnIndexOrThrow("canRaise");
      final int _cursorIndexOfKnowledgeInfos = _cursor.getColumnIndexOrThrow("knowledgeInfos");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDateType = _cursor.getColumnIndexOrThrow("dateType");
      final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("targetType");
      // Presized to the row count. No match gives an empty list, not null.
      final List<ExerciseResultCountDb> _result = new ArrayList<ExerciseResultCountDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExerciseResultCountDb _item;
        _item = new ExerciseResultCountDb();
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
        final Integer _tmpPracticeKnowledgeCount;
        if (_cursor.isNull(_cursorIndexOfPracticeKnowledgeCount)) {
          _tmpPracticeKnowledgeCount = null;
        } else {
          _tmpPracticeKnowledgeCount = _cursor.getInt(_cursorIndexOfPracticeKnowledgeCount);
        }
        _item.setPracticeKnowledgeCount(_tmpPracticeKnowledgeCount);
        final Float _tmpCanRaise;
        if (_cursor.isNull(_cursorIndexOfCanRaise)) {
          _tmpCanRaise = null;
        } else {
          _tmpCanRaise = _cursor.getFloat(_cursorIndexOfCanRaise);
        }
        _item.setCanRaise(_tmpCanRaise);
        // Both text columns use getString directly, since it returns null for NULL.
        _item.setKnowledgeInfos(_cursor.getString(_cursorIndexOfKnowledgeInfos));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        final Integer _tmpDateType;
        if (_cursor.isNull(_cursorIndexOfDateType)) {
          _tmpDateType = null;
        } else {
          _tmpDateType = _cursor.getInt(_cursorIndexOfDateType);
        }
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
      // Closing the cursor and then releasing the pooled query happens on every path, including a
      // throw from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }
}
