/*
 * Keeps one shared push wrapper: init stores the application context and starts JPush. After that,
 * start, stop, bindUser and unbindUser act on that context, and before it they do nothing. The
 * companion shortcuts forward to the shared instance.
 */
package com.allalix.push

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * The app's push entry: starts and stops the push service and binds the signed-in user to it as
 * the push alias. It wraps JPush; [init] must run once with the application context (the
 * Application's initJPush) before the other calls take effect.
 */
class YxPush private constructor() {

    private var appContext: Context? = null
    /**
     * Increased before each alias set or delete, so every request carries a new sequence number;
     * the first one is 1.
     */
    private var sequence = 0

    fun init(context: Context) {
        // Falls back to the given context when it has no application context.
        appContext = context.applicationContext ?: context
        JPushInterface.init(appContext)
    }

    fun start() {
        appContext?.let { JPushInterface.resumePush(it) }
    }

    fun stop() {
        appContext?.let { JPushInterface.stopPush(it) }
    }

    /** An empty user id binds nothing. */
    fun bindUser(userId: String?) {
        val context = appContext ?: return
        if (userId.isNullOrEmpty()) {
            return
        }
        JPushInterface.setAlias(context, ++sequence, userId)
    }

    fun unbindUser() {
        appContext?.let { JPushInterface.deleteAlias(it, ++sequence) }
    }

    companion object {
        @JvmField
        val instance = YxPush()

        fun start() = instance.start()

        fun setAlias(userId: String?) = instance.bindUser(userId)
    }
}
