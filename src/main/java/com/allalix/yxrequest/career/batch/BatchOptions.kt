package com.allalix.yxrequest.career.batch

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 批次选项
 */

data class BatchOptions(
    @SerializedName("batch")
    var batch: ArrayList<Batch> = arrayListOf(),
    @SerializedName("default")
    var default: Batch?,
    @SerializedName("gk_year")
    var gkYear: LinkedHashMap<String, Int> = linkedMapOf()
) : Serializable
