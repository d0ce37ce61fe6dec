/*
 * Converts dp to float pixels and scales sizes against a 1024 by 768 reference screen. The View
 * and Fragment forms delegate to their context, so the Fragment ones throw if the fragment is not
 * attached.
 */
package com.allalix.hfs.utils.extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

fun Context.dp(dpValue: Float): Float {
    val metrics = this.resources.displayMetrics
    return dpValue * metrics.density
}

fun Context.dp(dpValue: Int): Float {
    return dp(dpValue.toFloat())
}

fun Context.wPercentDp(wFactor: Int): Int {
    // Multiplying before the integer division keeps small factors. On a 1080 px wide screen,
    // factor 100 gives 108000 / 1024 = 105.
    return screenWidth * wFactor / 1024
}

fun Context.hPercentDp(hFactor: Int): Int {
    return screenHeight * hFactor / 768
}

fun Fragment.wPercentDp(wFactor: Int) = requireContext().wPercentDp(wFactor)

fun Fragment.hPercentDp(hFactor: Int) = requireContext().hPercentDp(hFactor)

fun View.dp(dpValue: Float) = context.dp(dpValue)

fun View.dp(dpValue: Int) = context.dp(dpValue)

fun Fragment.dp(dpValue: Int) = requireContext().dp(dpValue)
