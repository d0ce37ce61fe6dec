/*
 * Holds one batch's settings and college and major limits as a Serializable data class.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class Batch(
	val batchs: List<String>,
	val caption: String?,
	val college_limit: Int,
	val focus: Boolean,
	val major_limit: Int,
	val name: String,
	val score: Float
) : Serializable {
	/**
	 * Returns only name, replacing the generated data-class text that lists every field.
	 */
	override fun toString(): String {
		return name
	}
}
