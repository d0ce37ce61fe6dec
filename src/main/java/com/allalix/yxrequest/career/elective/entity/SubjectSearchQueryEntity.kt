/*
 * Holds one page of subject search results; every field must be supplied.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class SubjectSearchQueryEntity(
    val pageNum: Int,
    val pageSize: Int,
    val result: List<Major>,
    val totalPage: Int
):Serializable
