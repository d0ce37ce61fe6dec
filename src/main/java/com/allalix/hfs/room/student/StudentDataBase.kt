/*
 * Gives the app one shared Room database for student data, kept in a file named
 * "hfs_student_db_v6" plus a suffix read from CommonSPCache. getDatabase builds and caches that
 * instance, and getInstance and getDataBase only call it, so every caller gets the same object. On
 * each call it reuses the cached instance only if the suffix still gives the same name and the
 * database is open. Otherwise it closes the old instance and opens the file for the current name.
 * The companion also holds a migration that rebuilds the live courses table.
 */
package com.allalix.hfs.room.student

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration
import android.content.Context
import com.allalix.di.kodein
import com.allalix.hfs.preference.CommonSPCache
import com.allalix.hfs.room.student.dao.DownloadFileDao
import com.allalix.hfs.room.student.dao.EnglishFollowReadAudioResultDao
import com.allalix.hfs.room.student.dao.ErrorExerciseCountDao
import com.allalix.hfs.room.student.dao.ExerciseResultCountDao
import com.allalix.hfs.room.student.dao.FeedContentDao
import com.allalix.hfs.room.student.dao.FeedHotContentDao
import com.allalix.hfs.room.student.dao.IntelligentExerciseCountDao
import com.allalix.hfs.room.student.dao.IntelligentPracticeSubjectOverViewDao
import com.allalix.hfs.room.student.dao.LiveCoursesDao
import com.allalix.hfs.room.student.dao.PaperQuestionAnalysisDao
import com.allalix.hfs.room.student.dao.PaperQuestionDetailDao
import com.allalix.hfs.room.student.dao.PracticeAnswersDbDao
import com.allalix.hfs.room.student.dao.PracticeQuestionsDbDao
import com.allalix.hfs.room.student.dao.PracticeStatusDbDao
import com.allalix.hfs.room.student.dao.PractiseRecordDbDao
import com.allalix.hfs.room.student.dao.PsychologyTestDbDao
import com.allalix.hfs.room.student.dao.RedPacketDbDao
import com.allalix.hfs.room.student.dao.RedPacketGoodDbDao
import com.allalix.hfs.room.student.dao.WeakKnowledgePointDbDao
import com.allalix.hfs.room.student.dao.WrongDetailDbDao
import com.allalix.hfs.room.student.dao.WrongSemesterDbDao
import com.allalix.hfs.room.student.dao.WrongSubjectDbDao
import com.allalix.hfs.room.student.entities.DownloadFileDb
import com.allalix.hfs.room.student.entities.EnglishFollowReadAudioResultDb
import com.allalix.hfs.room.student.entities.ErrorExerciseCountDb
import com.allalix.hfs.room.student.entities.ExerciseResultCountDb
import com.allalix.hfs.room.student.entities.FeedContentDb
import com.allalix.hfs.room.student.entities.FeedHotContentDb
import com.allalix.hfs.room.student.entities.IntelligentExerciseCountDb
import com.allalix.hfs.room.student.entities.IntelligentPracticeSubjectOverViewDb
import com.allalix.hfs.room.student.entities.LiveCoursesDb
import com.allalix.hfs.room.student.entities.PaperQuestionAnalysisDb
import com.allalix.hfs.room.student.entities.PaperQuestionDetailDb
import com.allalix.hfs.room.student.entities.PracticeAnswersDb
import com.allalix.hfs.room.student.entities.PracticeQuestionsDb
import com.allalix.hfs.room.student.entities.PracticeStatusDb
import com.allalix.hfs.room.student.entities.PractiseRecordDb
import com.allalix.hfs.room.student.entities.PsychologyTestDb
import com.allalix.hfs.room.student.entities.RedPacketDb
import com.allalix.hfs.room.student.entities.RedPacketGoodDb
import com.allalix.hfs.room.student.entities.WeakKnowledgePointDb
import com.allalix.hfs.room.student.entities.WrongDetailDb
import com.allalix.hfs.room.student.entities.WrongSemesterDb
import com.allalix.hfs.room.student.entities.WrongSubjectDb
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Schema version 1 with 22 entity classes; exportSchema = false means Room writes no schema file
 * for this database.
 */
