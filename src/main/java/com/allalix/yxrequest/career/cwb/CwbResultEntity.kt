/*
 * Holds one page of cwb query results: paging counters, per-batch B, C and W totals, and the
 * entries.
 */
package com.allalix.yxrequest.career.cwb

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * list starts as an empty ArrayList, so callers can iterate it without a null check; Item must be
 * Serializable when the list has entries.
 */
data class CwbResultEntity(
        @SerializedName("B_total") var bTotal: Int = 0,              //	批次内B档志愿数
        @SerializedName("C_total") var cTotal: Int = 0,               //批次内C档志愿数
        @SerializedName("list") var list: ArrayList<Item> = ArrayList(),                      //	专业-院校信息列表
        @SerializedName("pageNum") var pageNum: Int = 0,                //	页码
        @SerializedName("pageSize") var pageSize: Int = 0,              //	页大小
        @SerializedName("pageTotal") var pageTotal: Int = 0,             //	总页数
        @SerializedName("total") var total: Int = 0,                //	总列表数
        @SerializedName("W_total") var wTotal: Int = 0                 //	批次内W档志愿数
) : Serializable
