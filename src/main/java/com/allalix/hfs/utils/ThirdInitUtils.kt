/*
 * Runs the app's third-party SDK setup once per process, guarded by a volatile flag. init calls
 * initSdks only while the flag is false, and the flag is set after setup.
 */
package com.allalix.hfs.utils

import com.allalix.hfs.HfsApp

/**
 * 第三方服务初始化类
 */
object ThirdInitUtils {
    /**
     * Turns true after setup completes; nothing here resets it.
     */
    @Volatile
    var initialized = false

    @JvmStatic
    fun getTag(): String {
        return "ThirdInitUtils"
    }

    @JvmStatic
    fun prepare() {
        // this method is just used to ensure the class been initialized.
    }

    @JvmStatic
    fun init() {
        if (!initialized) {
            initSdks()
            initialized = true
        }
    }

    @JvmStatic
    private fun initSdks() {
        if (initialized) return
        // The HfsApp instance must already exist; the same channel feeds both Umeng and Bugly
        // setup.
        val channel = HfsApp.getInstance().getChannel(HfsApp.getInstance())
        UmengEvent.initUmeng(HfsApp.getInstance(), HfsApp.getInstance().umengAppKey, channel)
        HfsApp.getInstance().initUmengShareKey()
        HfsApp.getInstance().initBugLy(channel)
        HfsApp.getInstance().initKeFu()
        HfsApp.getInstance().initAdSdk()
        HfsApp.getInstance().initialize()
        initialized = true
    }
}
