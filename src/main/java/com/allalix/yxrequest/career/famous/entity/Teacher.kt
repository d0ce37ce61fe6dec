/*
 * Carries a teacher's name, descriptions, image address and id as one serializable record, each
 * empty by default.
 */
package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

data class Teacher(
        val teacher_name: String = "",
        val teacher_desc: String = "",
        val teacher_intro: String = "",
        val teacher_imgurl: String = "",
        val teacher_id: String = ""
) : Serializable
