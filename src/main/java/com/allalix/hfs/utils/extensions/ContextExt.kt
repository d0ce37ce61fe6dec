/*
 * Context extensions that convert between dp, sp and pixels with the current display metrics, and
 * that read the screen size and this app's version info. Results converted to Int are truncated
 * toward zero.
 */
package com.allalix.hfs.utils.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

val Context.density
    get() = resources.displayMetrics.density

/**
 * Example: at density 2.75, 10 dp gives 27.5, which becomes 27 px.
 */
fun Context.dp2px(dp: Float) = (density * dp).toInt()

fun Context.sp2px(sp: Float) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()

/**
 * Returns a Float: 27 px at density 2.75 gives about 9.82 dp.
 */
fun Context.px2dp(px: Int) = px / density

val Context.screenWidth
    get() = resources.displayMetrics.widthPixels

val Context.screenHeight
    get() = resources.displayMetrics.heightPixels

fun Context.getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

val Context.versionName: String
    get() {
        return packageManager.getPackageInfo(this.packageName, 0).versionName
    }

val Context.versionCode: Int
    get() {
        return packageManager.getPackageInfo(this.packageName, 0).versionCode
    }
