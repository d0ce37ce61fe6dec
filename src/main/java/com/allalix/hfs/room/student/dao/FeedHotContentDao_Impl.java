/*
 * Caches a list of hot feed items in the Room table feed_hot_content_table and offers three
 * operations on it: a batch insert-or-replace, a read of every row and a delete of every row. The
 * constructor builds one insertion adapter and one shared delete statement, both tied to the
 * RoomDatabase passed in. Those two objects are then reused by every later call. The batch insert
 * and the delete each run inside their own transaction. The read runs a single query and builds
 * each entity through its nine-argument constructor.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.FeedHotContentDb;

import java.util.ArrayList;
import java.util.List;

public class FeedHotContentDao_Impl implements FeedHotContentDao {
  private final RoomDatabase __db;
  
  /**
   * Holds the INSERT OR REPLACE statement and its binder. A row that conflicts with an existing
   * unique key replaces that row instead of failing the whole batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeedHotContentDb;
  
  /**
   * A single DELETE statement that is reused. deleteAllHotContents acquires it and hands it back
   * in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHotContents;
  
  public FeedHotContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedHotContentDb = new EntityInsertionAdapter<FeedHotContentDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feed_hot_content_table`(`feedId`,`title`,`feedTypeAlias`,`readCount`,`likeCount`,`favoriteCount`,`forwardCount`,`cover`,`detailUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedHotContentDb value) {
        // The nine placeholders are bound in the column order of the INSERT text. A null field
        // becomes SQL NULL. Checking for null before binding also keeps the boxed Long counts from
        // being unboxed when they are null.
        if (value.getFeedId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFeedId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFeedTypeAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFeedTypeAlias());
        }
        // The four counts are boxed Longs and are bound as integers. For example, a null readCount
        // takes bindNull(4), while 12 takes bindLong(4, 12).
        if (value.getReadCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getReadCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLikeCount());
        }
        if (value.getFavoriteCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFavoriteCount());
        }
        if (value.getForwardCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getForwardCount());
        }
        if (value.getCover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCover());
        }
        if (value.getDetailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDetailUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHotContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_hot_content_table";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertHotContents(List<FeedHotContentDb> hotContents) {
    // The whole list is written inside one transaction. If any row throws, endTransaction runs
    // without setTransactionSuccessful and every row is rolled back. The returned ids follow the
    // order of the input list, and an empty list gives back an empty list.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfFeedHotContentDb.insertAndReturnIdsList(hotContents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeedHotContentDb> getAllHotContents() {
    final String _sql = "SELECT * FROM feed_hot_content_table";
    // The query has no placeholders, so it is acquired with zero arguments. The pooled query
    // object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop starts. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks one of these columns.
      final int _cursorIndexOfFeedId = _cursor.getColumnIndexOrThrow("feedId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFeedTypeAlias = _cursor.getColumnIndexOrThrow("feedTypeAlias");
      final int _cursorIndexOfReadCount = _cursor.getColumnIndexOrThrow("readCount");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
      final int _cursorIndexOfFavoriteCount = _cursor.getColumnIndexOrThrow("favoriteCount");
      final int _cursorIndexOfForwardCount = _cursor.getColumnIndexOrThrow("forwardCount");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfDetailUrl = _cursor.getColumnIndexOrThrow("detailUrl");
      final List<FeedHotContentDb> _result = new ArrayList<FeedHotContentDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedHotContentDb _item;
        final String _tmpFeedId;
        // getString returns null for a NULL column, so the text fields need no isNull check.
        _tmpFeedId = _cursor.getString(_cursorIndexOfFeedId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFeedTypeAlias;
        _tmpFeedTypeAlias = _cursor.getString(_cursorIndexOfFeedTypeAlias);
        final Long _tmpReadCount;
        // The isNull check is needed because getLong returns 0 for NULL. Without it, a count that
        // was never stored would come back as 0 instead of null.
        if (_cursor.isNull(_cursorIndexOfReadCount)) {
          _tmpReadCount = null;
        } else {
          _tmpReadCount = _cursor.getLong(_cursorIndexOfReadCount);
        }
        final Long _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getLong(_cursorIndexOfLikeCount);
        }
        final Long _tmpFavoriteCount;
        if (_cursor.isNull(_cursorIndexOfFavoriteCount)) {
          _tmpFavoriteCount = null;
        } else {
          _tmpFavoriteCount = _cursor.getLong(_cursorIndexOfFavoriteCount);
        }
        final Long _tmpForwardCount;
        if (_cursor.isNull(_cursorIndexOfForwardCount)) {
          _tmpForwardCount = null;
        } else {
          _tmpForwardCount = _cursor.getLong(_cursorIndexOfForwardCount);
        }
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpDetailUrl;
        _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
        _item = new FeedHotContentDb(_tmpFeedId,_tmpTitle,_tmpFeedTypeAlias,_tmpReadCount,_tmpLikeCount,_tmpFavoriteCount,_tmpForwardCount,_tmpCover,_tmpDetailUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllHotContents() {
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, so it returns to the pool whether the delete commits or rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHotContents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHotContents.release(_stmt);
    }
  }
}
