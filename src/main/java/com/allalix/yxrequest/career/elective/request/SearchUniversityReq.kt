/*
 * Mutable Serializable set of search filters plus paging. Gson @SerializedName maps most
 * properties to snake_case keys such as college_id and major_txt, while province, year, subjects,
 * pageSize and pageNum keep their Kotlin names as keys.
 */
package com.allalix.yxrequest.career.elective.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only pageSize (10), pageNum (1) and isMobile (true) have defaults, so callers must pass every
 * college filter, using null where a filter is unset. All college filters are nullable strings,
 * including the 985, 211 and 是否 flags.
 */
class SearchUniversityReq(
    var province: Int,
    var year: Int,
    var subjects: String,
    @SerializedName("major_txt")
    var major: String,
    @SerializedName("college_id")
    var collegeId: String?,
    @SerializedName("college_name")
    var collegeName: String?,
    @SerializedName("college_province")
    var collegeProvince: String?,
    @SerializedName("college_level")
    var collegeLevel: String?,
    @SerializedName("college_attach")
    var collegeAttach: String?,
    @SerializedName("college_type")
    var collegeType: String?,
    @SerializedName("college_is_985")
    var collegeIs985: String?,
    @SerializedName("college_is_211")
    var collegeIs211: String?,
    @SerializedName("college_is_double_top")
    var collegeIsDoubleTop: String?,
    @SerializedName("college_has_gc")
    var collegeHasGc: String?,//是否研究生院
    @SerializedName("college_is_independent")
    var collegeIsIndependent: String?,//是否独立学院
    @SerializedName("college_is_private")
    var collegeIsPrivate: String?,//是否民办
    var pageSize: Int = 10,
    var pageNum: Int = 1,
    @SerializedName("is_mobile")
    var isMobile: Boolean = true
) : Serializable
