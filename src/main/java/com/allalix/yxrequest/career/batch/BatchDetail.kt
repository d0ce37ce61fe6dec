package com.allalix.yxrequest.career.batch

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 批次分数线详情
 */

data class BatchDetail(
    @SerializedName("category")
    var category: Int = 0,
    @SerializedName("display")
    var display: Int = 0,
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("province")
    var province: String = "",
    @SerializedName("province_id")
    var provinceId: Int = 0,
    @SerializedName("score")
    var score: String = "",
    @SerializedName("sort")
    var sort: Int = 0,
    @SerializedName("year")
    var year: Int = 0
) : Serializable
