/*
 * Immutable, serializable record of a major: its name, an optional code that defaults to empty,
 * two class names, and a nullable map from string keys to ProfessionBean details.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class MajorInfo(val name: String,
                     val code: String? = "",
                     val first_class_name: String,
                     val second_class_name: String,
                     val info: Map<String, ProfessionBean>?) : Serializable
