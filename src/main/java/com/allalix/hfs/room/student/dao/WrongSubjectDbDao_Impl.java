/*
 * Reads and writes WrongSubjectDb rows of wrong_subject_table through one RoomDatabase: insertAll
 * adds or replaces rows, update rewrites a row found by its id, deleteAll empties the table, and
 * three queries read all rows, the first row for a subject, or a row for a subject plus read flag.
 * Every write runs inside a transaction that commits only if the statement finishes without
 * throwing. Each read acquires a pooled RoomSQLiteQuery and releases it, together with the cursor,
 * in a finally block. The Boolean isNewWrongRead is stored as integer 1 or 0, and null stays NULL
 * both ways.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.WrongSubjectDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class WrongSubjectDbDao_Impl implements WrongSubjectDbDao {
  /**
   * Shared by the three statement helpers below and by every query method, so all work goes
   * through the same database and its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor so its compiled INSERT statement can be reused on every
   * insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWrongSubjectDb;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWrongSubjectDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WrongSubjectDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 6 are bound in the same order as the column list in the INSERT text, so
    // the order of columns and of bind calls must change together.
    this.__insertionAdapterOfWrongSubjectDb = new EntityInsertionAdapter<WrongSubjectDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key be replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `wrong_subject_table`(`id`,`subject`,`noReview`,`rank`,`isNewWrongRead`,`examList`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongSubjectDb value) {
        // Each nullable getter is checked first so a null field binds SQL NULL instead of failing
        // when unboxed.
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
        if (value.getNoReview() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNoReview());
        }
        if (value.getRank() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRank());
        }
        final Integer _tmp;
        // Maps the Boolean to an Integer: true gives 1, false gives 0, null stays null and is
        // bound as NULL.
        _tmp = value.isNewWrongRead() == null ? null : (value.isNewWrongRead() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getExamList() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExamList());
        }
      }
    };
    // Binds all six columns plus a seventh placeholder for the WHERE key, so a maintainer adding a
    // column must shift that key index too.
    this.__updateAdapterOfWrongSubjectDb = new EntityDeletionOrUpdateAdapter<WrongSubjectDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash abort this statement with an exception; the
        // surrounding transaction in update then rolls back.
        return "UPDATE OR ABORT `wrong_subject_table` SET `id` = ?,`subject` = ?,`noReview` = ?,`rank` = ?,`isNewWrongRead` = ?,`examList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongSubjectDb value) {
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
        if (value.getNoReview() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNoReview());
        }
        if (value.getRank() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRank());
        }
        final Integer _tmp;
        _tmp = value.isNewWrongRead() == null ? null : (value.isNewWrongRead() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getExamList() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExamList());
        }
        // Placeholder 7 is the row's own id, so the row is located by the id it already carries; a
        // null id gives WHERE id = NULL, which matches no row.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    // Compiled once and handed out through acquire and release so deleteAll does not re-prepare
    // the statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM wrong_subject_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<WrongSubjectDb> list) {
    // The whole list goes in one transaction: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWrongSubjectDb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WrongSubjectDb> getAll() {
    final String _sql = "SELECT * FROM wrong_subject_table";
    // Zero bound arguments; the pooled query object must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop and throw if a column is missing from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfNoReview = _cursor.getColumnIndexOrThrow("noReview");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfIsNewWrongRead = _cursor.getColumnIndexOrThrow("isNewWrongRead");
      final int _cursorIndexOfExamList = _cursor.getColumnIndexOrThrow("examList");
      // Presized to the row count so the list does not regrow while rows are added.
      final List<WrongSubjectDb> _result = new ArrayList<WrongSubjectDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongSubjectDb _item;
        _item = new WrongSubjectDb();
        final Long _tmpId;
        // Numeric columns are tested with isNull first so a stored NULL stays null rather than
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        // String columns are read directly, with no isNull check.
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final Integer _tmpNoReview;
        if (_cursor.isNull(_cursorIndexOfNoReview)) {
          _tmpNoReview = null;
        } else {
          _tmpNoReview = _cursor.getInt(_cursorIndexOfNoReview);
        }
        _item.setNoReview(_tmpNoReview);
        final String _tmpRank;
        _tmpRank = _cursor.getString(_cursorIndexOfRank);
        _item.setRank(_tmpRank);
        final Boolean _tmpIsNewWrongRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsNewWrongRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsNewWrongRead);
        }
        // Any nonzero stored value becomes true and 0 becomes false; for example 1 gives true, 0
        // gives false, NULL gives null.
        _tmpIsNewWrongRead = _tmp == null ? null : _tmp != 0;
        _item.setNewWrongRead(_tmpIsNewWrongRead);
        final String _tmpExamList;
        _tmpExamList = _cursor.getString(_cursorIndexOfExamList);
        _item.setExamList(_tmpExamList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike, so the cursor never stays open and the query
      // returns to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(WrongSubjectDb student) {
    __db.beginTransaction();
    try {
      // Updates the single row whose id matches; if none matches nothing changes and no error is
      // raised.
      __updateAdapterOfWrongSubjectDb.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is not handed out again while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public WrongSubjectDb getBySubject(String subject) {
    // LIMIT 1 returns at most one row; the method yields that row or null when there is none.
    final String _sql = "SELECT * FROM wrong_subject_table WHERE subject=? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null subject binds NULL, and subject = NULL is never true in SQL, so a null argument
    // always returns null.
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfNoReview = _cursor.getColumnIndexOrThrow("noReview");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfIsNewWrongRead = _cursor.getColumnIndexOrThrow("isNewWrongRead");
      final int _cursorIndexOfExamList = _cursor.getColumnIndexOrThrow("examList");
      final WrongSubjectDb _result;
      // moveToFirst is false on an empty result, which takes the branch that returns null.
      if(_cursor.moveToFirst()) {
        _result = new WrongSubjectDb();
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
        final Integer _tmpNoReview;
        if (_cursor.isNull(_cursorIndexOfNoReview)) {
          _tmpNoReview = null;
        } else {
          _tmpNoReview = _cursor.getInt(_cursorIndexOfNoReview);
        }
        _result.setNoReview(_tmpNoReview);
        final String _tmpRank;
        _tmpRank = _cursor.getString(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final Boolean _tmpIsNewWrongRead;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsNewWrongRead)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsNewWrongRead);
        }
        _tmpIsNewWrongRead = _tmp == null ? null : _tmp != 0;
        _result.setNewWrongRead(_tmpIsNewWrongRead);
        final String _tmpExamList;
        _tmpExamList = _cursor.getString(_cursorIndexOfExamList);
        _result.setExamList(_tmpExamList);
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
  public WrongSubjectDb getBySubjectAndIsNewWrongRead(String subject, boolean isNewWrongRead) {
    // There is no LIMIT or ORDER BY, so when several rows match, only the first one the cursor
    // returns is read.
    final String _sql = "SELECT * FROM wrong_subject_table WHERE subject=? AND isNewWrongRead=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag is bound as 1 or 0, the same encoding the insert uses; rows whose flag is NULL
    // match neither value.
    _tmp = isNewWrongRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfNoReview = _cursor.getColumnIndexOrThrow("noReview");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      final int _cursorIndexOfIsNewWrongRead = _cursor.getColumnIndexOrThrow("isNewWrongRead");
      final int _cursorIndexOfExamList = _cursor.getColumnIndexOrThrow("examList");
      final WrongSubjectDb _result;
      if(_cursor.moveToFirst()) {
        _result = new WrongSubjectDb();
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
        final Integer _tmpNoReview;
        if (_cursor.isNull(_cursorIndexOfNoReview)) {
          _tmpNoReview = null;
        } else {
          _tmpNoReview = _cursor.getInt(_cursorIndexOfNoReview);
        }
        _result.setNoReview(_tmpNoReview);
        final String _tmpRank;
        _tmpRank = _cursor.getString(_cursorIndexOfRank);
        _result.setRank(_tmpRank);
        final Boolean _tmpIsNewWrongRead;
        // Named apart from _tmp, which already holds the bound argument in this method.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsNewWrongRead)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNewWrongRead);
        }
        _tmpIsNewWrongRead = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setNewWrongRead(_tmpIsNewWrongRead);
        final String _tmpExamList;
        _tmpExamList = _cursor.getString(_cursorIndexOfExamList);
        _result.setExamList(_tmpExamList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
