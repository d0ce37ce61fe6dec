/*
 * Serializable category that Gson fills from JSON keys; every field has a default.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Category(
  @SerializedName("code")
  var code: String = "",
  @SerializedName("_id")
  var id: Int = 0,
  @SerializedName("level")
  var level: Int = 0,
  @SerializedName("name")
  var name: String = ""
  ) : Serializable
