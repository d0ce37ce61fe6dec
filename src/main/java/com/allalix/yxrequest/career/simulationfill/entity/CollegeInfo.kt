/*
 * Describes one college admission entry as parsed from JSON by Gson: score and rank figures kept
 * as strings, batch and category codes with their names, the college, and its majors.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The majors list is read from a JSON key spelled with square brackets; majors, enrollForward and
 * idx are var, so they can be changed after parsing.
 */
data class CollegeInfo(@SerializedName("[majors]") var majors: List<MajorsBean>?,
					   val archive_rank: String,
					   val archive_score: String,
					   val avg_rank: String,
					   val avg_score: String,
					   val batch: Int,
					   val batch_level: Int,
					   val batch_level_name: String,
					   val batch_name: String,
					   val category: Int,
					   val category_name: String,
					   val college: College?,
					   val data_year: Int,
					   @SerializedName("enroll_forward")
					   var enrollForward: String?,
					   val is_adjust: Boolean,
					   val major: Major,
					   val max_rank: String,
					   val max_score: String,
					   val min_rank: String,
					   val min_score: String,
					   val mnzy_batch_name: String,
					   val num: Int,
					   val rank: Int,
					   val score: String,
					   val major_group: String?,
					   var idx: Int//位置下标
) : Serializable {
}
