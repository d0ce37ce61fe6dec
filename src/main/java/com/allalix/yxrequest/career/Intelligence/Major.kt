/*
 * Gson model pairing a count with the major names read from the literal JSON key [major_name].
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Major(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("[major_name]") var majorName: List<MajorName> = arrayListOf()
) : Serializable
