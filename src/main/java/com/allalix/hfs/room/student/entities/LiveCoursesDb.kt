/*
 * Defines the Room row stored in live_courses_table, one per cached live course. Every constructor
 * column is nullable with a null default, so an empty instance can be built and filled field by
 * field.
 */
package com.allalix.hfs.room.student.entities

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "live_courses_table")
data class LiveCoursesDb(
    var courseId: String? = null,
    var name: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var lastModifyTime: Long? = null,
    var offShelfCountDown: Long? = null,
    var sessionCount: Int? = null, //课节
    var grade: String? = null,
    var subject: String? = null,
    var teacherInfo: String? = null,
    var teacherInfos: String? = null,
    var price: Float? = null,
    var promotionPrice: Float? = null,
    var liveCourseMemberPrice: Float? = null,
    var memberDiscount: Float? = null,
    var studentNumber: Int? = null,//总人数
    var studentNumberLimit: Int? = null,//总人数限制
    var isSignedUp: Boolean? = null,
    var type: Int? = null,
    var tabCode:Int? = null, //课程tab code
    var commonDiscount: Float? = null
) : Serializable {

    /**
     * Declared in the class body rather than the constructor, so the data class's equals,
     * hashCode, copy and toString ignore it. Leaving it null lets Room assign a fresh row id on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
}
