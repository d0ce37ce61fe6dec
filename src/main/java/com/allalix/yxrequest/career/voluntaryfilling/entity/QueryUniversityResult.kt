/*
 * Carries a list of UniversityInfo items together with page number, page size and two totals.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class QueryUniversityResult(
        val list: List<UniversityInfo>,
        val pageNum: Int,
        val pageSize: Int,
        val pageTotal: Int,
        val total: Int) : Serializable {
}
