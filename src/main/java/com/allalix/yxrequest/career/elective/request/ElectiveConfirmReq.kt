/*
 * Serializable data class holding use_time, majorIds and cond; every field has a default, so it
 * can be built with no arguments.
 */
package com.allalix.yxrequest.career.elective.request

import java.io.Serializable

data class ElectiveConfirmReq(
        val use_time: Long = 1L,
        val majorIds: ArrayList<String> = arrayListOf(),
        val cond: String = "all"
) : Serializable
