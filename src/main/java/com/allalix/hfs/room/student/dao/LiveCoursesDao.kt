/*
 * Caches live course rows by tabCode and looks them up by type and courseId. A targeted update
 * rewrites only isSignedUp and studentNumber on the matching rows, leaving every other column
 * untouched.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.LiveCoursesDb

import io.reactivex.Flowable

@Dao
interface LiveCoursesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCourses(courses: List<LiveCoursesDb>)

    /**
     * The Flowable returned by Room re-runs this query and emits a fresh list whenever
     * live_courses_table changes. Inserts, deletes and sign-up updates therefore reach subscribers
     * without polling.
     */
    @Query("SELECT * FROM live_courses_table")
    fun getAll(): Flowable<List<LiveCoursesDb>>

    @Query("DELETE FROM live_courses_table")
    fun deleteAllCourses()

    /**
     * Removes only one tab's rows. Other tabs' cached courses stay, unlike deleteAllCourses.
     */
    @Query("DELETE FROM live_courses_table WHERE tabCode = :tabCode")
    fun deleteCoursesByTabCode(tabCode: Int)

    /**
     * Returns the rows stored under the given tab. Courses are also matched by type and courseId,
     * and the sign-up update targets every row with that pair.
     */
    @Query("SELECT * FROM live_courses_table WHERE tabCode =:tabCode")
    fun getCoursesByTabCode(tabCode: Int): List<LiveCoursesDb>?

    @Query("SELECT * FROM live_courses_table WHERE type =:type AND courseId =:courseId")
    fun getCoursesByTypeAndCourseId(type: Int, courseId: String): List<LiveCoursesDb>?

    @Query("UPDATE live_courses_table SET isSignedUp=:isSignUp , studentNumber =:stuNum WHERE type=:type AND courseId=:courseId")
    fun updateSignUpStatus(type: Int, courseId: String, isSignUp : Int, stuNum : Int)


}
