/*
 * Maps one entry of the batch list in BatchOptions, returned by BatchService.fetchBatchOptions,
 * into a Serializable record whose JSON keys are bound with SerializedName.
 */
package com.allalix.yxrequest.career.batch

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing key leaves 0 or an empty string.
 */
data class Batch(
    @SerializedName("category")
    var category: Int = 0,
    @SerializedName("category_name")
    var categoryName: String = "",
    @SerializedName("display")
    var display: Int = 0,
    @SerializedName("province")
    var province: String = "",
    @SerializedName("province_id")
    var provinceId: Int = 0,
    @SerializedName("year")
    var year: Long = 0
) : Serializable
