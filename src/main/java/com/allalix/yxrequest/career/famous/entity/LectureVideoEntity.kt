/*
 * Holds a lecture video's cover, title, duration and URL as a Serializable value.
 */
package com.allalix.yxrequest.career.famous.entity

import java.io.Serializable

data class LectureVideoEntity(val cover: String, val title: String, val duration: Int, val url: String) : Serializable
