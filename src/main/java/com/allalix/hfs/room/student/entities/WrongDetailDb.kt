/*
 * Defines one Room table row, a flat record of an exam question with its scores, answers, notes
 * and class and grade figures, stored in "wrong_detail_table_v1". Every column is nullable and
 * defaults to null, and the class is Serializable so whole rows can be passed through Java
 * serialization.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

/**
 * With autoGenerate on a nullable id, inserting a row whose id is null lets SQLite assign the key.
 * Because this is a data class, equals compares id too, so an unsaved row and its saved copy are
 * not equal.
 */
@Entity(tableName = "wrong_detail_table_v1")
data class WrongDetailDb constructor(
        @PrimaryKey(autoGenerate = true)
        var id: Long? = null,

        var subject: String? = null,
        var questionId: String? = null,
        var semesterName: String? = null,
        var examName: String? = null,
        var examTime: Long? = null,
        var examId: String? = null,
        var examType: Int? = null,
        var remark: String? = null, //错因
        var remark2: String? = null, //本题再思考
        var name: String? = null,
        var shortName: String? = null,
        var score: Float? = null,
        var realScore: Float? = null,
        var type: Int? = null,
        var myAnswer: String? = null,
        var answer: String? = null,
        var knowledge: String? = null,
        var knowledges: String? = null,
        var master: Int? = null,
        var notePics: String? = null,
        var noteTxt: String? = null,
        var classNum: Int? = null,
        var classScore: Float? = null,
        var classManFen: Int? = null,
        var gradeNum: Int? = null,
        var gradeScore: Float? = null,
        var gradeManFen: Int? = null,
        var pictures: String? = null,
        var myAnswers: String? = null,
        var xbAnswers: String? = null,
        var notSelect: Boolean? = null,
        var questionType: Int? = null,
        var paperId: String? = null// 试卷id
) : Serializable
