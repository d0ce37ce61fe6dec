/*
 * Play response carrying a browse count, which may be null.
 */
package com.allalix.yxrequest.career.school.entity

import java.io.Serializable

data class CareerXtPlayEntity(var browseCount: Long?) : Serializable
