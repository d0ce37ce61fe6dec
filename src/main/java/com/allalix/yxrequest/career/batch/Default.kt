/*
 * Holds Batch's fields without display, bound to JSON keys by SerializedName; year is a Long here
 * as in Batch, while BatchDetail uses Int.
 */
package com.allalix.yxrequest.career.batch

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Default(
    @SerializedName("category")
    var category: Int = 0,
    @SerializedName("category_name")
    var categoryName: String = "",
    @SerializedName("province")
    var province: String = "",
    @SerializedName("province_id")
    var provinceId: Int = 0,
    @SerializedName("year")
    var year: Long = 0
) : Serializable
