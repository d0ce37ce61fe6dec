/*
 * Wraps the Options read by Gson from the JSON key options, falling back to a new Options when
 * absent.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IntelligenceCollegeOptions(@SerializedName("options") var options: Options = Options()): Serializable
