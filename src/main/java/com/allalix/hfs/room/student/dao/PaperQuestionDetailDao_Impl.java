/*
 * Stores and reads per-question detail rows in the SQLite table paper_question_detail_table_v1
 * through Room, turning each PaperQuestionDetailDb into 26 bound columns on the way in and back
 * into a PaperQuestionDetailDb on the way out. The constructor builds one insertion adapter and
 * three shared write statements, all tied to the same RoomDatabase. Each of the three
 * statement-based write methods borrows its statement, runs it inside a transaction on that
 * database and hands it back in a finally block. The three read methods bind their ids into a
 * pooled RoomSQLiteQuery, walk the resulting Cursor by column name, and close the cursor and
 * release the query in a finally block. The column list in the INSERT text, the bind indices and
 * the constructor argument order in the readers must stay in step with one another.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PaperQuestionDetailDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PaperQuestionDetailDao against the single RoomDatabase passed in at construction. The
 * unchecked suppression covers the raw EntityInsertionAdapter field below, whose element type is
 * not carried in its declaration.
 */
@SuppressWarnings("unchecked")
public class PaperQuestionDetailDao_Impl implements PaperQuestionDetailDao {
  /**
   * Owns every transaction and query run here. The adapter and the three shared statements are all
   * created against this same instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Declared without a type argument, but its bind method casts each element to
   * PaperQuestionDetailDb. Only lists of that type should be handed to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPaperQuestionDetailDb;

  /**
   * Shared statements are compiled once and reused across calls through acquire and release. They
   * are not run here; each one only supplies its SQL text through createQuery.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDetailsByPaperAndExam;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNote;

  /**
   * Only wires up the adapter and statements and does not touch the database. Every method below
   * relies on these four members being non-null, which this constructor guarantees.
   */
  public PaperQuestionDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaperQuestionDetailDb = new EntityInsertionAdapter<PaperQuestionDetailDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a primary key or unique constraint is deleted and
        // the new row inserted in its place. Re-inserting an existing question therefore
        // overwrites all 26 columns, including noteText and notePics previously set by updateNote.
        // The placeholder count (26) must equal the column count.
        return "INSERT OR REPLACE INTO `paper_question_detail_table_v1`(`questionId`,`examId`,`paperId`,`name`,`scoreS`,`manfen`,`notSelect`,`type`,`additionalType`,`pictures`,`myAnswer`,`answer`,`myAnswerPics`,`xbAnswerPics`,`notePics`,`noteText`,`remark`,`remark2`,`classScoreRate`,`gradeScoreRate`,`classAnswerDetails`,`difficulty`,`isWrong`,`knowledges`,`questionStatistics`,`score`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaperQuestionDetailDb value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getExamId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExamId());
        }
        if (value.getPaperId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaperId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getScoreS() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getScoreS());
        }
        // manfen is a Float. bindDouble widens it to double, so a value of 1.5f is stored as the
        // REAL 1.5.
        if (value.getManfen() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getManfen());
        }
        // The Boolean is mapped to an Integer before binding. true becomes 1 and false becomes 0,
        // while null stays null so that the column receives NULL rather than 0.
        final Integer _tmp;
        if (value.getNotSelect() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNotSelect() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        // type and additionalType are Integers bound as 64-bit longs. Any int value fits without
        // loss.
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
        if (value.getAdditionalType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAdditionalType());
        }
        if (value.getPictures() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPictures());
        }
        if (value.getMyAnswer() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMyAnswer());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAnswer());
        }
        if (value.getMyAnswerPics() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMyAnswerPics());
        }
        if (value.getXbAnswerPics() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getXbAnswerPics());
        }
        if (value.getNotePics() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotePics());
        }
        if (value.getNoteText() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNoteText());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemark());
        }
        if (value.getRemark2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemark2());
        }
        // Both score-rate Floats are widened to double the same way as manfen.
        if (value.getClassScoreRate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getClassScoreRate());
        }
        if (value.getGradeScoreRate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindDouble(20, value.getGradeScoreRate());
        }
        if (value.getClassAnswerDetails() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClassAnswerDetails());
        }
        if (value.getDifficulty() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDifficulty());
        }
        // isWrong is an Integer stored as is, not converted from a Boolean. The isWrong =1 filter
        // in getWrongDetailsByPaperAndExam therefore matches only rows holding exactly 1.
        if (value.isWrong() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.isWrong());
        }
        if (value.getKnowledges() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getKnowledges());
        }
        if (value.getQuestionStatistics() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getQuestionStatistics());
        }
        // score is the last placeholder, 26. Adding a column means extending the INSERT text, this
        // binder and all three readers together.
        if (value.getScore() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getScore());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table, not just one paper or exam.
        final String _query = "DELETE FROM paper_question_detail_table_v1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDetailsByPaperAndExam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is paperId and placeholder 2 is examId. deleteDetailsByPaperAndExam binds
        // them in that order.
        final String _query = "DELETE FROM paper_question_detail_table_v1 WHERE paperId = ? AND examId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are noteText (1), notePics (2) and questionId (3). Every row sharing the
        // questionId is updated, and both note columns are always written together.
        final String _query = "UPDATE paper_question_detail_table_v1 SET noteText=? ,notePics =? WHERE questionId=?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertDetails(final List<PaperQuestionDetailDb> paperQuesDetails) {
    __db.beginTransaction();
    try {
      // If the adapter throws part way through, setTransactionSuccessful is skipped. The finally
      // block's endTransaction then rolls back the rows already written.
      List<Long> _result = __insertionAdapterOfPaperQuestionDetailDb.insertAndReturnIdsList(paperQuesDetails);
      // Must run after the insert and before endTransaction. Without it, endTransaction discards
      // the work even when no exception occurred.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDetails() {
    // The statement is acquired before the transaction opens and released only after it ends. This
    // way the statement is never handed to another caller while this transaction can still use it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally lets later calls reuse it even when the delete threw.
      __preparedStmtOfDeleteAllDetails.release(_stmt);
    }
  }

  @Override
  public int deleteDetailsByPaperAndExam(final String paperId, final String examId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetailsByPaperAndExam.acquire();
    __db.beginTransaction();
    try {
      // Arguments are bound on each call because the shared statement may still hold values from
      // an earlier use.
      int _argIndex = 1;
      if (paperId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, paperId);
      }
      _argIndex = 2;
      if (examId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, examId);
      }
      // executeUpdateDelete reports the rows the DELETE affected, and that count becomes this
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDetailsByPaperAndExam.release(_stmt);
    }
  }

  @Override
  public void updateNote(final String noteText, final String notePics, final String questionId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNote.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (noteText == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, noteText);
      }
      _argIndex = 2;
      if (notePics == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, notePics);
      }
      _argIndex = 3;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      // The affected-row count is discarded, so callers cannot tell whether any row changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNote.release(_stmt);
    }
  }

  @Override
  public List<PaperQuestionDetailDb> getDetailsByPaperAndExam(final String paperId,
      final String examId) {
    final String _sql = "SELECT * FROM paper_question_detail_table_v1 WHERE paperId = ? AND examId = ?";
    // Takes a query object from Room's pool, sized for two arguments. It must be released in the
    // finally block and not touched afterwards.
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
    // The cursor must be closed once reading ends; the finally block below does this on both the
    // normal and the exception path.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name, before the loop, rather than per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any of the 26
      // columns the entity expects.
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfScoreS = _cursor.getColumnIndexOrThrow("scoreS");
      final int _cursorIndexOfManfen = _cursor.getColumnIndexOrThrow("manfen");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAdditionalType = _cursor.getColumnIndexOrThrow("additionalType");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfMyAnswerPics = _cursor.getColumnIndexOrThrow("myAnswerPics");
      final int _cursorIndexOfXbAnswerPics = _cursor.getColumnIndexOrThrow("xbAnswerPics");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteText = _cursor.getColumnIndexOrThrow("noteText");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfClassScoreRate = _cursor.getColumnIndexOrThrow("classScoreRate");
      final int _cursorIndexOfGradeScoreRate = _cursor.getColumnIndexOrThrow("gradeScoreRate");
      final int _cursorIndexOfClassAnswerDetails = _cursor.getColumnIndexOrThrow("classAnswerDetails");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfIsWrong = _cursor.getColumnIndexOrThrow("isWrong");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfQuestionStatistics = _cursor.getColumnIndexOrThrow("questionStatistics");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      // Pre-sized to the row count. An empty result yields an empty list, never null.
      final List<PaperQuestionDetailDb> _result = new ArrayList<PaperQuestionDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaperQuestionDetailDb _item;
        final String _tmpQuestionId;
        // String columns are read straight from the cursor, while the numeric columns below are
        // first checked with isNull.
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpScoreS;
        _tmpScoreS = _cursor.getString(_cursorIndexOfScoreS);
        // Checking isNull first keeps a stored NULL as a null Float instead of a primitive reading
        // of the cell.
        final Float _tmpManfen;
        if (_cursor.isNull(_cursorIndexOfManfen)) {
          _tmpManfen = null;
        } else {
          _tmpManfen = _cursor.getFloat(_cursorIndexOfManfen);
        }
        final Boolean _tmpNotSelect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        // Reverses the insert mapping: NULL gives null, 0 gives false, and any other number, for
        // example 2, gives true.
        _tmpNotSelect = _tmp == null ? null : _tmp != 0;
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpAdditionalType;
        if (_cursor.isNull(_cursorIndexOfAdditionalType)) {
          _tmpAdditionalType = null;
        } else {
          _tmpAdditionalType = _cursor.getInt(_cursorIndexOfAdditionalType);
        }
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpMyAnswerPics;
        _tmpMyAnswerPics = _cursor.getString(_cursorIndexOfMyAnswerPics);
        final String _tmpXbAnswerPics;
        _tmpXbAnswerPics = _cursor.getString(_cursorIndexOfXbAnswerPics);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        final String _tmpNoteText;
        _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        final Float _tmpClassScoreRate;
        if (_cursor.isNull(_cursorIndexOfClassScoreRate)) {
          _tmpClassScoreRate = null;
        } else {
          _tmpClassScoreRate = _cursor.getFloat(_cursorIndexOfClassScoreRate);
        }
        final Float _tmpGradeScoreRate;
        if (_cursor.isNull(_cursorIndexOfGradeScoreRate)) {
          _tmpGradeScoreRate = null;
        } else {
          _tmpGradeScoreRate = _cursor.getFloat(_cursorIndexOfGradeScoreRate);
        }
        final String _tmpClassAnswerDetails;
        _tmpClassAnswerDetails = _cursor.getString(_cursorIndexOfClassAnswerDetails);
        final Integer _tmpDifficulty;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmpDifficulty = null;
        } else {
          _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        final Integer _tmpIsWrong;
        if (_cursor.isNull(_cursorIndexOfIsWrong)) {
          _tmpIsWrong = null;
        } else {
          // isWrong comes back as the raw Integer, so 1, 0 and other values all survive unchanged.
          _tmpIsWrong = _cursor.getInt(_cursorIndexOfIsWrong);
        }
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        final String _tmpQuestionStatistics;
        _tmpQuestionStatistics = _cursor.getString(_cursorIndexOfQuestionStatistics);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        // Arguments must follow the entity constructor's parameter order, which here matches the
        // column order of the INSERT text. Swapping two fields of the same type would compile but
        // store values under the wrong field.
        _item = new PaperQuestionDetailDb(_tmpQuestionId,_tmpExamId,_tmpPaperId,_tmpName,_tmpScoreS,_tmpManfen,_tmpNotSelect,_tmpType,_tmpAdditionalType,_tmpPictures,_tmpMyAnswer,_tmpAnswer,_tmpMyAnswerPics,_tmpXbAnswerPics,_tmpNotePics,_tmpNoteText,_tmpRemark,_tmpRemark2,_tmpClassScoreRate,_tmpGradeScoreRate,_tmpClassAnswerDetails,_tmpDifficulty,_tmpIsWrong,_tmpKnowledges,_tmpQuestionStatistics,_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement means the pooled query is returned only
      // after nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PaperQuestionDetailDb> getWrongDetailsByPaperAndExam(final String paperId,
      final String examId) {
    // The literal 1 is part of the SQL text, so still only two arguments are bound.
    final String _sql = "SELECT * FROM paper_question_detail_table_v1 WHERE paperId = ? AND examId = ? AND isWrong =1";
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
    // This runs outside a transaction, like the other readers.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfScoreS = _cursor.getColumnIndexOrThrow("scoreS");
      final int _cursorIndexOfManfen = _cursor.getColumnIndexOrThrow("manfen");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAdditionalType = _cursor.getColumnIndexOrThrow("additionalType");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfMyAnswerPics = _cursor.getColumnIndexOrThrow("myAnswerPics");
      final int _cursorIndexOfXbAnswerPics = _cursor.getColumnIndexOrThrow("xbAnswerPics");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteText = _cursor.getColumnIndexOrThrow("noteText");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfClassScoreRate = _cursor.getColumnIndexOrThrow("classScoreRate");
      final int _cursorIndexOfGradeScoreRate = _cursor.getColumnIndexOrThrow("gradeScoreRate");
      final int _cursorIndexOfClassAnswerDetails = _cursor.getColumnIndexOrThrow("classAnswerDetails");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfIsWrong = _cursor.getColumnIndexOrThrow("isWrong");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfQuestionStatistics = _cursor.getColumnIndexOrThrow("questionStatistics");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      // An empty list comes back when the paper or exam has no rows with isWrong exactly 1.
      final List<PaperQuestionDetailDb> _result = new ArrayList<PaperQuestionDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaperQuestionDetailDb _item;
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpScoreS;
        _tmpScoreS = _cursor.getString(_cursorIndexOfScoreS);
        final Float _tmpManfen;
        if (_cursor.isNull(_cursorIndexOfManfen)) {
          _tmpManfen = null;
        } else {
          _tmpManfen = _cursor.getFloat(_cursorIndexOfManfen);
        }
        final Boolean _tmpNotSelect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        // Same Boolean reconstruction as the first reader: NULL gives null, 0 gives false, any
        // other value gives true.
        _tmpNotSelect = _tmp == null ? null : _tmp != 0;
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpAdditionalType;
        if (_cursor.isNull(_cursorIndexOfAdditionalType)) {
          _tmpAdditionalType = null;
        } else {
          _tmpAdditionalType = _cursor.getInt(_cursorIndexOfAdditionalType);
        }
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpMyAnswerPics;
        _tmpMyAnswerPics = _cursor.getString(_cursorIndexOfMyAnswerPics);
        final String _tmpXbAnswerPics;
        _tmpXbAnswerPics = _cursor.getString(_cursorIndexOfXbAnswerPics);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        final String _tmpNoteText;
        _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        final Float _tmpClassScoreRate;
        if (_cursor.isNull(_cursorIndexOfClassScoreRate)) {
          _tmpClassScoreRate = null;
        } else {
          _tmpClassScoreRate = _cursor.getFloat(_cursorIndexOfClassScoreRate);
        }
        final Float _tmpGradeScoreRate;
        if (_cursor.isNull(_cursorIndexOfGradeScoreRate)) {
          _tmpGradeScoreRate = null;
        } else {
          _tmpGradeScoreRate = _cursor.getFloat(_cursorIndexOfGradeScoreRate);
        }
        final String _tmpClassAnswerDetails;
        _tmpClassAnswerDetails = _cursor.getString(_cursorIndexOfClassAnswerDetails);
        final Integer _tmpDifficulty;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmpDifficulty = null;
        } else {
          _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        final Integer _tmpIsWrong;
        if (_cursor.isNull(_cursorIndexOfIsWrong)) {
          _tmpIsWrong = null;
        } else {
          _tmpIsWrong = _cursor.getInt(_cursorIndexOfIsWrong);
        }
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        final String _tmpQuestionStatistics;
        _tmpQuestionStatistics = _cursor.getString(_cursorIndexOfQuestionStatistics);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        // Each row in this list was selected with isWrong exactly 1, so the Integer passed here is
        // always 1.
        _item = new PaperQuestionDetailDb(_tmpQuestionId,_tmpExamId,_tmpPaperId,_tmpName,_tmpScoreS,_tmpManfen,_tmpNotSelect,_tmpType,_tmpAdditionalType,_tmpPictures,_tmpMyAnswer,_tmpAnswer,_tmpMyAnswerPics,_tmpXbAnswerPics,_tmpNotePics,_tmpNoteText,_tmpRemark,_tmpRemark2,_tmpClassScoreRate,_tmpGradeScoreRate,_tmpClassAnswerDetails,_tmpDifficulty,_tmpIsWrong,_tmpKnowledges,_tmpQuestionStatistics,_tmpScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the first reader: the cursor is closed, then the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PaperQuestionDetailDb getDetailByQuestionId(final String questionId) {
    final String _sql = "SELECT * FROM paper_question_detail_table_v1 WHERE questionId = ?";
    // Sized for a single argument, the questionId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfScoreS = _cursor.getColumnIndexOrThrow("scoreS");
      final int _cursorIndexOfManfen = _cursor.getColumnIndexOrThrow("manfen");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAdditionalType = _cursor.getColumnIndexOrThrow("additionalType");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfMyAnswerPics = _cursor.getColumnIndexOrThrow("myAnswerPics");
      final int _cursorIndexOfXbAnswerPics = _cursor.getColumnIndexOrThrow("xbAnswerPics");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteText = _cursor.getColumnIndexOrThrow("noteText");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfClassScoreRate = _cursor.getColumnIndexOrThrow("classScoreRate");
      final int _cursorIndexOfGradeScoreRate = _cursor.getColumnIndexOrThrow("gradeScoreRate");
      final int _cursorIndexOfClassAnswerDetails = _cursor.getColumnIndexOrThrow("classAnswerDetails");
      final int _cursorIndexOfDifficulty = _cursor.getColumnIndexOrThrow("difficulty");
      final int _cursorIndexOfIsWrong = _cursor.getColumnIndexOrThrow("isWrong");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfQuestionStatistics = _cursor.getColumnIndexOrThrow("questionStatistics");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final PaperQuestionDetailDb _result;
      // moveToFirst is false on an empty cursor, which leads to the null branch below. Any further
      // rows are never read.
      if(_cursor.moveToFirst()) {
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpScoreS;
        _tmpScoreS = _cursor.getString(_cursorIndexOfScoreS);
        final Float _tmpManfen;
        if (_cursor.isNull(_cursorIndexOfManfen)) {
          _tmpManfen = null;
        } else {
          _tmpManfen = _cursor.getFloat(_cursorIndexOfManfen);
        }
        final Boolean _tmpNotSelect;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        _tmpNotSelect = _tmp == null ? null : _tmp != 0;
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Integer _tmpAdditionalType;
        if (_cursor.isNull(_cursorIndexOfAdditionalType)) {
          _tmpAdditionalType = null;
        } else {
          _tmpAdditionalType = _cursor.getInt(_cursorIndexOfAdditionalType);
        }
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final String _tmpMyAnswerPics;
        _tmpMyAnswerPics = _cursor.getString(_cursorIndexOfMyAnswerPics);
        final String _tmpXbAnswerPics;
        _tmpXbAnswerPics = _cursor.getString(_cursorIndexOfXbAnswerPics);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        final String _tmpNoteText;
        _tmpNoteText = _cursor.getString(_cursorIndexOfNoteText);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        final Float _tmpClassScoreRate;
        if (_cursor.isNull(_cursorIndexOfClassScoreRate)) {
          _tmpClassScoreRate = null;
        } else {
          _tmpClassScoreRate = _cursor.getFloat(_cursorIndexOfClassScoreRate);
        }
        final Float _tmpGradeScoreRate;
        if (_cursor.isNull(_cursorIndexOfGradeScoreRate)) {
          _tmpGradeScoreRate = null;
        } else {
          _tmpGradeScoreRate = _cursor.getFloat(_cursorIndexOfGradeScoreRate);
        }
        final String _tmpClassAnswerDetails;
        _tmpClassAnswerDetails = _cursor.getString(_cursorIndexOfClassAnswerDetails);
        final Integer _tmpDifficulty;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmpDifficulty = null;
        } else {
          _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty);
        }
        final Integer _tmpIsWrong;
        if (_cursor.isNull(_cursorIndexOfIsWrong)) {
          _tmpIsWrong = null;
        } else {
          _tmpIsWrong = _cursor.getInt(_cursorIndexOfIsWrong);
        }
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        final String _tmpQuestionStatistics;
        _tmpQuestionStatistics = _cursor.getString(_cursorIndexOfQuestionStatistics);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        // Built from the same 26 values in the same order as the list readers.
        _result = new PaperQuestionDetailDb(_tmpQuestionId,_tmpExamId,_tmpPaperId,_tmpName,_tmpScoreS,_tmpManfen,_tmpNotSelect,_tmpType,_tmpAdditionalType,_tmpPictures,_tmpMyAnswer,_tmpAnswer,_tmpMyAnswerPics,_tmpXbAnswerPics,_tmpNotePics,_tmpNoteText,_tmpRemark,_tmpRemark2,_tmpClassScoreRate,_tmpGradeScoreRate,_tmpClassAnswerDetails,_tmpDifficulty,_tmpIsWrong,_tmpKnowledges,_tmpQuestionStatistics,_tmpScore);
      } else {
        // Callers must handle null here, since a missing question is not reported as an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }
}
