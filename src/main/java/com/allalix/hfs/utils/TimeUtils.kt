/*
 * Turns a number of seconds into hour, minute and second text, leaving out leading units that are
 * zero.
 */
package com.allalix.hfs.utils

/**
 * Description: 时间的工具类
 */
object TimeUtils {

    fun formatDuration(duration: Int): String {
        val hour = duration / 3600
        val minute = duration % 3600 / 60
        val second = duration % 60
        // Negative input gives a fixed label. 3725 gives 1 hour, 2 minutes and 5 seconds, and 3600
        // still prints 0 minutes 0 seconds.
        return if (duration < 0) {
            "未知"
        } else if (hour >= 1) {
            "${hour}小时${minute}分${second}秒"
        } else if (minute >= 1) {
            "${minute}分${second}秒"
        } else {
            "${second}秒"
        }
    }

}
