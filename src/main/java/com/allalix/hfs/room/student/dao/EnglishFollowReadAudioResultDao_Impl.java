/*
 * Stores and reads single follow-read audio scoring results in the
 * english_follow_read_audio_result_table SQLite table through Room. insertResult passes an entity
 * to the insertion adapter built in the constructor, which binds its five nullable fields to an
 * INSERT OR REPLACE statement inside a transaction. getResultById runs a parameterised SELECT and
 * maps the first row back into an entity. Both methods work through the RoomDatabase given to the
 * constructor, and this class never opens or closes it.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.EnglishFollowReadAudioResultDb;

public class EnglishFollowReadAudioResultDao_Impl implements EnglishFollowReadAudioResultDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement, so a row that clashes with an existing key
   * or unique constraint replaces the old row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEnglishFollowReadAudioResultDb;

  public EnglishFollowReadAudioResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnglishFollowReadAudioResultDb = new EntityInsertionAdapter<EnglishFollowReadAudioResultDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `english_follow_read_audio_result_table`(`id`,`winRate`,`overall`,`pronunciation`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnglishFollowReadAudioResultDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getWinRate() == null) {
          stmt.bindNull(2);
        } else {
          // The Float win rate is widened to double for binding and narrowed back with getFloat
          // when read.
          stmt.bindDouble(2, value.getWinRate());
        }
        if (value.getOverall() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOverall());
        }
        if (value.getPronunciation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPronunciation());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
      }
    };
  }

  @Override
  public void insertResult(final EnglishFollowReadAudioResultDb drainResult) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnglishFollowReadAudioResultDb.insert(drainResult);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EnglishFollowReadAudioResultDb getResultById(final long id) {
    final String _sql = "SELECT * FROM english_follow_read_audio_result_table WHERE id =?";
    // Takes a pooled query with one argument slot, which the finally block must release so the
    // pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
      // schema mismatch fails here instead of returning a half-filled entity.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWinRate = _cursor.getColumnIndexOrThrow("winRate");
      final int _cursorIndexOfOverall = _cursor.getColumnIndexOrThrow("overall");
      final int _cursorIndexOfPronunciation = _cursor.getColumnIndexOrThrow("pronunciation");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final EnglishFollowReadAudioResultDb _result;
      // Only the first matching row is read, and with no match the method returns null rather than
      // an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new EnglishFollowReadAudioResultDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Float _tmpWinRate;
        if (_cursor.isNull(_cursorIndexOfWinRate)) {
          _tmpWinRate = null;
        } else {
          _tmpWinRate = _cursor.getFloat(_cursorIndexOfWinRate);
        }
        _result.setWinRate(_tmpWinRate);
        final Integer _tmpOverall;
        if (_cursor.isNull(_cursorIndexOfOverall)) {
          _tmpOverall = null;
        } else {
          _tmpOverall = _cursor.getInt(_cursorIndexOfOverall);
        }
        _result.setOverall(_tmpOverall);
        final Integer _tmpPronunciation;
        if (_cursor.isNull(_cursorIndexOfPronunciation)) {
          _tmpPronunciation = null;
        } else {
          _tmpPronunciation = _cursor.getInt(_cursorIndexOfPronunciation);
        }
        _result.setPronunciation(_tmpPronunciation);
        // Cursor.getString returns null for a NULL column, so type needs no isNull check.
        _result.setType(_cursor.getString(_cursorIndexOfType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
