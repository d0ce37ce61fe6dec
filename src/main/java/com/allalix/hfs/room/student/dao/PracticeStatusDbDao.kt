/*
 * Records a status row for each question of a practice, keyed by practiceId and questionId.
 * Inserting a status with an existing key overwrites it. The single-question lookup adds LIMIT 1,
 * so it returns at most one row even if several match, or null if none match.
 */
package com.allalix.hfs.room.student.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import com.allalix.hfs.room.student.entities.PracticeStatusDb

@Dao
interface PracticeStatusDbDao {

    /**
     * REPLACE means saving a question's status again overwrites the earlier row instead of adding
     * a second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStatus(status: PracticeStatusDb)

    //查询一整场练习的所有问题状态
    @Query("SELECT * FROM practice_status_table WHERE practiceId=:pracId")
    fun getStatusesByPracticeId(pracId: String): List<PracticeStatusDb>?

    //查询特定一个问题的状态
    @Query("SELECT * FROM practice_status_table WHERE practiceId=:practiceId AND questionId=:questionId LIMIT 1")
    fun getStatusByPracticeAndQuestion(practiceId: String, questionId: Long): PracticeStatusDb?

    //删除里边所有的记录
    @Query("DELETE FROM practice_status_table")
    fun deleteAllStatuses()
}
