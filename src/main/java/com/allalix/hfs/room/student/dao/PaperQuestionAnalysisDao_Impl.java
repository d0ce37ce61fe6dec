/*
 * Stores and reads analysis rows for a paper and exam pair in the SQLite table
 * paper_question_analysis_table_v2 through a RoomDatabase. The constructor builds one insertion
 * adapter and two shared statements on the same database, and the write methods reuse them. Each
 * write runs in its own transaction, which commits only if setTransactionSuccessful is reached
 * before endTransaction. The read method binds both keys, maps the first matching row to a
 * PaperQuestionAnalysisDb, and returns null when no row matches.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PaperQuestionAnalysisDb;

public class PaperQuestionAnalysisDao_Impl implements PaperQuestionAnalysisDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPaperQuestionAnalysisDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAnalysisByPaperId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionStatUnlocked;

  public PaperQuestionAnalysisDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaperQuestionAnalysisDb = new EntityInsertionAdapter<PaperQuestionAnalysisDb>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a unique or primary key is deleted and
        // replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `paper_question_analysis_table_v2`(`paperId`,`examId`,`questionStatUnlocked`,`show`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperQuestionAnalysisDb value) {
        // Placeholders are numbered from 1 in the column order of the INSERT, and a null getter
        // binds SQL NULL.
        if (value.getPaperId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPaperId());
        }
        if (value.getExamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExamId());
        }
        if (value.getQuestionStatUnlocked() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer is unboxed to a long only after the null check, so a null value never
          // throws here.
          stmt.bindLong(3, value.getQuestionStatUnlocked());
        }
        if (value.getShow() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getShow());
        }
      }
    };
    // SharedSQLiteStatement compiles its query once and hands the same statement back on later
    // acquires while it is free.
    this.__preparedStmtOfDeleteAnalysisByPaperId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paper_question_analysis_table_v2 WHERE paperId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionStatUnlocked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE paper_question_analysis_table_v2 SET questionStatUnlocked=? WHERE paperId=? AND examId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAnalysis(final PaperQuestionAnalysisDb analysisDb) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaperQuestionAnalysisDb.insert(analysisDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnalysisByPaperId(final String paperId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnalysisByPaperId.acquire();
    __db.beginTransaction();
    try {
      // SQL never treats NULL = NULL as true, so a null paperId deletes no rows.
      if (paperId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, paperId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, which returns the statement so the next acquire can
      // reuse it.
      __preparedStmtOfDeleteAnalysisByPaperId.release(_stmt);
    }
  }

  @Override
  public void updateQuestionStatUnlocked(final int questionStatUnlocked, final String paperId,
      final String examId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionStatUnlocked.acquire();
    __db.beginTransaction();
    try {
      // For example, values 1, "p" and "e" bind to positions 1, 2 and 3 and update only rows where
      // both keys match. The int widens to a long.
      _stmt.bindLong(1, questionStatUnlocked);
      if (paperId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, paperId);
      }
      if (examId == null) {
        _stmt.bindNull(3);
      } else {
        _stmt.bindString(3, examId);
      }
      // The count of affected rows is dropped, so matching zero rows is not reported as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateQuestionStatUnlocked.release(_stmt);
    }
  }

  @Override
  public PaperQuestionAnalysisDb getAnalysisByPaperAndExam(final String paperId,
      final String examId) {
    final String _sql = "SELECT * FROM paper_question_analysis_table_v2 WHERE paperId = ? AND examId = ?";
    // The 2 is the argument count and must match the two placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (paperId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paperId);
    }
    _argIndex = 2;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result.
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfQuestionStatUnlocked = _cursor.getColumnIndexOrThrow("questionStatUnlocked");
      final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
      final PaperQuestionAnalysisDb _result;
      // Only the first row is read, and any further rows that match both keys are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        final Integer _tmpQuestionStatUnlocked;
        // The isNull check keeps a stored NULL as a null Integer instead of reading it as a
        // number.
        if (_cursor.isNull(_cursorIndexOfQuestionStatUnlocked)) {
          _tmpQuestionStatUnlocked = null;
        } else {
          _tmpQuestionStatUnlocked = _cursor.getInt(_cursorIndexOfQuestionStatUnlocked);
        }
        final Integer _tmpShow;
        if (_cursor.isNull(_cursorIndexOfShow)) {
          _tmpShow = null;
        } else {
          _tmpShow = _cursor.getInt(_cursorIndexOfShow);
        }
        _result = new PaperQuestionAnalysisDb(_tmpPaperId,_tmpExamId,_tmpQuestionStatUnlocked,_tmpShow);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the query even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
