/*
 * Pairs a subject name with its English name; both are optional when constructing.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class SubjectQuery(
    val subjectName:String="",
    val englishName:String=""
):Serializable
