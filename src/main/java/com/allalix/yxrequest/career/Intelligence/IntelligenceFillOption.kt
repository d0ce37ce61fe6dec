/*
 * Holds one id and name entry of the IntelligenceFillOptions option lists, read by Gson from JSON.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IntelligenceFillOption(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = ""
) : Serializable
