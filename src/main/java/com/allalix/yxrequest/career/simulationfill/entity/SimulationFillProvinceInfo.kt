/*
 * Serializable value whose batchs list and state are fixed at construction, while zyNum and
 * majorNum can be reassigned afterwards.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class SimulationFillProvinceInfo(val batchs: List<Batch>, val state: Int, var zyNum: Int, var majorNum: Int) : Serializable
