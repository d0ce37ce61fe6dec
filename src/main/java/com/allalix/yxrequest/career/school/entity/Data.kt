/*
 * Serializable Gson record mapping paper_id to a Long and paper_type to an Int, both defaulting to
 * zero.
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Data(
    @SerializedName("paper_id")
    var paperId: Long = 0L,
    @SerializedName("paper_type")
    var paperType: Int = 0
) : Serializable
