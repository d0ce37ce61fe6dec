package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 问题
 */
data class Question(
    @SerializedName("create_time")
    var createTime: String?,
    @SerializedName("hint")
    var hint: String?,
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("is_must")
    var isMust: Boolean?,
    @SerializedName("name")
    var name: String?,
    @SerializedName(value = "[options]")
    var options: ArrayList<Option> = ArrayList(),
    @SerializedName("_schemaid")
    var schemaid: Int?,
    @SerializedName("serial")
    var serial: Int = 0,
    @SerializedName("style")
    var style: Int?,
    @SerializedName("type")
    var type: Int?,
    var userOptions: ArrayList<Option> = ArrayList()
): Serializable
