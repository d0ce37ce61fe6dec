/*
 * Serializable id and name pair, nested in ScheduleBean's classify field.
 */
package com.allalix.yxrequest.workplan.entity

import java.io.Serializable

data class Classify(val _id: String? = null,
                    val name: String? = null) : Serializable
