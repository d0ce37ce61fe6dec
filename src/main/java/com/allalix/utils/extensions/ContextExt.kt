/*
 * Extension properties and functions on Context that read display metrics and package info and
 * convert between dp, sp and pixels.
 */
package com.allalix.utils.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

val Context.density:Float get() = this.resources.displayMetrics.density

val Context.displayMetrics: DisplayMetrics get() = resources.displayMetrics

val Context.screenHeight: Int get() = this.resources.displayMetrics.heightPixels

val Context.screenWidth: Int get() = this.resources.displayMetrics.widthPixels

val Context.versionCode: Int
  get() {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return packageInfo.versionCode
  }

val Context.versionName: String
  get() {
    val info = packageManager.getPackageInfo(packageName, 0)
    return info.versionName
  }

/**
 * Truncates toward zero: 1.5 dp at density 3.0 gives 4.5, returned as 4.
 */
fun Context.dp2px(dp: Float): Int {
  return (dp * density).toInt()
}

/**
 * SP units scale by the font-scaled density, so the result follows the user's text size setting.
 */
fun Context.sp2px(sp: Float): Int =
  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).toInt()

fun Context.px2dp(px: Int) : Float {
  return px / density
}
