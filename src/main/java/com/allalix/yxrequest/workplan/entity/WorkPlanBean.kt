/*
 * Plan item parsed from getWorkPlanList, Serializable, with every field nullable and defaulting to
 * null.
 */
package com.allalix.yxrequest.workplan.entity

import java.io.Serializable

data class WorkPlanBean(val _id: String? = null,
                        val _schemaid: Int? = null,
                        val ctime: Int? = null,
                        val endTime: Int? = null,
                        val finishTime: Int? = null,
                        val is_done: Int? = null,
                        val is_finished: Int? = null,
                        val is_template: Int? = null,
                        val name: String? = null,
                        val planTemplateId: String? = null,
                        val startTime: Int? = null,
                        val userId: String? = null): Serializable
