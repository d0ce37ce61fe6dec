/*
 * Stores and reads practise records in the SQLite table practise_record_table through Room. One
 * insertion adapter and three shared delete statements are compiled once, in the constructor, and
 * then reused by the write methods. Each write runs inside its own transaction, so a failure
 * partway through leaves the table unchanged. The two read methods bind one argument to a pooled
 * query, copy every cursor row into a new PractiseRecordDb, and return the rows as a list.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.PractiseRecordDb;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is tied to the one RoomDatabase passed to its constructor, and all of its
 * statements are compiled against that database.
 */
public class PractiseRecordDbDao_Impl implements PractiseRecordDbDao {
  /**
   * Database that opens the transactions, runs the queries and owns the compiled statements held
   * in the fields below.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement: insertRecords binds each record to it and executes it
   * once per record.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPractiseRecordDb;

  /**
   * Each shared statement hands out one compiled statement through acquire() and must get it back
   * through release(). This is what lets repeated deletes avoid compiling their SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsByType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsBySubject;

  /**
   * Only builds the statement holders; Room compiles the SQL lazily, the first time a statement is
   * acquired.
   */
  public PractiseRecordDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter whose bind() writes a record's sixteen properties into the placeholders, in
    // the same order as the column list of the query.
    this.__insertionAdapterOfPractiseRecordDb = new EntityInsertionAdapter<PractiseRecordDb>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary-key or unique
        // constraint deletes the old row and inserts the new one, rather than failing the insert.
        return "INSERT OR REPLACE INTO `practise_record_table`(`id`,`practiseType`,`practiceId`,`time`,`subject`,`teacherId`,`teacherName`,`teacherAvatar`,`content`,`deadline`,`submitStatus`,`correctStatus`,`payStatus`,`totalCount`,`rightCount`,`knowledgeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes start at 1 and follow the column list. For example, teacherName is the
      // seventh column, so it goes to index 7, and knowledgeName is the sixteenth, so it goes to
      // index 16.
      @Override
      public void bind(SupportSQLiteStatement stmt, PractiseRecordDb value) {
        // Every property is a boxed or reference type, so each one is checked for null first and
        // bound as SQL NULL when empty; unboxing a null Long would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPractiseType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPractiseType());
        }
        // Text columns use bindString, and numeric columns use bindLong. Integer values are
        // widened to long when they are bound.
        if (value.getPracticeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPracticeId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSubject());
        }
        if (value.getTeacherId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTeacherId());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeacherName());
        }
        if (value.getTeacherAvatar() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTeacherAvatar());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getDeadline() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDeadline());
        }
        if (value.getSubmitStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSubmitStatus());
        }
        if (value.getCorrectStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCorrectStatus());
        }
        if (value.getPayStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPayStatus());
        }
        if (value.getTotalCount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTotalCount());
        }
        if (value.getRightCount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRightCount());
        }
        if (value.getKnowledgeName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getKnowledgeName());
        }
      }
    };
    // Removes every row, whatever its type or subject.
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM practise_record_table";
        return _query;
      }
    };
    // Takes a single argument, the practise type. For example, binding 2 removes every row whose
    // practiseType is 2.
    this.__preparedStmtOfDeleteRecordsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM practise_record_table WHERE practiseType=?";
        return _query;
      }
    };
    // SQLite column names are not case sensitive, so SUBJECT in the query matches the subject
    // column.
    this.__preparedStmtOfDeleteRecordsBySubject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only removes records of practise type 1
        final String _query = "DELETE FROM practise_record_table WHERE SUBJECT=? AND practiseType=1";
        return _query;
      }
    };
  }

  /**
   * The varargs are inserted one after another within a single transaction. If any insert throws,
   * none of them are kept, and an empty array commits nothing.
   */
  @Override
  public void insertRecords(PractiseRecordDb... records) {
    // Starting the transaction before the insert is what makes the batch all or nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPractiseRecordDb.insert(records);
      // The transaction is marked successful only after every record has gone in. If this line is
      // skipped, endTransaction rolls the changes back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so that the transaction is closed even when the insert throws; in that
      // case it ends as a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRecords() {
    // The compiled statement is acquired before the transaction starts and released only after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell whether anything was
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back only after endTransaction, so it is never reused while its own
      // transaction is still open.
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose practiseType equals type. If no row matches, the transaction commits
   * with no change.
   */
  @Override
  public void deleteRecordsByType(int type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The one placeholder takes the type as a long. A value of 0 matches rows stored with 0,
      // never rows whose type is NULL.
      _stmt.bindLong(_argIndex, type);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordsByType.release(_stmt);
    }
  }

  /**
   * Deletes only the rows that have both the given subject and practise type 1. For example, with
   * subject 3, a row with subject 3 and type 2 survives, while a row with subject 3 and type 1 is
   * removed.
   */
  @Override
  public void deleteRecordsBySubject(int subject) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsBySubject.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binds the subject. The type condition is fixed in the SQL, so the only argument is the
      // subject.
      _stmt.bindLong(_argIndex, subject);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordsBySubject.release(_stmt);
    }
  }

  /**
   * Runs outside any explicit transaction and returns a new list. The list is empty, never null,
   * when no row has the given type.
   */
  @Override
  public List<PractiseRecordDb> getRecordsByType(int practiceType) {
    final String _sql = "SELECT * FROM practise_record_table WHERE practiseType=?";
    // Takes a pooled query sized for one argument, and returns it to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, practiceType);
    // The cursor must be closed in every case. The try that starts next guarantees this even when
    // a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, and the finally block still closes
      // the cursor.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPractiseType = _cursor.getColumnIndexOrThrow("practiseType");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfTeacherId = _cursor.getColumnIndexOrThrow("teacherId");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfTeacherAvatar = _cursor.getColumnIndexOrThrow("teacherAvatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDeadline = _cursor.getColumnIndexOrThrow("deadline");
      final int _cursorIndexOfSubmitStatus = _cursor.getColumnIndexOrThrow("submitStatus");
      final int _cursorIndexOfCorrectStatus = _cursor.getColumnIndexOrThrow("correctStatus");
      final int _cursorIndexOfPayStatus = _cursor.getColumnIndexOrThrow("payStatus");
      final int _cursorIndexOfTotalCount = _cursor.getColumnIndexOrThrow("totalCount");
      final int _cursorIndexOfRightCount = _cursor.getColumnIndexOrThrow("rightCount");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      // Sizing the list to the cursor's row count avoids growing it while rows are added.
      final List<PractiseRecordDb> _result = new ArrayList<PractiseRecordDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PractiseRecordDb _item;
        _item = new PractiseRecordDb();
        final Long _tmpId;
        // getLong returns 0 for SQL NULL, so the null check is what keeps a missing id as null
        // rather than turning it into 0. The same pattern repeats for every numeric column.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPractiseType;
        if (_cursor.isNull(_cursorIndexOfPractiseType)) {
          _tmpPractiseType = null;
        } else {
          _tmpPractiseType = _cursor.getInt(_cursorIndexOfPractiseType);
        }
        _item.setPractiseType(_tmpPractiseType);
        final String _tmpPracticeId;
        // Text columns need no null check, because getString returns null for a NULL column.
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _item.setPracticeId(_tmpPracticeId);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final Integer _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpTeacherId;
        _tmpTeacherId = _cursor.getString(_cursorIndexOfTeacherId);
        _item.setTeacherId(_tmpTeacherId);
        final String _tmpTeacherName;
        _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        _item.setTeacherName(_tmpTeacherName);
        final String _tmpTeacherAvatar;
        _tmpTeacherAvatar = _cursor.getString(_cursorIndexOfTeacherAvatar);
        _item.setTeacherAvatar(_tmpTeacherAvatar);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final Long _tmpDeadline;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmpDeadline = null;
        } else {
          _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _item.setDeadline(_tmpDeadline);
        final Integer _tmpSubmitStatus;
        if (_cursor.isNull(_cursorIndexOfSubmitStatus)) {
          _tmpSubmitStatus = null;
        } else {
          _tmpSubmitStatus = _cursor.getInt(_cursorIndexOfSubmitStatus);
        }
        _item.setSubmitStatus(_tmpSubmitStatus);
        final Integer _tmpCorrectStatus;
        if (_cursor.isNull(_cursorIndexOfCorrectStatus)) {
          _tmpCorrectStatus = null;
        } else {
          _tmpCorrectStatus = _cursor.getInt(_cursorIndexOfCorrectStatus);
        }
        _item.setCorrectStatus(_tmpCorrectStatus);
        final Integer _tmpPayStatus;
        if (_cursor.isNull(_cursorIndexOfPayStatus)) {
          _tmpPayStatus = null;
        } else {
          _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        }
        _item.setPayStatus(_tmpPayStatus);
        final Integer _tmpTotalCount;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        }
        _item.setTotalCount(_tmpTotalCount);
        final Integer _tmpRightCount;
        if (_cursor.isNull(_cursorIndexOfRightCount)) {
          _tmpRightCount = null;
        } else {
          _tmpRightCount = _cursor.getInt(_cursorIndexOfRightCount);
        }
        _item.setRightCount(_tmpRightCount);
        final String _tmpKnowledgeName;
        _tmpKnowledgeName = _cursor.getString(_cursorIndexOfKnowledgeName);
        _item.setKnowledgeName(_tmpKnowledgeName);
        _result.add(_item);
      }
      // Each row becomes a new object, so changing the returned records does not touch the table
      // until they are inserted again.
      return _result;
    } finally {
      // The cursor is closed first, and then the query is released back to the pool, where its
      // bindings can be reused by another caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds records by practice id, copying rows the same way as getRecordsByType. The result can
   * hold several rows, since the query filters on practiceId rather than on a key.
   */
  @Override
  public List<PractiseRecordDb> getRecordsByPracticeId(String practiceId) {
    final String _sql = "SELECT * FROM practise_record_table WHERE practiceId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because practiceId=NULL is never true in SQL, a null
    // argument always returns an empty list, even for rows whose practiceId is NULL.
    if (practiceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, practiceId);
    }
    // The query runs and the cursor is opened before the try block, so a failure here leaves no
    // cursor to close.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes come from the result set's column names, so they stay correct even if the
      // table's column order differs from the insert order.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPractiseType = _cursor.getColumnIndexOrThrow("practiseType");
      final int _cursorIndexOfPracticeId = _cursor.getColumnIndexOrThrow("practiceId");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfTeacherId = _cursor.getColumnIndexOrThrow("teacherId");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacherName");
      final int _cursorIndexOfTeacherAvatar = _cursor.getColumnIndexOrThrow("teacherAvatar");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfDeadline = _cursor.getColumnIndexOrThrow("deadline");
      final int _cursorIndexOfSubmitStatus = _cursor.getColumnIndexOrThrow("submitStatus");
      final int _cursorIndexOfCorrectStatus = _cursor.getColumnIndexOrThrow("correctStatus");
      final int _cursorIndexOfPayStatus = _cursor.getColumnIndexOrThrow("payStatus");
      final int _cursorIndexOfTotalCount = _cursor.getColumnIndexOrThrow("totalCount");
      final int _cursorIndexOfRightCount = _cursor.getColumnIndexOrThrow("rightCount");
      final int _cursorIndexOfKnowledgeName = _cursor.getColumnIndexOrThrow("knowledgeName");
      final List<PractiseRecordDb> _result = new ArrayList<PractiseRecordDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PractiseRecordDb _item;
        _item = new PractiseRecordDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPractiseType;
        if (_cursor.isNull(_cursorIndexOfPractiseType)) {
          _tmpPractiseType = null;
        } else {
          _tmpPractiseType = _cursor.getInt(_cursorIndexOfPractiseType);
        }
        _item.setPractiseType(_tmpPractiseType);
        final String _tmpPracticeId;
        _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
        _item.setPracticeId(_tmpPracticeId);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final Integer _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpTeacherId;
        _tmpTeacherId = _cursor.getString(_cursorIndexOfTeacherId);
        _item.setTeacherId(_tmpTeacherId);
        final String _tmpTeacherName;
        _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        _item.setTeacherName(_tmpTeacherName);
        final String _tmpTeacherAvatar;
        _tmpTeacherAvatar = _cursor.getString(_cursorIndexOfTeacherAvatar);
        _item.setTeacherAvatar(_tmpTeacherAvatar);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final Long _tmpDeadline;
        if (_cursor.isNull(_cursorIndexOfDeadline)) {
          _tmpDeadline = null;
        } else {
          _tmpDeadline = _cursor.getLong(_cursorIndexOfDeadline);
        }
        _item.setDeadline(_tmpDeadline);
        final Integer _tmpSubmitStatus;
        if (_cursor.isNull(_cursorIndexOfSubmitStatus)) {
          _tmpSubmitStatus = null;
        } else {
          _tmpSubmitStatus = _cursor.getInt(_cursorIndexOfSubmitStatus);
        }
        _item.setSubmitStatus(_tmpSubmitStatus);
        final Integer _tmpCorrectStatus;
        if (_cursor.isNull(_cursorIndexOfCorrectStatus)) {
          _tmpCorrectStatus = null;
        } else {
          _tmpCorrectStatus = _cursor.getInt(_cursorIndexOfCorrectStatus);
        }
        _item.setCorrectStatus(_tmpCorrectStatus);
        final Integer _tmpPayStatus;
        if (_cursor.isNull(_cursorIndexOfPayStatus)) {
          _tmpPayStatus = null;
        } else {
          _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
        }
        _item.setPayStatus(_tmpPayStatus);
        final Integer _tmpTotalCount;
        if (_cursor.isNull(_cursorIndexOfTotalCount)) {
          _tmpTotalCount = null;
        } else {
          _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        }
        _item.setTotalCount(_tmpTotalCount);
        final Integer _tmpRightCount;
        if (_cursor.isNull(_cursorIndexOfRightCount)) {
          _tmpRightCount = null;
        } else {
          _tmpRightCount = _cursor.getInt(_cursorIndexOfRightCount);
        }
        _item.setRightCount(_tmpRightCount);
        final String _tmpKnowledgeName;
        _tmpKnowledgeName = _cursor.getString(_cursorIndexOfKnowledgeName);
        _item.setKnowledgeName(_tmpKnowledgeName);
        _result.add(_item);
      }
      // The returned list holds one record per matching row, in the order the cursor gives them;
      // the SQL has no ORDER BY.
      return _result;
    } finally {
      // Closing and releasing happen in finally, so a cursor read that throws still closes the
      // cursor and returns the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
