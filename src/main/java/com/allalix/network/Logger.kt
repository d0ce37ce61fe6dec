/*
 * Sends debug and error logs to Android's Log, gated by a flag read once from GlobalConfigHolder
 * when the object is first used; only this module can change the flag afterwards.
 */
package com.allalix.network

import android.util.Log

internal object Logger {
    private const val TAG = "YxNetwork"

    var enabled = GlobalConfigHolder.isLogEnabled()
        internal set

    fun logInternal(tag: String = TAG, msg: String) {
        if (enabled) {
            // Only builds the message; nothing is printed.
            val message = "YxNetwork : $msg"
        }
    }

    fun log(tag: String = TAG, msg: String) {
        if (enabled) {
            Log.d(tag, "YxNetwork : $msg")
        }
    }

    fun logError(tag: String = TAG, msg: String) {
        if (enabled) {
            Log.e(tag, "YxNetwork : $msg")
        }
    }

    /**
     * Prints the stack trace whatever the enabled flag says; a null throwable is ignored.
     */
    fun logThrowable(e: Throwable?) {
        e?.let { (it as java.lang.Throwable).printStackTrace() }
    }
}
