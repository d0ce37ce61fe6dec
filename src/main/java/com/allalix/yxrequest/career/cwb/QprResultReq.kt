/*
 * Holds the inputs of a query by score and rank, with college and major filters and paging. Gson
 * writes the filters under dotted JSON keys such as "college.province", not under the Kotlin
 * property names.
 */
package com.allalix.yxrequest.career.cwb

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every text field defaults to an empty string, and paging starts at page 1 with 10 items, so a
 * bare QprResultReq() needs only the fields a caller sets. Score and rank stay strings.
 */
data class QprResultReq(
        var category:String = "", //文理科类
        var subjects:String = "", //选择的科目
        var score:String ="", //分数
        var rank:String = "", //位次
        var display:String = "", //1:显示学校,2: 专业
        var batch:String = "", //批次
        @SerializedName("college.province") var collegeProvince: String = "", //外省
        @SerializedName("college.level") var collegeLevel: String = "", //高校级别
        @SerializedName("college.attach") var collegeAttach : String = "", //高校附属
        @SerializedName("college.type") var collegeType: String = "", //类型
        @SerializedName("college.is_985") var collegeIs985: String = "", //是否985
        @SerializedName("college.is_211") var collegeIs211: String = "", //是否是211
        @SerializedName("college.is_double_top") var collegeIsDoubleTop: String = "", //双一流
        @SerializedName("college.has_gc") var collegeHasGc:String = "", //校企合作
        @SerializedName("college.is_independent") var collegeIsIndependent:String = "", // 独立大学
        @SerializedName("college.is_private") var collegeIsPrivate:String = "", // 民办
        @SerializedName("major.first_class") var majorFirstClass: String = "",// 专业门类
        var pageSize: Int = 10,
        var pageNum: Int = 1,
        var FuncCount: Int = 1
): Serializable
