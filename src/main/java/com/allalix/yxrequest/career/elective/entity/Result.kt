/*
 * Immutable serializable paper record with ids, creation time and an integer rank list.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class Result(
    val create_time: Long,
    val paper_id: Int,
    val paper_type: Int,
    val report_id: String,
    val rank: ArrayList<Int>) : Serializable
