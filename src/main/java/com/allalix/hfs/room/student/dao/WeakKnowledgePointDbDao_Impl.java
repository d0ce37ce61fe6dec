/*
 * Persists and reads weak_knowledge_point_table through the RoomDatabase passed in. The
 * constructor builds an insertion adapter and a shared DELETE once. insertPoints and
 * deleteAllPoints each wrap them in their own transaction, so each call commits or rolls back on
 * its own, and a caller that deletes and then inserts gets two separate commits.
 * getPointsBySubject and getAll build a fresh query per call and map every row into a
 * WeakKnowledgePointDb, turning SQL NULL into null fields. Float scores are written as doubles and
 * read back as floats.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.WeakKnowledgePointDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class WeakKnowledgePointDbDao_Impl implements WeakKnowledgePointDbDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWeakKnowledgePointDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPoints;

  public WeakKnowledgePointDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Holds the compiled INSERT OR REPLACE; a row clashing with an existing primary or unique key
    // is replaced rather than rejected.
    this.__insertionAdapterOfWeakKnowledgePointDb = new EntityInsertionAdapter<WeakKnowledgePointDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `weak_knowledge_point_table`(`id`,`knowledgeId`,`subject`,`name`,`score`,`chance`,`level`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeakKnowledgePointDb value) {
        // Placeholders 1 to 7 follow the INSERT column list, so the column order here and there
        // must stay in step. Each null field is bound as SQL NULL, because unboxing it for
        // bindLong or bindDouble would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getKnowledgeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getKnowledgeId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getScore() == null) {
          stmt.bindNull(5);
        } else {
          // The Float score is widened to double for binding; for example, 0.75f is stored as 0.75
          // and getFloat reads it back as 0.75f.
          stmt.bindDouble(5, value.getScore());
        }
        if (value.getChance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getChance());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLevel());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM weak_knowledge_point_table";
        return _query;
      }
    };
  }

  @Override
  public List<WeakKnowledgePointDb> getPointsBySubject(String subject) {
    final String _sql = "SELECT * FROM weak_knowledge_point_table WHERE subject=?";
    // Pooled query for one argument, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex1 = 1;
    // A null subject binds NULL, and subject=NULL never matches in SQL, so it yields an empty list
    // rather than the rows that have no subject.
    if (subject == null) {
      _statement.bindNull(_argIndex1);
    } else {
      _statement.bindString(_argIndex1, subject);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved by name once per query; a column missing from the result throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfChance = _cursor.getColumnIndexOrThrow("chance");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      // No matching row gives an empty list, never null.
      final List<WeakKnowledgePointDb> _result = new ArrayList<WeakKnowledgePointDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeakKnowledgePointDb _item;
        _item = new WeakKnowledgePointDb();
        final Long _tmpId;
        // isNull is checked first because getLong and getInt return 0 for SQL NULL, which would
        // hide an unset id behind a real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpKnowledgeId;
        if (_cursor.isNull(_cursorIndexOfKnowledgeId)) {
          _tmpKnowledgeId = null;
        } else {
          _tmpKnowledgeId = _cursor.getInt(_cursorIndexOfKnowledgeId);
        }
        _item.setKnowledgeId(_tmpKnowledgeId);
        final String _tmpSubject;
        // getString gives null for SQL NULL on its own, so string columns are read without a
        // check.
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Float _tmpScore;
        // getFloat narrows the stored double, so a value first written from a Float comes back
        // unchanged.
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpChance;
        if (_cursor.isNull(_cursorIndexOfChance)) {
          _tmpChance = null;
        } else {
          _tmpChance = _cursor.getFloat(_cursorIndexOfChance);
        }
        _item.setChance(_tmpChance);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WeakKnowledgePointDb> getAll() {
    final String _sql = "SELECT * FROM weak_knowledge_point_table";
    // With zero arguments the whole table is read, in whatever order SQLite returns the rows,
    // since there is no ORDER BY.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKnowledgeId = _cursor.getColumnIndexOrThrow("knowledgeId");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfChance = _cursor.getColumnIndexOrThrow("chance");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final List<WeakKnowledgePointDb> _result = new ArrayList<WeakKnowledgePointDb>(_cursor.getCount());
      // Row mapping is the same as in getPointsBySubject, so a column change must be made in both
      // loops.
      while(_cursor.moveToNext()) {
        final WeakKnowledgePointDb _item;
        _item = new WeakKnowledgePointDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpKnowledgeId;
        if (_cursor.isNull(_cursorIndexOfKnowledgeId)) {
          _tmpKnowledgeId = null;
        } else {
          _tmpKnowledgeId = _cursor.getInt(_cursorIndexOfKnowledgeId);
        }
        _item.setKnowledgeId(_tmpKnowledgeId);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Float _tmpScore;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmpScore = null;
        } else {
          _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
        }
        _item.setScore(_tmpScore);
        final Float _tmpChance;
        if (_cursor.isNull(_cursorIndexOfChance)) {
          _tmpChance = null;
        } else {
          _tmpChance = _cursor.getFloat(_cursorIndexOfChance);
        }
        _item.setChance(_tmpChance);
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllPoints() {
    // Taken before the transaction and released in finally, so the shared statement is freed even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPoints.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the delete only sticks once setTransactionSuccessful has run.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPoints.release(_stmt);
    }
  }

  @Override
  public void insertPoints(List<WeakKnowledgePointDb> list) {
    // One transaction covers the whole list, so a failure on any entity rolls back all earlier
    // inserts of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeakKnowledgePointDb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
