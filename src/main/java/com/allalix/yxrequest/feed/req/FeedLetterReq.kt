/*
 * Carries columnId, content and title as read-only serializable fields with generated equality.
 */
package com.allalix.yxrequest.feed.req

import java.io.Serializable

data class FeedLetterReq(val columnId: String,
                         val content: String,
                         val title: String) : Serializable
