package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 视频简介
 */
data class Video(
        var author: String?,
        @SerializedName(value = "browse_count")var browseCount: Int?,
        var caption: String?,
        @SerializedName(value = "create_time")var createTime: String?,
        @SerializedName(value = "_id")var id: String?,
        var rate: Float = 0f,
        var src: String = "",
        @SerializedName(value = "update_time")var updateTime: String?,
        @SerializedName(value = "user_rate")var userRate: Float?,
        @SerializedName(value = "virtual_browse_count")var virtualBrowseCount: Int?
):Serializable
