/*
 * Stores and reads the rows of red_packet_good_table on the RoomDatabase handed to the
 * constructor. Writes go through an insertion adapter and a shared delete statement, both built
 * once in the constructor, and each write runs inside a database transaction. Reads build a
 * one-off query, bind their arguments by position and copy each cursor row into a new
 * RedPacketGoodDb. SQL NULL is kept as a null field instead of a zero. Cursors and pooled query
 * objects are released in finally blocks, so an exception while mapping leaks neither.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.RedPacketGoodDb;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RedPacketGoodDbDao_Impl implements RedPacketGoodDbDao {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds each entity of a list in turn.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRedPacketGoodDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllGoods;

  public RedPacketGoodDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRedPacketGoodDb = new EntityInsertionAdapter<RedPacketGoodDb>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row clashing with an existing one on a primary or unique key
        // replaces it instead of failing, so inserting the same goods twice does not throw.
        return "INSERT OR REPLACE INTO `red_packet_good_table`(`id`,`couponId`,`limitation`,`goodType`,`goodNo`,`goodName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RedPacketGoodDb value) {
        // Placeholders 1 to 6 follow the column order of the INSERT above, so a column added there
        // must be bound here at the matching position. A null boxed field is bound as SQL NULL,
        // because passing it to bindLong would unbox it and throw a NullPointerException. For
        // example, an id of 5 is widened and bound as 5L.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCouponId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCouponId());
        }
        if (value.getLimitation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLimitation());
        }
        if (value.getGoodType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getGoodType());
        }
        if (value.getGoodNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGoodNo());
        }
        if (value.getGoodName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoodName());
        }
      }
    };
    this.__preparedStmtOfDeleteAllGoods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM red_packet_good_table";
        return _query;
      }
    };
  }

  @Override
  public void insertGoods(List<RedPacketGoodDb> list) {
    // All rows share one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole list back, so a partial list is never committed; an empty
    // list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRedPacketGoodDb.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RedPacketGoodDb> getGoodsByLimitationAndType(int limitation, int goodType) {
    final String _sql = "SELECT * FROM red_packet_good_table WHERE limitation=? AND goodType=?";
    // Takes a pooled query sized for two arguments, which goes back to the pool in the finally
    // block below. For example, (1, 2) selects only rows with limitation 1 and goodType 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex1 = 1;
    _statement.bindLong(_argIndex1, limitation);
    int _argIndex2 = 2;
    _statement.bindLong(_argIndex2, goodType);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCouponId = _cursor.getColumnIndexOrThrow("couponId");
      final int _cursorIndexOfLimitation = _cursor.getColumnIndexOrThrow("limitation");
      final int _cursorIndexOfGoodType = _cursor.getColumnIndexOrThrow("goodType");
      final int _cursorIndexOfGoodNo = _cursor.getColumnIndexOrThrow("goodNo");
      final int _cursorIndexOfGoodName = _cursor.getColumnIndexOrThrow("goodName");
      // Sized to the row count; no match gives an empty list, never null.
      final List<RedPacketGoodDb> _result = new ArrayList<RedPacketGoodDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedPacketGoodDb _item;
        _item = new RedPacketGoodDb();
        final Integer _tmpId;
        // getInt would turn SQL NULL into 0, so the isNull check keeps an unset id apart from a
        // real 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCouponId;
        // getString already returns null for SQL NULL, so text columns need no isNull check.
        _tmpCouponId = _cursor.getString(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final Integer _tmpLimitation;
        if (_cursor.isNull(_cursorIndexOfLimitation)) {
          _tmpLimitation = null;
        } else {
          _tmpLimitation = _cursor.getInt(_cursorIndexOfLimitation);
        }
        _item.setLimitation(_tmpLimitation);
        final Integer _tmpGoodType;
        if (_cursor.isNull(_cursorIndexOfGoodType)) {
          _tmpGoodType = null;
        } else {
          _tmpGoodType = _cursor.getInt(_cursorIndexOfGoodType);
        }
        _item.setGoodType(_tmpGoodType);
        final String _tmpGoodNo;
        _tmpGoodNo = _cursor.getString(_cursorIndexOfGoodNo);
        _item.setGoodNo(_tmpGoodNo);
        final String _tmpGoodName;
        _tmpGoodName = _cursor.getString(_cursorIndexOfGoodName);
        _item.setGoodName(_tmpGoodName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RedPacketGoodDb> getGoodsByLimitationTypeAndNo(int limitation, int goodType, String goodNo) {
    final String _sql = "SELECT * FROM red_packet_good_table WHERE limitation=? AND goodType=? AND goodNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex1 = 1;
    _statement.bindLong(_argIndex1, limitation);
    int _argIndex2 = 2;
    _statement.bindLong(_argIndex2, goodType);
    int _argIndex3 = 3;
    // A null goodNo binds NULL, and goodNo=NULL is never true in SQL, so the result is then an
    // empty list, even for rows whose goodNo is NULL.
    if (goodNo == null) {
      _statement.bindNull(_argIndex3);
    } else {
      _statement.bindString(_argIndex3, goodNo);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCouponId = _cursor.getColumnIndexOrThrow("couponId");
      final int _cursorIndexOfLimitation = _cursor.getColumnIndexOrThrow("limitation");
      final int _cursorIndexOfGoodType = _cursor.getColumnIndexOrThrow("goodType");
      final int _cursorIndexOfGoodNo = _cursor.getColumnIndexOrThrow("goodNo");
      final int _cursorIndexOfGoodName = _cursor.getColumnIndexOrThrow("goodName");
      final List<RedPacketGoodDb> _result = new ArrayList<RedPacketGoodDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RedPacketGoodDb _item;
        _item = new RedPacketGoodDb();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCouponId;
        _tmpCouponId = _cursor.getString(_cursorIndexOfCouponId);
        _item.setCouponId(_tmpCouponId);
        final Integer _tmpLimitation;
        if (_cursor.isNull(_cursorIndexOfLimitation)) {
          _tmpLimitation = null;
        } else {
          _tmpLimitation = _cursor.getInt(_cursorIndexOfLimitation);
        }
        _item.setLimitation(_tmpLimitation);
        final Integer _tmpGoodType;
        if (_cursor.isNull(_cursorIndexOfGoodType)) {
          _tmpGoodType = null;
        } else {
          _tmpGoodType = _cursor.getInt(_cursorIndexOfGoodType);
        }
        _item.setGoodType(_tmpGoodType);
        final String _tmpGoodNo;
        _tmpGoodNo = _cursor.getString(_cursorIndexOfGoodNo);
        _item.setGoodNo(_tmpGoodNo);
        final String _tmpGoodName;
        _tmpGoodName = _cursor.getString(_cursorIndexOfGoodName);
        _item.setGoodName(_tmpGoodName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllGoods() {
    // The statement is taken before the transaction opens and handed back in finally, so it is
    // released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGoods.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every row in the table is removed; the removal is committed
      // only if this line returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGoods.release(_stmt);
    }
  }

}
