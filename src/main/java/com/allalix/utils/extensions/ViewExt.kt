/*
 * Kotlin click helpers for View. Four are plain aliases that set a listener, one throttles clicks,
 * and a Float formatter widens to double before CommonUtils.formatFloat.
 */
package com.allalix.utils.extensions

import android.view.View
import com.allalix.utils.CommonUtils

/** 点击事件 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { v -> action(v) }
}

fun View.click(action: (View) -> Unit) {
    setOnClickListener { v -> action(v) }
}

fun View.onViewClick(action: (View) -> Unit) {
    setOnClickListener { v -> action(v) }
}

fun View.clicks(action: (View) -> Unit) {
    setOnClickListener { v -> action(v) }
}

private const val DEFAULT_CLICK_INTERVAL = 600L

/** 防重复点击：两次点击间隔小于 [interval] 毫秒时忽略后一次 */
fun View.onSingleClick(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) {
    // Each onSingleClick call owns its own lastTime, so throttling is per listener, unlike
    // CommonUtils.isFastClick. Only accepted clicks update it, so clicks at first, +400 and +700
    // ms run, skip and run.
    var lastTime = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - lastTime >= interval) {
            lastTime = now
            action(v)
        }
    }
}

fun View.clickWithTrigger(interval: Long = DEFAULT_CLICK_INTERVAL, action: (View) -> Unit) {
    onSingleClick(interval, action)
}

/** 保留两位小数，去掉末尾的 0 */
fun formatFloat(value: Float): String = CommonUtils.formatFloat(value.toDouble())
