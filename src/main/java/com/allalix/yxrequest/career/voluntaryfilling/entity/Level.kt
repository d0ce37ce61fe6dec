/*
 * Immutable id and name pair; both fields are required strings.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Level(val id: String, val name: String) : Serializable
