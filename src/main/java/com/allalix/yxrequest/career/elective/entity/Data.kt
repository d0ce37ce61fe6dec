/*
 * The first three fields are non-null vals without defaults; create_time, report_id and rank are
 * nullable vars.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class Data(
        val dimension_max_score: Int,
        val paper_id: String,
        val paper_type: Int,
        var create_time: Long?,
        var report_id: String?,
        var rank: ArrayList<Int>?
) : Serializable
