package com.allalix.yxrequest.career.simulationfill.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * 模拟填报
 */
data class SimulationFillResult(@SerializedName("[colleges]")
                                val colleges: ArrayList<CollegeInfo>?,
                                val _id: String,
                                val category: Int,
                                val category_name: String,
                                val create_time: String,
                                val score: String,
                                val rank: String,
                                val user_id: String,
                                val subjects: String,
                                val subjects_zh: String,
                                var zyNum:Int) : Serializable
