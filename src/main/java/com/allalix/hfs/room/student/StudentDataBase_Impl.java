/*
 * Defines the concrete student database for the Room persistence library. It creates, drops,
 * clears and checks twenty-two tables, and it hands out twenty-two lazily built DAOs. When the
 * library opens the file, the callback from createOpenHelper does one of two things. On a new file
 * it runs createAllTables. On an older file it runs the migrations and then validateMigration,
 * which compares each live table with its expected shape and throws on any mismatch. onOpen then
 * stores the database and starts the invalidation tracker, whose table list repeats the created
 * tables. All DAO getters lock this same instance and pass this database to the DAO they build.
 */
package com.allalix.hfs.room.student;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.allalix.hfs.room.student.dao.DownloadFileDao;
import com.allalix.hfs.room.student.dao.DownloadFileDao_Impl;
import com.allalix.hfs.room.student.dao.EnglishFollowReadAudioResultDao;
import com.allalix.hfs.room.student.dao.EnglishFollowReadAudioResultDao_Impl;
import com.allalix.hfs.room.student.dao.ErrorExerciseCountDao;
import com.allalix.hfs.room.student.dao.ErrorExerciseCountDao_Impl;
import com.allalix.hfs.room.student.dao.ExerciseResultCountDao;
import com.allalix.hfs.room.student.dao.ExerciseResultCountDao_Impl;
import com.allalix.hfs.room.student.dao.FeedContentDao;
import com.allalix.hfs.room.student.dao.FeedContentDao_Impl;
import com.allalix.hfs.room.student.dao.FeedHotContentDao;
import com.allalix.hfs.room.student.dao.FeedHotContentDao_Impl;
import com.allalix.hfs.room.student.dao.IntelligentExerciseCountDao;
import com.allalix.hfs.room.student.dao.IntelligentExerciseCountDao_Impl;
import com.allalix.hfs.room.student.dao.IntelligentPracticeSubjectOverViewDao;
import com.allalix.hfs.room.student.dao.IntelligentPracticeSubjectOverViewDao_Impl;
import com.allalix.hfs.room.student.dao.LiveCoursesDao;
import com.allalix.hfs.room.student.dao.LiveCoursesDao_Impl;
import com.allalix.hfs.room.student.dao.PaperQuestionAnalysisDao;
import com.allalix.hfs.room.student.dao.PaperQuestionAnalysisDao_Impl;
import com.allalix.hfs.room.student.dao.PaperQuestionDetailDao;
import com.allalix.hfs.room.student.dao.PaperQuestionDetailDao_Impl;
import com.allalix.hfs.room.student.dao.PracticeAnswersDbDao;
import com.allalix.hfs.room.student.dao.PracticeAnswersDbDao_Impl;
import com.allalix.hfs.room.student.dao.PracticeQuestionsDbDao;
import com.allalix.hfs.room.student.dao.PracticeQuestionsDbDao_Impl;
import com.allalix.hfs.room.student.dao.PracticeStatusDbDao;
import com.allalix.hfs.room.student.dao.PracticeStatusDbDao_Impl;
import com.allalix.hfs.room.student.dao.PractiseRecordDbDao;
import com.allalix.hfs.room.student.dao.PractiseRecordDbDao_Impl;
import com.allalix.hfs.room.student.dao.PsychologyTestDbDao;
import com.allalix.hfs.room.student.dao.PsychologyTestDbDao_Impl;
import com.allalix.hfs.room.student.dao.RedPacketDbDao;
import com.allalix.hfs.room.student.dao.RedPacketDbDao_Impl;
import com.allalix.hfs.room.student.dao.RedPacketGoodDbDao;
import com.allalix.hfs.room.student.dao.RedPacketGoodDbDao_Impl;
import com.allalix.hfs.room.student.dao.WeakKnowledgePointDbDao;
import com.allalix.hfs.room.student.dao.WeakKnowledgePointDbDao_Impl;
import com.allalix.hfs.room.student.dao.WrongDetailDbDao;
import com.allalix.hfs.room.student.dao.WrongDetailDbDao_Impl;
import com.allalix.hfs.room.student.dao.WrongSemesterDbDao;
import com.allalix.hfs.room.student.dao.WrongSemesterDbDao_Impl;
import com.allalix.hfs.room.student.dao.WrongSubjectDbDao;
import com.allalix.hfs.room.student.dao.WrongSubjectDbDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of StudentDataBase that overrides the schema hooks (open helper, invalidation tracker,
 * table clearing) and the DAO getters. Apart from the cached DAO fields it holds no state of its
 * own. All knowledge of the schema lives in the SQL strings and the TableInfo definitions inside
 * createOpenHelper, so a change to an entity must be mirrored in every one of those places.
 */
public class StudentDataBase_Impl extends StudentDataBase {
  /**
   * Cache for getRedPacketDbDao. Each DAO field starts null and is written once inside
   * synchronized(this). volatile makes that write visible to the unlocked first read in the
   * getter, so a thread that sees a non-null value also sees a fully built DAO.
   */
  private volatile RedPacketDbDao _redPacketDbDao;

  /**
   * Filled on the first getDownloadFileDao call. Later calls return this same instance without
   * taking the lock.
   */
  private volatile DownloadFileDao _downloadFileDao;

  /**
   * Holds the DAO built by getEnglishFollowReadAudioResultDao and stays null until that getter
   * runs once.
   */
  private volatile EnglishFollowReadAudioResultDao _englishFollowReadAudioResultDao;

  /**
   * Written only by getErrorExerciseCountDao, under the lock on this database.
   */
  private volatile ErrorExerciseCountDao _errorExerciseCountDao;

  /**
   * Set lazily by getExerciseResultCountDao. The getter's fast path reads it without the lock,
   * which is why it is volatile.
   */
  private volatile ExerciseResultCountDao _exerciseResultCountDao;

  /**
   * Set once by getFeedContentDao and never reset, so the DAO lives as long as this database
   * object.
   */
  private volatile FeedContentDao _feedContentDao;

  /**
   * Set once by getFeedHotContentDao. It is kept apart from the feed content DAO even though both
   * tables have identical columns.
   */
  private volatile FeedHotContentDao _feedHotContentDao;

  /**
   * Filled by getIntelligentExerciseCountDao on first use.
   */
  private volatile IntelligentExerciseCountDao _intelligentExerciseCountDao;

  /**
   * Filled by getIntelligentPracticeSubjectOverViewDao on first use, guarded by the same
   * double-checked pattern.
   */
  private volatile IntelligentPracticeSubjectOverViewDao _intelligentPracticeSubjectOverViewDao;

  /**
   * Cache for getPaperQuestionAnalysisDao, null until that getter first runs.
   */
  private volatile PaperQuestionAnalysisDao _paperQuestionAnalysisDao;

  /**
   * Cache for getPaperQuestionDetailDao, null until that getter first runs.
   */
  private volatile PaperQuestionDetailDao _paperQuestionDetailDao;

  /**
   * Cache for getLiveCoursesDao. The DAO is built with this database as its only constructor
   * argument.
   */
  private volatile LiveCoursesDao _liveCoursesDao;

  /**
   * Cache for getPractiseRecordDbDao. The spelling practise matches the getter and the table name.
   */
  private volatile PractiseRecordDbDao _practiseRecordDbDao;

  /**
   * Cache for getPracticeQuestionsDbDao.
   */
  private volatile PracticeQuestionsDbDao _practiceQuestionsDbDao;

  /**
   * Cache for getPracticeAnswersDbDao.
   */
  private volatile PracticeAnswersDbDao _practiceAnswersDbDao;

  /**
   * Cache for getPracticeStatusDbDao.
   */
  private volatile PracticeStatusDbDao _practiceStatusDbDao;

  /**
   * Cache for getWrongSubjectDbDao, written once under the lock.
   */
  private volatile WrongSubjectDbDao _wrongSubjectDbDao;

  /**
   * Cache for getWrongSemesterDbDao, written once under the lock.
   */
  private volatile WrongSemesterDbDao _wrongSemesterDbDao;

  /**
   * Cache for getWrongDetailDbDao, written once under the lock.
   */
  private volatile WrongDetailDbDao _wrongDetailDbDao;

  /**
   * Cache for getWeakKnowledgePointDbDao.
   */
  private volatile WeakKnowledgePointDbDao _weakKnowledgePointDbDao;

  /**
   * Cache for getPsychologyTestDbDao.
   */
  private volatile PsychologyTestDbDao _psychologyTestDbDao;

  /**
   * Cache for getRedPacketGoodDbDao. It is separate from the red packet DAO in the first field,
   * matching the two separate tables.
   */
  private volatile RedPacketGoodDbDao _redPacketGoodDbDao;

