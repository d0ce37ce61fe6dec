/*
 * A step that a CheckReply chain runs, with a way to cancel it.
 */
package com.allalix.hfs.check

interface CheckItem {
    fun check(replyService: CheckReply)
    fun cancel()
}
