/*
 * Immutable, serializable figures for one entry, mostly in pairs of a plain field and its
 * plan_-prefixed counterpart.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

/**
 * Every field is nullable, and an omitted number defaults to -1 and an omitted string to empty, so
 * readers must handle both null and these defaults.
 */
data class ProfessionBean(val num: Int? = -1,
                          val subjects: String? = "",
                          val education_system: Int? = -1,
                          val fee: Float? = -1f,
                          val min_score: Float? = -1f,
                          val min_rank: Int? = -1,
                          val plan_num: Int? = -1,
                          val plan_subjects: String? = "",
                          val plan_education_system: Int? = -1,
                          val plan_fee: Float? = -1f) : Serializable
