/*
 * Writes and reads wrong_semester_table: bulk insert, lookup by subject or by subject and name,
 * single-row update by id, and deletion of all rows. The constructor builds an insertion adapter,
 * an update adapter and a shared DELETE once. Each write method wraps its adapter in a transaction
 * that commits only when the call returns normally. Reads build a one-off query, bind nullable
 * strings as NULL when needed and copy rows into WrongSemesterDb objects, keeping SQL NULL as null
 * fields.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.WrongSemesterDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class WrongSemesterDbDao_Impl implements WrongSemesterDbDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWrongSemesterDb;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWrongSemesterDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WrongSemesterDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Compiled INSERT OR REPLACE; a row that clashes on a primary or unique key replaces the
    // existing one instead of failing.
    this.__insertionAdapterOfWrongSemesterDb = new EntityInsertionAdapter<WrongSemesterDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `wrong_semester_table`(`id`,`subject`,`name`,`wrongNum`,`reviewNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongSemesterDb value) {
        // Placeholders 1 to 5 match the INSERT column list in order. Null fields go in as SQL
        // NULL, because unboxing them for bindLong would throw.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getWrongNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWrongNum());
        }
        if (value.getReviewNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReviewNum());
        }
      }
    };
    this.__updateAdapterOfWrongSemesterDb = new EntityDeletionOrUpdateAdapter<WrongSemesterDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and throws. Because update
        // then skips setTransactionSuccessful, the transaction is rolled back.
        return "UPDATE OR ABORT `wrong_semester_table` SET `id` = ?,`subject` = ?,`name` = ?,`wrongNum` = ?,`reviewNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WrongSemesterDb value) {
        // Positions 1 to 5 feed the SET list and position 6 feeds the WHERE clause, so the id is
        // bound twice. For an entity with id 7, the statement sets id = 7 and the other columns
        // WHERE id = 7, rewriting that row in place.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getWrongNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getWrongNum());
        }
        if (value.getReviewNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReviewNum());
        }
        // A null id binds NULL here, and id = NULL matches no row, so such an entity updates
        // nothing and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wrong_semester_table";
        return _query;
      }
    };
  }

  @Override
  public List<WrongSemesterDb> getBySubject(String subject) {
    final String _sql = "SELECT * FROM wrong_semester_table WHERE subject=?";
    // Pooled query for one argument, handed back in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    // A null subject binds NULL, which never equals anything in SQL, so the method returns an
    // empty list.
    if (subject == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name once per call; a missing one throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWrongNum = _cursor.getColumnIndexOrThrow("wrongNum");
      final int _cursorIndexOfReviewNum = _cursor.getColumnIndexOrThrow("reviewNum");
      final List<WrongSemesterDb> _result = new ArrayList<WrongSemesterDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WrongSemesterDb _item;
        _item = new WrongSemesterDb();
        final Long _tmpId;
        // getLong and getInt return 0 for SQL NULL, so each numeric column is checked with isNull
        // first to keep null apart from 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        // getString already yields null for SQL NULL, so text columns need no check.
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Integer _tmpWrongNum;
        if (_cursor.isNull(_cursorIndexOfWrongNum)) {
          _tmpWrongNum = null;
        } else {
          _tmpWrongNum = _cursor.getInt(_cursorIndexOfWrongNum);
        }
        _item.setWrongNum(_tmpWrongNum);
        final Integer _tmpReviewNum;
        if (_cursor.isNull(_cursorIndexOfReviewNum)) {
          _tmpReviewNum = null;
        } else {
          _tmpReviewNum = _cursor.getInt(_cursorIndexOfReviewNum);
        }
        _item.setReviewNum(_tmpReviewNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WrongSemesterDb getBySubjectAndName(String subject, String name) {
    final String _sql = "SELECT * FROM wrong_semester_table WHERE subject=? AND name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex1 = 1;
    if (subject == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, subject);
    }
    int _argIndex2 = 2;
    if (name == null) {
      _statement.bindNull(_argIndex2);
    } else {
      _statement.bindString(_argIndex2, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWrongNum = _cursor.getColumnIndexOrThrow("wrongNum");
      final int _cursorIndexOfReviewNum = _cursor.getColumnIndexOrThrow("reviewNum");
      final WrongSemesterDb _result;
      // Only the first row is mapped. With no match, or with a null argument, the method returns
      // null. With several matches the rest are ignored, and which row comes first is up to
      // SQLite, since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new WrongSemesterDb();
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
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpWrongNum;
        if (_cursor.isNull(_cursorIndexOfWrongNum)) {
          _tmpWrongNum = null;
        } else {
          _tmpWrongNum = _cursor.getInt(_cursorIndexOfWrongNum);
        }
        _result.setWrongNum(_tmpWrongNum);
        final Integer _tmpReviewNum;
        if (_cursor.isNull(_cursorIndexOfReviewNum)) {
          _tmpReviewNum = null;
        } else {
          _tmpReviewNum = _cursor.getInt(_cursorIndexOfReviewNum);
        }
        _result.setReviewNum(_tmpReviewNum);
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
  public void insertAll(List<WrongSemesterDb> list) {
    // The whole list is inserted in one transaction, so any failing entity rolls back every insert
    // of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWrongSemesterDb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WrongSemesterDb value) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. The changed-row count it produces is not used,
      // so an update that matches nothing still returns normally.
      __updateAdapterOfWrongSemesterDb.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, so it is
    // freed even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // There is no filter, so every row is removed; the removal is kept only when
      // setTransactionSuccessful runs.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

}
