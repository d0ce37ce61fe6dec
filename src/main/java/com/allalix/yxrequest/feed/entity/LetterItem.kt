/*
 * A serializable record of read-only fields with generated equality and copy; ctime is a Long and
 * every other field is a String.
 */
package com.allalix.yxrequest.feed.entity

import java.io.Serializable

data class LetterItem(val columndId: String,
                      val content: String,
                      val ctime: Long,
                      val id: String,
                      val resourceId: String,
                      val title: String) : Serializable
