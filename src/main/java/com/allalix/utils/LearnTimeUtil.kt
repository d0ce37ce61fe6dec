/*
 * Turns seconds into hours and minutes and drops leftover seconds: 3725 gives 1小时2分钟, and 59 gives
 * 0分钟.
 */
package com.allalix.utils

/**
 * 学习时长格式化
 */
class LearnTimeUtil {

    /** 学习时长（秒）-> "x小时y分钟" / "y分钟" */
    fun formatLearnTime(seconds: Long): String {
        val minutes = seconds / 60
        val hours = minutes / 60
        return if (hours > 0) "${hours}小时${minutes % 60}分钟" else "${minutes}分钟"
    }
}
