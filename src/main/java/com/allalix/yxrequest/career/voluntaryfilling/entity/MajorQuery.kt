/*
 * Holds one page of Result items plus page number, size and count.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class MajorQuery(
    val pageNum: Int,
    val pageSize: Int,
    val result: List<Result>,
    val totalPage: Int
) : Serializable
