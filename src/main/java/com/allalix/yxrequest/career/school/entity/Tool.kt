package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 实用工具
 */
data class Tool(
        var caption: String?,
        var icon: String?,
        @SerializedName(value = "_id")var id: String="",
        var name: String?,
        @SerializedName(value = "power_id")var powerId: Int?,
        @SerializedName(value = "xcx_path")var xcxPath: String?,
        var result: List<Result> = listOf<Result>(),
        var data: Data?
): Serializable
