/*
 * Holds query option data for Gson, mapping snake_case JSON keys through SerializedName; options
 * keeps Option lists under string keys in insertion order.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

data class CommonQueryOptions(
    @SerializedName("gk_year") var gkYear: Int = 0,
    @SerializedName("latest_year") var latestYear: Int = 0,
    var options: LinkedHashMap<String, ArrayList<Option>> = LinkedHashMap(),
    var subjects: ArrayList<Subjects> = ArrayList(),
    @SerializedName("xgk_state") var xgkState: Int,
    @SerializedName("tb_type") var tbType: Int,
    @SerializedName("xgk_type") var xgkType: String
) : Serializable
