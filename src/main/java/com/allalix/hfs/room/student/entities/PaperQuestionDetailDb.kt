/*
 * Defines one Room table row holding a question's details from a paper, so it can be cached
 * locally. Implementing Serializable lets a whole row be passed through Java serialization.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

/**
 * Rows are keyed only by questionId, so two questions with the same id cannot coexist. Every other
 * column is nullable and defaults to null, except scoreS, which defaults to an empty string.
 * Because this is a data class, equality compares every column.
 */
@Entity(tableName = "paper_question_detail_table_v1")
data class PaperQuestionDetailDb(
        @PrimaryKey var questionId: String, var examId: String? = null,
        var paperId: String? = null, var name: String? = null,
        var scoreS: String? = "", var manfen: Float? = null, var notSelect:
        Boolean? = null,
        var type: Int? = null, var additionalType: Int? = null,
        var pictures: String? = null, var myAnswer: String? = null,
        var answer: String? = null, var myAnswerPics: String? = null,
        var xbAnswerPics: String? = null, var notePics: String? = null,
        var noteText: String? = null, var remark: String? = null,
        var remark2: String? = null, var classScoreRate: Float? = null,
        var gradeScoreRate: Float? = null,
        var classAnswerDetails: String? = null,
        var difficulty: Int? = null, var isWrong: Int? = null,
        var knowledges: String? = null,
        var questionStatistics: String? = null,
        var score: Float? = null
) : Serializable
