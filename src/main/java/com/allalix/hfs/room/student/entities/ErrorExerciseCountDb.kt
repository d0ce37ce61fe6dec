package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

/**
 *Description:错题、练习次数统计表
 */
@Entity(tableName = "error_exercise_count_table")
data class ErrorExerciseCountDb(

        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var cuotiUsageCount: Int? = null,
        var masterCuotiCount: Int? = null,
        var addNoteCount: Int? = null,
        var time: String ? = null,
        var dateType: Int? = null,
        var targetType: Int? = null

) : Serializable
