/*
 * Runs the queued check items in order before the call, or calls it at once when there are none.
 */
package com.allalix.hfs.check

import androidx.annotation.UiThread

@UiThread
fun runChecks(
        checkItems: List<CheckItem> = listOf(),
        currCall: () -> Unit
) {
    when {
        checkItems.isEmpty() -> currCall.invoke()
        else -> {
            CheckReply(checkItems, currCall).proceed()
        }
    }
}
