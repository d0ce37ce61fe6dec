/*
 * Gson-mapped, Serializable settings record holding year fields, subjects and named groups of
 * Option lists.
 */
package com.allalix.yxrequest.career.cwb

import com.google.gson.annotations.SerializedName
import com.allalix.yxrequest.career.Intelligence.Subject

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Only xgkType lacks a default and must be passed; LinkedHashMap keeps option groups in insertion
 * order.
 */
data class LevelOptions(
        @SerializedName("xgk_state")
        var xgkState: Int = -1,
        @SerializedName("gk_year")
        var gkYear: Int = 0,
        @SerializedName("latest_year")
        var latestYear: Int = 0,
        var options: LinkedHashMap<String, ArrayList<Option>> = LinkedHashMap(),
        @SerializedName("subjects")
        var subjects: ArrayList<Subject> = arrayListOf(),
        @SerializedName("xgk_type")
        var xgkType: String
) : Serializable
