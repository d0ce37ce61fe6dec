/*
 * Caches feed items in feed_content_table, where each row is a feed entry with its title, type
 * alias, engagement counters, cover and detail link. insertContents stores a list through an
 * INSERT OR REPLACE adapter and returns the row ids, getAllContents returns every stored row, and
 * deleteAllContents empties the table. Unlike the setter-based mapping in the other DAOs, rows
 * here are rebuilt through the nine-argument FeedContentDb constructor. Each write runs in its own
 * transaction on the shared RoomDatabase.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.FeedContentDb;

import java.util.ArrayList;
import java.util.List;

public class FeedContentDao_Impl implements FeedContentDao {
  private final RoomDatabase __db;

  /**
   * Binds the nine feed fields in the INSERT column order. feedId is the first column and is text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeedContentDb;

  /**
   * A reusable compiled DELETE without a WHERE clause, so it removes all rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllContents;

  public FeedContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedContentDb = new EntityInsertionAdapter<FeedContentDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feed_content_table`(`feedId`,`title`,`feedTypeAlias`,`readCount`,`likeCount`,`favoriteCount`,`forwardCount`,`cover`,`detailUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedContentDb value) {
        // String fields are null-checked too, because bindString does not accept null and NULL has
        // to be bound explicitly.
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
        if (value.getReadCount() == null) {
          stmt.bindNull(4);
        } else {
          // The four counters are Long values bound as SQLite integers, and a null counter is
          // stored as NULL instead of 0.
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
    this.__preparedStmtOfDeleteAllContents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_content_table";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertContents(final List<FeedContentDb> contents) {
    __db.beginTransaction();
    try {
      // Returns row ids in input order, and an empty input gives an empty list. A failing insert
      // leaves the transaction unmarked, so the whole list is rolled back.
      List<Long> _result = __insertionAdapterOfFeedContentDb.insertAndReturnIdsList(contents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeedContentDb> getAllContents() {
    final String _sql = "SELECT * FROM feed_content_table";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFeedId = _cursor.getColumnIndexOrThrow("feedId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFeedTypeAlias = _cursor.getColumnIndexOrThrow("feedTypeAlias");
      final int _cursorIndexOfReadCount = _cursor.getColumnIndexOrThrow("readCount");
      final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
      final int _cursorIndexOfFavoriteCount = _cursor.getColumnIndexOrThrow("favoriteCount");
      final int _cursorIndexOfForwardCount = _cursor.getColumnIndexOrThrow("forwardCount");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfDetailUrl = _cursor.getColumnIndexOrThrow("detailUrl");
      // Presized from the cursor count. An empty table yields an empty list rather than null.
      final List<FeedContentDb> _result = new ArrayList<FeedContentDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedContentDb _item;
        final String _tmpFeedId;
        // Text columns are read straight with getString, which gives null for NULL, so only the
        // numeric counters need isNull checks.
        _tmpFeedId = _cursor.getString(_cursorIndexOfFeedId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpFeedTypeAlias;
        _tmpFeedTypeAlias = _cursor.getString(_cursorIndexOfFeedTypeAlias);
        final Long _tmpReadCount;
        // Checking isNull before getLong keeps a NULL count as null. getLong alone would turn it
        // into 0.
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
        // The argument order must match the FeedContentDb constructor's parameter order. A swapped
        // pair of same-typed values, such as cover and detailUrl, would compile but store them
        // crossed.
        _item = new FeedContentDb(_tmpFeedId,_tmpTitle,_tmpFeedTypeAlias,_tmpReadCount,_tmpLikeCount,_tmpFavoriteCount,_tmpForwardCount,_tmpCover,_tmpDetailUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllContents() {
    // The shared statement is acquired before the transaction and released after it ends, so it is
    // never handed out while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContents.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded, so callers cannot tell an empty table from a full
      // one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally so the shared statement is freed even when the delete throws.
      __preparedStmtOfDeleteAllContents.release(_stmt);
    }
  }
}
