/*
 * Describes a section parsed from JSON by Gson; fields without annotations use their own names as
 * keys.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so keys absent from the JSON keep them.
 */
data class Section(
    @SerializedName("charter_no")
    var charterNo: Int = 0,
    @SerializedName("cover_img")
    var coverImg: String = "",
    var id: String = "",
    @SerializedName("lock_cover_img")
    var lockCoverImg: String = "",
    var name: String = "",
    var status: Int = 0,
    @SerializedName("studying_num")
    var studyingNum: Long = 0L
) : Serializable
