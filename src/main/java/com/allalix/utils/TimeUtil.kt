/*
 * Gives midnight at the start of today, in epoch milliseconds, in the device's default time zone;
 * called at 15:30, it returns today at 00:00:00.000. Locale.CHINA sets the calendar conventions,
 * not the zone.
 */
package com.allalix.utils

import java.util.*

/**
 * 时间工具：当前日期时间
 */
class TimeUtil {

    /** 今天零点的时间戳（毫秒），日程按天查询和打卡用 */
    fun getDateTime(): Long {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
