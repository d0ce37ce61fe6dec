/*
 * Serializable entry linking a name to one university and an optional major choice.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class VolunteerBean(
    var name: String?,
    var university: RecommendInfo?,
    var choice: MajorChoice? = null,
    var is_adjust: Boolean? = true// 是否可调剂 true 可调剂 false 不可调剂
) : Serializable
