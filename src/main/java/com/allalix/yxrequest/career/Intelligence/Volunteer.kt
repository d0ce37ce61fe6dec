/*
 * Holds one admission record parsed from JSON by Gson, pairing a college and major with that
 * year's scores and ranks, batch and category codes, promotion flags and an admission chance, and
 * can be carried between screens through Java serialization.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson calls, and any
 * key missing from the JSON keeps its empty string, zero or blank College or Major. Scores and
 * ranks stay strings and are not parsed here.
 */
data class Volunteer(
    @SerializedName("enroll_forward") var enrollForward: String = "",
    @SerializedName("archive_rank") var archiveRank: String = "",
    @SerializedName("archive_score") var archiveScore: String = "",
    @SerializedName("avg_rank") var avgRank: String = "",
    @SerializedName("avg_score") var avgScore: String = "",
    @SerializedName("batch") var batch: Int = 0,
    @SerializedName("batch_level") var batchLevel: Int = 0, //批次提升标记
    @SerializedName("batch_level_name") var batchLevelName: String = "",
    @SerializedName("batch_name") var batchName: String = "",
    @SerializedName("category") var category: Int = 0,
    @SerializedName("category_name") var categoryName: String = "",
    @SerializedName("college") var college: College = College(),
    @SerializedName("college_id") var collegeId: Int = 0,
    @SerializedName("college_level") var collegeLevel: Int = 0, // 院校升学标记
    @SerializedName("college_province_id") var collegeProvinceId: Int = 0,
    @SerializedName("data_year") var dataYear: Int = 0,
    @SerializedName("_id") var id: String = "",
    @SerializedName("major") var major: Major = Major(),
    @SerializedName("max_rank") var maxRank: String = "",
    @SerializedName("max_score") var maxScore: String = "",
    @SerializedName("min_rank") var minRank: String = "",
    @SerializedName("min_score") var minScore: String = "",
    @SerializedName("pr") var pr: Int = 0, //概率
    @SerializedName("rank") var rank: String = "",//所在省份排名
    @SerializedName("score") var score: String = ""
) : Serializable
