/*
 * Maps AccountDb objects to and from rows of the account_table SQLite table through Room. The
 * constructor builds four reusable statements once: an insert-or-replace and an update keyed on
 * userId that both bind the seven entity columns, and two delete statements. Each write method
 * wraps its statement in a beginTransaction, setTransactionSuccessful, endTransaction block, so an
 * exception leaves the table unchanged. Each read method runs a query, copies cursor rows into new
 * AccountDb objects, and closes the cursor and releases the query in finally. All methods share
 * the RoomDatabase passed to the constructor.
 */
package com.allalix.hfs.room.common.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allalix.hfs.room.common.entities.AccountDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
  /**
   * Database that every statement and query below runs against; it also owns the transactions the
   * write methods open.
   */
  private final RoomDatabase __db;

  /**
   * Runs INSERT OR REPLACE, so a row that clashes with an existing key replaces the old row
   * instead of raising an error; insertAll and insertReplace use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccountDb;

  /**
   * Its statement is an UPDATE matched on userId, not a DELETE; update and updateReplace both run
   * through it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAccountDb;

  /**
   * Reusable compiled statements: acquire and release must be paired, and release happens only
   * after the statement has run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountDb = new EntityInsertionAdapter<AccountDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `account_table`(`account`,`password`,`time`,`isLogin`,`loginType`,`unionId`,`userId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDb value) {
        // Placeholders 1 to 7 follow the column order in the INSERT text; each null getter binds
        // SQL NULL instead of being unboxed.
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        final Integer _tmp;
        // Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays NULL,
        // so isLogin can read back as null.
        _tmp = value.isLogin() == null ? null : (value.isLogin() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getLoginType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLoginType());
        }
        if (value.getUnionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfAccountDb = new EntityDeletionOrUpdateAdapter<AccountDb>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement; the surrounding
        // transaction in the caller then rolls back.
        return "UPDATE OR ABORT `account_table` SET `account` = ?,`password` = ?,`time` = ?,`isLogin` = ?,`loginType` = ?,`unionId` = ?,`userId` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountDb value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        final Integer _tmp;
        _tmp = value.isLogin() == null ? null : (value.isLogin() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getLoginType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLoginType());
        }
        if (value.getUnionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        // Placeholder 8 is the WHERE key and gets the same userId as column 7, so userId is
        // rewritten to its own value. A null userId gives WHERE userId = NULL, which matches no
        // row.
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account_table WHERE userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<AccountDb> accounts) {
    // One transaction covers the whole list: if row three of five throws, the first two inserts
    // are rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountDb.insert(accounts);
      // Must run before endTransaction; without it endTransaction rolls back the work.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReplace(AccountDb account) {
    __db.beginTransaction();
    try {
      // Runs the same UPDATE as update(); when no row has this userId nothing is inserted and no
      // error is raised.
      __deletionAdapterOfAccountDb.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReplace(AccountDb account) {
    __db.beginTransaction();
    try {
      // Replaces any existing row with a clashing key, otherwise inserts a new one.
      __insertionAdapterOfAccountDb.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AccountDb account) {
    __db.beginTransaction();
    try {
      // Changes only the row whose userId equals the entity's userId; other columns of that row
      // are overwritten, including with NULLs.
      __deletionAdapterOfAccountDb.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AccountDb getLatest() {
    // Newest row by time. SQLite sorts NULL below every value, so with DESC rows with a null time
    // come last and are picked only when every row's time is null.
    final String _sql = "SELECT * FROM account_table ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once per query; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
      final int _cursorIndexOfUnionId = _cursor.getColumnIndexOrThrow("unionId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final AccountDb _result;
      // An empty table leaves the cursor with no first row, so the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final Long _tmpTime;
        // isNull is checked first so a NULL time stays null instead of whatever getLong returns
        // for it.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Boolean _tmpIsLogin;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLogin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        }
        // Any nonzero integer reads as true: 1 or 2 give true, 0 gives false, NULL gives null.
        _tmpIsLogin = _tmp == null ? null : _tmp != 0;
        final Integer _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        }
        final String _tmpUnionId;
        _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result = new AccountDb(_tmpAccount,_tmpPassword,_tmpTime,_tmpIsLogin,_tmpLoginType,_tmpUnionId,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws; the cursor is closed before the query object is returned to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so it is
    // handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row with no WHERE clause; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByUserId(String userId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null userId binds NULL, and userId=NULL matches no row, so nothing is deleted.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public List<AccountDb> getAll() {
    final String _sql = "SELECT * FROM account_table ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
      final int _cursorIndexOfUnionId = _cursor.getColumnIndexOrThrow("unionId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      // The list is sized from getCount; an empty table returns an empty list, not null.
      final List<AccountDb> _result = new ArrayList<AccountDb>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once in
      // time-descending order.
      while (_cursor.moveToNext()) {
        final AccountDb _item;
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Boolean _tmpIsLogin;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLogin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        }
        _tmpIsLogin = _tmp == null ? null : _tmp != 0;
        final Integer _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        }
        final String _tmpUnionId;
        _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item = new AccountDb(_tmpAccount,_tmpPassword,_tmpTime,_tmpIsLogin,_tmpLoginType,_tmpUnionId,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AccountDb getByUserId(String userId) {
    // No ORDER BY: if several rows share this userId, only the first one the cursor yields is
    // returned, and which one that is is not fixed.
    final String _sql = "SELECT * FROM account_table where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the method returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Binding happens before query runs, because the placeholder must hold its value when the
    // statement executes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfIsLogin = _cursor.getColumnIndexOrThrow("isLogin");
      final int _cursorIndexOfLoginType = _cursor.getColumnIndexOrThrow("loginType");
      final int _cursorIndexOfUnionId = _cursor.getColumnIndexOrThrow("unionId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final AccountDb _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Boolean _tmpIsLogin;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLogin)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLogin);
        }
        _tmpIsLogin = _tmp == null ? null : _tmp != 0;
        final Integer _tmpLoginType;
        if (_cursor.isNull(_cursorIndexOfLoginType)) {
          _tmpLoginType = null;
        } else {
          _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
        }
        final String _tmpUnionId;
        _tmpUnionId = _cursor.getString(_cursorIndexOfUnionId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result = new AccountDb(_tmpAccount,_tmpPassword,_tmpTime,_tmpIsLogin,_tmpLoginType,_tmpUnionId,_tmpUserId);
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
