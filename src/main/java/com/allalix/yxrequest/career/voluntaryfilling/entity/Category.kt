/*
 * Gson maps JSON key _id to id; majorIcon is annotated as a drawable resource id.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import android.support.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category (
        @SerializedName("_id") val id: Int,
        val code: String,
        val level: Int,
        val name: String,
        @DrawableRes val majorIcon: Int
): Serializable
