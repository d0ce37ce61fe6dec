/*
 * Wraps one video source address read as src, empty by default.
 */
package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

data class VideoUrl(val src: String = "") : Serializable
