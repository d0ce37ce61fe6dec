/*
 * One row of a score-level query result; Gson maps snake_case JSON keys onto camelCase properties
 * through SerializedName.
 */
package com.allalix.yxrequest.career.level

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * The score and rank fields are strings, so callers must parse them before numeric comparison.
 */
data class LevelForm(
    var pageNums: ArrayList<Int> = arrayListOf(),
    var pageNum: Int = 0,
    var count: Int = 0,
    @SerializedName("max_score")
    var maxScore: String = "",
    @SerializedName("min_score")
    var minScore: String = "",
    var rank: String = "",
    @SerializedName("rank_area")
    var rankArea: String = ""
) : Serializable
