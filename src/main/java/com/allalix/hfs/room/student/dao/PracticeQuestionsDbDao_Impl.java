/*
 * Persists practice question rows in practice_questions_table through a RoomDatabase handed in by
 * the caller. The constructor builds three reusable SQL helpers that all share that database: an
 * upsert adapter, a delete-by-id adapter and a table-wide delete statement. Each write wraps its
 * helper in a begin, mark-successful, end transaction, so a failure part way through rolls back
 * the whole call. Reads bind their filters into a pooled query and copy each cursor row into a
 * fresh PracticeQuestionsDb.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PracticeQuestionsDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO contract. Every method works through the single __db given to the
 * constructor, so all of them share its connection and transaction state.
 */
@SuppressWarnings("unchecked")
public class PracticeQuestionsDbDao_Impl implements PracticeQuestionsDbDao {
  /**
   * Database that owns the connection; the adapters and the shared statement below are bound to it
   * and run their SQL through it.
   */
  private final RoomDatabase __db;

  /**
   * Upsert helper that compiles the INSERT OR REPLACE once and rebinds it for each entity in
   * insertQuestions.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPracticeQuestionsDb;

  /**
   * Removes one row per entity, matched only by id; the entity's other fields play no part in the
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPracticeQuestionsDb;

  /**
   * Holds a compiled delete-everything statement that deleteAllQuestions borrows and gives back,
   * so repeated calls reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuestions;

  public PracticeQuestionsDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeQuestionsDb = new EntityInsertionAdapter<PracticeQuestionsDb>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique
        // constraint deletes the old row instead of failing. The ten placeholders follow the
        // listed column order, and bind below must fill the same 1-based positions.
        return "INSERT OR REPLACE INTO `practice_questions_table`(`id`,`questionId`,`practiceId`,`knowledgeId`,`knowledgeName`,`type`,`levelBefore`,`levelAfter`,`difficulty`,`questionObj`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Each getter is null-checked because bindLong and bindString take a primitive or non-null
      // text; a null field is stored as SQL NULL. Positions run from 1 (id) to 10 (questionObj),
      // so reordering either the column list or these calls would put values into the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeQuestionsDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getQuestionId());
        }
        if (value.getPracticeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPracticeId());
        }
        if (value.getKnowledgeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getKnowledgeId());
        }
        if (value.getKnowledgeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKnowledgeName());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getLevelBefore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLevelBefore());
        }
        if (value.getLevelAfter() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getLevelAfter());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDifficulty());
        }
        if (value.getQuestionObj() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getQuestionObj());
        }
      }
    };
    this.__deletionAdapterOfPracticeQuestionsDb = new EntityDeletionOrUpdateAdapter<PracticeQuestionsDb>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched. An entity with a null id binds NULL, and since id = NULL is never
        // true in SQL, it deletes nothing.
        return "DELETE FROM `practice_questions_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeQuestionsDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllQuestions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed, whatever practice it
        // belongs to.
        final String _query = "DELETE FROM practice_questions_table";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertQuestions(List<PracticeQuestionsDb> questions) {
    // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      // Yields one row id per input entity, in input order; an empty input list gives an empty
      // result.
      List<Long> _result = __insertionAdapterOfPracticeQuestionsDb.insertAndReturnIdsList(questions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuestions(List<PracticeQuestionsDb> questions) {
    // The listed entities are deleted as one unit. handleMultiple runs the delete once per entity,
    // and a thrown error rolls back any deletions already made in this call.
    __db.beginTransaction();
    try {
      __deletionAdapterOfPracticeQuestionsDb.handleMultiple(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllQuestions() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQuestions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllQuestions.release(_stmt);
    }
  }

  @Override
  public List<PracticeQuestionsDb> getQuestionsByPracticeId(String practiceId) {
    // practiceId is bound as a parameter and is never spliced into the SQL. A null practiceId
    // binds NULL, and practiceId = NULL matches no row, so the result is an empty list.
    final String _sql = "SELECT * FROM practice_questions_table WHERE practiceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    // The read runs outside any explicit transaction; both the cursor and the pooled query are
    // given back in the finally below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks a column rather than reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelBefore = _cursor.getColumnIndexOrThrow("levelBefore");
      final int _cursorIndexOfLevelAfter = _cursor.getColumnIndexOrThrow("levelAfter");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfQuestionObj = _cursor.getColumnIndexOrThrow("questionObj");
      // Sized from the row count so the list does not have to regrow. With no matches it stays
      // empty and is returned, never null.
      final List<PracticeQuestionsDb> _result = new ArrayList<PracticeQuestionsDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeQuestionsDb _item;
        _item = new PracticeQuestionsDb();
        final Long _tmpId;
        // isNull is checked first because getLong on a NULL column may give 0, which could not be
        // told apart from a real value of 0. The boxed Long keeps NULL as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpPracticeId;
        // getString returns null for a NULL column, so the text fields need no separate isNull
        // check.
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _item.setPracticeId(_tmpPracticeId);
        final Long _tmpKnowledgeId;
        if (_cursor.isNull(_cursorIndexOfKnowledgeId)) {
          _tmpKnowledgeId = null;
        } else {
          _tmpKnowledgeId = _cursor.getLong(_cursorIndexOfKnowledgeId);
        }
        _item.setKnowledgeId(_tmpKnowledgeId);
        final String _tmpKnowledgeName;
        _tmpKnowledgeName = _cursor.getString(_cursorIndexOfKnowledgeName);
        _item.setKnowledgeName(_tmpKnowledgeName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpLevelBefore;
        if (_cursor.isNull(_cursorIndexOfLevelBefore)) {
          _tmpLevelBefore = null;
        } else {
          _tmpLevelBefore = _cursor.getInt(_cursorIndexOfLevelBefore);
        }
        _item.setLevelBefore(_tmpLevelBefore);
        final Integer _tmpLevelAfter;
        if (_cursor.isNull(_cursorIndexOfLevelAfter)) {
          _tmpLevelAfter = null;
        } else {
          _tmpLevelAfter = _cursor.getInt(_cursorIndexOfLevelAfter);
        }
        _item.setLevelAfter(_tmpLevelAfter);
        final Integer _tmpDifficulty;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmpDifficulty = null;
        } else {
          _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        _item.setDifficulty(_tmpDifficulty);
        final String _tmpQuestionObj;
        _tmpQuestionObj = _cursor.getString(_cursorIndexOfQuestionObj);
        _item.setQuestionObj(_tmpQuestionObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      // release returns _statement to RoomSQLiteQuery's shared pool, so neither it nor the cursor
      // may be used after this point. Doing both in finally frees them even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PracticeQuestionsDb> getQuestionsByPracticeAndQuestionId(String practiceId,
      long questionId) {
    // Both filters must match. questionId is a primitive long and is always bound, while a null
    // practiceId binds NULL and makes the result empty. Nothing limits the row count, so several
    // rows can come back. The mapping below matches getQuestionsByPracticeId field for field.
    final String _sql = "SELECT * FROM practice_questions_table WHERE practiceId=? And questionId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    // _argIndex moves to 2 so that questionId fills the second placeholder; swapping the order
    // would compare practiceId against the number.
    _argIndex = 2;
    _statement.bindLong(_argIndex, questionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelBefore = _cursor.getColumnIndexOrThrow("levelBefore");
      final int _cursorIndexOfLevelAfter = _cursor.getColumnIndexOrThrow("levelAfter");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfQuestionObj = _cursor.getColumnIndexOrThrow("questionObj");
      final List<PracticeQuestionsDb> _result = new ArrayList<PracticeQuestionsDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeQuestionsDb _item;
        _item = new PracticeQuestionsDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpPracticeId;
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _item.setPracticeId(_tmpPracticeId);
        final Long _tmpKnowledgeId;
        if (_cursor.isNull(_cursorIndexOfKnowledgeId)) {
          _tmpKnowledgeId = null;
        } else {
          _tmpKnowledgeId = _cursor.getLong(_cursorIndexOfKnowledgeId);
        }
        _item.setKnowledgeId(_tmpKnowledgeId);
        final String _tmpKnowledgeName;
        _tmpKnowledgeName = _cursor.getString(_cursorIndexOfKnowledgeName);
        _item.setKnowledgeName(_tmpKnowledgeName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpLevelBefore;
        if (_cursor.isNull(_cursorIndexOfLevelBefore)) {
          _tmpLevelBefore = null;
        } else {
          _tmpLevelBefore = _cursor.getInt(_cursorIndexOfLevelBefore);
        }
        _item.setLevelBefore(_tmpLevelBefore);
        final Integer _tmpLevelAfter;
        if (_cursor.isNull(_cursorIndexOfLevelAfter)) {
          _tmpLevelAfter = null;
        } else {
          _tmpLevelAfter = _cursor.getInt(_cursorIndexOfLevelAfter);
        }
        _item.setLevelAfter(_tmpLevelAfter);
        final Integer _tmpDifficulty;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmpDifficulty = null;
        } else {
          _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        _item.setDifficulty(_tmpDifficulty);
        final String _tmpQuestionObj;
        _tmpQuestionObj = _cursor.getString(_cursorIndexOfQuestionObj);
        _item.setQuestionObj(_tmpQuestionObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
