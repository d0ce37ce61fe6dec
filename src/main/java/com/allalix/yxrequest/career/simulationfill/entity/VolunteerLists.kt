/*
 * Serializable wrapper around a nullable, read-only list of Batchs entries.
 */
package com.allalix.yxrequest.career.simulationfill.entity

import java.io.Serializable

data class VolunteerLists(
    val lists: List<Batchs>?
) : Serializable
