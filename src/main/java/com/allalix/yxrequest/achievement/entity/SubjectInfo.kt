/*
 * Describes one subject entry, with its id and color.
 */
package com.allalix.yxrequest.achievement.entity

import java.io.Serializable

data class SubjectInfo(
        val color: String? = null,
        val id: Int? = null,
        val subject: String? = null
):Serializable
