/*
 * Keeps the application and one debug flag. isDebugable and isLogEnabled both read that flag,
 * which is false until it is set.
 */
package com.allalix.network

import android.app.Application

/**
 * Process-wide settings of the network module, set by NetworkConfig.Builder.
 */
object GlobalConfigHolder {
    /**
     * Null until setApplication runs, so getApplication never returns null.
     */
    private var application: Application? = null
    private var debuggable = false

    @JvmStatic
    fun setApplication(application: Application) {
        this.application = application
    }

    /**
     * Throws IllegalStateException if called before setApplication.
     */
    @JvmStatic
    fun getApplication(): Application = application
            ?: throw IllegalStateException("NetworkConfig.Builder has not been created yet")

    @JvmStatic
    fun setDebuggable(debuggable: Boolean) {
        this.debuggable = debuggable
    }

    @JvmStatic
    fun isDebugable(): Boolean = debuggable

    /** Logging follows the debug flag. */
    @JvmStatic
    fun isLogEnabled(): Boolean = debuggable
}
