/*
 * Carries the choices of the simulated-fill options page to the fill page as one Serializable
 * value, so the whole set can travel as a single Intent extra. The two fill counts arrive nullable
 * and are stored as plain Int.
 */
package com.allalix.career.simulationfill.activity

import com.allalix.yxrequest.career.simulationfill.entity.Batch
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option
import com.allalix.yxrequest.career.voluntaryfilling.entity.Subjects
import java.io.Serializable

/**
 * What the options page of the simulated fill hands to the fill page: exam mode, category,
 * subjects, score or rank, the batches with the chosen one, the fill type and the limits.
 */
class FillInfoData(
        val isNewGaoKao: Boolean,
        val category: Option?,
        val subjects: Subjects?,
        val queryType: Int,
        val scoreOrRank: String,
        val batchList: ArrayList<Batch>,
        val batch: Batch,
        val selectedBatchIndex: Int,
        val tbType: Int,
        zyNum: Int?,
        majorNum: Int?,
        val filled: Boolean
) : Serializable {
    /**
     * A null count becomes 0, so readers of zyNum and majorNum never handle null; for example, a
     * null zyNum reads as 0.
     */
    val zyNum: Int = zyNum ?: 0
    val majorNum: Int = majorNum ?: 0
}
