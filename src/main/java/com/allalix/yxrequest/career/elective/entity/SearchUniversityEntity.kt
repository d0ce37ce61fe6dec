/*
 * Holds one page of a university search result: counts, the entry list, paging fields, province
 * and year.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class SearchUniversityEntity(
    val college_count: Int = 0,
    val college_count_1: Int = 0,
    val college_count_2: Int = 0,
    val is_xgk_province: Int = 0,
    val list: List<University> = listOf(),
    val major_count: Int = 0,
    val major_pr: Float = 0.0F,
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val pageTotal: Int = 0,
    val province: String = "",
    val year: Int = 0
) : Serializable
