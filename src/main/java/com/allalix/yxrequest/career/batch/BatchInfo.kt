package com.allalix.yxrequest.career.batch

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 批次信息
 */

data class BatchInfo(
    @SerializedName("batch")
    var batch: ArrayList<BatchDetail> = arrayListOf()
) : Serializable
