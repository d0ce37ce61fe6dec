/*
 * Holds one subject's score within an Achievement; only color can be reassigned.
 */
package com.allalix.yxrequest.achievement.entity

import java.io.Serializable

data class Subject(
        val manfen: String? = null,
        val name: String? = null,
        val score: String? = null,
        var color: String? =null
):Serializable
