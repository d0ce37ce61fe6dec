/*
 * Stores and reads download records in the download_file_table SQLite table through Room. Inserts
 * replace any conflicting row, updates match on id, and each write runs inside its own
 * transaction. The three queries share one row mapping: each column is looked up by name, nullable
 * numbers stay null when the column is NULL, and the ten values go to the DownloadFileDb
 * constructor in table order. Each query returns a new list, which is empty when nothing matches,
 * and frees the cursor and pooled statement whether or not reading succeeds.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.DownloadFileDb;

import java.util.ArrayList;
import java.util.List;

public class DownloadFileDao_Impl implements DownloadFileDao {
  /**
   * Database that every statement runs against; it also owns the transactions opened by the two
   * write methods.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it binds the ten columns in the
   * order listed in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDownloadFileDb;

  /**
   * Reused for every update; its statement takes eleven arguments, the ten new values followed by
   * the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDownloadFileDb;

  public DownloadFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadFileDb = new EntityInsertionAdapter<DownloadFileDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint deletes the old row and takes
        // its place, instead of failing the insert.
        return "INSERT OR REPLACE INTO `download_file_table`(`id`,`name`,`size`,`attribute`,`url`,`status`,`currentSize`,`totalSize`,`localPath`,`lastModifyTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadFileDb value) {
        // Each nullable getter is checked so that a null field is written as SQL NULL. Integer and
        // Long values both go through bindLong, and argument numbers 1 to 10 must follow the
        // column list in the SQL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSize());
        }
        if (value.getAttribute() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAttribute());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getCurrentSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCurrentSize());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalSize());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalPath());
        }
        if (value.getLastModifyTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastModifyTime());
        }
      }
    };
    this.__updateAdapterOfDownloadFileDb = new EntityDeletionOrUpdateAdapter<DownloadFileDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement with an error; an id that
        // matches no row simply changes nothing.
        return "UPDATE OR ABORT `download_file_table` SET `id` = ?,`name` = ?,`size` = ?,`attribute` = ?,`url` = ?,`status` = ?,`currentSize` = ?,`totalSize` = ?,`localPath` = ?,`lastModifyTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadFileDb value) {
        // The first ten bindings mirror the insert; because id is both set and used in the WHERE
        // clause, an update keeps the record's id as it was.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSize() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSize());
        }
        if (value.getAttribute() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAttribute());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getCurrentSize() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCurrentSize());
        }
        if (value.getTotalSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalSize());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocalPath());
        }
        if (value.getLastModifyTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastModifyTime());
        }
        // Argument 11 feeds the WHERE clause; a null id binds NULL, and id = NULL matches no row
        // in SQL, so such an update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public void updateFile(DownloadFileDb file) {
    // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the change
    // back; the finally block ends the transaction on both paths.
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadFileDb.handle(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFile(DownloadFileDb file) {
    // Same transaction pattern as updateFile, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadFileDb.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadFileDb> getFileById(String ids) {
    final String _sql = "SELECT * FROM download_file_table WHERE id =?";
    // acquire takes a statement with one argument slot from Room's shared pool, and the release in
    // the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ids);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfAttribute = _cursor.getColumnIndexOrThrow("attribute");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCurrentSize = _cursor.getColumnIndexOrThrow("currentSize");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfLastModifyTime = _cursor.getColumnIndexOrThrow("lastModifyTime");
      // The list is presized to the row count the cursor reports before iteration starts.
      final List<DownloadFileDb> _result = new ArrayList<DownloadFileDb>(_cursor.getCount());
      // Each pass builds one object, so n matching rows yield n objects in the list.
      while(_cursor.moveToNext()) {
        final DownloadFileDb _item;
        final String _tmpId;
        // Text columns come straight from getString, which yields null for a NULL column.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Long _tmpSize;
        // Numeric columns are checked with isNull first so that a NULL stays null instead of being
        // read as 0.
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        // attribute and status are read with getInt into Integer, and the other numbers with
        // getLong into Long.
        final Integer _tmpAttribute;
        if (_cursor.isNull(_cursorIndexOfAttribute)) {
          _tmpAttribute = null;
        } else {
          _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpCurrentSize;
        if (_cursor.isNull(_cursorIndexOfCurrentSize)) {
          _tmpCurrentSize = null;
        } else {
          _tmpCurrentSize = _cursor.getLong(_cursorIndexOfCurrentSize);
        }
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        final Long _tmpLastModifyTime;
        if (_cursor.isNull(_cursorIndexOfLastModifyTime)) {
          _tmpLastModifyTime = null;
        } else {
          _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        }
        // Argument order must match the DownloadFileDb constructor: id, name, size, attribute,
        // url, status, currentSize, totalSize, localPath, lastModifyTime.
        _item = new DownloadFileDb(_tmpId,_tmpName,_tmpSize,_tmpAttribute,_tmpUrl,_tmpStatus,_tmpCurrentSize,_tmpTotalSize,_tmpLocalPath,_tmpLastModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even if reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadFileDb> getFilesWithStatus8() {
    // Same row mapping as getFileById, but with a fixed status filter and no arguments, so the
    // pooled statement is acquired with zero argument slots.
    final String _sql = "SELECT * FROM download_file_table WHERE status = 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfAttribute = _cursor.getColumnIndexOrThrow("attribute");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCurrentSize = _cursor.getColumnIndexOrThrow("currentSize");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfLastModifyTime = _cursor.getColumnIndexOrThrow("lastModifyTime");
      final List<DownloadFileDb> _result = new ArrayList<DownloadFileDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadFileDb _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final Integer _tmpAttribute;
        if (_cursor.isNull(_cursorIndexOfAttribute)) {
          _tmpAttribute = null;
        } else {
          _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final Integer _tmpStatus;
        // The status column is still mapped through isNull, even though the filter means only rows
        // with status 8 come back.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpCurrentSize;
        if (_cursor.isNull(_cursorIndexOfCurrentSize)) {
          _tmpCurrentSize = null;
        } else {
          _tmpCurrentSize = _cursor.getLong(_cursorIndexOfCurrentSize);
        }
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        final Long _tmpLastModifyTime;
        if (_cursor.isNull(_cursorIndexOfLastModifyTime)) {
          _tmpLastModifyTime = null;
        } else {
          _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        }
        _item = new DownloadFileDb(_tmpId,_tmpName,_tmpSize,_tmpAttribute,_tmpUrl,_tmpStatus,_tmpCurrentSize,_tmpTotalSize,_tmpLocalPath,_tmpLastModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including an exception from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadFileDb> getFilesWithStatus2() {
    // Identical to getFilesWithStatus8 except for the filter value 2, so any change to the row
    // mapping must be repeated in all three queries.
    final String _sql = "SELECT * FROM download_file_table WHERE status = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfAttribute = _cursor.getColumnIndexOrThrow("attribute");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCurrentSize = _cursor.getColumnIndexOrThrow("currentSize");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("totalSize");
      final int _cursorIndexOfLocalPath = _cursor.getColumnIndexOrThrow("localPath");
      final int _cursorIndexOfLastModifyTime = _cursor.getColumnIndexOrThrow("lastModifyTime");
      final List<DownloadFileDb> _result = new ArrayList<DownloadFileDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadFileDb _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final Integer _tmpAttribute;
        if (_cursor.isNull(_cursorIndexOfAttribute)) {
          _tmpAttribute = null;
        } else {
          _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
        }
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final Integer _tmpStatus;
        // Rows read here always carry status 2 because of the WHERE clause.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Long _tmpCurrentSize;
        if (_cursor.isNull(_cursorIndexOfCurrentSize)) {
          _tmpCurrentSize = null;
        } else {
          _tmpCurrentSize = _cursor.getLong(_cursorIndexOfCurrentSize);
        }
        final Long _tmpTotalSize;
        if (_cursor.isNull(_cursorIndexOfTotalSize)) {
          _tmpTotalSize = null;
        } else {
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
        }
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        final Long _tmpLastModifyTime;
        if (_cursor.isNull(_cursorIndexOfLastModifyTime)) {
          _tmpLastModifyTime = null;
        } else {
          _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        }
        // Objects are added in cursor order; the SQL has no ORDER BY, so the list order is
        // whatever SQLite returns.
        _item = new DownloadFileDb(_tmpId,_tmpName,_tmpSize,_tmpAttribute,_tmpUrl,_tmpStatus,_tmpCurrentSize,_tmpTotalSize,_tmpLocalPath,_tmpLastModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released here on every exit path, normal or
      // exceptional.
      _cursor.close();
      _statement.release();
    }
  }
}
