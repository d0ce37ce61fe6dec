/*
 * Same shape as Refresh: one mutable boolean flag defaulting to true.
 */
package com.allalix.yxrequest.career.elective.entity

import java.io.Serializable

data class RefreshMajorEvent(var refresh: Boolean = true) : Serializable
