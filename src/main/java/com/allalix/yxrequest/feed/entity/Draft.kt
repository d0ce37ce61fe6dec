/*
 * Holds a title and content as read-only, serializable values.
 */
package com.allalix.yxrequest.feed.entity

import java.io.Serializable

class Draft(val title: String, val content: String) : Serializable {
}
