/*
 * Stores and reads entries of the SQLite table wrong_detail_table_v1 through the Room persistence
 * library, turning each WrongDetailDb object into a 34-column row and back. The constructor builds
 * four statement helpers, all tied to the same RoomDatabase: an insert-or-replace adapter, a
 * delete-by-id adapter, an update-or-replace adapter and a statement that empties the table. The
 * write methods run these helpers inside a database transaction, so a whole list is applied or
 * rolled back together. The read methods bind their filter arguments into a pooled
 * RoomSQLiteQuery, copy each cursor row field by field into a new WrongDetailDb, and then close
 * the cursor and release the query in a finally block. The parameter positions used in each bind
 * method must stay in step with the column order written in the matching SQL string.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.WrongDetailDb;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked warnings come from the adapter fields below, which are declared without a type
 * argument and only get their WrongDetailDb parameter when they are built in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class WrongDetailDbDao_Impl implements WrongDetailDbDao {
  // The database that every statement and query in this class runs against. It also owns the
  // transaction that each write method opens and closes, so nested calls from a caller's own
  // transaction join that outer transaction.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll for every element. The declaration has
  // no type argument, which is why the class suppresses unchecked warnings.
  private final EntityInsertionAdapter __insertionAdapterOfWrongDetailDb;

  // Keyed on id only. Every other field of an entity passed to deleteAll(List) is ignored, so two
  // entities with the same id but different content delete the same row.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWrongDetailDb;

  // Shared by updateAll and update. It rewrites all columns of the row whose id matches, so a
  // partly filled entity stores NULL over the columns it leaves empty.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWrongDetailDb;

  // Used only by the no-argument deleteAll. It is a shared statement, so each use must acquire it
  // and later release it.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Each helper receives the same database and supplies its SQL through createQuery. The
  // statements they produce are then shared by all later calls on this DAO instance.
  public WrongDetailDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that a new row which clashes with an existing row on the primary key or on
    // a unique constraint deletes the old row and takes its place. Without it, the insert would
    // fail with a constraint error.
    this.__insertionAdapterOfWrongDetailDb = new EntityInsertionAdapter<WrongDetailDb>(__db) {
      @Override
      public String createQuery() {
        // There are 34 column names and 34 placeholders. The position of a name in this list is
        // the index that bind below uses for it, so id is parameter 1 and paperId is parameter 34.
        // Adding a column means changing this string, every bind index after it, and the read
        // blocks of every query method.
        return "INSERT OR REPLACE INTO `wrong_detail_table_v1`(`id`,`subject`,`questionId`,`semesterName`,`examName`,`examTime`,`examId`,`examType`,`remark`,`remark2`,`name`,`shortName`,`score`,`realScore`,`type`,`myAnswer`,`answer`,`knowledge`,`knowledges`,`master`,`notePics`,`noteTxt`,`classNum`,`classScore`,`classManFen`,`gradeNum`,`gradeScore`,`gradeManFen`,`pictures`,`myAnswers`,`xbAnswers`,`notSelect`,`questionType`,`paperId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongDetailDb value) {
        // Each boxed field is checked before binding because bindLong takes a primitive long.
        // Unboxing a null Long would throw NullPointerException, so a null value is stored as SQL
        // NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // bindString does not accept null, so string fields need the same null check as the
        // numeric ones.
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          // questionId is the lookup key for getByQuestionId and getBySubjectAndQuestionId. A row
          // stored with a NULL questionId cannot be found by either method, because an equality
          // test against NULL never matches.
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getSemesterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSemesterName());
        }
        if (value.getExamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamName());
        }
        // examTime is stored as a 64-bit integer. getByExamTimeSubjectAndMaster later compares it
        // for exact equality, so the same long has to be passed to find the row again.
        if (value.getExamTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getExamTime());
        }
        if (value.getExamId() == null) {
          stmt.bindNull(7);
        } else {
          // examId is matched by getByExamIdSubjectAndMaster and countByExamIdSubjectAndMaster. It
          // is kept as text, so "7" and "07" are different values there.
          stmt.bindString(7, value.getExamId());
        }
        if (value.getExamType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExamType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getRemark2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark2());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShortName());
        }
        // The score is widened to double for binding. A float such as 0.1f is stored as
        // 0.10000000149011612, and the getFloat call on the read side narrows it back to 0.1f, so
        // a round trip keeps the float unchanged.
        if (value.getScore() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getScore());
        }
        if (value.getRealScore() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getRealScore());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getType());
        }
        if (value.getMyAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMyAnswer());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAnswer());
        }
        if (value.getKnowledge() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKnowledge());
        }
        if (value.getKnowledges() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getKnowledges());
        }
        if (value.getMaster() == null) {
          stmt.bindNull(20);
        } else {
          // This stored value is what the master filters in the query methods compare against. For
          // example, an entity with master 1 is returned by getBySubjectAndMaster(subject, 1) but
          // not by the same call with 0.
          stmt.bindLong(20, value.getMaster());
        }
        if (value.getNotePics() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNotePics());
        }
        if (value.getNoteTxt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoteTxt());
        }
        if (value.getClassNum() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getClassNum());
        }
        if (value.getClassScore() == null) {
          stmt.bindNull(24);
        } else {
          // classScore, like score and gradeScore, goes through bindDouble here and comes back
          // through getFloat.
          stmt.bindDouble(24, value.getClassScore());
        }
        if (value.getClassManFen() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getClassManFen());
        }
        if (value.getGradeNum() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getGradeNum());
        }
        if (value.getGradeScore() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getGradeScore());
        }
        if (value.getGradeManFen() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getGradeManFen());
        }
        if (value.getPictures() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPictures());
        }
        if (value.getMyAnswers() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMyAnswers());
        }
        if (value.getXbAnswers() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getXbAnswers());
        }
        // Converts the Boolean into the integer SQLite stores: true gives 1, false gives 0 and
        // null stays null. The read side treats any nonzero value as true, so this mapping and
        // that one must stay in agreement.
        final Integer _tmp;
        if (value.getNotSelect() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNotSelect() ? 1 : 0;
        }
        // Keeping the converted value in its own variable lets a null Boolean reach bindNull
        // instead of being unboxed.
        if (_tmp == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp);
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getQuestionType());
        }
        // paperId is the last insert parameter, at index 34. getByPaperId is the reader that
        // filters on it.
        if (value.getPaperId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPaperId());
        }
      }
    };
    // Deletes by id alone. An entity whose id is null matches no row, because SQL's id = NULL is
    // not true for any row, so such an entity is skipped without an error.
    this.__deletionAdapterOfWrongDetailDb = new EntityDeletionOrUpdateAdapter<WrongDetailDb>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the id. No other column takes part in choosing the row.
        return "DELETE FROM `wrong_detail_table_v1` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongDetailDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites every column of the row whose id equals the entity's id. OR REPLACE means that if
    // the new values would clash with a different row on a unique constraint, that other row is
    // deleted instead of the update failing.
    this.__updateAdapterOfWrongDetailDb = new EntityDeletionOrUpdateAdapter<WrongDetailDb>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 34 carry the new values, in the same order as the insert statement.
        // Placeholder 35 is the WHERE id, so the id is bound twice from the same getter.
        return "UPDATE OR REPLACE `wrong_detail_table_v1` SET `id` = ?,`subject` = ?,`questionId` = ?,`semesterName` = ?,`examName` = ?,`examTime` = ?,`examId` = ?,`examType` = ?,`remark` = ?,`remark2` = ?,`name` = ?,`shortName` = ?,`score` = ?,`realScore` = ?,`type` = ?,`myAnswer` = ?,`answer` = ?,`knowledge` = ?,`knowledges` = ?,`master` = ?,`notePics` = ?,`noteTxt` = ?,`classNum` = ?,`classScore` = ?,`classManFen` = ?,`gradeNum` = ?,`gradeScore` = ?,`gradeManFen` = ?,`pictures` = ?,`myAnswers` = ?,`xbAnswers` = ?,`notSelect` = ?,`questionType` = ?,`paperId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongDetailDb value) {
        // Position 1 writes the id column itself. Because it comes from the same getter as
        // position 35, the row keeps its key when it is updated.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubject());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        if (value.getSemesterName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSemesterName());
        }
        if (value.getExamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExamName());
        }
        if (value.getExamTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getExamTime());
        }
        if (value.getExamId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExamId());
        }
        if (value.getExamType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExamType());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemark());
        }
        if (value.getRemark2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemark2());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShortName());
        }
        // Same float-to-double widening as in the insert adapter, so an updated score reads back
        // exactly like an inserted one.
        if (value.getScore() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getScore());
        }
        if (value.getRealScore() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getRealScore());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getType());
        }
        if (value.getMyAnswer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMyAnswer());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAnswer());
        }
        if (value.getKnowledge() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getKnowledge());
        }
        if (value.getKnowledges() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getKnowledges());
        }
        // Updating master moves the row between the result sets of the master-filtered queries.
        // For example, a change from 0 to 1 drops the row from getBySubjectAndMaster(subject, 0)
        // and adds it to the call with 1.
        if (value.getMaster() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getMaster());
        }
        if (value.getNotePics() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNotePics());
        }
        if (value.getNoteTxt() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNoteTxt());
        }
        if (value.getClassNum() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getClassNum());
        }
        if (value.getClassScore() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getClassScore());
        }
        if (value.getClassManFen() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getClassManFen());
        }
        if (value.getGradeNum() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getGradeNum());
        }
        if (value.getGradeScore() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getGradeScore());
        }
        if (value.getGradeManFen() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getGradeManFen());
        }
        if (value.getPictures() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPictures());
        }
        if (value.getMyAnswers() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMyAnswers());
        }
        if (value.getXbAnswers() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getXbAnswers());
        }
        // Uses the same 1/0/NULL encoding as the insert adapter, so the reader decodes a row the
        // same way no matter which statement last wrote it.
        final Integer _tmp;
        if (value.getNotSelect() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNotSelect() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp);
        }
        if (value.getQuestionType() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getQuestionType());
        }
        // paperId is position 34 here too. Only the extra WHERE parameter that follows makes this
        // binding differ from the insert's.
        if (value.getPaperId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPaperId());
        }
        // This is the WHERE parameter. A null id binds NULL and the statement then updates zero
        // rows, because id = NULL matches nothing.
        if (value.getId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getId());
        }
      }
    };
    // A parameterless DELETE with no WHERE clause, so executing it removes every row in the table.
    // The statement object is shared, so each use has to acquire and release it, as deleteAll()
    // does.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name has only letters, digits and underscores, so it works here without the
        // backquotes the adapter statements use.
        final String _query = "DELETE FROM wrong_detail_table_v1";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<WrongDetailDb> list) {
    // Opening the transaction before the adapter runs makes the whole list commit once, instead of
    // once per row, and lets a failure undo the rows already written from this list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWrongDetailDb.insert(list);
      // Marks the work for commit. This line is reached only if every element was inserted without
      // an exception.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when an exception is thrown. Without the success mark, endTransaction rolls the
      // changes back; with it, they are committed, or they join an outer transaction if the caller
      // opened one.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<WrongDetailDb> list) {
    __db.beginTransaction();
    try {
      // Runs the shared delete statement once for each element, in list order, rebinding the id
      // each time.
      __deletionAdapterOfWrongDetailDb.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<WrongDetailDb> list) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows changed, and that total is dropped here. A
      // caller cannot tell whether a given element found its row.
      __updateAdapterOfWrongDetailDb.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WrongDetailDb wrongDetail) {
    __db.beginTransaction();
    try {
      // handle binds this one entity's 35 parameters and runs the update. A null entity id leaves
      // the table unchanged.
      __updateAdapterOfWrongDetailDb.handle(wrongDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WrongDetailDb> getByExamIdSubjectAndMaster(String examId, String subject,
      int master) {
    // SELECT * returns every column. The mapping below looks each one up by name, so the order in
    // which the table lists its columns does not matter here.
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE examId=? AND subject=? AND master=?";
    // The 3 is the placeholder count and must equal the number of question marks in the SQL. The
    // pooled query obtained here goes back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholder indexes start at 1, as SQLite requires, not at 0.
    int _argIndex = 1;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 3;
    // master is a primitive int, so it needs no null branch. It is widened to long to match how
    // the adapters store it.
    _statement.bindLong(_argIndex, master);
    // The cursor is read entirely inside the following try block, so it is closed whatever the
    // mapping code does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once, by name, before the loop rather than for each row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column, so a
      // table missing any of the 34 entity columns fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // Sized from the row count so the list does not need to grow while it fills. An empty result
      // produces an empty list with capacity 0.
      final List<WrongDetailDb> _result = new ArrayList<WrongDetailDb>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends once the last row has been consumed.
      while(_cursor.moveToNext()) {
        final WrongDetailDb _item;
        _item = new WrongDetailDb();
        final Long _tmpId;
        // getLong cannot return a missing value, so isNull is checked first to keep a NULL id
        // distinct from 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        // getString already returns null for a NULL column, so string fields skip the isNull step
        // that the boxed numeric fields need.
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _item.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _item.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _item.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _item.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          // getFloat narrows the double that bindDouble stored, which restores the float the
          // entity originally held.
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _item.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _item.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _item.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _item.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        // master comes back as a nullable Integer, while the filter argument is an int. A row with
        // NULL master can exist but is never selected by any master value.
        _item.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _item.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _item.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _item.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _item.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _item.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _item.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _item.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _item.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _item.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _item.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _item.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          // Any nonzero stored integer counts as true: 1 or 2 give true, 0 gives false, and a NULL
          // column stays null through the previous step.
          _tmp = _tmpNotSelect != 0;
        }
        _item.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        _result.add(_item);
      }
      // The entities are plain objects filled from the cursor, so the list stays usable after the
      // cursor is closed in the finally block.
      return _result;
    } finally {
      // The cursor is closed before the query is released, because a released query can be handed
      // to another caller from the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Acquiring gives this call exclusive use of the shared compiled DELETE until release below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored here. On an empty
      // table it is 0 and the call still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement last, after the transaction has ended, keeps it out of other
      // callers' hands while the delete is still uncommitted.
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<WrongDetailDb> getBySubject(String subject) {
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE subject=?";
    // One placeholder, for subject alone. The pooled query is sized by this count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    // Unlike the write methods, this read runs without an explicit transaction, so a concurrent
    // write can finish before or after it but not partway through the single SELECT.
    final Cursor _cursor = __db.query(_statement);
    try {
      // These 34 names must match the column names in the insert and update statements exactly.
      // Renaming a column means changing it here and in every other query method.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // The same row-to-entity mapping as the other list methods, so the entities returned here
      // have the same shape as those from getByPaperId or getBySubjectAndMaster.
      final List<WrongDetailDb> _result = new ArrayList<WrongDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongDetailDb _item;
        _item = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _item.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        // examTime is read as a Long. A NULL column stays null rather than becoming 0, which would
        // look like a real timestamp.
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _item.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        // examType is stored as an integer but held as an Integer, so getInt is used after the
        // NULL check.
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _item.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _item.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _item.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _item.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _item.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _item.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        // A NULL master stays null here. Such rows can still appear in this method's result,
        // because it does not filter on master.
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _item.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _item.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _item.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _item.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _item.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _item.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _item.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _item.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _item.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _item.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _item.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _item.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        // notSelect is read in two steps: first as a nullable Integer, then converted to a
        // Boolean. This mirrors how the adapters turned the Boolean into 1 or 0.
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          _tmp = _tmpNotSelect != 0;
        }
        _item.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        _result.add(_item);
      }
      // Returns an empty list when no row has this subject. Callers can iterate the result without
      // a null check.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WrongDetailDb> getByPaperId(String paperId) {
    // Filters on paperId only, so the result can span several subjects and exams.
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE paperId=?";
    // One placeholder. It is released back to the pool in the finally block below, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null paperId binds NULL and finds nothing, including rows whose paperId column is NULL.
    if (paperId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paperId);
    }
    // The query runs immediately. The cursor holds its rows until close is called below.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // The initial capacity equals the number of matched rows. For example, 12 rows sharing one
      // paperId give a list of 12 entities.
      final List<WrongDetailDb> _result = new ArrayList<WrongDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongDetailDb _item;
        _item = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _item.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _item.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _item.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _item.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          // score and realScore are read the same way but kept in separate fields. One does not
          // stand in for the other when it is NULL.
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _item.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _item.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _item.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _item.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _item.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _item.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _item.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _item.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _item.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          // classManFen, like gradeManFen, is an integer column read through getInt after its NULL
          // check.
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _item.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _item.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _item.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _item.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _item.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _item.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _item.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          // Zero becomes false and every other integer becomes true, the reverse of the 1/0
          // encoding the adapters write.
          _tmp = _tmpNotSelect != 0;
        }
        _item.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        _result.add(_item);
      }
      // The list follows cursor order. With no ORDER BY, that order is whatever SQLite chooses and
      // may differ between calls.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WrongDetailDb getByQuestionId(String questionId) {
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE questionId=?";
    // One placeholder for questionId. The other filters used elsewhere are absent, so the subject
    // is not checked.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null questionId binds NULL. That matches no row, so the method returns null.
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // Declared final and assigned exactly once on each branch of the if below, so the compiler
      // checks that no path returns it unset.
      final WrongDetailDb _result;
      // moveToFirst returns false on an empty result, which is the path that yields null.
      // Otherwise only the first row is read.
      if(_cursor.moveToFirst()) {
        _result = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _result.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _result.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _result.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _result.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _result.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _result.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _result.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          // The float read back here equals the float that was stored, because the double in the
          // column came from widening that float.
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _result.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _result.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _result.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _result.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _result.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _result.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _result.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _result.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _result.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _result.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _result.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _result.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _result.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _result.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _result.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _result.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          _tmp = _tmpNotSelect != 0;
        }
        _result.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _result.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _result.setPaperId(_tmpPaperId);
      } else {
        // No row matched. Callers must handle null here, unlike the list methods, which return an
        // empty list.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed even when one row was mapped. The returned entity no longer depends
      // on it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WrongDetailDb> getBySubjectAndMaster(String subject, int master) {
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE subject=? AND master=?";
    // Two placeholders, bound in the order subject then master, matching their order in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 2;
    // An int such as 1 is widened to 1L, which equals an integer column storing 1.
    _statement.bindLong(_argIndex, master);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // Rows whose master column is NULL are not included, since NULL = 1 is not true.
      final List<WrongDetailDb> _result = new ArrayList<WrongDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongDetailDb _item;
        _item = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _item.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _item.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _item.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _item.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _item.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _item.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _item.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _item.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          // The master read back equals the argument for every returned row, since the WHERE
          // clause required it.
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _item.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _item.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _item.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _item.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _item.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _item.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _item.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _item.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _item.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _item.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _item.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _item.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          _tmp = _tmpNotSelect != 0;
        }
        _item.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        // Each entity is appended in cursor order, so the list index follows the row order SQLite
        // returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WrongDetailDb> getBySubjectMasterAndSemesterName(String subject, int master,
      String semesterName) {
    // The uppercase MASTER names the same master column, because SQLite compares identifiers
    // without regard to case.
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE subject=? AND MASTER=? AND semesterName=?";
    // Three placeholders. Here master is the second one, not the last as in the other three-filter
    // queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 2;
    // Position 2 is master here because it sits between subject and semesterName in the WHERE
    // clause. Swapping the bind order would compare the wrong values.
    _statement.bindLong(_argIndex, master);
    _argIndex = 3;
    // semesterName is text and may be null. A null binds NULL and, like null subject, matches
    // nothing.
    if (semesterName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, semesterName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // An empty semester gives an empty list with capacity 0, not null.
      final List<WrongDetailDb> _result = new ArrayList<WrongDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongDetailDb _item;
        _item = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _item.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _item.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _item.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _item.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _item.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _item.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _item.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _item.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _item.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _item.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _item.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _item.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _item.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _item.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _item.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _item.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _item.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _item.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _item.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _item.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          _tmp = _tmpNotSelect != 0;
        }
        _item.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        _result.add(_item);
      }
      // Returned after all rows have been mapped. The finally block below then frees the cursor
      // and the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long countBySemesterNameSubjectAndMaster(String semesterName, String subject, int master) {
    final String _sql = "SELECT COUNT(*) FROM wrong_detail_table_v1 WHERE semesterName=? AND subject=? AND master=?";
    // Three placeholders, bound in the order semesterName, subject, master, which is the order of
    // the parameters and of the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (semesterName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, semesterName);
    }
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, master);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // The aggregate row is always present, so the else branch is reached only if the cursor
      // reports no rows at all.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // Column 0 is addressed by position because the result has a single unnamed aggregate
        // column.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        // The count is returned boxed. A caller that unboxes it with long arithmetic relies on the
        // one-row aggregate behaviour described above.
        _result = _tmp;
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
  public Long countByExamIdSubjectAndMaster(String examId, String subject, int master) {
    final String _sql = "SELECT COUNT(*) FROM wrong_detail_table_v1 WHERE examId=? AND subject=? AND master=?";
    // The placeholder order is examId, subject, master, matching both the parameters and the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, master);
    // Only one integer comes back, so no column lookup by name is needed, unlike the entity
    // queries.
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // For example, three stored rows matching this exam, subject and master give 3 here.
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public List<WrongDetailDb> getByExamTimeSubjectAndMaster(long examTime, String subject,
      int master) {
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE examTime=? AND subject=? AND master=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // examTime is a primitive long, so it cannot be null. Rows whose examTime is NULL cannot be
    // reached through this method.
    _statement.bindLong(_argIndex, examTime);
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, master);
    // Filtering on the stored long avoids the text comparisons the examId variant uses, but the
    // two methods only agree if both columns were filled for the same rows.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      // Rows with equal examTime but different examId are all included, since only the time is
      // compared.
      final List<WrongDetailDb> _result = new ArrayList<WrongDetailDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongDetailDb _item;
        _item = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _item.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _item.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          // The long read back is the same value the filter matched, so each returned entity's
          // examTime equals the argument.
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _item.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _item.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _item.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _item.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _item.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _item.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _item.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _item.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _item.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _item.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _item.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _item.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _item.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _item.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _item.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _item.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _item.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _item.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _item.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _item.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _item.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          _tmp = _tmpNotSelect != 0;
        }
        _item.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _item.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _item.setPaperId(_tmpPaperId);
        // Each new entity is added after all of its 34 fields are set, so the list never holds a
        // partly filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WrongDetailDb getBySubjectAndQuestionId(String sbj, String quId) {
    final String _sql = "SELECT * FROM wrong_detail_table_v1 WHERE subject=? AND questionId=?";
    // Two placeholders, one for each string parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sbj == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sbj);
    }
    _argIndex = 2;
    // A null quId binds NULL and returns null even when the subject has rows.
    if (quId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, quId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
      final int _cursorIndexOfSemesterName = _cursor.getColumnIndexOrThrow("semesterName");
      final int _cursorIndexOfExamName = _cursor.getColumnIndexOrThrow("examName");
      final int _cursorIndexOfExamTime = _cursor.getColumnIndexOrThrow("examTime");
      final int _cursorIndexOfExamId = _cursor.getColumnIndexOrThrow("examId");
      final int _cursorIndexOfExamType = _cursor.getColumnIndexOrThrow("examType");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRemark2 = _cursor.getColumnIndexOrThrow("remark2");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfRealScore = _cursor.getColumnIndexOrThrow("realScore");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfMyAnswer = _cursor.getColumnIndexOrThrow("myAnswer");
      final int _cursorIndexOfAnswer = _cursor.getColumnIndexOrThrow("answer");
      final int _cursorIndexOfKnowledge = _cursor.getColumnIndexOrThrow("knowledge");
      final int _cursorIndexOfKnowledges = _cursor.getColumnIndexOrThrow("knowledges");
      final int _cursorIndexOfMaster = _cursor.getColumnIndexOrThrow("master");
      final int _cursorIndexOfNotePics = _cursor.getColumnIndexOrThrow("notePics");
      final int _cursorIndexOfNoteTxt = _cursor.getColumnIndexOrThrow("noteTxt");
      final int _cursorIndexOfClassNum = _cursor.getColumnIndexOrThrow("classNum");
      final int _cursorIndexOfClassScore = _cursor.getColumnIndexOrThrow("classScore");
      final int _cursorIndexOfClassManFen = _cursor.getColumnIndexOrThrow("classManFen");
      final int _cursorIndexOfGradeNum = _cursor.getColumnIndexOrThrow("gradeNum");
      final int _cursorIndexOfGradeScore = _cursor.getColumnIndexOrThrow("gradeScore");
      final int _cursorIndexOfGradeManFen = _cursor.getColumnIndexOrThrow("gradeManFen");
      final int _cursorIndexOfPictures = _cursor.getColumnIndexOrThrow("pictures");
      final int _cursorIndexOfMyAnswers = _cursor.getColumnIndexOrThrow("myAnswers");
      final int _cursorIndexOfXbAnswers = _cursor.getColumnIndexOrThrow("xbAnswers");
      final int _cursorIndexOfNotSelect = _cursor.getColumnIndexOrThrow("notSelect");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("questionType");
      final int _cursorIndexOfPaperId = _cursor.getColumnIndexOrThrow("paperId");
      final WrongDetailDb _result;
      // Only the first matching row is mapped. If the same subject and question id occur in more
      // than one row, the others are skipped.
      if(_cursor.moveToFirst()) {
        _result = new WrongDetailDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _result.setSubject(_tmpSubject);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _result.setQuestionId(_tmpQuestionId);
        final String _tmpSemesterName;
        _tmpSemesterName = _cursor.getString(_cursorIndexOfSemesterName);
        _result.setSemesterName(_tmpSemesterName);
        final String _tmpExamName;
        _tmpExamName = _cursor.getString(_cursorIndexOfExamName);
        _result.setExamName(_tmpExamName);
        final Long _tmpExamTime;
        if (_cursor.isNull(_cursorIndexOfExamTime)) {
          _tmpExamTime = null;
        } else {
          _tmpExamTime = _cursor.getLong(_cursorIndexOfExamTime);
        }
        _result.setExamTime(_tmpExamTime);
        final String _tmpExamId;
        _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
        _result.setExamId(_tmpExamId);
        final Integer _tmpExamType;
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          _tmpExamType = null;
        } else {
          _tmpExamType = _cursor.getInt(_cursorIndexOfExamType);
        }
        _result.setExamType(_tmpExamType);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpRemark2;
        _tmpRemark2 = _cursor.getString(_cursorIndexOfRemark2);
        _result.setRemark2(_tmpRemark2);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _result.setShortName(_tmpShortName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _result.setScore(_tmpScore);
        final Float _tmpRealScore;
        if (_cursor.isNull(_cursorIndexOfRealScore)) {
          _tmpRealScore = null;
        } else {
          _tmpRealScore = _cursor.getFloat(_cursorIndexOfRealScore);
        }
        _result.setRealScore(_tmpRealScore);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpMyAnswer;
        _tmpMyAnswer = _cursor.getString(_cursorIndexOfMyAnswer);
        _result.setMyAnswer(_tmpMyAnswer);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        _result.setAnswer(_tmpAnswer);
        final String _tmpKnowledge;
        _tmpKnowledge = _cursor.getString(_cursorIndexOfKnowledge);
        _result.setKnowledge(_tmpKnowledge);
        final String _tmpKnowledges;
        _tmpKnowledges = _cursor.getString(_cursorIndexOfKnowledges);
        _result.setKnowledges(_tmpKnowledges);
        final Integer _tmpMaster;
        if (_cursor.isNull(_cursorIndexOfMaster)) {
          _tmpMaster = null;
        } else {
          _tmpMaster = _cursor.getInt(_cursorIndexOfMaster);
        }
        _result.setMaster(_tmpMaster);
        final String _tmpNotePics;
        _tmpNotePics = _cursor.getString(_cursorIndexOfNotePics);
        _result.setNotePics(_tmpNotePics);
        final String _tmpNoteTxt;
        _tmpNoteTxt = _cursor.getString(_cursorIndexOfNoteTxt);
        _result.setNoteTxt(_tmpNoteTxt);
        final Integer _tmpClassNum;
        if (_cursor.isNull(_cursorIndexOfClassNum)) {
          _tmpClassNum = null;
        } else {
          _tmpClassNum = _cursor.getInt(_cursorIndexOfClassNum);
        }
        _result.setClassNum(_tmpClassNum);
        final Float _tmpClassScore;
        if (_cursor.isNull(_cursorIndexOfClassScore)) {
          _tmpClassScore = null;
        } else {
          _tmpClassScore = _cursor.getFloat(_cursorIndexOfClassScore);
        }
        _result.setClassScore(_tmpClassScore);
        final Integer _tmpClassManFen;
        if (_cursor.isNull(_cursorIndexOfClassManFen)) {
          _tmpClassManFen = null;
        } else {
          _tmpClassManFen = _cursor.getInt(_cursorIndexOfClassManFen);
        }
        _result.setClassManFen(_tmpClassManFen);
        final Integer _tmpGradeNum;
        if (_cursor.isNull(_cursorIndexOfGradeNum)) {
          _tmpGradeNum = null;
        } else {
          _tmpGradeNum = _cursor.getInt(_cursorIndexOfGradeNum);
        }
        _result.setGradeNum(_tmpGradeNum);
        final Float _tmpGradeScore;
        if (_cursor.isNull(_cursorIndexOfGradeScore)) {
          _tmpGradeScore = null;
        } else {
          _tmpGradeScore = _cursor.getFloat(_cursorIndexOfGradeScore);
        }
        _result.setGradeScore(_tmpGradeScore);
        final Integer _tmpGradeManFen;
        if (_cursor.isNull(_cursorIndexOfGradeManFen)) {
          _tmpGradeManFen = null;
        } else {
          _tmpGradeManFen = _cursor.getInt(_cursorIndexOfGradeManFen);
        }
        _result.setGradeManFen(_tmpGradeManFen);
        final String _tmpPictures;
        _tmpPictures = _cursor.getString(_cursorIndexOfPictures);
        _result.setPictures(_tmpPictures);
        final String _tmpMyAnswers;
        _tmpMyAnswers = _cursor.getString(_cursorIndexOfMyAnswers);
        _result.setMyAnswers(_tmpMyAnswers);
        final String _tmpXbAnswers;
        _tmpXbAnswers = _cursor.getString(_cursorIndexOfXbAnswers);
        _result.setXbAnswers(_tmpXbAnswers);
        final Integer _tmpNotSelect;
        if (_cursor.isNull(_cursorIndexOfNotSelect)) {
          _tmpNotSelect = null;
        } else {
          _tmpNotSelect = _cursor.getInt(_cursorIndexOfNotSelect);
        }
        final Boolean _tmp;
        if (_tmpNotSelect == null) {
          _tmp = null;
        } else {
          _tmp = _tmpNotSelect != 0;
        }
        _result.setNotSelect(_tmp);
        final Integer _tmpQuestionType;
        if (_cursor.isNull(_cursorIndexOfQuestionType)) {
          _tmpQuestionType = null;
        } else {
          _tmpQuestionType = _cursor.getInt(_cursorIndexOfQuestionType);
        }
        _result.setQuestionType(_tmpQuestionType);
        final String _tmpPaperId;
        _tmpPaperId = _cursor.getString(_cursorIndexOfPaperId);
        _result.setPaperId(_tmpPaperId);
      } else {
        // The null result means no row has this subject and question id pair.
        _result = null;
      }
      // A single entity or null, after the cursor has been fully read.
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released, in the same order as every
      // other read method here.
      _cursor.close();
      _statement.release();
    }
  }
}
