/*
 * Wraps the single chance integer that ElectiveService.getChance returns.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class Chance(
        val chance: Int
) : Serializable