  /**
   * Empties all twenty-two entity tables in one transaction, then checkpoints and compacts the
   * file. The tables themselves remain, so no create callback or validation runs again afterwards.
   * room_master_table is not touched, so the stored identity string survives a clear.
   */
  @Override
  public void clearAllTables() {
    // Deleting every row and running VACUUM can take a while. This check therefore rejects a call
    // from the main thread before any work starts, unless the database was built to allow
    // main-thread queries.
    super.assertNotMainThread();
    // The writable handle is taken before the try so the finally block can use it for the
    // checkpoint and VACUUM. If opening fails here, no transaction has begun and there is nothing
    // to undo.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through the database object and paired with the endTransaction in finally. Each
      // DELETE below joins this one transaction.
      super.beginTransaction();
      // No table declares a foreign key (every foreign key set in validateMigration is empty), so
      // the order of these DELETE statements has no constraint to satisfy. DELETE keeps the
      // sqlite_sequence entry of AUTOINCREMENT tables, so ids keep counting after a clear. For
      // example, if practise_record_table last used id 57, the next insert gets 58, not 1.
      _db.execSQL("DELETE FROM `feed_content_table`");
      _db.execSQL("DELETE FROM `feed_hot_content_table`");
      _db.execSQL("DELETE FROM `intelligent_practice_subject_over_view_table`");
      _db.execSQL("DELETE FROM `intelligent_exercise_count_table`");
      _db.execSQL("DELETE FROM `paper_question_detail_table_v1`");
      _db.execSQL("DELETE FROM `paper_question_analysis_table_v2`");
      _db.execSQL("DELETE FROM `exercise_result_count_table`");
      _db.execSQL("DELETE FROM `practice_questions_table`");
      _db.execSQL("DELETE FROM `practise_record_table`");
      _db.execSQL("DELETE FROM `download_file_table`");
      // This table has a plain INTEGER PRIMARY KEY without AUTOINCREMENT. Once it is empty, a new
      // row with a null id starts again from 1.
      _db.execSQL("DELETE FROM `english_follow_read_audio_result_table`");
      _db.execSQL("DELETE FROM `error_exercise_count_table`");
      _db.execSQL("DELETE FROM `live_courses_table`");
      _db.execSQL("DELETE FROM `practice_answers_table`");
      _db.execSQL("DELETE FROM `practice_status_table`");
      _db.execSQL("DELETE FROM `wrong_subject_table`");
      _db.execSQL("DELETE FROM `wrong_semester_table`");
      _db.execSQL("DELETE FROM `wrong_detail_table_v1`");
      _db.execSQL("DELETE FROM `weak_knowledge_point_table`");
      _db.execSQL("DELETE FROM `psychology_test_table`");
      // red_packet_good_table and red_packet_table share a couponId column, but nothing in the
      // schema links them. Each must be deleted explicitly, and dropping either line would leave
      // that table's rows behind.
      _db.execSQL("DELETE FROM `red_packet_good_table`");
      _db.execSQL("DELETE FROM `red_packet_table`");
      // Reached only after all twenty-two deletes succeed. If any DELETE throws, this is skipped
      // and endTransaction rolls every table back, so a clear is all or nothing.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether setTransactionSuccessful was reached. Even
      // when a DELETE failed, the checkpoint and VACUUM below still run before the exception
      // leaves the method.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies the pages changed by the deletes back into the
      // main database file before VACUUM rebuilds it. The returned cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in an
      // outer transaction, the handle is still in one here, so compaction is skipped and the
      // deletes commit or roll back with that outer transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is released. Its cost grows
        // with the data that remains.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers which tables changed. Only the tables named here are
   * tracked, so a new entity table must be added here as well as to createAllTables,
   * dropAllTables, clearAllTables and validateMigration.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These are the exact SQL table names, including the _v1 and _v2 suffixes. The list holds the
    // same twenty-two tables in the same order as the CREATE statements.
    return new InvalidationTracker(this, "feed_content_table","feed_hot_content_table","intelligent_practice_subject_over_view_table","intelligent_exercise_count_table","paper_question_detail_table_v1","paper_question_analysis_table_v2","exercise_result_count_table","practice_questions_table","practise_record_table","download_file_table","english_follow_read_audio_result_table","error_exercise_count_table","live_courses_table","practice_answers_table","practice_status_table","wrong_subject_table","wrong_semester_table","wrong_detail_table_v1","weak_knowledge_point_table","psychology_test_table","red_packet_good_table","red_packet_table");
  }

