/*
 * Maps a version code and its JSON version_name into one serializable pair, defaulting to zero and
 * empty.
 */
package com.allalix.yxrequest.career.famous.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Versions(
        var version: Int = 0,
        @SerializedName("version_name")
        var versionName: String? = ""
) : Serializable
