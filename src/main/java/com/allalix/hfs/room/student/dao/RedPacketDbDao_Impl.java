/*
 * Persists RedPacketDb records in the SQLite table red_packet_table through Room and reads single
 * records back. The constructor builds three reusable statements on one shared RoomDatabase: an
 * insert-or-replace, an update keyed by couponId, and a delete of every row. Each write method
 * runs its statement inside its own transaction. The two lookups bind their arguments into a
 * pooled query, map at most the first matching row's eighteen columns onto a new RedPacketDb, and
 * return null when nothing matches. Writes bind values by position, while reads look columns up by
 * name.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.RedPacketDb;

import java.util.List;

/**
 * Implements RedPacketDbDao. Every method talks to the database given to the constructor, so one
 * instance should be used only with that database.
 */
public class RedPacketDbDao_Impl implements RedPacketDbDao {
  /**
   * Database that owns the transactions, queries and statement pools used by every method here.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and binds one entity per row; used only by
   * insertPackets.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRedPacketDb;

  /**
   * Holds the UPDATE statement keyed on couponId; used only by updatePackets.
   */
  private final EntityDeletionOrUpdateAdapter __deletionOrUpdateAdapterOfRedPacketDb;

  /**
   * Shared DELETE statement. It must be acquired before each use and released afterwards so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPackets;

  public RedPacketDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. bind fills placeholders 1 to 18 in the same order as the column list in
    // createQuery, so adding or reordering a column means changing both together.
    this.__insertionAdapterOfRedPacketDb = new EntityInsertionAdapter<RedPacketDb>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that breaks a unique constraint is deleted and the new row is
        // inserted. Re-inserting a packet therefore overwrites the stored one instead of failing.
        return "INSERT OR REPLACE INTO `red_packet_table`(`couponId`,`type`,`goodType`,`goodNo`,`goodName`,`discountType`,`discountValue`,`expireTill`,`receiveTime`,`roleType`,`useStatus`,`till`,`duration`,`subject`,`goods`,`restrictType`,`restrictValue`,`availableStartTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacketDb value) {
        // Each nullable property is written as SQL NULL when it is absent. Otherwise it is bound
        // with the setter that matches its type: strings as text, whole numbers widened to long,
        // and fractional values as double.
        if (value.getCouponId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCouponId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getGoodType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGoodType());
        }
        if (value.getGoodNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodNo());
        }
        if (value.getGoodName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoodName());
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDiscountType());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(7);
        } else {
          // The discount is stored as a double, but both lookups read it back with getFloat. Only
          // float precision survives a round trip.
          stmt.bindDouble(7, value.getDiscountValue());
        }
        if (value.getExpireTill() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExpireTill());
        }
        if (value.getReceiveTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReceiveTime());
        }
        if (value.getRoleType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRoleType());
        }
        if (value.getUseStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUseStatus());
        }
        if (value.getTill() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTill());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDuration());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSubject());
        }
        if (value.getGoods() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGoods());
        }
        if (value.getRestrictType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRestrictType());
        }
        if (value.getRestrictValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getRestrictValue());
        }
        if (value.getAvailableStartTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAvailableStartTime());
        }
      }
    };
    // Update adapter. It binds the same eighteen values as the insert adapter, then binds couponId
    // again at position 19 to select the row to overwrite.
    this.__deletionOrUpdateAdapterOfRedPacketDb = new EntityDeletionOrUpdateAdapter<RedPacketDb>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the entity's own couponId, so a packet with no stored row
        // changes nothing. OR REPLACE removes any other row that the new values would collide with
        // on a unique constraint.
        return "UPDATE OR REPLACE `red_packet_table` SET `couponId` = ?,`type` = ?,`goodType` = ?,`goodNo` = ?,`goodName` = ?,`discountType` = ?,`discountValue` = ?,`expireTill` = ?,`receiveTime` = ?,`roleType` = ?,`useStatus` = ?,`till` = ?,`duration` = ?,`subject` = ?,`goods` = ?,`restrictType` = ?,`restrictValue` = ?,`availableStartTime` = ? WHERE `couponId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacketDb value) {
        if (value.getCouponId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCouponId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getGoodType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGoodType());
        }
        if (value.getGoodNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoodNo());
        }
        if (value.getGoodName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoodName());
        }
        if (value.getDiscountType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDiscountType());
        }
        if (value.getDiscountValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getDiscountValue());
        }
        if (value.getExpireTill() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExpireTill());
        }
        if (value.getReceiveTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReceiveTime());
        }
        if (value.getRoleType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRoleType());
        }
        if (value.getUseStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUseStatus());
        }
        if (value.getTill() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTill());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDuration());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSubject());
        }
        if (value.getGoods() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGoods());
        }
        if (value.getRestrictType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getRestrictType());
        }
        if (value.getRestrictValue() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.getRestrictValue());
        }
        if (value.getAvailableStartTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAvailableStartTime());
        }
        // Position 19 feeds the WHERE clause. If couponId is null, the test `couponId = NULL` is
        // never true in SQL, so no row is updated.
        if (value.getCouponId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCouponId());
        }
      }
    };
    // The statement text is fixed, so one compiled statement can be reused across calls through
    // acquire and release.
    this.__preparedStmtOfDeleteAllPackets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM red_packet_table";
        return _query;
      }
    };
  }

  @Override
  public void insertPackets(List<RedPacketDb> packets) {
    // Running the whole list in one transaction makes the batch all-or-nothing. If any row throws,
    // endTransaction runs without the success mark and every insert from this call is rolled back.
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per list element. An empty list writes nothing, and the
      // transaction still commits.
      __insertionAdapterOfRedPacketDb.insert(packets);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; otherwise it rolls back. Because it
      // sits in finally, the transaction is closed even when an exception propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void updatePackets(RedPacketDb... packets) {
    __db.beginTransaction();
    try {
      // Runs the update once for each element of the varargs array, all within this transaction.
      // The affected-row count it returns is ignored here.
      __deletionOrUpdateAdapterOfRedPacketDb.handleMultiple(packets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPackets() {
    // The statement is acquired before the transaction starts and released in finally, so it goes
    // back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPackets.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row of the table regardless of content. The number of rows removed is not
      // returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is not handed to another caller while
      // this transaction may still use it.
      __preparedStmtOfDeleteAllPackets.release(_stmt);
    }
  }

  @Override
  public RedPacketDb getAvailablePacket(String couponId, int useState, long timeCurrent,
      long couponEnableOrderTime) {
    // A row matches only if all five tests hold. Both time tests are strict: with timeCurrent =
    // 1000, a row whose expireTill is 1000 is excluded, and with couponEnableOrderTime = 500, an
    // availableStartTime of 500 is excluded. A NULL in expireTill, availableStartTime, roleType or
    // useStatus makes its test unknown, so such rows never match.
    final String _sql = "SELECT * FROM red_packet_table WHERE couponId=? AND roleType IN (0,2) AND useStatus=? AND expireTill>? AND availableStartTime<?";
    // The argument count 4 must equal the number of placeholders in _sql. The query object comes
    // from a pool and is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null couponId is bound as NULL. Since `couponId = NULL` is never true, the lookup then
    // returns null.
    if (couponId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, couponId);
    }
    _argIndex = 2;
    // The int arguments are widened to long when bound; placeholders 2 to 4 follow the order of
    // the ? marks in _sql.
    _statement.bindLong(_argIndex, useState);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timeCurrent);
    _argIndex = 4;
    _statement.bindLong(_argIndex, couponEnableOrderTime);
    // The query is not wrapped in a transaction. The cursor must be closed, which the finally
    // block does on every path.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before any row is read. This runs even when
      // there are no rows, and getColumnIndexOrThrow throws if a column is missing from the
      // result.
      final int _cursorIndexOfCouponId = _cursor.getColumnIndexOrThrow("couponId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfGoodType = _cursor.getColumnIndexOrThrow("goodType");
      final int _cursorIndexOfGoodNo = _cursor.getColumnIndexOrThrow("goodNo");
      final int _cursorIndexOfGoodName = _cursor.getColumnIndexOrThrow("goodName");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discountType");
      final int _cursorIndexOfDiscountValue = _cursor.getColumnIndexOrThrow("discountValue");
      final int _cursorIndexOfExpireTill = _cursor.getColumnIndexOrThrow("expireTill");
      final int _cursorIndexOfReceiveTime = _cursor.getColumnIndexOrThrow("receiveTime");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("roleType");
      final int _cursorIndexOfUseStatus = _cursor.getColumnIndexOrThrow("useStatus");
      final int _cursorIndexOfTill = _cursor.getColumnIndexOrThrow("till");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfGoods = _cursor.getColumnIndexOrThrow("goods");
      final int _cursorIndexOfRestrictType = _cursor.getColumnIndexOrThrow("restrictType");
      final int _cursorIndexOfRestrictValue = _cursor.getColumnIndexOrThrow("restrictValue");
      final int _cursorIndexOfAvailableStartTime = _cursor.getColumnIndexOrThrow("availableStartTime");
      final RedPacketDb _result;
      // Only the first row is mapped. The SQL has no ORDER BY, so if several rows match, the one
      // returned is whichever SQLite yields first.
      if(_cursor.moveToFirst()) {
        _result = new RedPacketDb();
        // Text columns are read directly, since getString yields null for a NULL value. Numeric
        // columns are checked with isNull first, so NULL becomes a null wrapper rather than 0.
        _result.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpGoodType;
        if (_cursor.isNull(_cursorIndexOfGoodType)) {
          _tmpGoodType = null;
        } else {
          _tmpGoodType = _cursor.getInt(_cursorIndexOfGoodType);
        }
        _result.setGoodType(_tmpGoodType);
        _result.setGoodNo(_cursor.getString(_cursorIndexOfGoodNo));
        _result.setGoodName(_cursor.getString(_cursorIndexOfGoodName));
        final Integer _tmpDiscountType;
        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
          _tmpDiscountType = null;
        } else {
          _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        }
        _result.setDiscountType(_tmpDiscountType);
        final Float _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          // Read with getFloat to fit the Float property, even though the value was written with
          // bindDouble.
          _tmpDiscountValue = _cursor.getFloat(_cursorIndexOfDiscountValue);
        }
        _result.setDiscountValue(_tmpDiscountValue);
        final Long _tmpExpireTill;
        if (_cursor.isNull(_cursorIndexOfExpireTill)) {
          _tmpExpireTill = null;
        } else {
          _tmpExpireTill = _cursor.getLong(_cursorIndexOfExpireTill);
        }
        _result.setExpireTill(_tmpExpireTill);
        final Long _tmpReceiveTime;
        if (_cursor.isNull(_cursorIndexOfReceiveTime)) {
          _tmpReceiveTime = null;
        } else {
          _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
        }
        _result.setReceiveTime(_tmpReceiveTime);
        final Integer _tmpRoleType;
        if (_cursor.isNull(_cursorIndexOfRoleType)) {
          _tmpRoleType = null;
        } else {
          _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        }
        _result.setRoleType(_tmpRoleType);
        final Integer _tmpUseStatus;
        if (_cursor.isNull(_cursorIndexOfUseStatus)) {
          _tmpUseStatus = null;
        } else {
          _tmpUseStatus = _cursor.getInt(_cursorIndexOfUseStatus);
        }
        _result.setUseStatus(_tmpUseStatus);
        final Long _tmpTill;
        if (_cursor.isNull(_cursorIndexOfTill)) {
          _tmpTill = null;
        } else {
          _tmpTill = _cursor.getLong(_cursorIndexOfTill);
        }
        _result.setTill(_tmpTill);
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        final Integer _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        }
        _result.setSubject(_tmpSubject);
        _result.setGoods(_cursor.getString(_cursorIndexOfGoods));
        final Integer _tmpRestrictType;
        if (_cursor.isNull(_cursorIndexOfRestrictType)) {
          _tmpRestrictType = null;
        } else {
          _tmpRestrictType = _cursor.getInt(_cursorIndexOfRestrictType);
        }
        _result.setRestrictType(_tmpRestrictType);
        final Float _tmpRestrictValue;
        if (_cursor.isNull(_cursorIndexOfRestrictValue)) {
          _tmpRestrictValue = null;
        } else {
          _tmpRestrictValue = _cursor.getFloat(_cursorIndexOfRestrictValue);
        }
        _result.setRestrictValue(_tmpRestrictValue);
        final Long _tmpAvailableStartTime;
        if (_cursor.isNull(_cursorIndexOfAvailableStartTime)) {
          _tmpAvailableStartTime = null;
        } else {
          _tmpAvailableStartTime = _cursor.getLong(_cursorIndexOfAvailableStartTime);
        }
        _result.setAvailableStartTime(_tmpAvailableStartTime);
      } else {
        // No matching row gives a null result, not an empty RedPacketDb, so callers must check for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool. This runs
      // whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RedPacketDb getPacketByCouponId(String packetId) {
    // Plain lookup by couponId with no role, status or time filters. It can return a packet that
    // getAvailablePacket would reject.
    final String _sql = "SELECT * FROM red_packet_table WHERE couponId=?";
    // One placeholder, so the pooled query is acquired with an argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getAvailablePacket, a null id binds NULL, which matches no row, so the method returns
    // null.
    if (packetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packetId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are resolved by name against the SELECT * result, so their order in the table does
      // not affect the mapping.
      final int _cursorIndexOfCouponId = _cursor.getColumnIndexOrThrow("couponId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfGoodType = _cursor.getColumnIndexOrThrow("goodType");
      final int _cursorIndexOfGoodNo = _cursor.getColumnIndexOrThrow("goodNo");
      final int _cursorIndexOfGoodName = _cursor.getColumnIndexOrThrow("goodName");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discountType");
      final int _cursorIndexOfDiscountValue = _cursor.getColumnIndexOrThrow("discountValue");
      final int _cursorIndexOfExpireTill = _cursor.getColumnIndexOrThrow("expireTill");
      final int _cursorIndexOfReceiveTime = _cursor.getColumnIndexOrThrow("receiveTime");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("roleType");
      final int _cursorIndexOfUseStatus = _cursor.getColumnIndexOrThrow("useStatus");
      final int _cursorIndexOfTill = _cursor.getColumnIndexOrThrow("till");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfGoods = _cursor.getColumnIndexOrThrow("goods");
      final int _cursorIndexOfRestrictType = _cursor.getColumnIndexOrThrow("restrictType");
      final int _cursorIndexOfRestrictValue = _cursor.getColumnIndexOrThrow("restrictValue");
      final int _cursorIndexOfAvailableStartTime = _cursor.getColumnIndexOrThrow("availableStartTime");
      final RedPacketDb _result;
      // Only the first row is used. If couponId repeats across rows, which one comes back is not
      // fixed by the SQL.
      if(_cursor.moveToFirst()) {
        _result = new RedPacketDb();
        // couponId is copied as read; every later column follows the same null-preserving pattern
        // as in getAvailablePacket.
        _result.setCouponId(_cursor.getString(_cursorIndexOfCouponId));
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Integer _tmpGoodType;
        if (_cursor.isNull(_cursorIndexOfGoodType)) {
          _tmpGoodType = null;
        } else {
          _tmpGoodType = _cursor.getInt(_cursorIndexOfGoodType);
        }
        _result.setGoodType(_tmpGoodType);
        _result.setGoodNo(_cursor.getString(_cursorIndexOfGoodNo));
        _result.setGoodName(_cursor.getString(_cursorIndexOfGoodName));
        final Integer _tmpDiscountType;
        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
          _tmpDiscountType = null;
        } else {
          _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
        }
        _result.setDiscountType(_tmpDiscountType);
        final Float _tmpDiscountValue;
        if (_cursor.isNull(_cursorIndexOfDiscountValue)) {
          _tmpDiscountValue = null;
        } else {
          // Same double-to-float narrowing as the discount read in getAvailablePacket.
          _tmpDiscountValue = _cursor.getFloat(_cursorIndexOfDiscountValue);
        }
        _result.setDiscountValue(_tmpDiscountValue);
        final Long _tmpExpireTill;
        if (_cursor.isNull(_cursorIndexOfExpireTill)) {
          _tmpExpireTill = null;
        } else {
          _tmpExpireTill = _cursor.getLong(_cursorIndexOfExpireTill);
        }
        _result.setExpireTill(_tmpExpireTill);
        final Long _tmpReceiveTime;
        if (_cursor.isNull(_cursorIndexOfReceiveTime)) {
          _tmpReceiveTime = null;
        } else {
          _tmpReceiveTime = _cursor.getLong(_cursorIndexOfReceiveTime);
        }
        _result.setReceiveTime(_tmpReceiveTime);
        final Integer _tmpRoleType;
        if (_cursor.isNull(_cursorIndexOfRoleType)) {
          _tmpRoleType = null;
        } else {
          _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
        }
        _result.setRoleType(_tmpRoleType);
        final Integer _tmpUseStatus;
        if (_cursor.isNull(_cursorIndexOfUseStatus)) {
          _tmpUseStatus = null;
        } else {
          _tmpUseStatus = _cursor.getInt(_cursorIndexOfUseStatus);
        }
        _result.setUseStatus(_tmpUseStatus);
        final Long _tmpTill;
        if (_cursor.isNull(_cursorIndexOfTill)) {
          _tmpTill = null;
        } else {
          _tmpTill = _cursor.getLong(_cursorIndexOfTill);
        }
        _result.setTill(_tmpTill);
        _result.setDuration(_cursor.getString(_cursorIndexOfDuration));
        final Integer _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        }
        _result.setSubject(_tmpSubject);
        _result.setGoods(_cursor.getString(_cursorIndexOfGoods));
        final Integer _tmpRestrictType;
        if (_cursor.isNull(_cursorIndexOfRestrictType)) {
          _tmpRestrictType = null;
        } else {
          _tmpRestrictType = _cursor.getInt(_cursorIndexOfRestrictType);
        }
        _result.setRestrictType(_tmpRestrictType);
        final Float _tmpRestrictValue;
        if (_cursor.isNull(_cursorIndexOfRestrictValue)) {
          _tmpRestrictValue = null;
        } else {
          _tmpRestrictValue = _cursor.getFloat(_cursorIndexOfRestrictValue);
        }
        _result.setRestrictValue(_tmpRestrictValue);
        final Long _tmpAvailableStartTime;
        if (_cursor.isNull(_cursorIndexOfAvailableStartTime)) {
          _tmpAvailableStartTime = null;
        } else {
          _tmpAvailableStartTime = _cursor.getLong(_cursorIndexOfAvailableStartTime);
        }
        _result.setAvailableStartTime(_tmpAvailableStartTime);
      } else {
        // Null signals that no row has this couponId.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
