/*
 * Wraps a single count value in an immutable, Serializable data class.
 */
package com.allalix.yxrequest.career.voluntaryfilling.entity

import java.io.Serializable

data class Major(val count: Int) : Serializable
