/*
 * Gson fills this from a JSON object whose keys are "1" and "2".
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FirstClass(
    @SerializedName("1") val undergraduate: List<Category>,
    @SerializedName("2") val specialty: List<Category>
) : Serializable
