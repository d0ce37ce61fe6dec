/*
 * Schedule entry parsed from getSchedule; every field is nullable with a null default, so a field
 * missing from the response reads as null.
 */
package com.allalix.yxrequest.workplan.entity

import java.io.Serializable

data class ScheduleBean(val week: MutableList<Int>? = null,
        val _id: String? = null,
                        val classify: Classify? = null,
                        val classifyId: String? = null,
                        val ctime: Int? = null,
                        val endTime: String? = null,
                        val is_finished: Int? = null,
                        val name: String? = null,
                        val planId: String? = null,
                        val sign: Int? = null,
                        val startTime: String? = null,
                        val date: String? = null) : Serializable
