/*
 * Mutable serializable flag whose refresh value defaults to true when constructed without
 * arguments.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class Refresh(var refresh: Boolean = true) : Serializable