@Database(
        entities = [FeedContentDb::class, FeedHotContentDb::class, IntelligentPracticeSubjectOverViewDb::class, IntelligentExerciseCountDb::class
            , PaperQuestionDetailDb::class, PaperQuestionAnalysisDb::class, ExerciseResultCountDb::class, PracticeQuestionsDb::class
            , PractiseRecordDb::class, DownloadFileDb::class, EnglishFollowReadAudioResultDb::class, ErrorExerciseCountDb::class, LiveCoursesDb::class
            , PracticeAnswersDb::class, PracticeStatusDb::class, WrongSubjectDb::class, WrongSemesterDb::class, WrongDetailDb::class, WeakKnowledgePointDb::class,
                 PsychologyTestDb::class,RedPacketGoodDb::class,RedPacketDb::class],
        version = 1,exportSchema = false)
/**
 * Room supplies the abstract DAO properties; fetch them from the instance getDatabase returns
 * rather than keeping a DAO, since a suffix change replaces that instance.
 */
abstract class StudentDataBase : RoomDatabase() {
    abstract val feedContentDao: FeedContentDao
    abstract val feedHotContentDao: FeedHotContentDao
    abstract val intelligentPracticeSubjectOverViewDao: IntelligentPracticeSubjectOverViewDao
    abstract val intelligentExerciseCountDao: IntelligentExerciseCountDao
    abstract val paperQuestionDetailDao: PaperQuestionDetailDao
    abstract val paperQuestionAnalysisDao: PaperQuestionAnalysisDao
    abstract val exerciseResultCountDao: ExerciseResultCountDao
    abstract val practiceQuestionsDbDao: PracticeQuestionsDbDao
    abstract val practiseRecordDbDao: PractiseRecordDbDao
    abstract val downloadFileDao: DownloadFileDao
    abstract val englishFollowReadAudioResultDao: EnglishFollowReadAudioResultDao
    abstract val errorExerciseCountDao: ErrorExerciseCountDao
    abstract val liveCoursesDao: LiveCoursesDao
    abstract val practiceAnswersDbDao: PracticeAnswersDbDao
    abstract val practiceStatusDbDao: PracticeStatusDbDao
    abstract val wrongSubjectDbDao: WrongSubjectDbDao
    abstract val wrongSemesterDbDao: WrongSemesterDbDao
    abstract val wrongDetailDbDao: WrongDetailDbDao
    abstract val weakKnowledgePointDbDao: WeakKnowledgePointDbDao
    abstract val psychologyTestDbDao: PsychologyTestDbDao
    abstract val redPacketDbDao: RedPacketDbDao
    abstract val redPacketGoodDbDao: RedPacketGoodDbDao


