/*
 * Gson model for the fill-options response, holding years, named option lists, subjects and
 * xgk_state. Every field has a default, so a key missing from the JSON keeps it.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

data class IntelligenceFillOptions(
    @SerializedName("gk_year") var gkYear: Int = 0,
    @SerializedName("latest_year") var latestYear: Int = 0,
    @SerializedName("options") var options: LinkedHashMap<String, ArrayList<IntelligenceFillOption>> = LinkedHashMap(),
    @SerializedName("subjects") var subjects: ArrayList<Subject> = arrayListOf(),
    @SerializedName("xgk_state") var xgkState: Int = -1
) : Serializable
