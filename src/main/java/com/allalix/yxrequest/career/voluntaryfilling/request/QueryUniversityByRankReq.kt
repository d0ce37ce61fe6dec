package com.allalix.yxrequest.career.voluntaryfilling.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 根据排名范围查询匹配志愿
 */
class QueryUniversityByRankReq(
        var year: String,
        var category: Int,
        var subjects: String,
        var batch: String,
        @SerializedName("rank.min")
        var rankMin: Double?,
        @SerializedName("rank.max")
        var rankMax: Double?,
        @SerializedName("score.min")
        var scoreMin: String?,
        @SerializedName("score.max")
        var scoreMax: String?,
        var txt: String?,
        @SerializedName("college.id")
        var collegeId: String?,
        @SerializedName("college.name")
        var collegeName: String?,
        @SerializedName("college.province")
        val collegeProvince: String?,
        @SerializedName("college.level")
        var collegeLevel: String?,
        @SerializedName("college.attach")
        var collegeAttach: String?,
        @SerializedName("college.type")
        var collegeType: String?,
        @SerializedName("college.is_985")
        var collegeIs985: String?,
        @SerializedName("college.is_211")
        var collegeIs211: String?,
        @SerializedName("college.is_double_top")
        var collegeIsDoubleTop: String?,
        @SerializedName("college.has_gc")
        var collegeHasGc: String?,
        @SerializedName("college.is_independent")
        var collegeIsIndependent: String?,
        @SerializedName("college.is_private")
        var collegeIsPrivate: String?,
        @SerializedName("major.first_class")
        var majorFirstClass: String?,
        @SerializedName("major.major_id")
        var majorMajorId: String?,
        @SerializedName("major.major_name")
        var majorMajorName: String?,
        var pageSize: Int,
        var pageNum: Int
        ): Serializable
