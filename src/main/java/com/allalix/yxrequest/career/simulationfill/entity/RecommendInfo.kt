/*
 * Holds one recommendation entry that Gson reads from JSON, with college and major links, scores
 * and ranks kept as strings, batch and category codes, and per-major details as lists and a map.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so fields missing from the JSON keep those defaults. The keys
 * "majors" and "[majors]" fill two separate lists. Java serialization fails unless nested objects
 * that are not null are Serializable too.
 */
data class RecommendInfo(
    var _id: String = "",
    @SerializedName("enroll_forward")
    var enrollForward: String = "",
    @SerializedName("choose_level")
    var chooseLevel: String = "",
    var rank: Int = 0,
    var archive_score: String = "",
    var archive_rank: String = "",
    var college: College? = null,
    var data_year: Int = 0,
    var category_name: String = "",
    var batch_level_name: String = "",
    var min_score: String = "",
    var min_rank: String = "",
    var major: Major? = null,
    var category: Int = 0,
    var avg_score: String = "",
    var score: String = "",
    var batch: Int = 0,
    var batch_level: Int = 0,
    var majors: ArrayList<MajorsBean>? = null,
    var max_rank: String = "",
    var is_adjust: Boolean = true,
    var avg_rank: String = "",
    var max_score: String = "",
    var batch_name: String = "",
    var mnzy_batch_name: String = "",
    var num: String = "",
    var subjects: ArrayList<String>? = null,
    var idx: Int? = 0,
    var info: Map<String, ProfessionBean>? = null,
    @SerializedName("[majors]")
    var majorss: List<MajorInfo>? = null
) : Serializable
