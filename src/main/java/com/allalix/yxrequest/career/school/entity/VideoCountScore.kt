/*
 * Holds a video's average rating and score, which Gson reads from the JSON keys "avg_rate" and
 * "score".
 */
package com.allalix.yxrequest.career.school.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoCountScore(
        @SerializedName(value = "avg_rate")var avgRate: Float = 0f,
        @SerializedName(value = "score")var score: String = ""
):Serializable
