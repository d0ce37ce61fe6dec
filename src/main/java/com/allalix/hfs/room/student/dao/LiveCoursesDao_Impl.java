/*
 * Persists and reads LiveCoursesDb rows in live_courses_table through Android Room's support
 * SQLite layer. The constructor builds one insert adapter and three reusable write statements from
 * a single RoomDatabase. Each write method takes its statement, binds values in placeholder order,
 * runs it inside a transaction and hands the statement back in a finally block. Reads find the 22
 * columns by name, turn SQL NULL into null wrapper values and turn the stored integer sign-up flag
 * into a Boolean. getAll returns an RxJava Flowable that queries again when the table is
 * invalidated, while the two filtered reads run once on the calling thread and return a new list.
 */
package com.allalix.hfs.room.student.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.allalix.hfs.room.student.entities.LiveCoursesDb;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LiveCoursesDao against one RoomDatabase; every field is final and set in the
 * constructor, so the only state that changes between calls is held inside the Room statement
 * objects, which are acquired and released around each use.
 */
public class LiveCoursesDao_Impl implements LiveCoursesDao {
  /**
   * Every query, transaction and compiled statement in this class goes through this database, so
   * all of them share its connection and its transaction state.
   */
  private final RoomDatabase __db;
  /**
   * Declared with a raw type but built as EntityInsertionAdapter<LiveCoursesDb>, so insert accepts
   * a list of course rows.
   */
  private final EntityInsertionAdapter __insertAdapterOfLiveCoursesDb;
  /**
   * Each SharedSQLiteStatement compiles its SQL from createQuery and hands it out through acquire;
   * each caller must give it back with release once the statement has run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCourses;
  private final SharedSQLiteStatement __preparedStmtOfDeleteCoursesByTabCode;
  private final SharedSQLiteStatement __preparedStmtOfUpdateSignUpStatus;
  /**
   * Only builds objects; no SQL is compiled or run until one of the DAO methods is called.
   */
  public LiveCoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the INSERT text below with a bind method that fills its 22 placeholders from one
    // LiveCoursesDb, and the adapter runs it once per entity.
    this.__insertAdapterOfLiveCoursesDb = new EntityInsertionAdapter<LiveCoursesDb>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on a primary-key or
        // unique constraint and write the new row in its place, so inserting the same course again
        // overwrites it instead of failing; the column order here fixes the bind positions 1 to 22
        // used below.
        return "INSERT OR REPLACE INTO `live_courses_table`(`id`,`courseId`,`name`,`startTime`,`endTime`,`lastModifyTime`,`offShelfCountDown`,`sessionCount`,`grade`,`subject`,`teacherInfo`,`teacherInfos`,`price`,`promotionPrice`,`liveCourseMemberPrice`,`memberDiscount`,`studentNumber`,`studentNumberLimit`,`isSignedUp`,`type`,`tabCode`,`commonDiscount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveCoursesDb value) {
        // Position 1 is the id column; a null id is stored as SQL NULL rather than 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          // Strings such as courseId are bound as they are; courseId is also the match key for the
          // update statement and for getCoursesByTypeAndCourseId.
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          // Times and the countdown are bound as 64-bit integers and read back with getLong, so
          // they round-trip without loss.
          stmt.bindLong(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getLastModifyTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastModifyTime());
        }
        if (value.getOffShelfCountDown() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOffShelfCountDown());
        }
        if (value.getSessionCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSessionCount());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGrade());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubject());
        }
        if (value.getTeacherInfo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTeacherInfo());
        }
        if (value.getTeacherInfos() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTeacherInfos());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(13);
        } else {
          // Prices and discounts are bound with bindDouble but read back with getFloat, so any
          // precision beyond a float is lost on the round trip.
          stmt.bindDouble(13, value.getPrice());
        }
        if (value.getPromotionPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPromotionPrice());
        }
        if (value.getLiveCourseMemberPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLiveCourseMemberPrice());
        }
        if (value.getMemberDiscount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getMemberDiscount());
        }
        if (value.getStudentNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStudentNumber());
        }
        if (value.getStudentNumberLimit() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getStudentNumberLimit());
        }
        // The sign-up flag is stored as an integer: true binds 1, false binds 0 and null binds
        // NULL, which the readers turn back into true, false and null.
        final Integer _tmp;
        if (value.isSignedUp() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSignedUp() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          // type is one half of the key used by updateSignUpStatus and
          // getCoursesByTypeAndCourseId.
          stmt.bindLong(20, value.getType());
        }
        if (value.getTabCode() == null) {
          stmt.bindNull(21);
        } else {
          // tabCode is the column that deleteCoursesByTabCode and getCoursesByTabCode filter on; a
          // row stored with a null tabCode never matches either of them.
          stmt.bindLong(21, value.getTabCode());
        }
        if (value.getCommonDiscount() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindDouble(22, value.getCommonDiscount());
        }
      }
    };
    // Removes every row of the table; it takes no parameters.
    this.__preparedStmtOfDeleteAllCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_courses_table";
        return _query;
      }
    };
    // Its single placeholder is filled with the tab code that deleteCoursesByTabCode receives.
    this.__preparedStmtOfDeleteCoursesByTabCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM live_courses_table WHERE tabCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSignUpStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are filled in the order isSignedUp, studentNumber, type, courseId; only
        // rows matching both type and courseId change, and every other column keeps its value.
        final String _query = "UPDATE live_courses_table SET isSignedUp=? , studentNumber =? WHERE type=? AND courseId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertCourses(List<LiveCoursesDb> courses) {
    __db.beginTransaction();
    try {
      __insertAdapterOfLiveCoursesDb.insert(courses);
      // Marks the transaction to commit; it has to come after the inserts and before
      // endTransaction, or the work is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed on both paths; it commits only if it was marked
      // successful above.
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<LiveCoursesDb>> getAll() {
    final String _sql = "SELECT * FROM live_courses_table";
    // Acquired with zero arguments and not released after each run, because the callable below
    // runs this same query again for every emission; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells RxRoom which table's invalidations make the callable run again;
    // writes through this class to live_courses_table trigger a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"live_courses_table"}, new Callable<List<LiveCoursesDb>>() {
      @Override
      public List<LiveCoursesDb> call() throws Exception {
        // Each run opens a new cursor over the whole table and closes it in the finally block
        // below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing, so a schema without one of these 22
          // columns makes the read fail instead of putting data in the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfLastModifyTime = _cursor.getColumnIndexOrThrow("lastModifyTime");
          final int _cursorIndexOfOffShelfCountDown = _cursor.getColumnIndexOrThrow("offShelfCountDown");
          final int _cursorIndexOfSessionCount = _cursor.getColumnIndexOrThrow("sessionCount");
          final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("grade");
          final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
          final int _cursorIndexOfTeacherInfo = _cursor.getColumnIndexOrThrow("teacherInfo");
          final int _cursorIndexOfTeacherInfos = _cursor.getColumnIndexOrThrow("teacherInfos");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotionPrice");
          final int _cursorIndexOfLiveCourseMemberPrice = _cursor.getColumnIndexOrThrow("liveCourseMemberPrice");
          final int _cursorIndexOfMemberDiscount = _cursor.getColumnIndexOrThrow("memberDiscount");
          final int _cursorIndexOfStudentNumber = _cursor.getColumnIndexOrThrow("studentNumber");
          final int _cursorIndexOfStudentNumberLimit = _cursor.getColumnIndexOrThrow("studentNumberLimit");
          final int _cursorIndexOfIsSignedUp = _cursor.getColumnIndexOrThrow("isSignedUp");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfTabCode = _cursor.getColumnIndexOrThrow("tabCode");
          final int _cursorIndexOfCommonDiscount = _cursor.getColumnIndexOrThrow("commonDiscount");
          // Sized from the cursor's row count; an empty table gives an empty list, never null.
          final List<LiveCoursesDb> _result = new ArrayList<LiveCoursesDb>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last.
          while(_cursor.moveToNext()) {
            final LiveCoursesDb _item;
            _item = new LiveCoursesDb();
            final Long _tmpId;
            // Numeric getters cannot express NULL, so each nullable number is checked with isNull
            // first and set to null, not to a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpCourseId;
            // String columns skip the isNull check because getString itself returns null for a
            // NULL column.
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            _item.setCourseId(_tmpCourseId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Long _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final Long _tmpLastModifyTime;
            if (_cursor.isNull(_cursorIndexOfLastModifyTime)) {
              _tmpLastModifyTime = null;
            } else {
              _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
            }
            _item.setLastModifyTime(_tmpLastModifyTime);
            final Long _tmpOffShelfCountDown;
            if (_cursor.isNull(_cursorIndexOfOffShelfCountDown)) {
              _tmpOffShelfCountDown = null;
            } else {
              _tmpOffShelfCountDown = _cursor.getLong(_cursorIndexOfOffShelfCountDown);
            }
            _item.setOffShelfCountDown(_tmpOffShelfCountDown);
            final Integer _tmpSessionCount;
            if (_cursor.isNull(_cursorIndexOfSessionCount)) {
              _tmpSessionCount = null;
            } else {
              _tmpSessionCount = _cursor.getInt(_cursorIndexOfSessionCount);
            }
            _item.setSessionCount(_tmpSessionCount);
            final String _tmpGrade;
            _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
            _item.setGrade(_tmpGrade);
            final String _tmpSubject;
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            _item.setSubject(_tmpSubject);
            final String _tmpTeacherInfo;
            _tmpTeacherInfo = _cursor.getString(_cursorIndexOfTeacherInfo);
            _item.setTeacherInfo(_tmpTeacherInfo);
            final String _tmpTeacherInfos;
            _tmpTeacherInfos = _cursor.getString(_cursorIndexOfTeacherInfos);
            _item.setTeacherInfos(_tmpTeacherInfos);
            final Float _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              // Read as a float, which matches the Float local this value is held in before
              // setPrice.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            }
            _item.setPrice(_tmpPrice);
            final Float _tmpPromotionPrice;
            if (_cursor.isNull(_cursorIndexOfPromotionPrice)) {
              _tmpPromotionPrice = null;
            } else {
              _tmpPromotionPrice = _cursor.getFloat(_cursorIndexOfPromotionPrice);
            }
            _item.setPromotionPrice(_tmpPromotionPrice);
            final Float _tmpLiveCourseMemberPrice;
            if (_cursor.isNull(_cursorIndexOfLiveCourseMemberPrice)) {
              _tmpLiveCourseMemberPrice = null;
            } else {
              _tmpLiveCourseMemberPrice = _cursor.getFloat(_cursorIndexOfLiveCourseMemberPrice);
            }
            _item.setLiveCourseMemberPrice(_tmpLiveCourseMemberPrice);
            final Float _tmpMemberDiscount;
            if (_cursor.isNull(_cursorIndexOfMemberDiscount)) {
              _tmpMemberDiscount = null;
            } else {
              _tmpMemberDiscount = _cursor.getFloat(_cursorIndexOfMemberDiscount);
            }
            _item.setMemberDiscount(_tmpMemberDiscount);
            final Integer _tmpStudentNumber;
            if (_cursor.isNull(_cursorIndexOfStudentNumber)) {
              _tmpStudentNumber = null;
            } else {
              _tmpStudentNumber = _cursor.getInt(_cursorIndexOfStudentNumber);
            }
            _item.setStudentNumber(_tmpStudentNumber);
            final Integer _tmpStudentNumberLimit;
            if (_cursor.isNull(_cursorIndexOfStudentNumberLimit)) {
              _tmpStudentNumberLimit = null;
            } else {
              _tmpStudentNumberLimit = _cursor.getInt(_cursorIndexOfStudentNumberLimit);
            }
            _item.setStudentNumberLimit(_tmpStudentNumberLimit);
            // The flag comes back as an integer and is mapped below: NULL gives null, 0 gives
            // false and any other value gives true, so a stored 1, or even 2, reads as signed up.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSignedUp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSignedUp);
            }
            final Boolean _tmpIsSignedUp;
            if(_tmp == null) {
              _tmpIsSignedUp = null;
            } else {
              _tmpIsSignedUp = _tmp != 0;
            }
            _item.setSignedUp(_tmpIsSignedUp);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Integer _tmpTabCode;
            if (_cursor.isNull(_cursorIndexOfTabCode)) {
              _tmpTabCode = null;
            } else {
              _tmpTabCode = _cursor.getInt(_cursorIndexOfTabCode);
            }
            _item.setTabCode(_tmpTabCode);
            final Float _tmpCommonDiscount;
            if (_cursor.isNull(_cursorIndexOfCommonDiscount)) {
              _tmpCommonDiscount = null;
            } else {
              _tmpCommonDiscount = _cursor.getFloat(_cursorIndexOfCommonDiscount);
            }
            _item.setCommonDiscount(_tmpCommonDiscount);
            // One new entity per row, so the list holds no shared objects between rows or between
            // emissions.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when mapping throws; the query object stays held for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAllCourses() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCourses.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is not used; an empty table simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not returned while its transaction is
      // still open.
      __preparedStmtOfDeleteAllCourses.release(_stmt);
    }
  }

  @Override
  public void deleteCoursesByTabCode(int tabCode) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCoursesByTabCode.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The int argument is widened to long to fill the single placeholder of the prepared DELETE.
      _stmt.bindLong(_argIndex, tabCode);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, as in the other write methods, so the shared statement does not stay
      // acquired after a failure.
      __preparedStmtOfDeleteCoursesByTabCode.release(_stmt);
    }
  }

  @Override
  public void updateSignUpStatus(int type, String courseId, int isSignUp, int num) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignUpStatus.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bind positions follow the order of the SET and WHERE placeholders, not the order of the
      // method's parameters.
      _stmt.bindLong(_argIndex, isSignUp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, num);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 4;
      // A null courseId binds NULL, and since courseId = NULL is never true in SQL, such a call
      // updates no rows.
      if (courseId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, courseId);
      }
      // The count of changed rows is ignored, so callers cannot tell from here whether any course
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back after the transaction ends, the same order used by both delete methods.
      __preparedStmtOfUpdateSignUpStatus.release(_stmt);
    }
  }

  @Override
  public List<LiveCoursesDb> getCoursesByTabCode(int tabCode) {
    final String _sql = "SELECT * FROM live_courses_table WHERE tabCode =?";
    // Acquired with room for one argument, which the tab code fills as a long; released in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tabCode);
    // The query runs at once, and the cursor holds the rows whose tabCode equals the argument.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same by-name column lookup as getAll; a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfLastModifyTime = _cursor.getColumnIndexOrThrow("lastModifyTime");
      final int _cursorIndexOfOffShelfCountDown = _cursor.getColumnIndexOrThrow("offShelfCountDown");
      final int _cursorIndexOfSessionCount = _cursor.getColumnIndexOrThrow("sessionCount");
      final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("grade");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfTeacherInfo = _cursor.getColumnIndexOrThrow("teacherInfo");
      final int _cursorIndexOfTeacherInfos = _cursor.getColumnIndexOrThrow("teacherInfos");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotionPrice");
      final int _cursorIndexOfLiveCourseMemberPrice = _cursor.getColumnIndexOrThrow("liveCourseMemberPrice");
      final int _cursorIndexOfMemberDiscount = _cursor.getColumnIndexOrThrow("memberDiscount");
      final int _cursorIndexOfStudentNumber = _cursor.getColumnIndexOrThrow("studentNumber");
      final int _cursorIndexOfStudentNumberLimit = _cursor.getColumnIndexOrThrow("studentNumberLimit");
      final int _cursorIndexOfIsSignedUp = _cursor.getColumnIndexOrThrow("isSignedUp");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTabCode = _cursor.getColumnIndexOrThrow("tabCode");
      final int _cursorIndexOfCommonDiscount = _cursor.getColumnIndexOrThrow("commonDiscount");
      // No matching tab gives an empty list rather than null.
      final List<LiveCoursesDb> _result = new ArrayList<LiveCoursesDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveCoursesDb _item;
        _item = new LiveCoursesDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCourseId;
        _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final Long _tmpLastModifyTime;
        if (_cursor.isNull(_cursorIndexOfLastModifyTime)) {
          _tmpLastModifyTime = null;
        } else {
          _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        }
        _item.setLastModifyTime(_tmpLastModifyTime);
        final Long _tmpOffShelfCountDown;
        if (_cursor.isNull(_cursorIndexOfOffShelfCountDown)) {
          _tmpOffShelfCountDown = null;
        } else {
          _tmpOffShelfCountDown = _cursor.getLong(_cursorIndexOfOffShelfCountDown);
        }
        _item.setOffShelfCountDown(_tmpOffShelfCountDown);
        final Integer _tmpSessionCount;
        if (_cursor.isNull(_cursorIndexOfSessionCount)) {
          _tmpSessionCount = null;
        } else {
          _tmpSessionCount = _cursor.getInt(_cursorIndexOfSessionCount);
        }
        _item.setSessionCount(_tmpSessionCount);
        final String _tmpGrade;
        _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        _item.setGrade(_tmpGrade);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpTeacherInfo;
        _tmpTeacherInfo = _cursor.getString(_cursorIndexOfTeacherInfo);
        _item.setTeacherInfo(_tmpTeacherInfo);
        final String _tmpTeacherInfos;
        _tmpTeacherInfos = _cursor.getString(_cursorIndexOfTeacherInfos);
        _item.setTeacherInfos(_tmpTeacherInfos);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final Float _tmpPromotionPrice;
        if (_cursor.isNull(_cursorIndexOfPromotionPrice)) {
          _tmpPromotionPrice = null;
        } else {
          _tmpPromotionPrice = _cursor.getFloat(_cursorIndexOfPromotionPrice);
        }
        _item.setPromotionPrice(_tmpPromotionPrice);
        final Float _tmpLiveCourseMemberPrice;
        if (_cursor.isNull(_cursorIndexOfLiveCourseMemberPrice)) {
          _tmpLiveCourseMemberPrice = null;
        } else {
          _tmpLiveCourseMemberPrice = _cursor.getFloat(_cursorIndexOfLiveCourseMemberPrice);
        }
        _item.setLiveCourseMemberPrice(_tmpLiveCourseMemberPrice);
        final Float _tmpMemberDiscount;
        if (_cursor.isNull(_cursorIndexOfMemberDiscount)) {
          _tmpMemberDiscount = null;
        } else {
          _tmpMemberDiscount = _cursor.getFloat(_cursorIndexOfMemberDiscount);
        }
        _item.setMemberDiscount(_tmpMemberDiscount);
        final Integer _tmpStudentNumber;
        if (_cursor.isNull(_cursorIndexOfStudentNumber)) {
          _tmpStudentNumber = null;
        } else {
          _tmpStudentNumber = _cursor.getInt(_cursorIndexOfStudentNumber);
        }
        _item.setStudentNumber(_tmpStudentNumber);
        final Integer _tmpStudentNumberLimit;
        if (_cursor.isNull(_cursorIndexOfStudentNumberLimit)) {
          _tmpStudentNumberLimit = null;
        } else {
          _tmpStudentNumberLimit = _cursor.getInt(_cursorIndexOfStudentNumberLimit);
        }
        _item.setStudentNumberLimit(_tmpStudentNumberLimit);
        // Same integer-to-Boolean rule as in getAll: NULL stays null, 0 is false and any other
        // value is true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSignedUp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSignedUp);
        }
        final Boolean _tmpIsSignedUp;
        if(_tmp == null) {
          _tmpIsSignedUp = null;
        } else {
          _tmpIsSignedUp = _tmp != 0;
        }
        _item.setSignedUp(_tmpIsSignedUp);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpTabCode;
        if (_cursor.isNull(_cursorIndexOfTabCode)) {
          _tmpTabCode = null;
        } else {
          _tmpTabCode = _cursor.getInt(_cursorIndexOfTabCode);
        }
        _item.setTabCode(_tmpTabCode);
        final Float _tmpCommonDiscount;
        if (_cursor.isNull(_cursorIndexOfCommonDiscount)) {
          _tmpCommonDiscount = null;
        } else {
          _tmpCommonDiscount = _cursor.getFloat(_cursorIndexOfCommonDiscount);
        }
        _item.setCommonDiscount(_tmpCommonDiscount);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block below still runs before the
      // caller receives it.
      return _result;
    } finally {
      // Closed first, then the query object is released; both happen even when a column lookup or
      // a row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LiveCoursesDb> getCoursesByTypeAndCourseId(int type, String courseId) {
    final String _sql = "SELECT * FROM live_courses_table WHERE type =? AND courseId =?";
    // Two arguments: position 1 takes type and position 2 takes courseId, in the order of the
    // WHERE placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null courseId binds NULL, and because courseId = NULL never matches, the result is then an
    // empty list.
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    // The query runs on the calling thread with the two values bound above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up again for this cursor rather than shared with the other
      // readers.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
      final int _cursorIndexOfLastModifyTime = _cursor.getColumnIndexOrThrow("lastModifyTime");
      final int _cursorIndexOfOffShelfCountDown = _cursor.getColumnIndexOrThrow("offShelfCountDown");
      final int _cursorIndexOfSessionCount = _cursor.getColumnIndexOrThrow("sessionCount");
      final int _cursorIndexOfGrade = _cursor.getColumnIndexOrThrow("grade");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfTeacherInfo = _cursor.getColumnIndexOrThrow("teacherInfo");
      final int _cursorIndexOfTeacherInfos = _cursor.getColumnIndexOrThrow("teacherInfos");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPromotionPrice = _cursor.getColumnIndexOrThrow("promotionPrice");
      final int _cursorIndexOfLiveCourseMemberPrice = _cursor.getColumnIndexOrThrow("liveCourseMemberPrice");
      final int _cursorIndexOfMemberDiscount = _cursor.getColumnIndexOrThrow("memberDiscount");
      final int _cursorIndexOfStudentNumber = _cursor.getColumnIndexOrThrow("studentNumber");
      final int _cursorIndexOfStudentNumberLimit = _cursor.getColumnIndexOrThrow("studentNumberLimit");
      final int _cursorIndexOfIsSignedUp = _cursor.getColumnIndexOrThrow("isSignedUp");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTabCode = _cursor.getColumnIndexOrThrow("tabCode");
      final int _cursorIndexOfCommonDiscount = _cursor.getColumnIndexOrThrow("commonDiscount");
      // Sized from the number of matching rows, which is often one or zero for a single course.
      final List<LiveCoursesDb> _result = new ArrayList<LiveCoursesDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveCoursesDb _item;
        _item = new LiveCoursesDb();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCourseId;
        _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        _item.setStartTime(_tmpStartTime);
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final Long _tmpLastModifyTime;
        if (_cursor.isNull(_cursorIndexOfLastModifyTime)) {
          _tmpLastModifyTime = null;
        } else {
          _tmpLastModifyTime = _cursor.getLong(_cursorIndexOfLastModifyTime);
        }
        _item.setLastModifyTime(_tmpLastModifyTime);
        final Long _tmpOffShelfCountDown;
        if (_cursor.isNull(_cursorIndexOfOffShelfCountDown)) {
          _tmpOffShelfCountDown = null;
        } else {
          _tmpOffShelfCountDown = _cursor.getLong(_cursorIndexOfOffShelfCountDown);
        }
        _item.setOffShelfCountDown(_tmpOffShelfCountDown);
        final Integer _tmpSessionCount;
        if (_cursor.isNull(_cursorIndexOfSessionCount)) {
          _tmpSessionCount = null;
        } else {
          _tmpSessionCount = _cursor.getInt(_cursorIndexOfSessionCount);
        }
        _item.setSessionCount(_tmpSessionCount);
        final String _tmpGrade;
        _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        _item.setGrade(_tmpGrade);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpTeacherInfo;
        _tmpTeacherInfo = _cursor.getString(_cursorIndexOfTeacherInfo);
        _item.setTeacherInfo(_tmpTeacherInfo);
        final String _tmpTeacherInfos;
        _tmpTeacherInfos = _cursor.getString(_cursorIndexOfTeacherInfos);
        _item.setTeacherInfos(_tmpTeacherInfos);
        final Float _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final Float _tmpPromotionPrice;
        if (_cursor.isNull(_cursorIndexOfPromotionPrice)) {
          _tmpPromotionPrice = null;
        } else {
          _tmpPromotionPrice = _cursor.getFloat(_cursorIndexOfPromotionPrice);
        }
        _item.setPromotionPrice(_tmpPromotionPrice);
        final Float _tmpLiveCourseMemberPrice;
        if (_cursor.isNull(_cursorIndexOfLiveCourseMemberPrice)) {
          _tmpLiveCourseMemberPrice = null;
        } else {
          _tmpLiveCourseMemberPrice = _cursor.getFloat(_cursorIndexOfLiveCourseMemberPrice);
        }
        _item.setLiveCourseMemberPrice(_tmpLiveCourseMemberPrice);
        final Float _tmpMemberDiscount;
        if (_cursor.isNull(_cursorIndexOfMemberDiscount)) {
          _tmpMemberDiscount = null;
        } else {
          _tmpMemberDiscount = _cursor.getFloat(_cursorIndexOfMemberDiscount);
        }
        _item.setMemberDiscount(_tmpMemberDiscount);
        final Integer _tmpStudentNumber;
        if (_cursor.isNull(_cursorIndexOfStudentNumber)) {
          _tmpStudentNumber = null;
        } else {
          _tmpStudentNumber = _cursor.getInt(_cursorIndexOfStudentNumber);
        }
        _item.setStudentNumber(_tmpStudentNumber);
        final Integer _tmpStudentNumberLimit;
        if (_cursor.isNull(_cursorIndexOfStudentNumberLimit)) {
          _tmpStudentNumberLimit = null;
        } else {
          _tmpStudentNumberLimit = _cursor.getInt(_cursorIndexOfStudentNumberLimit);
        }
        _item.setStudentNumberLimit(_tmpStudentNumberLimit);
        // The flag is decoded in two steps: an Integer that keeps NULL, then a Boolean where any
        // nonzero value means signed up.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSignedUp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSignedUp);
        }
        final Boolean _tmpIsSignedUp;
        if(_tmp == null) {
          _tmpIsSignedUp = null;
        } else {
          _tmpIsSignedUp = _tmp != 0;
        }
        _item.setSignedUp(_tmpIsSignedUp);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpTabCode;
        if (_cursor.isNull(_cursorIndexOfTabCode)) {
          _tmpTabCode = null;
        } else {
          _tmpTabCode = _cursor.getInt(_cursorIndexOfTabCode);
        }
        _item.setTabCode(_tmpTabCode);
        final Float _tmpCommonDiscount;
        if (_cursor.isNull(_cursorIndexOfCommonDiscount)) {
          _tmpCommonDiscount = null;
        } else {
          _tmpCommonDiscount = _cursor.getFloat(_cursorIndexOfCommonDiscount);
        }
        _item.setCommonDiscount(_tmpCommonDiscount);
        // Each matching row becomes its own entity, with the same field mapping as the other two
        // reads.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then releases the query object, so both are freed whether the
      // mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
