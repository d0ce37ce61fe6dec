/*
 * Serializable college record that Gson maps from snake_case JSON keys such as is_985 and
 * province_id onto camelCase properties. Every property has a default, so the class can be built
 * with no arguments.
 */
package com.allalix.yxrequest.career.Intelligence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class College(
  @SerializedName("attach")
  var attach: String = "",
  @SerializedName("code")
  var code: String = "",
  @SerializedName("has_gc")
  var hasGc: Boolean = false,
  @SerializedName("id")
  var id: Int = 0,
  @SerializedName("identifier")
  var identifier: Long = 0,
  @SerializedName("is_211")
  var is211: Boolean = false,
  @SerializedName("is_985")
  var is985: Boolean = false,
  @SerializedName("is_double_top")
  var isDoubleTop: Boolean = false,
  @SerializedName("is_independent")
  var isIndependent: Boolean = false,
  @SerializedName("is_private")
  var isPrivate: Boolean = false,
  @SerializedName("level")
  var level: Int = 0,
  @SerializedName("level_name")
  var levelName: String = "",
  @SerializedName("name")
  var name: String = "",
  @SerializedName("province")
  var province: String = "",
  @SerializedName("province_id")
  var provinceId: Int = 0,
  @SerializedName("rank")
  var rank: String = "",
  @SerializedName("type")
  var type: String = ""
) : Serializable
