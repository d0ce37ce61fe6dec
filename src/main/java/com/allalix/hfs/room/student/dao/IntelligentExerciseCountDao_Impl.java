/*
 * Stores practice-count records in intelligent_exercise_count_table, grouped by a dateType and
 * targetType pair. Rows can be written as an insert-or-replace batch. They can also be deleted or
 * read by that same pair, so a caller can clear or fetch exactly one group of rows. The
 * constructor prepares an insertion adapter and a shared parameterised delete statement, both tied
 * to one RoomDatabase. Writes run in their own transactions. The read builds each entity with its
 * no-argument constructor and then fills it field by field through setters.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.IntelligentExerciseCountDb;

import java.util.ArrayList;
import java.util.List;

public class IntelligentExerciseCountDao_Impl implements IntelligentExerciseCountDao {
  private final RoomDatabase __db;
  
  /**
   * Holds the INSERT OR REPLACE statement for all ten columns. A row that conflicts with a unique
   * key replaces the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIntelligentExerciseCountDb;
  
  /**
   * A single delete statement, reused across calls, with two placeholders. Its values are rebound
   * on every call to deleteCountsByDateAndTarget.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCountsByDateAndTarget;
  
  public IntelligentExerciseCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntelligentExerciseCountDb = new EntityInsertionAdapter<IntelligentExerciseCountDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `intelligent_exercise_count_table`(`id`,`startTime`,`endTime`,`practiceQuestionCount`,`practiceRightCount`,`practiceWrongCount`,`difficultyInfos`,`time`,`dateType`,`targetType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntelligentExerciseCountDb value) {
        // Each nullable field is checked before binding, so null becomes SQL NULL instead of
        // causing an unboxing error. id, startTime and endTime are Longs, and the remaining counts
        // and types are bound through bindLong.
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
        if (value.getPracticeQuestionCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPracticeQuestionCount());
        }
        if (value.getPracticeRightCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPracticeRightCount());
        }
        if (value.getPracticeWrongCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPracticeWrongCount());
        }
        // difficultyInfos and time are the only two text columns. Every other column is bound as
        // an integer.
        if (value.getDifficultyInfos() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDifficultyInfos());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        // dateType and targetType go into placeholders 9 and 10. These are the same columns the
        // delete and select filter on, so a row stored with either one null never matches those
        // queries.
        if (value.getDateType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDateType());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTargetType());
        }
      }
    };
    this.__preparedStmtOfDeleteCountsByDateAndTarget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are filled in order: first dateType, then targetType.
        final String _query = "DELETE FROM intelligent_exercise_count_table WHERE dateType = ? AND targetType =?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertCounts(List<IntelligentExerciseCountDb> counts) {
    // A single transaction covers the batch, so either all rows are stored or none are. The result
    // holds one row id for each input entity, in the same order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfIntelligentExerciseCountDb.insertAndReturnIdsList(counts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteCountsByDateAndTarget(int dateType, int targetType) {
    // Binds dateType at index 1 and targetType at index 2, then returns how many rows were
    // removed. For example, (1, 2) deletes only rows where dateType is 1 and targetType is 2. If
    // nothing matches, it returns 0 and still commits.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountsByDateAndTarget.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, dateType);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, targetType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCountsByDateAndTarget.release(_stmt);
    }
  }

  @Override
  public List<IntelligentExerciseCountDb> getCountsByDateAndTarget(int dateType, int targetType) {
    final String _sql = "SELECT * FROM intelligent_exercise_count_table WHERE dateType = ? AND targetType = ?";
    // The query is acquired with two arguments to match its two placeholders. Both values are
    // bound before the query runs, and the pooled object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, targetType);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All ten column indexes are resolved before iteration starts. A missing column throws
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfPracticeQuestionCount = _cursor.getColumnIndexOrThrow("practiceQuestionCount");
      final int _cursorIndexOfPracticeRightCount = _cursor.getColumnIndexOrThrow("practiceRightCount");
      final int _cursorIndexOfPracticeWrongCount = _cursor.getColumnIndexOrThrow("practiceWrongCount");
      final int _cursorIndexOfDifficultyInfos = _cursor.getColumnIndexOrThrow("difficultyInfos");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfDateType = _cursor.getColumnIndexOrThrow("dateType");
      final int _cursorIndexOfTargetType = _cursor.getColumnIndexOrThrow("targetType");
      final List<IntelligentExerciseCountDb> _result = new ArrayList<IntelligentExerciseCountDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IntelligentExerciseCountDb _item;
        // Unlike the hot-content read, this entity is created empty and then filled through
        // setters, one column at a time.
        _item = new IntelligentExerciseCountDb();
        final Long _tmpId;
        // Each numeric column is checked with isNull first, because getLong and getInt return 0
        // for NULL. Without the check, a stored null would turn into a 0.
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
        // The count columns are read back as Integer through getInt, even though the insert binds
        // them through bindLong.
        final Integer _tmpPracticeQuestionCount;
        if (_cursor.isNull(_cursorIndexOfPracticeQuestionCount)) {
          _tmpPracticeQuestionCount = null;
        } else {
          _tmpPracticeQuestionCount = _cursor.getInt(_cursorIndexOfPracticeQuestionCount);
        }
        _item.setPracticeQuestionCount(_tmpPracticeQuestionCount);
        final Integer _tmpPracticeRightCount;
        if (_cursor.isNull(_cursorIndexOfPracticeRightCount)) {
          _tmpPracticeRightCount = null;
        } else {
          _tmpPracticeRightCount = _cursor.getInt(_cursorIndexOfPracticeRightCount);
        }
        _item.setPracticeRightCount(_tmpPracticeRightCount);
        final Integer _tmpPracticeWrongCount;
        if (_cursor.isNull(_cursorIndexOfPracticeWrongCount)) {
          _tmpPracticeWrongCount = null;
        } else {
          _tmpPracticeWrongCount = _cursor.getInt(_cursorIndexOfPracticeWrongCount);
        }
        _item.setPracticeWrongCount(_tmpPracticeWrongCount);
        final String _tmpDifficultyInfos;
        // Text columns come back as null when they are NULL, so they are set directly.
        _tmpDifficultyInfos = _cursor.getString(_cursorIndexOfDifficultyInfos);
        _item.setDifficultyInfos(_tmpDifficultyInfos);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        // dateType and targetType are read from the row itself, even though the WHERE clause
        // already fixes them to the arguments.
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
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
