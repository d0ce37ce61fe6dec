/*
 * Holds one admission record parsed from JSON by Gson, linking a college and a major to a batch,
 * category, data year, scores and ranks. Each JSON key comes from a SerializedName annotation, so
 * renaming a property leaves parsing unchanged.
 */
package com.allalix.yxrequest.career.cwb

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor that Gson can use,
 * so keys missing from the JSON keep these defaults, such as "0" for num. Java serialization of an
 * Item also writes its college and major objects, so their types must be serializable too.
 */
data class Item(
        @SerializedName("archive_rank")
        var archiveRank: String = "",
        @SerializedName("archive_score")
        var archiveScore: String = "",
        @SerializedName("batch")
        var batch: Int = 0,
        @SerializedName("batch_level")
        var batchLevel: Int = 0,
        @SerializedName("batch_level_name")
        var batchLevelName: String = "",
        @SerializedName("batch_name")
        var batchName: String = "",
        @SerializedName("category")
        var category: Int = 0,
        @SerializedName("category_name")
        var categoryName: String = "",
        @SerializedName("college")
        var college: College = College(),
        @SerializedName("college_id")
        var collegeId: Int = 0,
        @SerializedName("college_level")
        var collegeLevel: Int = 0,
        @SerializedName("college_name")
        var collegeName: String = "",
        @SerializedName("college_province_id")
        var collegeProvinceId: Int = 0,
        @SerializedName("data_year")
        var dataYear: Int = 0,
        @SerializedName("enroll_forward")
        var enrollForward: String = "",
        @SerializedName("major")
        var major: Major = Major(),
        @SerializedName("min_rank")
        var minRank: String = "",
        @SerializedName("min_score")
        var minScore: String = "",
        @SerializedName("num")
        var num: String = "0",
        @SerializedName("pr")
        var pr: Int = 0,
        @SerializedName("rank")
        var rank: String = "",
        @SerializedName("score")
        var score: String = "",
        @SerializedName("type")
        var type: Int = 0
) : Serializable
