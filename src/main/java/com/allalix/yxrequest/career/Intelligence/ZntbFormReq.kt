/*
 * Holds the filters, score and paging values for one form query as a Serializable data class. Gson
 * writes three fields under dotted keys and the others under their property names.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults give empty string filters, formType 0, FuncCount 1 and the first page of 10 rows.
 */
data class ZntbFormReq(
    var isNewGk : Boolean = false,//是否新高考
    @SerializedName("college.province")
    var collegeProvince : String = "",//目标省份
    var collegeProvinceName : String = "",//目标省份名称
    @SerializedName("college.type")
    var collegeType : String = "",//目标高校
    var collegeTypeName : String = "",//目标高校名称
    @SerializedName("major.first_class")
    var majorFirstClass : String = "",//专业门类
    var majorFirstName : String = "",//专业门类名称
    var category:String = "",//意愿科目组合
    var categoryName:String = "",//意愿科目组合名称
    var subjects : String = "",//意愿科目ID
    var subjectsName:String = "",//意愿科目名称
    var score :String = "",//分数分
    var rank :String = "",//位次名次
    var formType : Int = 0,//报考表单类别
    var pageSize : Int = 10,//页面大小
    var pageNum : Int = 1,
    var FuncCount:Int =1
) :Serializable