  /**
   * Returns the helper that opens the database file, wired to the schema callbacks. The SQLite
   * implementation comes from the factory in configuration. This method only adds the context, the
   * file name and the RoomOpenHelper callback that creates, validates and opens the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives the open. On a new file it calls createAllTables and then onCreate. On
    // an older version it runs the configured migrations followed by validateMigration. On every
    // open it calls onOpen. The 1 given to the delegate is the schema version, so changing a table
    // without raising it and adding a migration makes existing files fail the open checks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Called only on a brand-new file. Every statement uses IF NOT EXISTS, so a table that
      // already exists is left as it is instead of causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // feedId, TEXT NOT NULL, is the only key, so the same feedId cannot be stored twice. The
        // four counters are nullable INTEGER columns, so an unknown count is kept as NULL rather
        // than 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_content_table` (`feedId` TEXT NOT NULL, `title` TEXT, `feedTypeAlias` TEXT, `readCount` INTEGER, `likeCount` INTEGER, `favoriteCount` INTEGER, `forwardCount` INTEGER, `cover` TEXT, `detailUrl` TEXT, PRIMARY KEY(`feedId`))");
        // Same nine columns and key as feed_content_table but a separate table, so hot items and
        // ordinary items are stored, cleared and tracked independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_hot_content_table` (`feedId` TEXT NOT NULL, `title` TEXT, `feedTypeAlias` TEXT, `readCount` INTEGER, `likeCount` INTEGER, `favoriteCount` INTEGER, `forwardCount` INTEGER, `cover` TEXT, `detailUrl` TEXT, PRIMARY KEY(`feedId`))");
        // id INTEGER PRIMARY KEY AUTOINCREMENT aliases the rowid. Inserting a null id makes SQLite
        // assign the next number, and AUTOINCREMENT keeps numbers from being reused after deletes.
        // weakKnowledgePointScore is the only REAL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intelligent_practice_subject_over_view_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subject` INTEGER, `tryLeft` INTEGER, `planMemberNum` INTEGER, `isJoined` INTEGER, `latestUnfinishedPracticeId` TEXT, `latestFinishedPracticeId` TEXT, `weakKnowledgeSize` INTEGER, `weakKnowledgePointScore` REAL)");
        // Shares startTime, endTime, time, dateType and targetType with
        // exercise_result_count_table and error_exercise_count_table. The three tables differ only
        // in the columns between endTime and time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intelligent_exercise_count_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startTime` INTEGER, `endTime` INTEGER, `practiceQuestionCount` INTEGER, `practiceRightCount` INTEGER, `practiceWrongCount` INTEGER, `difficultyInfos` TEXT, `time` TEXT, `dateType` INTEGER, `targetType` INTEGER)");
        // questionId, TEXT NOT NULL, is the key, and the other 25 columns are nullable, 26 in all.
        // That matches the 26 entries validateMigration expects for this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paper_question_detail_table_v1` (`questionId` TEXT NOT NULL, `examId` TEXT, `paperId` TEXT, `name` TEXT, `scoreS` TEXT, `manfen` REAL, `notSelect` INTEGER, `type` INTEGER, `additionalType` INTEGER, `pictures` TEXT, `myAnswer` TEXT, `answer` TEXT, `myAnswerPics` TEXT, `xbAnswerPics` TEXT, `notePics` TEXT, `noteText` TEXT, `remark` TEXT, `remark2` TEXT, `classScoreRate` REAL, `gradeScoreRate` REAL, `classAnswerDetails` TEXT, `difficulty` INTEGER, `isWrong` INTEGER, `knowledges` TEXT, `questionStatistics` TEXT, `score` REAL, PRIMARY KEY(`questionId`))");
        // Keyed by paperId, so each paper has at most one row. The other three columns are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paper_question_analysis_table_v2` (`paperId` TEXT NOT NULL, `examId` TEXT, `questionStatUnlocked` INTEGER, `show` INTEGER, PRIMARY KEY(`paperId`))");
        // Between endTime and time this table has practiceKnowledgeCount INTEGER, canRaise REAL
        // and knowledgeInfos TEXT. The remaining columns match the other count tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_result_count_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startTime` INTEGER, `endTime` INTEGER, `practiceKnowledgeCount` INTEGER, `canRaise` REAL, `knowledgeInfos` TEXT, `time` TEXT, `dateType` INTEGER, `targetType` INTEGER)");
        // Only the auto-assigned id is a key. Nothing makes practiceId plus questionId unique, so
        // storing the same question twice produces two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practice_questions_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `questionId` INTEGER, `practiceId` TEXT, `knowledgeId` INTEGER, `knowledgeName` TEXT, `type` TEXT, `levelBefore` INTEGER, `levelAfter` INTEGER, `difficulty` INTEGER, `questionObj` TEXT)");
        // The table name uses the spelling practise while its practiceId column uses practice, and
        // queries must match each spelling exactly. time and deadline are INTEGER, and
        // submitStatus, correctStatus and payStatus are nullable INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practise_record_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `practiseType` INTEGER, `practiceId` TEXT, `time` INTEGER, `subject` INTEGER, `teacherId` TEXT, `teacherName` TEXT, `teacherAvatar` TEXT, `content` TEXT, `deadline` INTEGER, `submitStatus` INTEGER, `correctStatus` INTEGER, `payStatus` INTEGER, `totalCount` INTEGER, `rightCount` INTEGER, `knowledgeName` TEXT)");
        // Keyed by the TEXT id rather than an auto number, so writing the same id again targets
        // the existing row. currentSize and totalSize are separate nullable INTEGER columns, so
        // progress such as 512 of 2048 is kept as two numbers, not as a ratio.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_file_table` (`id` TEXT NOT NULL, `name` TEXT, `size` INTEGER, `attribute` INTEGER, `url` TEXT, `status` INTEGER, `currentSize` INTEGER, `totalSize` INTEGER, `localPath` TEXT, `lastModifyTime` INTEGER, PRIMARY KEY(`id`))");
        // Unlike most tables, id is a plain INTEGER PRIMARY KEY with neither AUTOINCREMENT nor NOT
        // NULL. A supplied id is kept as given, a null id gets one more than the largest rowid,
        // and ids of deleted rows can come back.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `english_follow_read_audio_result_table` (`id` INTEGER, `winRate` REAL, `overall` INTEGER, `pronunciation` INTEGER, `type` TEXT, PRIMARY KEY(`id`))");
        // cuotiUsageCount, masterCuotiCount and addNoteCount are the three nullable INTEGER
        // columns that set this table apart from the other count tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_exercise_count_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startTime` INTEGER, `endTime` INTEGER, `cuotiUsageCount` INTEGER, `masterCuotiCount` INTEGER, `addNoteCount` INTEGER, `time` TEXT, `dateType` INTEGER, `targetType` INTEGER)");
        // Twenty-two columns. The prices and discounts are REAL, so a value such as 99.9 is stored
        // as floating point. courseId is not a key, so several rows may share a courseId.
        // studentNumber and studentNumberLimit are separate columns, and nothing here compares
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_courses_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `courseId` TEXT, `name` TEXT, `startTime` INTEGER, `endTime` INTEGER, `lastModifyTime` INTEGER, `offShelfCountDown` INTEGER, `sessionCount` INTEGER, `grade` TEXT, `subject` TEXT, `teacherInfo` TEXT, `teacherInfos` TEXT, `price` REAL, `promotionPrice` REAL, `liveCourseMemberPrice` REAL, `memberDiscount` REAL, `studentNumber` INTEGER, `studentNumberLimit` INTEGER, `isSignedUp` INTEGER, `type` INTEGER, `tabCode` INTEGER, `commonDiscount` REAL)");
        // Thirteen columns: the question columns of practice_questions_table except questionObj,
        // plus answers, score, isCorrect and questionAnswerObj. The columns are listed in a
        // different order from the questions table, which does not matter to the column map
        // compared in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practice_answers_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `practiceId` TEXT, `questionId` INTEGER, `knowledgeId` INTEGER, `knowledgeName` TEXT, `type` TEXT, `levelBefore` INTEGER, `levelAfter` INTEGER, `difficulty` INTEGER, `answers` TEXT, `score` REAL, `isCorrect` INTEGER, `questionAnswerObj` TEXT)");
        // startTime and duration are INTEGER and score is REAL. Only the auto id tells two status
        // rows for the same practiceId and questionId apart.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practice_status_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `practiceId` TEXT, `questionId` INTEGER, `answers` TEXT, `startTime` INTEGER, `duration` INTEGER, `score` REAL)");
        // subject is TEXT here, in the other wrong_ tables, in weak_knowledge_point_table and in
        // live_courses_table. The over-view, practise record and red packet tables store subject
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrong_subject_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subject` TEXT, `noReview` INTEGER, `rank` TEXT, `isNewWrongRead` INTEGER, `examList` TEXT)");
        // wrongNum and reviewNum are nullable INTEGER columns. This table has no key or constraint
        // tying it to wrong_subject_table beyond the shared subject text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrong_semester_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subject` TEXT, `name` TEXT, `wrongNum` INTEGER, `reviewNum` INTEGER)");
        // The largest table, with 34 columns. score, realScore, classScore and gradeScore are
        // REAL, while classManFen and gradeManFen are INTEGER. questionId is TEXT, as in
        // paper_question_detail_table_v1, but it is not a key here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wrong_detail_table_v1` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `subject` TEXT, `questionId` TEXT, `semesterName` TEXT, `examName` TEXT, `examTime` INTEGER, `examId` TEXT, `examType` INTEGER, `remark` TEXT, `remark2` TEXT, `name` TEXT, `shortName` TEXT, `score` REAL, `realScore` REAL, `type` INTEGER, `myAnswer` TEXT, `answer` TEXT, `knowledge` TEXT, `knowledges` TEXT, `master` INTEGER, `notePics` TEXT, `noteTxt` TEXT, `classNum` INTEGER, `classScore` REAL, `classManFen` INTEGER, `gradeNum` INTEGER, `gradeScore` REAL, `gradeManFen` INTEGER, `pictures` TEXT, `myAnswers` TEXT, `xbAnswers` TEXT, `notSelect` INTEGER, `questionType` INTEGER, `paperId` TEXT)");
        // knowledgeId is INTEGER but not a key, so the same knowledge point can appear in several
        // rows. score and chance are REAL, and level is INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weak_knowledge_point_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `knowledgeId` INTEGER, `subject` TEXT, `name` TEXT, `score` REAL, `chance` REAL, `level` INTEGER)");
        // Six columns keyed by the auto id. progress and genTime are INTEGER, while no, title and
        // data are TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `psychology_test_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `no` TEXT, `title` TEXT, `progress` INTEGER, `genTime` INTEGER, `data` TEXT)");
        // id is the key here, so many goods rows can carry the same couponId. red_packet_table
        // instead uses couponId itself as its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `red_packet_good_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `couponId` TEXT, `limitation` INTEGER, `goodType` INTEGER, `goodNo` TEXT, `goodName` TEXT)");
        // couponId, TEXT NOT NULL, is the key, so each coupon appears once. The table has 18
        // columns: discountValue and restrictValue are REAL, duration and goods are TEXT, and
        // expireTill, receiveTime, till and availableStartTime are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `red_packet_table` (`couponId` TEXT NOT NULL, `type` INTEGER, `goodType` INTEGER, `goodNo` TEXT, `goodName` TEXT, `discountType` INTEGER, `discountValue` REAL, `expireTill` INTEGER, `receiveTime` INTEGER, `roleType` INTEGER, `useStatus` INTEGER, `till` INTEGER, `duration` TEXT, `subject` INTEGER, `goods` TEXT, `restrictType` INTEGER, `restrictValue` REAL, `availableStartTime` INTEGER, PRIMARY KEY(`couponId`))");
        // room_master_table is the library's own bookkeeping table, not an entity. It is left out
        // of the tracker list, dropAllTables, clearAllTables and validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity string under a fixed id, so INSERT OR REPLACE overwrites
        // that one row instead of adding another. The string equals the first string passed to
        // RoomOpenHelper below, which compares the two on later opens, so this SQL and that
        // argument must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0a8795fd906e981e268bc7008c15c67d\")");
      }

      // Drops all twenty-two entity tables. The library calls this when it recreates the database
      // instead of migrating (a destructive fallback), and createAllTables then runs on the
      // emptied file. IF EXISTS lets it succeed even when some tables were never created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping an AUTOINCREMENT table also removes its sqlite_sequence row. Unlike
        // clearAllTables, a drop and recreate therefore restarts ids at 1.
        _db.execSQL("DROP TABLE IF EXISTS `feed_content_table`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_hot_content_table`");
        _db.execSQL("DROP TABLE IF EXISTS `intelligent_practice_subject_over_view_table`");
        _db.execSQL("DROP TABLE IF EXISTS `intelligent_exercise_count_table`");
        _db.execSQL("DROP TABLE IF EXISTS `paper_question_detail_table_v1`");
        _db.execSQL("DROP TABLE IF EXISTS `paper_question_analysis_table_v2`");
        _db.execSQL("DROP TABLE IF EXISTS `exercise_result_count_table`");
        _db.execSQL("DROP TABLE IF EXISTS `practice_questions_table`");
        _db.execSQL("DROP TABLE IF EXISTS `practise_record_table`");
        _db.execSQL("DROP TABLE IF EXISTS `download_file_table`");
        _db.execSQL("DROP TABLE IF EXISTS `english_follow_read_audio_result_table`");
        _db.execSQL("DROP TABLE IF EXISTS `error_exercise_count_table`");
        _db.execSQL("DROP TABLE IF EXISTS `live_courses_table`");
        _db.execSQL("DROP TABLE IF EXISTS `practice_answers_table`");
        _db.execSQL("DROP TABLE IF EXISTS `practice_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `wrong_subject_table`");
        _db.execSQL("DROP TABLE IF EXISTS `wrong_semester_table`");
        _db.execSQL("DROP TABLE IF EXISTS `wrong_detail_table_v1`");
        _db.execSQL("DROP TABLE IF EXISTS `weak_knowledge_point_table`");
        _db.execSQL("DROP TABLE IF EXISTS `psychology_test_table`");
        _db.execSQL("DROP TABLE IF EXISTS `red_packet_good_table`");
        _db.execSQL("DROP TABLE IF EXISTS `red_packet_table`");
      }

      // Runs after createAllTables on a new file and passes the database to each callback
      // registered on the builder. mCallbacks is null when none was added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once and the list is walked by index, so callbacks run in
          // registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or after migration and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned first, so by the time the tracker and the callbacks run, this object already
        // refers to the opened database.
        mDatabase = _db;
        // Prepares change tracking for the tables named in createInvalidationTracker before any
        // open callback runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks each of the twenty-two tables against its expected shape after migrations. At the
      // first mismatch it throws IllegalStateException naming the table and its entity class.
      // Tables are checked in creation order, so the reported table is the earliest broken one in
      // that order. room_master_table is not checked here.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected columns as a map from name to TableInfo.Column(name,
        // type, notNull, primaryKeyPosition). The size hint, 9 here, equals the column count but
        // only sets capacity. The comparison uses the entries, so the physical column order of the
        // table does not matter.
        final HashMap<String, TableInfo.Column> _columnsFeedContentTable = new HashMap<String, TableInfo.Column>(9);
        // feedId is declared TEXT NOT NULL with PRIMARY KEY, so notNull is true and its key
        // position is 1. Every other column in this map gets false and 0.
        _columnsFeedContentTable.put("feedId", new TableInfo.Column("feedId", "TEXT", true, 1));
        _columnsFeedContentTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeedContentTable.put("feedTypeAlias", new TableInfo.Column("feedTypeAlias", "TEXT", false, 0));
        _columnsFeedContentTable.put("readCount", new TableInfo.Column("readCount", "INTEGER", false, 0));
        _columnsFeedContentTable.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0));
        _columnsFeedContentTable.put("favoriteCount", new TableInfo.Column("favoriteCount", "INTEGER", false, 0));
        _columnsFeedContentTable.put("forwardCount", new TableInfo.Column("forwardCount", "INTEGER", false, 0));
        _columnsFeedContentTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsFeedContentTable.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0));
        // Both sets are empty because the table declares no foreign keys or indices. An index or
        // foreign key added by a migration would therefore make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedContentTable = new TableInfo("feed_content_table", _columnsFeedContentTable, _foreignKeysFeedContentTable, _indicesFeedContentTable);
        // Reads the live definition from the open database, so what a migration actually built is
        // what gets compared.
        final TableInfo _existingFeedContentTable = TableInfo.read(_db, "feed_content_table");
        // A difference in any column's name, type, notNull or key position, or in the key and
        // index sets, fails the comparison. For example, a migration that made title TEXT NOT NULL
        // would give notNull true where false is expected, and the open would throw here.
        if (! _infoFeedContentTable.equals(_existingFeedContentTable)) {
          // The message carries both descriptions so the differing column can be found by
          // comparing them. Throwing stops the open before any DAO can run against the wrong
          // shape.
          throw new IllegalStateException("Migration didn't properly handle feed_content_table(com.allalix.hfs.room.student.entities.FeedContentDb).\n"
                  + " Expected:\n" + _infoFeedContentTable + "\n"
                  + " Found:\n" + _existingFeedContentTable);
        }
        // The same nine expected columns as feed_content_table, checked separately against
        // feed_hot_content_table.
        final HashMap<String, TableInfo.Column> _columnsFeedHotContentTable = new HashMap<String, TableInfo.Column>(9);
        _columnsFeedHotContentTable.put("feedId", new TableInfo.Column("feedId", "TEXT", true, 1));
        _columnsFeedHotContentTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeedHotContentTable.put("feedTypeAlias", new TableInfo.Column("feedTypeAlias", "TEXT", false, 0));
        _columnsFeedHotContentTable.put("readCount", new TableInfo.Column("readCount", "INTEGER", false, 0));
        _columnsFeedHotContentTable.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0));
        _columnsFeedHotContentTable.put("favoriteCount", new TableInfo.Column("favoriteCount", "INTEGER", false, 0));
        _columnsFeedHotContentTable.put("forwardCount", new TableInfo.Column("forwardCount", "INTEGER", false, 0));
        _columnsFeedHotContentTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsFeedHotContentTable.put("detailUrl", new TableInfo.Column("detailUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedHotContentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedHotContentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedHotContentTable = new TableInfo("feed_hot_content_table", _columnsFeedHotContentTable, _foreignKeysFeedHotContentTable, _indicesFeedHotContentTable);
        final TableInfo _existingFeedHotContentTable = TableInfo.read(_db, "feed_hot_content_table");
        if (! _infoFeedHotContentTable.equals(_existingFeedHotContentTable)) {
          throw new IllegalStateException("Migration didn't properly handle feed_hot_content_table(com.allalix.hfs.room.student.entities.FeedHotContentDb).\n"
                  + " Expected:\n" + _infoFeedHotContentTable + "\n"
                  + " Found:\n" + _existingFeedHotContentTable);
        }
        // id is INTEGER with key position 1 but notNull false, matching the AUTOINCREMENT
        // declaration, which has no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIntelligentPracticeSubjectOverViewTable = new HashMap<String, TableInfo.Column>(9);
        _columnsIntelligentPracticeSubjectOverViewTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsIntelligentPracticeSubjectOverViewTable.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("tryLeft", new TableInfo.Column("tryLeft", "INTEGER", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("planMemberNum", new TableInfo.Column("planMemberNum", "INTEGER", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("isJoined", new TableInfo.Column("isJoined", "INTEGER", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("latestUnfinishedPracticeId", new TableInfo.Column("latestUnfinishedPracticeId", "TEXT", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("latestFinishedPracticeId", new TableInfo.Column("latestFinishedPracticeId", "TEXT", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("weakKnowledgeSize", new TableInfo.Column("weakKnowledgeSize", "INTEGER", false, 0));
        _columnsIntelligentPracticeSubjectOverViewTable.put("weakKnowledgePointScore", new TableInfo.Column("weakKnowledgePointScore", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntelligentPracticeSubjectOverViewTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntelligentPracticeSubjectOverViewTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntelligentPracticeSubjectOverViewTable = new TableInfo("intelligent_practice_subject_over_view_table", _columnsIntelligentPracticeSubjectOverViewTable, _foreignKeysIntelligentPracticeSubjectOverViewTable, _indicesIntelligentPracticeSubjectOverViewTable);
        final TableInfo _existingIntelligentPracticeSubjectOverViewTable = TableInfo.read(_db, "intelligent_practice_subject_over_view_table");
        if (! _infoIntelligentPracticeSubjectOverViewTable.equals(_existingIntelligentPracticeSubjectOverViewTable)) {
          throw new IllegalStateException("Migration didn't properly handle intelligent_practice_subject_over_view_table(com.allalix.hfs.room.student.entities.IntelligentPracticeSubjectOverViewDb).\n"
                  + " Expected:\n" + _infoIntelligentPracticeSubjectOverViewTable + "\n"
                  + " Found:\n" + _existingIntelligentPracticeSubjectOverViewTable);
        }
        // Ten entries. practiceQuestionCount, practiceRightCount, practiceWrongCount and
        // difficultyInfos are what distinguish this table from the other count tables.
        final HashMap<String, TableInfo.Column> _columnsIntelligentExerciseCountTable = new HashMap<String, TableInfo.Column>(10);
        _columnsIntelligentExerciseCountTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsIntelligentExerciseCountTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsIntelligentExerciseCountTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
        _columnsIntelligentExerciseCountTable.put("practiceQuestionCount", new TableInfo.Column("practiceQuestionCount", "INTEGER", false, 0));
        _columnsIntelligentExerciseCountTable.put("practiceRightCount", new TableInfo.Column("practiceRightCount", "INTEGER", false, 0));
        _columnsIntelligentExerciseCountTable.put("practiceWrongCount", new TableInfo.Column("practiceWrongCount", "INTEGER", false, 0));
        _columnsIntelligentExerciseCountTable.put("difficultyInfos", new TableInfo.Column("difficultyInfos", "TEXT", false, 0));
        _columnsIntelligentExerciseCountTable.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsIntelligentExerciseCountTable.put("dateType", new TableInfo.Column("dateType", "INTEGER", false, 0));
        _columnsIntelligentExerciseCountTable.put("targetType", new TableInfo.Column("targetType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntelligentExerciseCountTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntelligentExerciseCountTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntelligentExerciseCountTable = new TableInfo("intelligent_exercise_count_table", _columnsIntelligentExerciseCountTable, _foreignKeysIntelligentExerciseCountTable, _indicesIntelligentExerciseCountTable);
        final TableInfo _existingIntelligentExerciseCountTable = TableInfo.read(_db, "intelligent_exercise_count_table");
        if (! _infoIntelligentExerciseCountTable.equals(_existingIntelligentExerciseCountTable)) {
          throw new IllegalStateException("Migration didn't properly handle intelligent_exercise_count_table(com.allalix.hfs.room.student.entities.IntelligentExerciseCountDb).\n"
                  + " Expected:\n" + _infoIntelligentExerciseCountTable + "\n"
                  + " Found:\n" + _existingIntelligentExerciseCountTable);
        }
        // Twenty-six expected columns. questionId is the only one with notNull true and a key
        // position of 1.
        final HashMap<String, TableInfo.Column> _columnsPaperQuestionDetailTable = new HashMap<String, TableInfo.Column>(26);
        _columnsPaperQuestionDetailTable.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1));
        _columnsPaperQuestionDetailTable.put("examId", new TableInfo.Column("examId", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("paperId", new TableInfo.Column("paperId", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("scoreS", new TableInfo.Column("scoreS", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("manfen", new TableInfo.Column("manfen", "REAL", false, 0));
        _columnsPaperQuestionDetailTable.put("notSelect", new TableInfo.Column("notSelect", "INTEGER", false, 0));
        _columnsPaperQuestionDetailTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsPaperQuestionDetailTable.put("additionalType", new TableInfo.Column("additionalType", "INTEGER", false, 0));
        _columnsPaperQuestionDetailTable.put("pictures", new TableInfo.Column("pictures", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("myAnswer", new TableInfo.Column("myAnswer", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("myAnswerPics", new TableInfo.Column("myAnswerPics", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("xbAnswerPics", new TableInfo.Column("xbAnswerPics", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("notePics", new TableInfo.Column("notePics", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("noteText", new TableInfo.Column("noteText", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("remark2", new TableInfo.Column("remark2", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("classScoreRate", new TableInfo.Column("classScoreRate", "REAL", false, 0));
        _columnsPaperQuestionDetailTable.put("gradeScoreRate", new TableInfo.Column("gradeScoreRate", "REAL", false, 0));
        _columnsPaperQuestionDetailTable.put("classAnswerDetails", new TableInfo.Column("classAnswerDetails", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", false, 0));
        _columnsPaperQuestionDetailTable.put("isWrong", new TableInfo.Column("isWrong", "INTEGER", false, 0));
        _columnsPaperQuestionDetailTable.put("knowledges", new TableInfo.Column("knowledges", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("questionStatistics", new TableInfo.Column("questionStatistics", "TEXT", false, 0));
        _columnsPaperQuestionDetailTable.put("score", new TableInfo.Column("score", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperQuestionDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaperQuestionDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaperQuestionDetailTable = new TableInfo("paper_question_detail_table_v1", _columnsPaperQuestionDetailTable, _foreignKeysPaperQuestionDetailTable, _indicesPaperQuestionDetailTable);
        final TableInfo _existingPaperQuestionDetailTable = TableInfo.read(_db, "paper_question_detail_table_v1");
        if (! _infoPaperQuestionDetailTable.equals(_existingPaperQuestionDetailTable)) {
          throw new IllegalStateException("Migration didn't properly handle paper_question_detail_table_v1(com.allalix.hfs.room.student.entities.PaperQuestionDetailDb).\n"
                  + " Expected:\n" + _infoPaperQuestionDetailTable + "\n"
                  + " Found:\n" + _existingPaperQuestionDetailTable);
        }
        // Four entries, with paperId as the key and the other three nullable.
        final HashMap<String, TableInfo.Column> _columnsPaperQuestionAnalysisTable = new HashMap<String, TableInfo.Column>(4);
        _columnsPaperQuestionAnalysisTable.put("paperId", new TableInfo.Column("paperId", "TEXT", true, 1));
        _columnsPaperQuestionAnalysisTable.put("examId", new TableInfo.Column("examId", "TEXT", false, 0));
        _columnsPaperQuestionAnalysisTable.put("questionStatUnlocked", new TableInfo.Column("questionStatUnlocked", "INTEGER", false, 0));
        _columnsPaperQuestionAnalysisTable.put("show", new TableInfo.Column("show", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperQuestionAnalysisTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaperQuestionAnalysisTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaperQuestionAnalysisTable = new TableInfo("paper_question_analysis_table_v2", _columnsPaperQuestionAnalysisTable, _foreignKeysPaperQuestionAnalysisTable, _indicesPaperQuestionAnalysisTable);
        final TableInfo _existingPaperQuestionAnalysisTable = TableInfo.read(_db, "paper_question_analysis_table_v2");
        if (! _infoPaperQuestionAnalysisTable.equals(_existingPaperQuestionAnalysisTable)) {
          throw new IllegalStateException("Migration didn't properly handle paper_question_analysis_table_v2(com.allalix.hfs.room.student.entities.PaperQuestionAnalysisDb).\n"
                  + " Expected:\n" + _infoPaperQuestionAnalysisTable + "\n"
                  + " Found:\n" + _existingPaperQuestionAnalysisTable);
        }
        // Nine entries. canRaise must read back as REAL and knowledgeInfos as TEXT.
        final HashMap<String, TableInfo.Column> _columnsExerciseResultCountTable = new HashMap<String, TableInfo.Column>(9);
        _columnsExerciseResultCountTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsExerciseResultCountTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsExerciseResultCountTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
        _columnsExerciseResultCountTable.put("practiceKnowledgeCount", new TableInfo.Column("practiceKnowledgeCount", "INTEGER", false, 0));
        _columnsExerciseResultCountTable.put("canRaise", new TableInfo.Column("canRaise", "REAL", false, 0));
        _columnsExerciseResultCountTable.put("knowledgeInfos", new TableInfo.Column("knowledgeInfos", "TEXT", false, 0));
        _columnsExerciseResultCountTable.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsExerciseResultCountTable.put("dateType", new TableInfo.Column("dateType", "INTEGER", false, 0));
        _columnsExerciseResultCountTable.put("targetType", new TableInfo.Column("targetType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExerciseResultCountTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExerciseResultCountTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExerciseResultCountTable = new TableInfo("exercise_result_count_table", _columnsExerciseResultCountTable, _foreignKeysExerciseResultCountTable, _indicesExerciseResultCountTable);
        final TableInfo _existingExerciseResultCountTable = TableInfo.read(_db, "exercise_result_count_table");
        if (! _infoExerciseResultCountTable.equals(_existingExerciseResultCountTable)) {
          throw new IllegalStateException("Migration didn't properly handle exercise_result_count_table(com.allalix.hfs.room.student.entities.ExerciseResultCountDb).\n"
                  + " Expected:\n" + _infoExerciseResultCountTable + "\n"
                  + " Found:\n" + _existingExerciseResultCountTable);
        }
        // Ten entries keyed by the auto id. questionObj is expected here but not in the answers
        // table.
        final HashMap<String, TableInfo.Column> _columnsPracticeQuestionsTable = new HashMap<String, TableInfo.Column>(10);
        _columnsPracticeQuestionsTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPracticeQuestionsTable.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0));
        _columnsPracticeQuestionsTable.put("practiceId", new TableInfo.Column("practiceId", "TEXT", false, 0));
        _columnsPracticeQuestionsTable.put("knowledgeId", new TableInfo.Column("knowledgeId", "INTEGER", false, 0));
        _columnsPracticeQuestionsTable.put("knowledgeName", new TableInfo.Column("knowledgeName", "TEXT", false, 0));
        _columnsPracticeQuestionsTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPracticeQuestionsTable.put("levelBefore", new TableInfo.Column("levelBefore", "INTEGER", false, 0));
        _columnsPracticeQuestionsTable.put("levelAfter", new TableInfo.Column("levelAfter", "INTEGER", false, 0));
        _columnsPracticeQuestionsTable.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", false, 0));
        _columnsPracticeQuestionsTable.put("questionObj", new TableInfo.Column("questionObj", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeQuestionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeQuestionsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeQuestionsTable = new TableInfo("practice_questions_table", _columnsPracticeQuestionsTable, _foreignKeysPracticeQuestionsTable, _indicesPracticeQuestionsTable);
        final TableInfo _existingPracticeQuestionsTable = TableInfo.read(_db, "practice_questions_table");
        if (! _infoPracticeQuestionsTable.equals(_existingPracticeQuestionsTable)) {
          throw new IllegalStateException("Migration didn't properly handle practice_questions_table(com.allalix.hfs.room.student.entities.PracticeQuestionsDb).\n"
                  + " Expected:\n" + _infoPracticeQuestionsTable + "\n"
                  + " Found:\n" + _existingPracticeQuestionsTable);
        }
        // Sixteen entries, matching the sixteen columns of practise_record_table, and only id has
        // a key position.
        final HashMap<String, TableInfo.Column> _columnsPractiseRecordTable = new HashMap<String, TableInfo.Column>(16);
        _columnsPractiseRecordTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPractiseRecordTable.put("practiseType", new TableInfo.Column("practiseType", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("practiceId", new TableInfo.Column("practiceId", "TEXT", false, 0));
        _columnsPractiseRecordTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("teacherId", new TableInfo.Column("teacherId", "TEXT", false, 0));
        _columnsPractiseRecordTable.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0));
        _columnsPractiseRecordTable.put("teacherAvatar", new TableInfo.Column("teacherAvatar", "TEXT", false, 0));
        _columnsPractiseRecordTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPractiseRecordTable.put("deadline", new TableInfo.Column("deadline", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("submitStatus", new TableInfo.Column("submitStatus", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("correctStatus", new TableInfo.Column("correctStatus", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("payStatus", new TableInfo.Column("payStatus", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("rightCount", new TableInfo.Column("rightCount", "INTEGER", false, 0));
        _columnsPractiseRecordTable.put("knowledgeName", new TableInfo.Column("knowledgeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPractiseRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPractiseRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPractiseRecordTable = new TableInfo("practise_record_table", _columnsPractiseRecordTable, _foreignKeysPractiseRecordTable, _indicesPractiseRecordTable);
        final TableInfo _existingPractiseRecordTable = TableInfo.read(_db, "practise_record_table");
        if (! _infoPractiseRecordTable.equals(_existingPractiseRecordTable)) {
          throw new IllegalStateException("Migration didn't properly handle practise_record_table(com.allalix.hfs.room.student.entities.PractiseRecordDb).\n"
                  + " Expected:\n" + _infoPractiseRecordTable + "\n"
                  + " Found:\n" + _existingPractiseRecordTable);
        }
        // Ten entries. The TEXT id has notNull true and key position 1, unlike the auto INTEGER
        // ids of most tables.
        final HashMap<String, TableInfo.Column> _columnsDownloadFileTable = new HashMap<String, TableInfo.Column>(10);
        _columnsDownloadFileTable.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownloadFileTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDownloadFileTable.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsDownloadFileTable.put("attribute", new TableInfo.Column("attribute", "INTEGER", false, 0));
        _columnsDownloadFileTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsDownloadFileTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0));
        _columnsDownloadFileTable.put("currentSize", new TableInfo.Column("currentSize", "INTEGER", false, 0));
        _columnsDownloadFileTable.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", false, 0));
        _columnsDownloadFileTable.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0));
        _columnsDownloadFileTable.put("lastModifyTime", new TableInfo.Column("lastModifyTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadFileTable = new TableInfo("download_file_table", _columnsDownloadFileTable, _foreignKeysDownloadFileTable, _indicesDownloadFileTable);
        final TableInfo _existingDownloadFileTable = TableInfo.read(_db, "download_file_table");
        if (! _infoDownloadFileTable.equals(_existingDownloadFileTable)) {
          throw new IllegalStateException("Migration didn't properly handle download_file_table(com.allalix.hfs.room.student.entities.DownloadFileDb).\n"
                  + " Expected:\n" + _infoDownloadFileTable + "\n"
                  + " Found:\n" + _existingDownloadFileTable);
        }
        // Five entries. id has key position 1 and notNull false, the same as the AUTOINCREMENT
        // tables, so the missing AUTOINCREMENT does not show up in this comparison.
        final HashMap<String, TableInfo.Column> _columnsEnglishFollowReadAudioResultTable = new HashMap<String, TableInfo.Column>(5);
        _columnsEnglishFollowReadAudioResultTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsEnglishFollowReadAudioResultTable.put("winRate", new TableInfo.Column("winRate", "REAL", false, 0));
        _columnsEnglishFollowReadAudioResultTable.put("overall", new TableInfo.Column("overall", "INTEGER", false, 0));
        _columnsEnglishFollowReadAudioResultTable.put("pronunciation", new TableInfo.Column("pronunciation", "INTEGER", false, 0));
        _columnsEnglishFollowReadAudioResultTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnglishFollowReadAudioResultTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnglishFollowReadAudioResultTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnglishFollowReadAudioResultTable = new TableInfo("english_follow_read_audio_result_table", _columnsEnglishFollowReadAudioResultTable, _foreignKeysEnglishFollowReadAudioResultTable, _indicesEnglishFollowReadAudioResultTable);
        final TableInfo _existingEnglishFollowReadAudioResultTable = TableInfo.read(_db, "english_follow_read_audio_result_table");
        if (! _infoEnglishFollowReadAudioResultTable.equals(_existingEnglishFollowReadAudioResultTable)) {
          throw new IllegalStateException("Migration didn't properly handle english_follow_read_audio_result_table(com.allalix.hfs.room.student.entities.EnglishFollowReadAudioResultDb).\n"
                  + " Expected:\n" + _infoEnglishFollowReadAudioResultTable + "\n"
                  + " Found:\n" + _existingEnglishFollowReadAudioResultTable);
        }
        // Nine entries, with the three INTEGER count columns specific to this table.
        final HashMap<String, TableInfo.Column> _columnsErrorExerciseCountTable = new HashMap<String, TableInfo.Column>(9);
        _columnsErrorExerciseCountTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsErrorExerciseCountTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsErrorExerciseCountTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
        _columnsErrorExerciseCountTable.put("cuotiUsageCount", new TableInfo.Column("cuotiUsageCount", "INTEGER", false, 0));
        _columnsErrorExerciseCountTable.put("masterCuotiCount", new TableInfo.Column("masterCuotiCount", "INTEGER", false, 0));
        _columnsErrorExerciseCountTable.put("addNoteCount", new TableInfo.Column("addNoteCount", "INTEGER", false, 0));
        _columnsErrorExerciseCountTable.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsErrorExerciseCountTable.put("dateType", new TableInfo.Column("dateType", "INTEGER", false, 0));
        _columnsErrorExerciseCountTable.put("targetType", new TableInfo.Column("targetType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorExerciseCountTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorExerciseCountTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorExerciseCountTable = new TableInfo("error_exercise_count_table", _columnsErrorExerciseCountTable, _foreignKeysErrorExerciseCountTable, _indicesErrorExerciseCountTable);
        final TableInfo _existingErrorExerciseCountTable = TableInfo.read(_db, "error_exercise_count_table");
        if (! _infoErrorExerciseCountTable.equals(_existingErrorExerciseCountTable)) {
          throw new IllegalStateException("Migration didn't properly handle error_exercise_count_table(com.allalix.hfs.room.student.entities.ErrorExerciseCountDb).\n"
                  + " Expected:\n" + _infoErrorExerciseCountTable + "\n"
                  + " Found:\n" + _existingErrorExerciseCountTable);
        }
        // Twenty-two entries. A migration that changed any price column from REAL to INTEGER would
        // fail here.
        final HashMap<String, TableInfo.Column> _columnsLiveCoursesTable = new HashMap<String, TableInfo.Column>(22);
        _columnsLiveCoursesTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsLiveCoursesTable.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0));
        _columnsLiveCoursesTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsLiveCoursesTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("lastModifyTime", new TableInfo.Column("lastModifyTime", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("offShelfCountDown", new TableInfo.Column("offShelfCountDown", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("sessionCount", new TableInfo.Column("sessionCount", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("grade", new TableInfo.Column("grade", "TEXT", false, 0));
        _columnsLiveCoursesTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsLiveCoursesTable.put("teacherInfo", new TableInfo.Column("teacherInfo", "TEXT", false, 0));
        _columnsLiveCoursesTable.put("teacherInfos", new TableInfo.Column("teacherInfos", "TEXT", false, 0));
        _columnsLiveCoursesTable.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsLiveCoursesTable.put("promotionPrice", new TableInfo.Column("promotionPrice", "REAL", false, 0));
        _columnsLiveCoursesTable.put("liveCourseMemberPrice", new TableInfo.Column("liveCourseMemberPrice", "REAL", false, 0));
        _columnsLiveCoursesTable.put("memberDiscount", new TableInfo.Column("memberDiscount", "REAL", false, 0));
        _columnsLiveCoursesTable.put("studentNumber", new TableInfo.Column("studentNumber", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("studentNumberLimit", new TableInfo.Column("studentNumberLimit", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("isSignedUp", new TableInfo.Column("isSignedUp", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("tabCode", new TableInfo.Column("tabCode", "INTEGER", false, 0));
        _columnsLiveCoursesTable.put("commonDiscount", new TableInfo.Column("commonDiscount", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveCoursesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveCoursesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveCoursesTable = new TableInfo("live_courses_table", _columnsLiveCoursesTable, _foreignKeysLiveCoursesTable, _indicesLiveCoursesTable);
        final TableInfo _existingLiveCoursesTable = TableInfo.read(_db, "live_courses_table");
        if (! _infoLiveCoursesTable.equals(_existingLiveCoursesTable)) {
          throw new IllegalStateException("Migration didn't properly handle live_courses_table(com.allalix.hfs.room.student.entities.LiveCoursesDb).\n"
                  + " Expected:\n" + _infoLiveCoursesTable + "\n"
                  + " Found:\n" + _existingLiveCoursesTable);
        }
        // Thirteen entries, built in the same order as the CREATE statement. Order is irrelevant
        // to the map comparison.
        final HashMap<String, TableInfo.Column> _columnsPracticeAnswersTable = new HashMap<String, TableInfo.Column>(13);
        _columnsPracticeAnswersTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPracticeAnswersTable.put("practiceId", new TableInfo.Column("practiceId", "TEXT", false, 0));
        _columnsPracticeAnswersTable.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0));
        _columnsPracticeAnswersTable.put("knowledgeId", new TableInfo.Column("knowledgeId", "INTEGER", false, 0));
        _columnsPracticeAnswersTable.put("knowledgeName", new TableInfo.Column("knowledgeName", "TEXT", false, 0));
        _columnsPracticeAnswersTable.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPracticeAnswersTable.put("levelBefore", new TableInfo.Column("levelBefore", "INTEGER", false, 0));
        _columnsPracticeAnswersTable.put("levelAfter", new TableInfo.Column("levelAfter", "INTEGER", false, 0));
        _columnsPracticeAnswersTable.put("difficulty", new TableInfo.Column("difficulty", "INTEGER", false, 0));
        _columnsPracticeAnswersTable.put("answers", new TableInfo.Column("answers", "TEXT", false, 0));
        _columnsPracticeAnswersTable.put("score", new TableInfo.Column("score", "REAL", false, 0));
        _columnsPracticeAnswersTable.put("isCorrect", new TableInfo.Column("isCorrect", "INTEGER", false, 0));
        _columnsPracticeAnswersTable.put("questionAnswerObj", new TableInfo.Column("questionAnswerObj", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeAnswersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeAnswersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeAnswersTable = new TableInfo("practice_answers_table", _columnsPracticeAnswersTable, _foreignKeysPracticeAnswersTable, _indicesPracticeAnswersTable);
        final TableInfo _existingPracticeAnswersTable = TableInfo.read(_db, "practice_answers_table");
        if (! _infoPracticeAnswersTable.equals(_existingPracticeAnswersTable)) {
          throw new IllegalStateException("Migration didn't properly handle practice_answers_table(com.allalix.hfs.room.student.entities.PracticeAnswersDb).\n"
                  + " Expected:\n" + _infoPracticeAnswersTable + "\n"
                  + " Found:\n" + _existingPracticeAnswersTable);
        }
        // Seven entries. score is REAL and duration is INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPracticeStatusTable = new HashMap<String, TableInfo.Column>(7);
        _columnsPracticeStatusTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPracticeStatusTable.put("practiceId", new TableInfo.Column("practiceId", "TEXT", false, 0));
        _columnsPracticeStatusTable.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0));
        _columnsPracticeStatusTable.put("answers", new TableInfo.Column("answers", "TEXT", false, 0));
        _columnsPracticeStatusTable.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0));
        _columnsPracticeStatusTable.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsPracticeStatusTable.put("score", new TableInfo.Column("score", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeStatusTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeStatusTable = new TableInfo("practice_status_table", _columnsPracticeStatusTable, _foreignKeysPracticeStatusTable, _indicesPracticeStatusTable);
        final TableInfo _existingPracticeStatusTable = TableInfo.read(_db, "practice_status_table");
        if (! _infoPracticeStatusTable.equals(_existingPracticeStatusTable)) {
          throw new IllegalStateException("Migration didn't properly handle practice_status_table(com.allalix.hfs.room.student.entities.PracticeStatusDb).\n"
                  + " Expected:\n" + _infoPracticeStatusTable + "\n"
                  + " Found:\n" + _existingPracticeStatusTable);
        }
        // Six entries, with subject expected as TEXT.
        final HashMap<String, TableInfo.Column> _columnsWrongSubjectTable = new HashMap<String, TableInfo.Column>(6);
        _columnsWrongSubjectTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsWrongSubjectTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsWrongSubjectTable.put("noReview", new TableInfo.Column("noReview", "INTEGER", false, 0));
        _columnsWrongSubjectTable.put("rank", new TableInfo.Column("rank", "TEXT", false, 0));
        _columnsWrongSubjectTable.put("isNewWrongRead", new TableInfo.Column("isNewWrongRead", "INTEGER", false, 0));
        _columnsWrongSubjectTable.put("examList", new TableInfo.Column("examList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWrongSubjectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWrongSubjectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWrongSubjectTable = new TableInfo("wrong_subject_table", _columnsWrongSubjectTable, _foreignKeysWrongSubjectTable, _indicesWrongSubjectTable);
        final TableInfo _existingWrongSubjectTable = TableInfo.read(_db, "wrong_subject_table");
        if (! _infoWrongSubjectTable.equals(_existingWrongSubjectTable)) {
          throw new IllegalStateException("Migration didn't properly handle wrong_subject_table(com.allalix.hfs.room.student.entities.WrongSubjectDb).\n"
                  + " Expected:\n" + _infoWrongSubjectTable + "\n"
                  + " Found:\n" + _existingWrongSubjectTable);
        }
        // Five entries, all nullable except that id holds the key position.
        final HashMap<String, TableInfo.Column> _columnsWrongSemesterTable = new HashMap<String, TableInfo.Column>(5);
        _columnsWrongSemesterTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsWrongSemesterTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsWrongSemesterTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWrongSemesterTable.put("wrongNum", new TableInfo.Column("wrongNum", "INTEGER", false, 0));
        _columnsWrongSemesterTable.put("reviewNum", new TableInfo.Column("reviewNum", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWrongSemesterTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWrongSemesterTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWrongSemesterTable = new TableInfo("wrong_semester_table", _columnsWrongSemesterTable, _foreignKeysWrongSemesterTable, _indicesWrongSemesterTable);
        final TableInfo _existingWrongSemesterTable = TableInfo.read(_db, "wrong_semester_table");
        if (! _infoWrongSemesterTable.equals(_existingWrongSemesterTable)) {
          throw new IllegalStateException("Migration didn't properly handle wrong_semester_table(com.allalix.hfs.room.student.entities.WrongSemesterDb).\n"
                  + " Expected:\n" + _infoWrongSemesterTable + "\n"
                  + " Found:\n" + _existingWrongSemesterTable);
        }
        // Thirty-four entries, the largest check. A single wrong type among them, such as
        // classManFen stored as REAL, fails the whole open.
        final HashMap<String, TableInfo.Column> _columnsWrongDetailTable = new HashMap<String, TableInfo.Column>(34);
        _columnsWrongDetailTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsWrongDetailTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsWrongDetailTable.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0));
        _columnsWrongDetailTable.put("semesterName", new TableInfo.Column("semesterName", "TEXT", false, 0));
        _columnsWrongDetailTable.put("examName", new TableInfo.Column("examName", "TEXT", false, 0));
        _columnsWrongDetailTable.put("examTime", new TableInfo.Column("examTime", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("examId", new TableInfo.Column("examId", "TEXT", false, 0));
        _columnsWrongDetailTable.put("examType", new TableInfo.Column("examType", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsWrongDetailTable.put("remark2", new TableInfo.Column("remark2", "TEXT", false, 0));
        _columnsWrongDetailTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWrongDetailTable.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0));
        _columnsWrongDetailTable.put("score", new TableInfo.Column("score", "REAL", false, 0));
        _columnsWrongDetailTable.put("realScore", new TableInfo.Column("realScore", "REAL", false, 0));
        _columnsWrongDetailTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("myAnswer", new TableInfo.Column("myAnswer", "TEXT", false, 0));
        _columnsWrongDetailTable.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsWrongDetailTable.put("knowledge", new TableInfo.Column("knowledge", "TEXT", false, 0));
        _columnsWrongDetailTable.put("knowledges", new TableInfo.Column("knowledges", "TEXT", false, 0));
        _columnsWrongDetailTable.put("master", new TableInfo.Column("master", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("notePics", new TableInfo.Column("notePics", "TEXT", false, 0));
        _columnsWrongDetailTable.put("noteTxt", new TableInfo.Column("noteTxt", "TEXT", false, 0));
        _columnsWrongDetailTable.put("classNum", new TableInfo.Column("classNum", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("classScore", new TableInfo.Column("classScore", "REAL", false, 0));
        _columnsWrongDetailTable.put("classManFen", new TableInfo.Column("classManFen", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("gradeNum", new TableInfo.Column("gradeNum", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("gradeScore", new TableInfo.Column("gradeScore", "REAL", false, 0));
        _columnsWrongDetailTable.put("gradeManFen", new TableInfo.Column("gradeManFen", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("pictures", new TableInfo.Column("pictures", "TEXT", false, 0));
        _columnsWrongDetailTable.put("myAnswers", new TableInfo.Column("myAnswers", "TEXT", false, 0));
        _columnsWrongDetailTable.put("xbAnswers", new TableInfo.Column("xbAnswers", "TEXT", false, 0));
        _columnsWrongDetailTable.put("notSelect", new TableInfo.Column("notSelect", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("questionType", new TableInfo.Column("questionType", "INTEGER", false, 0));
        _columnsWrongDetailTable.put("paperId", new TableInfo.Column("paperId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWrongDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWrongDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWrongDetailTable = new TableInfo("wrong_detail_table_v1", _columnsWrongDetailTable, _foreignKeysWrongDetailTable, _indicesWrongDetailTable);
        final TableInfo _existingWrongDetailTable = TableInfo.read(_db, "wrong_detail_table_v1");
        if (! _infoWrongDetailTable.equals(_existingWrongDetailTable)) {
          throw new IllegalStateException("Migration didn't properly handle wrong_detail_table_v1(com.allalix.hfs.room.student.entities.WrongDetailDb).\n"
                  + " Expected:\n" + _infoWrongDetailTable + "\n"
                  + " Found:\n" + _existingWrongDetailTable);
        }
        // Seven entries. chance and score are expected as REAL.
        final HashMap<String, TableInfo.Column> _columnsWeakKnowledgePointTable = new HashMap<String, TableInfo.Column>(7);
        _columnsWeakKnowledgePointTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsWeakKnowledgePointTable.put("knowledgeId", new TableInfo.Column("knowledgeId", "INTEGER", false, 0));
        _columnsWeakKnowledgePointTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsWeakKnowledgePointTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsWeakKnowledgePointTable.put("score", new TableInfo.Column("score", "REAL", false, 0));
        _columnsWeakKnowledgePointTable.put("chance", new TableInfo.Column("chance", "REAL", false, 0));
        _columnsWeakKnowledgePointTable.put("level", new TableInfo.Column("level", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeakKnowledgePointTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeakKnowledgePointTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeakKnowledgePointTable = new TableInfo("weak_knowledge_point_table", _columnsWeakKnowledgePointTable, _foreignKeysWeakKnowledgePointTable, _indicesWeakKnowledgePointTable);
        final TableInfo _existingWeakKnowledgePointTable = TableInfo.read(_db, "weak_knowledge_point_table");
        if (! _infoWeakKnowledgePointTable.equals(_existingWeakKnowledgePointTable)) {
          throw new IllegalStateException("Migration didn't properly handle weak_knowledge_point_table(com.allalix.hfs.room.student.entities.WeakKnowledgePointDb).\n"
                  + " Expected:\n" + _infoWeakKnowledgePointTable + "\n"
                  + " Found:\n" + _existingWeakKnowledgePointTable);
        }
        // Six entries keyed by the auto id.
        final HashMap<String, TableInfo.Column> _columnsPsychologyTestTable = new HashMap<String, TableInfo.Column>(6);
        _columnsPsychologyTestTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPsychologyTestTable.put("no", new TableInfo.Column("no", "TEXT", false, 0));
        _columnsPsychologyTestTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPsychologyTestTable.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0));
        _columnsPsychologyTestTable.put("genTime", new TableInfo.Column("genTime", "INTEGER", false, 0));
        _columnsPsychologyTestTable.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPsychologyTestTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPsychologyTestTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPsychologyTestTable = new TableInfo("psychology_test_table", _columnsPsychologyTestTable, _foreignKeysPsychologyTestTable, _indicesPsychologyTestTable);
        final TableInfo _existingPsychologyTestTable = TableInfo.read(_db, "psychology_test_table");
        if (! _infoPsychologyTestTable.equals(_existingPsychologyTestTable)) {
          throw new IllegalStateException("Migration didn't properly handle psychology_test_table(com.allalix.hfs.room.student.entities.PsychologyTestDb).\n"
                  + " Expected:\n" + _infoPsychologyTestTable + "\n"
                  + " Found:\n" + _existingPsychologyTestTable);
        }
        // Six entries. couponId is an ordinary nullable TEXT column here, not a key.
        final HashMap<String, TableInfo.Column> _columnsRedPacketGoodTable = new HashMap<String, TableInfo.Column>(6);
        _columnsRedPacketGoodTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsRedPacketGoodTable.put("couponId", new TableInfo.Column("couponId", "TEXT", false, 0));
        _columnsRedPacketGoodTable.put("limitation", new TableInfo.Column("limitation", "INTEGER", false, 0));
        _columnsRedPacketGoodTable.put("goodType", new TableInfo.Column("goodType", "INTEGER", false, 0));
        _columnsRedPacketGoodTable.put("goodNo", new TableInfo.Column("goodNo", "TEXT", false, 0));
        _columnsRedPacketGoodTable.put("goodName", new TableInfo.Column("goodName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedPacketGoodTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRedPacketGoodTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedPacketGoodTable = new TableInfo("red_packet_good_table", _columnsRedPacketGoodTable, _foreignKeysRedPacketGoodTable, _indicesRedPacketGoodTable);
        final TableInfo _existingRedPacketGoodTable = TableInfo.read(_db, "red_packet_good_table");
        if (! _infoRedPacketGoodTable.equals(_existingRedPacketGoodTable)) {
          throw new IllegalStateException("Migration didn't properly handle red_packet_good_table(com.allalix.hfs.room.student.entities.RedPacketGoodDb).\n"
                  + " Expected:\n" + _infoRedPacketGoodTable + "\n"
                  + " Found:\n" + _existingRedPacketGoodTable);
        }
        // Eighteen entries. couponId is notNull with key position 1, and this is the last table
        // checked.
        final HashMap<String, TableInfo.Column> _columnsRedPacketTable = new HashMap<String, TableInfo.Column>(18);
        _columnsRedPacketTable.put("couponId", new TableInfo.Column("couponId", "TEXT", true, 1));
        _columnsRedPacketTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
        _columnsRedPacketTable.put("goodType", new TableInfo.Column("goodType", "INTEGER", false, 0));
        _columnsRedPacketTable.put("goodNo", new TableInfo.Column("goodNo", "TEXT", false, 0));
        _columnsRedPacketTable.put("goodName", new TableInfo.Column("goodName", "TEXT", false, 0));
        _columnsRedPacketTable.put("discountType", new TableInfo.Column("discountType", "INTEGER", false, 0));
        _columnsRedPacketTable.put("discountValue", new TableInfo.Column("discountValue", "REAL", false, 0));
        _columnsRedPacketTable.put("expireTill", new TableInfo.Column("expireTill", "INTEGER", false, 0));
        _columnsRedPacketTable.put("receiveTime", new TableInfo.Column("receiveTime", "INTEGER", false, 0));
        _columnsRedPacketTable.put("roleType", new TableInfo.Column("roleType", "INTEGER", false, 0));
        _columnsRedPacketTable.put("useStatus", new TableInfo.Column("useStatus", "INTEGER", false, 0));
        _columnsRedPacketTable.put("till", new TableInfo.Column("till", "INTEGER", false, 0));
        _columnsRedPacketTable.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsRedPacketTable.put("subject", new TableInfo.Column("subject", "INTEGER", false, 0));
        _columnsRedPacketTable.put("goods", new TableInfo.Column("goods", "TEXT", false, 0));
        _columnsRedPacketTable.put("restrictType", new TableInfo.Column("restrictType", "INTEGER", false, 0));
        _columnsRedPacketTable.put("restrictValue", new TableInfo.Column("restrictValue", "REAL", false, 0));
        _columnsRedPacketTable.put("availableStartTime", new TableInfo.Column("availableStartTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedPacketTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRedPacketTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRedPacketTable = new TableInfo("red_packet_table", _columnsRedPacketTable, _foreignKeysRedPacketTable, _indicesRedPacketTable);
        final TableInfo _existingRedPacketTable = TableInfo.read(_db, "red_packet_table");
        if (! _infoRedPacketTable.equals(_existingRedPacketTable)) {
          throw new IllegalStateException("Migration didn't properly handle red_packet_table(com.allalix.hfs.room.student.entities.RedPacketDb).\n"
                  + " Expected:\n" + _infoRedPacketTable + "\n"
                  + " Found:\n" + _existingRedPacketTable);
        }
      }
    }, "0a8795fd906e981e268bc7008c15c67d", "5742520464d81a1a40696e23513a7fdd");
    // Combines the caller's context and file name with the callback built above. A null name in
    // the configuration gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, so this class does not depend on one
    // SQLite implementation. The file is opened later, on the first request for a readable or
    // writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns the single IntelligentExerciseCountDao for this database and builds it on first use.
   * The unlocked check makes later calls cheap. The second check inside the lock stops two racing
   * threads from building two instances: if A and B both see null, A builds the DAO while B waits,
   * and B then finds it set and returns A's object.
   */
  @Override
  public IntelligentExerciseCountDao getIntelligentExerciseCountDao() {
    // Fast path. Because the field is volatile, a non-null read here is a fully constructed DAO.
    if (_intelligentExerciseCountDao != null) {
      return _intelligentExerciseCountDao;
    } else {
      // Every DAO getter locks this same database object. First calls to different getters
      // therefore wait for each other briefly, and any other code that synchronizes on the
      // database shares this lock.
      synchronized(this) {
        // Re-checked under the lock, because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_intelligentExerciseCountDao == null) {
          // The DAO is given this database, so its queries use the same open helper and
          // transactions as every other DAO.
          _intelligentExerciseCountDao = new IntelligentExerciseCountDao_Impl(this);
        }
        return _intelligentExerciseCountDao;
      }
    }
  }

  /**
   * Same double-checked lazy build for the over-view DAO. Once set, the field is never cleared.
   */
  @Override
  public IntelligentPracticeSubjectOverViewDao getIntelligentPracticeSubjectOverViewDao() {
    if (_intelligentPracticeSubjectOverViewDao != null) {
      return _intelligentPracticeSubjectOverViewDao;
    } else {
      synchronized(this) {
        if(_intelligentPracticeSubjectOverViewDao == null) {
          _intelligentPracticeSubjectOverViewDao = new IntelligentPracticeSubjectOverViewDao_Impl(this);
        }
        return _intelligentPracticeSubjectOverViewDao;
      }
    }
  }

  /**
   * Returns the one LiveCoursesDao, creating it under the shared lock the first time.
   */
  @Override
  public LiveCoursesDao getLiveCoursesDao() {
    if (_liveCoursesDao != null) {
      return _liveCoursesDao;
    } else {
      synchronized(this) {
        if(_liveCoursesDao == null) {
          _liveCoursesDao = new LiveCoursesDao_Impl(this);
        }
        return _liveCoursesDao;
      }
    }
  }

  /**
   * Lazy getter for the paper question analysis DAO. Concurrent first calls still yield one
   * instance.
   */
  @Override
  public PaperQuestionAnalysisDao getPaperQuestionAnalysisDao() {
    if (_paperQuestionAnalysisDao != null) {
      return _paperQuestionAnalysisDao;
    } else {
      synchronized(this) {
        if(_paperQuestionAnalysisDao == null) {
          _paperQuestionAnalysisDao = new PaperQuestionAnalysisDao_Impl(this);
        }
        return _paperQuestionAnalysisDao;
      }
    }
  }

  /**
   * Lazy getter for the paper question detail DAO, built with this database on first use.
   */
  @Override
  public PaperQuestionDetailDao getPaperQuestionDetailDao() {
    if (_paperQuestionDetailDao != null) {
      return _paperQuestionDetailDao;
    } else {
      synchronized(this) {
        if(_paperQuestionDetailDao == null) {
          _paperQuestionDetailDao = new PaperQuestionDetailDao_Impl(this);
        }
        return _paperQuestionDetailDao;
      }
    }
  }

  /**
   * Returns the shared PracticeAnswersDbDao. After the first call it returns without locking.
   */
  @Override
  public PracticeAnswersDbDao getPracticeAnswersDbDao() {
    if (_practiceAnswersDbDao != null) {
      return _practiceAnswersDbDao;
    } else {
      synchronized(this) {
        if(_practiceAnswersDbDao == null) {
          _practiceAnswersDbDao = new PracticeAnswersDbDao_Impl(this);
        }
        return _practiceAnswersDbDao;
      }
    }
  }

  /**
   * Returns the shared PracticeQuestionsDbDao, created once under the lock on this database.
   */
  @Override
  public PracticeQuestionsDbDao getPracticeQuestionsDbDao() {
    if (_practiceQuestionsDbDao != null) {
      return _practiceQuestionsDbDao;
    } else {
      synchronized(this) {
        if(_practiceQuestionsDbDao == null) {
          _practiceQuestionsDbDao = new PracticeQuestionsDbDao_Impl(this);
        }
        return _practiceQuestionsDbDao;
      }
    }
  }

  /**
   * Returns the shared PracticeStatusDbDao. The null check is repeated inside the lock for racing
   * first calls.
   */
  @Override
  public PracticeStatusDbDao getPracticeStatusDbDao() {
    if (_practiceStatusDbDao != null) {
      return _practiceStatusDbDao;
    } else {
      synchronized(this) {
        if(_practiceStatusDbDao == null) {
          _practiceStatusDbDao = new PracticeStatusDbDao_Impl(this);
        }
        return _practiceStatusDbDao;
      }
    }
  }

  /**
   * Returns the shared PractiseRecordDbDao, built on first use with this database.
   */
  @Override
  public PractiseRecordDbDao getPractiseRecordDbDao() {
    if (_practiseRecordDbDao != null) {
      return _practiseRecordDbDao;
    } else {
      synchronized(this) {
        if(_practiseRecordDbDao == null) {
          _practiseRecordDbDao = new PractiseRecordDbDao_Impl(this);
        }
        return _practiseRecordDbDao;
      }
    }
  }

  /**
   * Returns the shared PsychologyTestDbDao and caches it in a volatile field for lock-free later
   * reads.
   */
  @Override
  public PsychologyTestDbDao getPsychologyTestDbDao() {
    if (_psychologyTestDbDao != null) {
      return _psychologyTestDbDao;
    } else {
      synchronized(this) {
        if(_psychologyTestDbDao == null) {
          _psychologyTestDbDao = new PsychologyTestDbDao_Impl(this);
        }
        return _psychologyTestDbDao;
      }
    }
  }

  /**
   * Returns the DAO for red_packet_table, held in the first DAO field. It is independent of the
   * goods DAO below.
   */
  @Override
  public RedPacketDbDao getRedPacketDbDao() {
    if (_redPacketDbDao != null) {
      return _redPacketDbDao;
    } else {
      synchronized(this) {
        if(_redPacketDbDao == null) {
          _redPacketDbDao = new RedPacketDbDao_Impl(this);
        }
        return _redPacketDbDao;
      }
    }
  }

  /**
   * Returns the DAO cached for red_packet_good_table, built once under the shared lock.
   */
  @Override
  public RedPacketGoodDbDao getRedPacketGoodDbDao() {
    if (_redPacketGoodDbDao != null) {
      return _redPacketGoodDbDao;
    } else {
      synchronized(this) {
        if(_redPacketGoodDbDao == null) {
          _redPacketGoodDbDao = new RedPacketGoodDbDao_Impl(this);
        }
        return _redPacketGoodDbDao;
      }
    }
  }

  /**
   * Returns the shared WeakKnowledgePointDbDao, created on the first call.
   */
  @Override
  public WeakKnowledgePointDbDao getWeakKnowledgePointDbDao() {
    if (_weakKnowledgePointDbDao != null) {
      return _weakKnowledgePointDbDao;
    } else {
      synchronized(this) {
        if(_weakKnowledgePointDbDao == null) {
          _weakKnowledgePointDbDao = new WeakKnowledgePointDbDao_Impl(this);
        }
        return _weakKnowledgePointDbDao;
      }
    }
  }

  /**
   * Returns the shared WrongDetailDbDao, created on the first call.
   */
  @Override
  public WrongDetailDbDao getWrongDetailDbDao() {
    if (_wrongDetailDbDao != null) {
      return _wrongDetailDbDao;
    } else {
      synchronized(this) {
        if(_wrongDetailDbDao == null) {
          _wrongDetailDbDao = new WrongDetailDbDao_Impl(this);
        }
        return _wrongDetailDbDao;
      }
    }
  }

  /**
   * Returns the shared WrongSemesterDbDao. Racing first callers all receive the same object.
   */
  @Override
  public WrongSemesterDbDao getWrongSemesterDbDao() {
    if (_wrongSemesterDbDao != null) {
      return _wrongSemesterDbDao;
    } else {
      synchronized(this) {
        if(_wrongSemesterDbDao == null) {
          _wrongSemesterDbDao = new WrongSemesterDbDao_Impl(this);
        }
        return _wrongSemesterDbDao;
      }
    }
  }

  /**
   * Returns the shared WrongSubjectDbDao, created on the first call and never replaced.
   */
  @Override
  public WrongSubjectDbDao getWrongSubjectDbDao() {
    if (_wrongSubjectDbDao != null) {
      return _wrongSubjectDbDao;
    } else {
      synchronized(this) {
        if(_wrongSubjectDbDao == null) {
          _wrongSubjectDbDao = new WrongSubjectDbDao_Impl(this);
        }
        return _wrongSubjectDbDao;
      }
    }
  }

  /**
   * Returns the shared ErrorExerciseCountDao through the same double-checked lazy creation.
   */
  @Override
  public ErrorExerciseCountDao getErrorExerciseCountDao() {
    if (_errorExerciseCountDao != null) {
      return _errorExerciseCountDao;
    } else {
      synchronized(this) {
        if(_errorExerciseCountDao == null) {
          _errorExerciseCountDao = new ErrorExerciseCountDao_Impl(this);
        }
        return _errorExerciseCountDao;
      }
    }
  }

  /**
   * Returns the shared ExerciseResultCountDao through the same double-checked lazy creation.
   */
  @Override
  public ExerciseResultCountDao getExerciseResultCountDao() {
    if (_exerciseResultCountDao != null) {
      return _exerciseResultCountDao;
    } else {
      synchronized(this) {
        if(_exerciseResultCountDao == null) {
          _exerciseResultCountDao = new ExerciseResultCountDao_Impl(this);
        }
        return _exerciseResultCountDao;
      }
    }
  }

  /**
   * Returns the shared FeedContentDao, separate from the hot content DAO below.
   */
  @Override
  public FeedContentDao getFeedContentDao() {
    if (_feedContentDao != null) {
      return _feedContentDao;
    } else {
      synchronized(this) {
        if(_feedContentDao == null) {
          _feedContentDao = new FeedContentDao_Impl(this);
        }
        return _feedContentDao;
      }
    }
  }

  /**
   * Returns the shared FeedHotContentDao, built once under the lock on this database.
   */
  @Override
  public FeedHotContentDao getFeedHotContentDao() {
    if (_feedHotContentDao != null) {
      return _feedHotContentDao;
    } else {
      synchronized(this) {
        if(_feedHotContentDao == null) {
          _feedHotContentDao = new FeedHotContentDao_Impl(this);
        }
        return _feedHotContentDao;
      }
    }
  }

  /**
   * Returns the shared DownloadFileDao, created on the first call.
   */
  @Override
  public DownloadFileDao getDownloadFileDao() {
    if (_downloadFileDao != null) {
      return _downloadFileDao;
    } else {
      synchronized(this) {
        if(_downloadFileDao == null) {
          _downloadFileDao = new DownloadFileDao_Impl(this);
        }
        return _downloadFileDao;
      }
    }
  }

  /**
   * Returns the shared EnglishFollowReadAudioResultDao, the last of the twenty-two lazily built
   * DAOs.
   */
  @Override
  public EnglishFollowReadAudioResultDao getEnglishFollowReadAudioResultDao() {
    if (_englishFollowReadAudioResultDao != null) {
      return _englishFollowReadAudioResultDao;
    } else {
      synchronized(this) {
        if(_englishFollowReadAudioResultDao == null) {
          _englishFollowReadAudioResultDao = new EnglishFollowReadAudioResultDao_Impl(this);
        }
        return _englishFollowReadAudioResultDao;
      }
    }
  }
}
