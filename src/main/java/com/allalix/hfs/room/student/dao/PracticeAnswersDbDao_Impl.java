/*
 * Stores practice answer records in the practice_answers_table SQLite table through Room. On the
 * way in, PracticeAnswersDb objects become bound statement parameters; on the way out, cursor rows
 * become new PracticeAnswersDb objects. The constructor builds three reusable statement holders on
 * one shared RoomDatabase: an insert-or-replace of whole rows, a delete keyed by id, and a delete
 * of every row. Each of the four write methods runs inside a database transaction, so a thrown
 * exception rolls the work back. Each of the four read methods binds its filter values, maps all
 * thirteen columns of every row the same way, and closes the cursor and releases the pooled query
 * in a finally block.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PracticeAnswersDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PracticeAnswersDbDao against a single RoomDatabase. The adapter fields are declared
 * with raw types, so calls such as insert(answerDb) are unchecked, and the annotation silences
 * those warnings. The adapters and the statement are built once and shared by every call, so an
 * instance stays tied to the database it was created with.
 */
@SuppressWarnings("unchecked")
public class PracticeAnswersDbDao_Impl implements PracticeAnswersDbDao {
  /**
   * Every statement, query and transaction in this class runs against this database, and the other
   * three fields are built from it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and writes every field of a PracticeAnswersDb into it;
   * insertAnswer and insertAnswers both use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPracticeAnswersDb;

  /**
   * Only the entity's id is bound into this delete, so the other fields of an object passed for
   * deletion have no effect on which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPracticeAnswersDb;

  /**
   * Parameterless statement that empties the whole table. Each use must pair acquire with release,
   * as deleteAllAnswers does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAnswers;

  /**
   * Only builds the three holders; no SQL is executed here.
   */
  public PracticeAnswersDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPracticeAnswersDb = new EntityInsertionAdapter<PracticeAnswersDb>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders map one to one, in order, to the listed columns, so the bind
        // indexes below (1 for id through 13 for questionAnswerObj) must follow this column order
        // exactly. OR REPLACE makes SQLite replace an existing row that clashes on a primary or
        // unique key instead of failing the insert.
        return "INSERT OR REPLACE INTO `practice_answers_table`(`id`,`practiceId`,`questionId`,`knowledgeId`,`knowledgeName`,`type`,`levelBefore`,`levelAfter`,`difficulty`,`answers`,`score`,`isCorrect`,`questionAnswerObj`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeAnswersDb value) {
        // Each nullable field is checked before binding and written as SQL NULL when absent.
        // Passing a null Long straight to bindLong would unbox it and throw a
        // NullPointerException.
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
        if (value.getAnswers() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnswers());
        }
        if (value.getScore() == null) {
          stmt.bindNull(11);
        } else {
          // The Float score is unboxed and widened to double, the only floating type the statement
          // binds.
          stmt.bindDouble(11, value.getScore());
        }
        // isCorrect is stored as an integer: true becomes 1, false becomes 0, and null stays NULL,
        // so the column keeps three distinct states.
        final Integer _tmp;
        if (value.isCorrect() == null) {
          _tmp = null;
        } else {
          _tmp = value.isCorrect() ? 1 : 0;
        }
        // The boxed Integer keeps null apart from false, so an unset flag is written as NULL
        // rather than 0.
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getQuestionAnswerObj() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQuestionAnswerObj());
        }
      }
    };
    this.__deletionAdapterOfPracticeAnswersDb = new EntityDeletionOrUpdateAdapter<PracticeAnswersDb>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. If two objects in one list share an id, the first deletes
        // the row and the second finds nothing to delete.
        return "DELETE FROM `practice_answers_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PracticeAnswersDb value) {
        // A null id is bound as NULL, and `id = NULL` is never true in SQL, so such an object
        // deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The statement has no placeholders, so one compiled statement can serve every call without
    // rebinding.
    this.__preparedStmtOfDeleteAllAnswers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM practice_answers_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAnswer(PracticeAnswersDb answerDb) {
    // setTransactionSuccessful is reached only if the insert returns normally. endTransaction in
    // the finally block then commits, or rolls back when an exception skipped the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPracticeAnswersDb.insert(answerDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAnswers(List<PracticeAnswersDb> answerDbList) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-keyed delete once per list element inside this transaction, so
      // the deletes are all-or-nothing if any of them throws. The count of deleted rows it returns
      // is discarded, and an empty list commits an empty transaction.
      __deletionAdapterOfPracticeAnswersDb.handleMultiple(answerDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAnswers(List<PracticeAnswersDb> answerDbList) {
    __db.beginTransaction();
    try {
      // Inserting the whole list in one transaction makes the batch all-or-nothing. Because of OR
      // REPLACE, a later element that shares a key with an earlier one overwrites it, so the last
      // duplicate wins.
      __insertionAdapterOfPracticeAnswersDb.insert(answerDbList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every answer of one practice whose stored score is strictly below the given value. For
   * example, with score 0.5, rows scoring 0.3 and 0.49 are returned, while rows scoring 0.5, rows
   * with a NULL score and rows of other practices are not, since NULL < 0.5 is not true in SQL.
   */
  @Override
  public List<PracticeAnswersDb> getAnswersBelowScore(String practiceId, float score) {
    // SCORE in upper case still names the score column, because SQLite identifiers are
    // case-insensitive.
    final String _sql = "SELECT * FROM practice_answers_table WHERE practiceId =? AND SCORE <?";
    // The 2 is the number of placeholders in the SQL. The query object comes from a shared pool
    // and is handed back by release in the finally block, so it must not be used after this method
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null practiceId is bound as NULL, and `practiceId = NULL` matches no row, so a null
    // argument yields an empty list rather than the rows whose practiceId is null.
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    _argIndex = 2;
    // The float threshold is widened to double for binding.
    _statement.bindDouble(_argIndex, score);
    // The read runs outside any transaction started here. The finally block below closes the
    // cursor even when mapping a row throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these columns, and that exception
      // leaves this method after the cursor is closed.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelBefore = _cursor.getColumnIndexOrThrow("levelBefore");
      final int _cursorIndexOfLevelAfter = _cursor.getColumnIndexOrThrow("levelAfter");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfAnswers = _cursor.getColumnIndexOrThrow("answers");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuestionAnswerObj = _cursor.getColumnIndexOrThrow("questionAnswerObj");
      // The list is sized from the cursor's row count so it never has to grow while rows are
      // added. Zero matching rows give an empty, non-null list.
      final List<PracticeAnswersDb> _result = new ArrayList<PracticeAnswersDb>(_cursor.getCount());
      // Each row produces a new PracticeAnswersDb filled field by field through its setters.
      // moveToNext returns false after the last row, which ends the loop.
      while(_cursor.moveToNext()) {
        final PracticeAnswersDb _item;
        _item = new PracticeAnswersDb();
        final Long _tmpId;
        // Numeric columns are tested with isNull before reading, so a NULL comes back as a null
        // boxed value instead of whatever the primitive getter returns for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPracticeId;
        // String columns are passed straight from getString to the setter, with no isNull test.
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _item.setPracticeId(_tmpPracticeId);
        final Long _tmpQuestionId;
        if (_cursor.isNull(_cursorIndexOfQuestionId)) {
          _tmpQuestionId = null;
        } else {
          _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
        }
        _item.setQuestionId(_tmpQuestionId);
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
        final String _tmpAnswers;
        _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        _item.setAnswers(_tmpAnswers);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          // getFloat narrows the stored value to float to fit the Float field.
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        // This reverses the mapping used by insert: NULL gives a null Boolean, 0 gives false, and
        // any other integer gives true. For example, a stored 2 reads back as true.
        if (_tmp == null) {
          _tmpIsCorrect = null;
        } else {
          _tmpIsCorrect = _tmp != 0;
        }
        _item.setCorrect(_tmpIsCorrect);
        final String _tmpQuestionAnswerObj;
        _tmpQuestionAnswerObj = _cursor.getString(_cursorIndexOfQuestionAnswerObj);
        _item.setQuestionAnswerObj(_tmpQuestionAnswerObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on the normal return path
      // and on exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllAnswers() {
    // The shared statement is acquired before the transaction begins and released in the finally
    // block after the transaction ends, so it goes back for reuse whether or not the delete
    // succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAnswers.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table; the returned count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAnswers.release(_stmt);
    }
  }

  /**
   * Returns every answer recorded for one question within one practice. The query sets no limit,
   * so several matching rows all come back in the list.
   */
  @Override
  public List<PracticeAnswersDb> getAnswersByPracticeIdAndQuestionId(String practiceId,
      long questionId) {
    final String _sql = "SELECT * FROM practice_answers_table WHERE practiceId =? AND questionId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    _argIndex = 2;
    // questionId is a primitive long, so unlike practiceId it is never bound as NULL and always
    // compares against a concrete number.
    _statement.bindLong(_argIndex, questionId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelBefore = _cursor.getColumnIndexOrThrow("levelBefore");
      final int _cursorIndexOfLevelAfter = _cursor.getColumnIndexOrThrow("levelAfter");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfAnswers = _cursor.getColumnIndexOrThrow("answers");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuestionAnswerObj = _cursor.getColumnIndexOrThrow("questionAnswerObj");
      // From here on, the row mapping matches getAnswersBelowScore column for column. A change to
      // the table's columns has to be repeated in each of the four read methods and in the insert
      // binding.
      final List<PracticeAnswersDb> _result = new ArrayList<PracticeAnswersDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeAnswersDb _item;
        _item = new PracticeAnswersDb();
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
        final String _tmpAnswers;
        _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        _item.setAnswers(_tmpAnswers);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        if (_tmp == null) {
          _tmpIsCorrect = null;
        } else {
          _tmpIsCorrect = _tmp != 0;
        }
        _item.setCorrect(_tmpIsCorrect);
        final String _tmpQuestionAnswerObj;
        _tmpQuestionAnswerObj = _cursor.getString(_cursorIndexOfQuestionAnswerObj);
        _item.setQuestionAnswerObj(_tmpQuestionAnswerObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every answer of one practice. The query has no ORDER BY, so the rows come back in
   * whatever order SQLite yields them.
   */
  @Override
  public List<PracticeAnswersDb> getAnswersByPracticeId(String practiceId) {
    final String _sql = "SELECT * FROM practice_answers_table WHERE practiceId=?";
    // The SQL has only one placeholder, so the pooled query is acquired with an argument count of
    // 1 and only index 1 is bound.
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
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelBefore = _cursor.getColumnIndexOrThrow("levelBefore");
      final int _cursorIndexOfLevelAfter = _cursor.getColumnIndexOrThrow("levelAfter");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfAnswers = _cursor.getColumnIndexOrThrow("answers");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuestionAnswerObj = _cursor.getColumnIndexOrThrow("questionAnswerObj");
      final List<PracticeAnswersDb> _result = new ArrayList<PracticeAnswersDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeAnswersDb _item;
        _item = new PracticeAnswersDb();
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
        final String _tmpAnswers;
        _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        _item.setAnswers(_tmpAnswers);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        if (_tmp == null) {
          _tmpIsCorrect = null;
        } else {
          _tmpIsCorrect = _tmp != 0;
        }
        _item.setCorrect(_tmpIsCorrect);
        final String _tmpQuestionAnswerObj;
        _tmpQuestionAnswerObj = _cursor.getString(_cursorIndexOfQuestionAnswerObj);
        _item.setQuestionAnswerObj(_tmpQuestionAnswerObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the answers of one practice whose stored score equals the given value. For example, a
   * score of 1 matches rows holding exactly 1.0, while rows with a NULL score never match, because
   * NULL = 1 is not true in SQL.
   */
  @Override
  public List<PracticeAnswersDb> getAnswersByPracticeIdAndScore(String practiceId, float score) {
    final String _sql = "SELECT * FROM practice_answers_table WHERE practiceId =? AND SCORE =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    _argIndex = 2;
    // The float is widened to double, the same conversion insert applies when it writes score. A
    // Float written through insertAnswer and passed back here as the same float is therefore
    // compared as the same double.
    _statement.bindDouble(_argIndex, score);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLevelBefore = _cursor.getColumnIndexOrThrow("levelBefore");
      final int _cursorIndexOfLevelAfter = _cursor.getColumnIndexOrThrow("levelAfter");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfAnswers = _cursor.getColumnIndexOrThrow("answers");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfIsCorrect = _cursor.getColumnIndexOrThrow("isCorrect");
      final int _cursorIndexOfQuestionAnswerObj = _cursor.getColumnIndexOrThrow("questionAnswerObj");
      // An empty result still yields a non-null empty list, so callers can iterate without a null
      // check.
      final List<PracticeAnswersDb> _result = new ArrayList<PracticeAnswersDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PracticeAnswersDb _item;
        _item = new PracticeAnswersDb();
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
        final String _tmpAnswers;
        _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers);
        _item.setAnswers(_tmpAnswers);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Boolean _tmpIsCorrect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCorrect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCorrect);
        }
        if (_tmp == null) {
          _tmpIsCorrect = null;
        } else {
          _tmpIsCorrect = _tmp != 0;
        }
        _item.setCorrect(_tmpIsCorrect);
        final String _tmpQuestionAnswerObj;
        _tmpQuestionAnswerObj = _cursor.getString(_cursorIndexOfQuestionAnswerObj);
        _item.setQuestionAnswerObj(_tmpQuestionAnswerObj);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Releasing returns the query object to the pool; it happens after the cursor is closed,
      // just as in the other read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
