/*
 * All defaults give a no-arg constructor, so Gson leaves absent en and zh keys as empty strings.
 */
package com.allalix.yxrequest.career.cwb

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Subject(
        @SerializedName("en")
        var en: String = "",
        @SerializedName("zh")
        var zh: String = "") : Serializable
