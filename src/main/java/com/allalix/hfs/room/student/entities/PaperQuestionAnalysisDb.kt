/*
 * Defines the Room row stored in paper_question_analysis_table_v2. The non-null primary key
 * paperId must be supplied, so the table holds at most one row per paper.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "paper_question_analysis_table_v2")
data class PaperQuestionAnalysisDb(
        @PrimaryKey
        var paperId: String,
        var examId: String? = null,
        var questionStatUnlocked: Int? = null,
        var show: Int? = null
): Serializable{

}
