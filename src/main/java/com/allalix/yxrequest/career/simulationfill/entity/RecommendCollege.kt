/*
 * Immutable, serializable page of RecommendInfo entries, carrying the page number, page size and
 * two totals with the list.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class RecommendCollege(
    val list: List<RecommendInfo>,
    val pageNum: Int,
    val pageSize: Int,
    val pageTotal: Int,
    val total: Int
) : Serializable
