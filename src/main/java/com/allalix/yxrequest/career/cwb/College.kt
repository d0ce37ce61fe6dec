/*
 * Holds one college's record, mapped by Gson from the JSON keys in each @SerializedName to Kotlin
 * properties. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor; Gson can use it, and a key missing from the response then keeps its default value.
 */
package com.allalix.yxrequest.career.cwb

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys, not the property names, must match the server, so renaming a property leaves
 * parsing unchanged but editing a key breaks it; every field is a String, Int, Long or Boolean, so
 * Java serialization works.
 */
data class College(
        @SerializedName("attach") var attach: String = "",//	非既定样式大学
        @SerializedName("code") var code: String = "",//	院校代码
        @SerializedName("has_gc") var hasGc: Boolean = false,//	是否是公安类
        @SerializedName("id") var id: Int = 0,//	院校id
        @SerializedName("identifier") var identifier: Long = 0,//	院校唯一标识符
        @SerializedName("is_211") var is211: Boolean = false,//	是否是211大学
        @SerializedName("is_985") var is985: Boolean = false,//	是否是985大学
        @SerializedName("is_double_top") var isDoubleTop: Boolean = false,//	是否是双一流大学
        @SerializedName("is_independent") var isIndependent: Boolean = false,//	是否是独立学院
        @SerializedName("is_private") var isPrivate: Boolean = false,//	是否是民办大学
        @SerializedName("level") var level: Int = 0,//	大学层次
        @SerializedName("level_name") var levelName: String = "",//	大学层次名称
        @SerializedName("name") var name: String = "",//	院校名称
        @SerializedName("province") var province: String = "",//	地区称
        @SerializedName("province_id") var provinceId: Int = 0,//	地区id
        @SerializedName("rank") var rank: String = "",//	院校评级
        @SerializedName("type") var type: String = ""//	院校类型
) : Serializable {
}
