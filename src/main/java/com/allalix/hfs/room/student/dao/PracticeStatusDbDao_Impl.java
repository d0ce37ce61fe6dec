/*
 * Stores and looks up per-question practice status rows (answers, start time, duration, score) in
 * practice_status_table through the RoomDatabase passed to the constructor. An upsert adapter and
 * a table-wide delete statement are built once and reused, and each write runs inside its own
 * transaction. Reads either fetch at most one row for a practice and question pair, yielding null
 * when none exists, or return every row for a practice as a list.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PracticeStatusDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method works through the single __db, so writes and reads share its connection and
 * transaction rules.
 */
@SuppressWarnings("unchecked")
public class PracticeStatusDbDao_Impl implements PracticeStatusDbDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE once and rebinds it for each insertStatus call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPracticeStatusDb;

  /**
   * deleteAllStatuses borrows this and gives it back, so the compiled delete is reused across
   * calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatuses;

  public PracticeStatusDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeStatusDb = new EntityInsertionAdapter<PracticeStatusDb>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing one on a unique constraint
        // replaces it instead of raising an error. The seven placeholders follow the column list,
        // and bind must fill the same positions, from 1 (id) to 7 (score).
        return "INSERT OR REPLACE INTO `practice_status_table`(`id`,`practiceId`,`questionId`,`answers`,`startTime`,`duration`,`score`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeStatusDb value) {
        // Each field is null-checked because the bind methods take a primitive or non-null text; a
        // null field becomes SQL NULL in its column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPracticeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPracticeId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getQuestionId());
        }
        if (value.getAnswers() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnswers());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStartTime());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDuration());
        }
        if (value.getScore() == null) {
          stmt.bindNull(7);
        } else {
          // score is a Float but is bound with bindDouble, which widens the value. It is narrowed
          // back with getFloat when read.
          stmt.bindDouble(7, value.getScore());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatuses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM practice_status_table";
        return _query;
      }
    };
  }

  @Override
  public void insertStatus(PracticeStatusDb status) {
    // The transaction makes the single insert atomic: if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls it back. No row id is returned to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPracticeStatusDb.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllStatuses() {
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement is handed back even if the delete fails. The SQL has no WHERE clause, so every
    // status row of every practice is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatuses.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStatuses.release(_stmt);
    }
  }

  @Override
  public PracticeStatusDb getStatusByPracticeAndQuestion(String practiceId, long questionId) {
    // LIMIT 1 together with moveToFirst below keeps only the first matching row when several
    // exist. The query has no ORDER BY, so which row comes first is not fixed. A null practiceId
    // binds NULL, matches nothing and so yields null.
    final String _sql = "SELECT * FROM practice_status_table WHERE practiceId=? AND questionId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once; a missing column throws instead of silently
      // reading another.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfAnswers = _cursor.getColumnIndexOrThrow("answers");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final PracticeStatusDb _result;
      // moveToFirst is false on an empty result, so the method returns null rather than an empty
      // object, and callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new PracticeStatusDb();
        final Long _tmpId;
        // isNull is tested first because getLong may turn NULL into 0; the boxed fields keep the
        // two cases apart.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpPracticeId;
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _result.setPracticeId(_tmpPracticeId);
        final Long _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        }
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpAnswers;
        _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        _result.setAnswers(_tmpAnswers);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _result.setStartTime(_tmpStartTime);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _result.setDuration(_tmpDuration);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // release puts _statement back into a shared pool, so neither it nor the cursor may be used
      // after this finally. The finally runs even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PracticeStatusDb> getStatusesByPracticeId(String practiceId) {
    // Returns every status row for the practice, possibly empty but never null. A null practiceId
    // binds NULL and therefore yields an empty list.
    final String _sql = "SELECT * FROM practice_status_table WHERE practiceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfAnswers = _cursor.getColumnIndexOrThrow("answers");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      // Presized from the row count. Each row becomes a new PracticeStatusDb, filled by the same
      // null-aware mapping as the single-row query.
      final List<PracticeStatusDb> _result = new ArrayList<PracticeStatusDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeStatusDb _item;
        _item = new PracticeStatusDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPracticeId;
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _item.setPracticeId(_tmpPracticeId);
        final Long _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpAnswers;
        _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        _item.setAnswers(_tmpAnswers);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        }
        _item.setDuration(_tmpDuration);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed here even if a row fails to map, and must not be
      // touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
