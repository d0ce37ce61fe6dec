/*
 * Holds one lecture teacher's profile and course count as a Serializable value.
 */
package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

data class LectureTeacherEntity(val teacherName: String, val avatar: String, val label: String, val courseCount: Long, val description: String) : Serializable
