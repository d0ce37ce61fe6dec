/*
 * Carries a report id and its creation time, mapped from JSON keys by Gson.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Result(
    @SerializedName("report_id")
    var reportId: String = "",
    @SerializedName("create_time")
    var createTime: Long = 0L
) : Serializable
