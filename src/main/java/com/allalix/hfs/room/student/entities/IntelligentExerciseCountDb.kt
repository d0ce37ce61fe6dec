/*
 * Defines a Room table row recording one practice session: start and end times, question, right
 * and wrong counts, difficulty details stored as a string, and two integer type codes.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

/**
 * A null id on insert lets Room auto-generate the key, and Serializable lets whole rows pass
 * through Java serialization.
 */
@Entity(tableName = "intelligent_exercise_count_table")
data class IntelligentExerciseCountDb (
        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,
        var startTime: Long? = null,
        var endTime: Long? = null,
        var practiceQuestionCount: Int? = null,
        var practiceRightCount: Int? = null,
        var practiceWrongCount: Int? = null,
        var difficultyInfos: String? = null,
        var time: String? = null,
        var dateType: Int? = null,
        var targetType: Int? = null
) : Serializable