    companion object {
        /**
         * Volatile makes a new instance visible to other threads; getDatabase is
         * synchronized, so only one caller at a time can build or replace it.
         */
        @Volatile
        private var mInstance: StudentDataBase? = null
        /**
         * The file name mInstance was opened with; getDatabase compares it with a freshly computed
         * name to detect a suffix change.
         */
        private var databaseName = ""

        /**
         * Resolved from kodein on first use, which is the first database build, so the container
         * must already provide a Context by then.
         */
        private val context: Context by lazy { kodein.direct.instance<Context>() }

        /**
         * Moves version 6 to 7 by rebuilding live_courses_table: create a new table with the
         * target columns, copy the rows across, drop the old table, then rename the new one into
         * its place.
         */
        private val migration67 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS means a temp_db_course left by an earlier run is reused as it is
                // instead of making this statement fail.
                database.execSQL("CREATE TABLE IF NOT EXISTS `temp_db_course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `courseId` TEXT, `name` TEXT, `startTime` INTEGER,"
                        + " `endTime` INTEGER, `lastModifyTime` INTEGER, `offShelfCountDown` INTEGER, `sessionCount` INTEGER, `grade` TEXT, `subject` TEXT, `teacherInfo` TEXT, "
                        + "`teacherInfos` TEXT, `price` REAL, `promotionPrice` REAL, `liveCourseMemberPrice` REAL, `memberDiscount` REAL, "
                        + "`studentNumber` INTEGER, `studentNumberLimit` INTEGER, `isSignedUp` INTEGER, `type` INTEGER, `tabCode` INTEGER, "
                        + "`commonDiscount` REAL)")
                // Copies 20 columns by name. id is left out so AUTOINCREMENT hands out fresh ids,
                // and teacherInfos is left out so it is NULL in every copied row; an old row with
                // courseId c1 arrives with a new id and no teacherInfos.
                database.execSQL("INSERT INTO `temp_db_course` " +
                        " ( `courseId` , `name` ," +
                        " `startTime` , `endTime` ," +
                        " `lastModifyTime` , `offShelfCountDown` ," +
                        " `sessionCount` , `grade` ," +
                        " `subject` , `teacherInfo` " +
                        ",  `price` , `promotionPrice` " +
                        ", `liveCourseMemberPrice` , `memberDiscount` " +
                        ", `studentNumber` , `studentNumberLimit` " +
                        ", `isSignedUp` , `type` " +
                        ", `tabCode` , `commonDiscount` " +
                        ") " +
                        "SELECT" +
                        " `courseId` , `name` ," +
                        " `startTime` , `endTime` ," +
                        " `lastModifyTime` , `offShelfCountDown` ," +
                        " `sessionCount` , `grade` ," +
                        " `subject` , `teacherInfo`  ," +
                        " `price` , `promotionPrice` " +
                        ", `liveCourseMemberPrice` , `memberDiscount` " +
                        ", `studentNumber` , `studentNumberLimit` " +
                        ", `isSignedUp` , `type` " +
                        ", `tabCode` , `commonDiscount` " +
                        " FROM live_courses_table")
                // The drop has to come before the rename, because the name live_courses_table
                // stays taken until the old table is gone.
                database.execSQL("DROP TABLE live_courses_table")
                database.execSQL("ALTER TABLE temp_db_course RENAME TO live_courses_table")
            }
        }


        /**
         * Example: if the suffix changes from A to B between calls, the stored name ends in A and
         * the fresh one in B, so the old instance is closed and the B file is opened. With the
         * same suffix and an open database, the cached object is returned at once.
         */
        @Synchronized
        fun getDatabase(): StudentDataBase {
            // The suffix is read from CommonSPCache on every call, and both conditions must hold
            // for reuse, so an instance closed elsewhere is rebuilt even when its name matches.
            if (mInstance != null && databaseName == "hfs_student_db_v6" + CommonSPCache.getDatabaseSuffix()) {
                if (mInstance?.isOpen == true) {
                    return mInstance as StudentDataBase
                }
            }
            // Closes the replaced instance before its reference is overwritten; ?. skips this on
            // the first build, when there is no instance.
            mInstance?.close()
            // Stored before building so the next call compares against the name now in use.
            databaseName = "hfs_student_db_v6" + CommonSPCache.getDatabaseSuffix()
            // allowMainThreadQueries turns off Room's check that rejects queries on the main
            // thread. fallbackToDestructiveMigration makes Room drop and recreate the tables,
            // losing their rows, when the stored version differs and no migration path is
            // registered.
            mInstance = Room.databaseBuilder(context, StudentDataBase::class.java, databaseName)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            return mInstance as StudentDataBase
        }

        /**
         * Returns the shared 6-to-7 migration object so it can be passed to a Room builder.
         */
        fun getMigration(): Migration = migration67

        /** The database of the student signed in (same as [getDatabase]). */
        @JvmStatic
        fun getInstance(): StudentDataBase = getDatabase()

        /**
         * A third name for getDatabase; every entry point shares the same cached instance and the
         * same lock.
         */
        fun getDataBase(): StudentDataBase = getDatabase()

        fun clear() {
        }
    }
}
