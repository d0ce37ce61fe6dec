/*
 * Request body for sign; all three fields are required and non-null.
 */
package com.allalix.yxrequest.workplan.entity

import java.io.Serializable

data class ScheduleSign(val id: String,
                        val ctime: Long,
                        val date: Long): Serializable
