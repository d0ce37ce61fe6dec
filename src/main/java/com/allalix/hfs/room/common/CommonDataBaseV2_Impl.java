/*
 * Implements the CommonDataBaseV2 Room database with one table, account_table, keyed by userId.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and checks that table at
 * schema version 3 and passes create and open events on to registered callbacks. The invalidation
 * tracker watches the same table, so observers of AccountDao queries learn of writes.
 * getAccountDao lazily builds one shared DAO, and clearAllTables empties the table off the main
 * thread.
 */
package com.allalix.hfs.room.common;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.allalix.hfs.room.common.dao.AccountDao;
import com.allalix.hfs.room.common.dao.AccountDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class CommonDataBaseV2_Impl extends CommonDataBaseV2 {
  private volatile AccountDao _accountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns, types, nullability and primary key must match the TableInfo built in
        // validateMigration exactly, or opening after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account_table` (`account` TEXT, `password` TEXT, `time` INTEGER, `isLogin` INTEGER, `loginType` INTEGER, `unionId` TEXT, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // Room keeps the schema identity hash in row 42 of this table; on open RoomOpenHelper
        // compares it with the first hash passed below to detect a schema that changed without a
        // version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2ad559e921b2f1e011920fb42b61c4cc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `account_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before user callbacks run, so those
        // callbacks see a ready database.
        mDatabase = _db;
        CommonDataBaseV2_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAccountTable = new HashMap<String, TableInfo.Column>(7);
        _columnsAccountTable.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsAccountTable.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsAccountTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsAccountTable.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", false, 0));
        _columnsAccountTable.put("loginType", new TableInfo.Column("loginType", "INTEGER", false, 0));
        _columnsAccountTable.put("unionId", new TableInfo.Column("unionId", "TEXT", false, 0));
        // userId is the only non-null column and holds primary-key position 1; all other columns
        // are nullable and have no key position.
        _columnsAccountTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountTable = new TableInfo("account_table", _columnsAccountTable, _foreignKeysAccountTable, _indicesAccountTable);
        final TableInfo _existingAccountTable = TableInfo.read(_db, "account_table");
        // Any difference in columns, foreign keys or indices aborts with both layouts in the
        // message rather than running on a mismatched schema.
        if (! _infoAccountTable.equals(_existingAccountTable)) {
          throw new IllegalStateException("Migration didn't properly handle account_table(com.allalix.hfs.room.common.entities.AccountDb).\n"
                  + " Expected:\n" + _infoAccountTable + "\n"
                  + " Found:\n" + _existingAccountTable);
        }
      }
    }, "2ad559e921b2f1e011920fb42b61c4cc", "a2a39aa34728fcc472064559cf69c147");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "account_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and vacuum block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `account_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file; VACUUM
      // cannot run inside a transaction, so it is skipped while the caller still holds an outer
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao getAccountDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check under the lock keeps two threads from each creating a DAO.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }
}
