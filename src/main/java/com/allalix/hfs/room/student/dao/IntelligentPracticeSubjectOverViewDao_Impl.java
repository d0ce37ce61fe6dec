/*
 * Caches per-subject practice overview rows in intelligent_practice_subject_over_view_table
 * through a batch insert-or-replace, a read of every row and a delete of every row. The
 * constructor builds the insertion adapter and a shared delete statement once, on a single
 * RoomDatabase. Two fields change type on their way to and from storage. The Boolean isJoined is
 * stored as an integer. weakKnowledgePointScore is written as a double and read back as a Float.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.IntelligentPracticeSubjectOverViewDb;

import java.util.ArrayList;
import java.util.List;

public class IntelligentPracticeSubjectOverViewDao_Impl implements IntelligentPracticeSubjectOverViewDao {
  private final RoomDatabase __db;
  
  /**
   * Holds the INSERT OR REPLACE statement for the nine overview columns. A row that conflicts with
   * a unique key replaces the stored row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfIntelligentPracticeSubjectOverViewDb;
  
  /**
   * A single DELETE statement, reused across calls. deleteAllOverViews acquires it and releases it
   * in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOverViews;
  
  public IntelligentPracticeSubjectOverViewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntelligentPracticeSubjectOverViewDb = new EntityInsertionAdapter<IntelligentPracticeSubjectOverViewDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `intelligent_practice_subject_over_view_table`(`id`,`subject`,`tryLeft`,`planMemberNum`,`isJoined`,`latestUnfinishedPracticeId`,`latestFinishedPracticeId`,`weakKnowledgeSize`,`weakKnowledgePointScore`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntelligentPracticeSubjectOverViewDb value) {
        // Every nullable field is checked before binding, so a null field becomes SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSubject());
        }
        if (value.getTryLeft() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTryLeft());
        }
        if (value.getPlanMemberNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlanMemberNum());
        }
        // isJoined is turned into an integer: true becomes 1, false becomes 0 and null stays null.
        // The value is unboxed only after the null check, and the resulting integer is then bound
        // at index 5.
        final Integer _tmp;
        if (value.isJoined() == null) {
          _tmp = null;
        } else {
          _tmp = value.isJoined() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getLatestUnfinishedPracticeId() == null) {
          stmt.bindNull(6);
        } else {
          // The two practice ids are bound as text, while the other columns are bound as numbers.
          stmt.bindString(6, value.getLatestUnfinishedPracticeId());
        }
        if (value.getLatestFinishedPracticeId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatestFinishedPracticeId());
        }
        if (value.getWeakKnowledgeSize() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getWeakKnowledgeSize());
        }
        // The score is bound with bindDouble, which widens it to a double. The read path narrows
        // it back to a float with getFloat, so only float precision survives a round trip.
        if (value.getWeakKnowledgePointScore() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getWeakKnowledgePointScore());
        }
      }
    };
    this.__preparedStmtOfDeleteAllOverViews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM intelligent_practice_subject_over_view_table";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertOverViews(List<IntelligentPracticeSubjectOverViewDb> overViews) {
    // The batch runs in one transaction, so a failure on any row rolls back the whole list. The
    // returned row ids follow the order of the input.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfIntelligentPracticeSubjectOverViewDb.insertAndReturnIdsList(overViews);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IntelligentPracticeSubjectOverViewDb> getAllOverViews() {
    final String _sql = "SELECT * FROM intelligent_practice_subject_over_view_table";
    // With no placeholders, the query takes zero arguments. The pooled statement is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfTryLeft = _cursor.getColumnIndexOrThrow("tryLeft");
      final int _cursorIndexOfPlanMemberNum = _cursor.getColumnIndexOrThrow("planMemberNum");
      // Column indexes are resolved by name once. getColumnIndexOrThrow fails fast if the schema
      // lacks a column.
      final int _cursorIndexOfIsJoined = _cursor.getColumnIndexOrThrow("isJoined");
      final int _cursorIndexOfLatestUnfinishedPracticeId = _cursor.getColumnIndexOrThrow("latestUnfinishedPracticeId");
      final int _cursorIndexOfLatestFinishedPracticeId = _cursor.getColumnIndexOrThrow("latestFinishedPracticeId");
      final int _cursorIndexOfWeakKnowledgeSize = _cursor.getColumnIndexOrThrow("weakKnowledgeSize");
      final int _cursorIndexOfWeakKnowledgePointScore = _cursor.getColumnIndexOrThrow("weakKnowledgePointScore");
      final List<IntelligentPracticeSubjectOverViewDb> _result = new ArrayList<IntelligentPracticeSubjectOverViewDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IntelligentPracticeSubjectOverViewDb _item;
        // The entity is built with its no-argument constructor and filled through setters as each
        // column is read.
        _item = new IntelligentPracticeSubjectOverViewDb();
        final Long _tmpId;
        // getLong and getInt return 0 for NULL, so isNull is checked first to keep a missing value
        // as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getInt(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final Integer _tmpTryLeft;
        if (_cursor.isNull(_cursorIndexOfTryLeft)) {
          _tmpTryLeft = null;
        } else {
          _tmpTryLeft = _cursor.getInt(_cursorIndexOfTryLeft);
        }
        _item.setTryLeft(_tmpTryLeft);
        final Integer _tmpPlanMemberNum;
        if (_cursor.isNull(_cursorIndexOfPlanMemberNum)) {
          _tmpPlanMemberNum = null;
        } else {
          _tmpPlanMemberNum = _cursor.getInt(_cursorIndexOfPlanMemberNum);
        }
        _item.setPlanMemberNum(_tmpPlanMemberNum);
        // The integer is turned back into a Boolean: 0 becomes false, NULL becomes null and any
        // other value becomes true. For example, both 1 and 2 read back as true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsJoined)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsJoined);
        }
        final Boolean _tmpIsJoined;
        if (_tmp == null) {
          _tmpIsJoined = null;
        } else {
          _tmpIsJoined = _tmp != 0;
        }
        _item.setJoined(_tmpIsJoined);
        final String _tmpLatestUnfinishedPracticeId;
        // The practice id strings pass through as they are, and NULL reads back as null.
        _tmpLatestUnfinishedPracticeId = _cursor.getString(_cursorIndexOfLatestUnfinishedPracticeId);
        _item.setLatestUnfinishedPracticeId(_tmpLatestUnfinishedPracticeId);
        final String _tmpLatestFinishedPracticeId;
        _tmpLatestFinishedPracticeId = _cursor.getString(_cursorIndexOfLatestFinishedPracticeId);
        _item.setLatestFinishedPracticeId(_tmpLatestFinishedPracticeId);
        final Integer _tmpWeakKnowledgeSize;
        if (_cursor.isNull(_cursorIndexOfWeakKnowledgeSize)) {
          _tmpWeakKnowledgeSize = null;
        } else {
          _tmpWeakKnowledgeSize = _cursor.getInt(_cursorIndexOfWeakKnowledgeSize);
        }
        _item.setWeakKnowledgeSize(_tmpWeakKnowledgeSize);
        final Float _tmpWeakKnowledgePointScore;
        // The score is read with getFloat, which narrows the double that the insert stored.
        if (_cursor.isNull(_cursorIndexOfWeakKnowledgePointScore)) {
          _tmpWeakKnowledgePointScore = null;
        } else {
          _tmpWeakKnowledgePointScore = _cursor.getFloat(_cursorIndexOfWeakKnowledgePointScore);
        }
        _item.setWeakKnowledgePointScore(_tmpWeakKnowledgePointScore);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are freed even when building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllOverViews() {
    // The statement is acquired before the transaction and released after endTransaction, so it is
    // returned whether the delete commits or rolls back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOverViews.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOverViews.release(_stmt);
    }
  }
}
