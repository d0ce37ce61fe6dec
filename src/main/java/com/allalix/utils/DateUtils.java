/*
 * Converts between epoch milliseconds and date strings with SimpleDateFormat, and builds Chinese
 * labels for weekdays, durations and air times. Every method is static and keeps no state between
 * calls: each call creates its own formatter or Calendar, so results follow the device's default
 * time zone and locale. Parse failures are swallowed, and depending on the method the result is 0,
 * -1, the input string unchanged, an empty string or the current time. Several formatting methods
 * return an empty string for a zero or negative timestamp instead of a 1970 date.
 */
package com.allalix.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public class DateUtils {

    /**
     * 解析时间字符串，得到时间差，单位是天
     *
     * @param startdate
     * @param enddate
     * @return
     */
    public static long getDaysSince(String startdate, long enddate) {
        // Example: startdate "2015-01-01" and an enddate ten and a half days later give 10,
        // because long division drops the partial day. An end before the start gives a negative
        // count. If startdate cannot be parsed, parseTime yields 0 and the count runs from the
        // epoch.
        long end = enddate;
        long start = parseTime(startdate, "yyyy-MM-dd");
        long diff = end - start;
        return diff / (24L * 60L * 60L * 1000L);
    }

    /**
     * 时间戳转时间
     *
     * @param millisecond
     * @param format      时间显示的格式
     * @return
     */
    public static String formatTime(long millisecond, String format) {
        // Zero and negative timestamps give an empty string instead of a 1970 date.
        if (millisecond <= 0) {
            return "";
        }
        // A new formatter is created on each call, so the pattern must be valid for
        // SimpleDateFormat or its constructor throws.
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        return format1.format(new Date(millisecond));
    }

    /**
     * 将"2015-01-01T01:01:01" 转换成 "2015-01-01"
     *
     * @param s
     * @return
     */
    public static String isoToDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        SimpleDateFormat fmInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat fmOutput;
        Date time = null;
        // Any parse failure leaves this initial value, so unparsable input comes back unchanged.
        String rst = s;
        try {
            time = fmInput.parse(s);
            // The same formatter object is reused: after parsing, its pattern is switched to the
            // date-only output, so "2015-01-01T01:01:01" becomes "2015-01-01". parse(String) does
            // not need to consume the whole text, so trailing text after the seconds is ignored.
            fmOutput = fmInput;
            fmOutput.applyPattern("yyyy-MM-dd");
            rst = fmOutput.format(time);
        } catch (ParseException e) {
        }
        return rst;
    }

    /**
     * Same steps as isoToDate, but the output uses dots, so "2015-01-01T01:01:01" becomes
     * "2015.01.01". Unparsable input comes back unchanged.
     */
    public static String isoToDotDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        SimpleDateFormat fmInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat fmOutput;
        Date time = null;
        String rst = s;
        try {
            time = fmInput.parse(s);
            fmOutput = fmInput;
            fmOutput.applyPattern("yyyy.MM.dd");
            rst = fmOutput.format(time);
        } catch (ParseException e) {
        }
        return rst;
    }

    /**
     * Expects a space-separated date-time such as "2015-01-01 11:11:11" and returns "2015.01.01".
     * Input without the time part fails to parse and is returned as is.
     */
    public static String toDotDate(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        SimpleDateFormat fmInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmOutput;
        Date time = null;
        String rst = s;
        try {
            time = fmInput.parse(s);
            fmOutput = fmInput;
            fmOutput.applyPattern("yyyy.MM.dd");
            rst = fmOutput.format(time);
        } catch (ParseException e) {
        }
        return rst;
    }

    /**
     * @param millisecond
     * @return 11:12
     */
    public static String formatClock(long millisecond) {
        if (millisecond <= 0) {
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        return format1.format(new Date(millisecond));
    }

    /**
     * @param millisecond
     * @return 2015-01-01 11:12
     */
    public static String formatDateMinute(long millisecond) {
        if (millisecond <= 0) {
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format1.format(new Date(millisecond));
    }

    /**
     * @param date(2015-01-01)
     * @return 星期数
     */
    public static String getWeekdayOf(String date) {
        // The date must be "yyyy-MM-dd"; unparsable input gives an empty string.
        SimpleDateFormat fmInput = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(fmInput.parse(date));
        } catch (ParseException e) {
            return "";
        }
        String[] days = {"日", "一", "二", "三", "四", "五", "六"};
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes an
        // array that starts with Sunday. For example, 2015-01-01 was a Thursday and gives "四".
        return days[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Splits a millisecond length into hours, minutes and seconds and writes only the non-zero
     * parts. For example, 3,725,000 ms is 3725 s and gives "1时2分5秒", while 120,000 ms gives "2分".
     * Anything under one second gives an empty string, and leftover milliseconds are dropped.
     */
    public static String formatDuration(long duration) {
        long totalSeconds = duration / 1000;
        int hours = (int) (totalSeconds / 3600);
        int mins = (int) ((totalSeconds % 3600) / 60);
        // The extra % 3600 does not change the value; this equals totalSeconds % 60.
        int secs = (int) (totalSeconds % 3600 % 60);
        StringBuilder result = new StringBuilder();
        if (hours > 0) {
            result.append(hours).append("时");
        }
        if (mins > 0) {
            result.append(mins).append("分");
        }
        if (secs > 0) {
            result.append(secs).append("秒");
        }
        return result.toString();
    }

    /**
     * 获取星期
     *
     * @param timeStamp
     * @return
     */
    public static String getWeekdayName(long timeStamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(timeStamp));

        // Index 0 is Sunday through 6 for Saturday, matching weekDays.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        return weekDays[w];
    }

    /**
     * 判断时间戳是否为当天
     *
     * @param timeStamp
     * @return
     */
    public static boolean isToday(long timeStamp) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));

        Calendar target = Calendar.getInstance();
        target.setTime(new Date(timeStamp));

        // Both year and day-of-year must match in the default time zone. Comparing day-of-year
        // alone would also match the same date in another year.
        boolean isSameYear = target.get(Calendar.YEAR) == now
                .get(Calendar.YEAR);
        boolean isSameDay = (target.get(Calendar.DAY_OF_YEAR) - now
                .get(Calendar.DAY_OF_YEAR)) == 0;
        return isSameYear && isSameDay;
    }

    /**
     * 判断时间戳是否在过去七天内
     *
     * @param timeStamp
     * @return
     */
    public static boolean isWithinLastWeek(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Date n = new Date(System.currentTimeMillis());
        now.setTime(n);
        // The lower bound is the same wall-clock time seven calendar days ago. Both bounds are
        // exclusive, so a timestamp equal to now or in the future gives false.
        now.add(Calendar.DAY_OF_MONTH, -7);

        return (now.getTime()).getTime() < timeStamp
                && timeStamp < n.getTime();
    }

    public static String getDayOfMonth(long timeStamp) {
        Date target = new Date(timeStamp);
        String day = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd");
            day = format.format(target);
            // Removes the zero padding, so "05" becomes "5". Days 10 to 31 have no leading zero
            // and stay as they are.
            if (day.startsWith("0")) {
                day = day.substring(1);
            }
        } catch (Exception e) {
        }
        return day;
    }

    public static String getMonth(long timeStamp) {
        Date target = new Date(timeStamp);
        String month = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM");
            month = format.format(target);
            // Same unpadding for months, so "03" becomes "3".
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
        } catch (Exception e) {
        }
        return month;
    }

    public static String getWeekLabel(long timeStamp) {
        Date target = new Date(timeStamp);
        Calendar cal = Calendar.getInstance();
        cal.setTime(target);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};

        // Puts "周" before the weekday character, so a Thursday gives "周四".
        return "周" + weekDays[w];
    }

    /**
     * 将字符串转为时间戳
     *
     * @param date 2015-01-01 11:11:11 etc
     * @return
     */
    public static long parseDateTime(String date) {
        // Returns 0 when the text does not match "yyyy-MM-dd HH:mm:ss".
        return parseTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 将字符串转为时间戳
     *
     * @param time   2015-01-01 11:11:11 etc
     * @param format time对应的format格式 "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static long parseTime(String time, String format) {
        // The value stays 0 when parsing fails, so a failure looks the same to callers as the
        // epoch itself.
        long millisecond = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(time);
            millisecond = date.getTime();
        } catch (ParseException e) {
        }
        return millisecond;
    }

    /**
     * 获取学年【秋季学期的时候，现在年份+1】
     *
     * @return
     */
    public static String getSchoolYear() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        // Example: September 2015 gives "2016", while March 2015 stays "2015".
        if (month >= 7) ++year; // 下半年学年要加1
        return String.valueOf(year);
    }

    /**
     * 根据时间转毫秒
     *
     * @param date
     * @return
     */
    public static long parseIsoTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        // Uses -1 instead of 0 as the failure value, both for empty input and for a parse failure,
        // which is logged.
        long millisecond = -1;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date parse = format.parse(date);
            millisecond = parse.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    /**
     * The day must use slashes, for example "2015/01/01", which gives local midnight of that day.
     * If parsing fails, the initial new Date() is kept, so the current time is returned.
     */
    public static long parseDayStart(String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date time = new Date();
        try {
            time = format.parse(day + " 00:00:00");
        } catch (ParseException e) {
        }
        return time.getTime();
    }

    public static long getTodayAt23Millis() {
        Calendar calendar = Calendar.getInstance();
        // Gives today's date at 23:00:00.000 local time. The date fields stay as
        // Calendar.getInstance() filled them.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatDateTime(long millisecond) {
        // Unlike formatTime there is no zero check, so 0 formats as the epoch in the local zone.
        Date target = new Date(millisecond);
        String result = "";
        try {
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            result = format1.format(target);
        } catch (Exception e) {
        }
        return result;
    }


    public static String describeAirTime(long airTimeMillis) {
        // 已过开播时间：已结束
        // 90分钟内：x分钟后播出
        // 24小时内：今天HH:mm播出
        // 48小时内：明天后播出
        // 其余：yyyy年MM月dd日播出

        String airtimeDescription = "";
        long now = System.currentTimeMillis();
        // Tiers are measured from now, not by calendar day. A diff of 30 min 20 s is 30.33 minutes
        // and rounds to "30分钟后播出". A diff of 3 hours gives "今天" plus the clock time, 30 hours
        // gives "明天后播出", and 3 days gives the full Chinese date. The largest int product,
        // 172,800,000, fits in an int.
        long diff = airTimeMillis - now;
        if (diff < 0) {
            airtimeDescription = "已结束";
        } else if (diff < 90 * 60 * 1000) {
            airtimeDescription = Math.round(diff / (60 * 1000.0f)) + "分钟后播出";
        } else if (diff < 24 * 60 * 60 * 1000) {
            airtimeDescription = "今天" + formatTime(airTimeMillis, "HH:mm") + "播出";
        } else if (diff < 2 * 24 * 60 * 60 * 1000) {
            airtimeDescription = "明天后播出";
        } else {
            airtimeDescription = formatTime(airTimeMillis, "yyyy年MM月dd日") + "播出";
        }
        return airtimeDescription;
    }

    /**
     * @param millisecond
     * @return 2015年01月01日
     */
    public static String formatChineseDate(long millisecond) {
        if (millisecond <= 0) {
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
        return format1.format(new Date(millisecond));
    }


    /**
     * @param millisecond
     * @return 2015-01-01T01:01:01
     */
    public static String formatIsoTime(long millisecond) {
        if (millisecond <= 0) {
            return "";
        }
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return format1.format(new Date(millisecond));
    }

    public static String formatShortDate(long timeStamp) {
        // Only negative stamps are rejected here, so 0 still formats.
        if (timeStamp < 0)
            return "";
        String date = new SimpleDateFormat("MM/dd").format(new Date(timeStamp));
        // Strips the leading zero from both month and day, so "03/05" becomes "3/5". Only the last
        // part is written without the trailing slash.
        String[] time = date.split("/");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < time.length; i++) {
            String part = time[i];
            if (i == time.length - 1) {
                if (part.startsWith("0")) {
                    sb.append(part.substring(1));
                } else {
                    sb.append(part);
                }
            } else {
                if (part.startsWith("0")) {
                    sb.append(part.substring(1) + "/");
                } else {
                    sb.append(part + "/");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Formats the date down to its day, then parses it back at 00:00:00, which gives local
     * midnight. For example, 2015-01-01 15:30 gives 2015-01-01 00:00:00.000. If parsing failed,
     * the fallback new Date() would make the result the current time.
     */
    public static long startOfDay(Date date) {
        SimpleDateFormat fmDay = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat fmSec = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date time = new Date();
        try {
            time = fmSec.parse(fmDay.format(date) + " 00:00:00");
        } catch (ParseException e) {
        }
        return time.getTime();
    }

    public static String formatWithPattern(long timeStamp, String pattern) {
        Date target = new Date(timeStamp);
        String result = "";
        // Any exception, including one from an invalid pattern, gives an empty string.
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            result = format.format(target);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Same round trip as startOfDay but at 23:59:59, so the result is one second before the next
     * midnight, with 000 milliseconds.
     */
    public static long endOfDay(Date date) {
        SimpleDateFormat fmDay = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat fmSec = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date time = new Date();
        try {
            time = fmSec.parse(fmDay.format(date) + " 23:59:59");
        } catch (ParseException e) {
        }
        return time.getTime();
    }

    /**
     * Expects "yyyy/MM/dd" like parseDayStart and returns 23:59:59 of that day, or the current
     * time if parsing fails.
     */
    public static long parseDayEnd(String day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date time = new Date();
        try {
            time = format.parse(day + " 23:59:59");
        } catch (ParseException e) {
        }
        return time.getTime();
    }

    public static String getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the month changes, so a current date such as the 31st cannot
        // roll the chosen month forward. month is 1-based: year 2016, month 2 gives "2016/02/29".
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(cal.getTime());
    }

    public static int daysBetween(long smallDay, long bigDay) {
        // Counts whole days, truncated, so 36 hours apart gives 1. A reversed or equal pair gives
        // 0.
        long diff = bigDay - smallDay;
        return diff > 0 ? (int) (diff / (1000 * 60 * 60 * 24)) : 0;
    }

    public static String formatMinutes(long duration) {
        long totalSeconds = duration / 1000;
        int hours = (int) (totalSeconds / 3600);
        int mins = (int) ((totalSeconds % 3600) / 60);
        StringBuilder result = new StringBuilder();
        if (hours > 0) {
            result.append(hours).append("时");
        }
        // The condition holds for every non-negative count, so minutes are written even when zero.
        // For example, 3,600,000 ms gives "1时0分钟" and 30 s gives "0分钟".
        if (mins > 0 || mins == 0) {
            result.append(mins).append("分钟");
        }
        return result.toString();
    }

    public static int hoursBetween(long smallDay, long bigDay) {
        // Counts whole hours, truncated; a non-positive gap gives 0.
        long diff = bigDay - smallDay;
        return diff > 0 ? (int) (diff / (1000 * 60 * 60)) : 0;
    }

    public static String formatMillisClock(int millis) {
        int second, minute;
        // Only values above 0 and below one day are formatted. Zero, negatives and a day or more
        // give "00:00".
        if (millis > 0 && millis < 24 * 60 * 60 * 1000) {
            millis /= 1000;
            second = millis % 60;
            minute = (millis / 60) % 60;
            int hour = millis / 3600;
            if (hour > 0) {
                // Example: 3,725,000 ms gives "1:02:05" and 65,000 ms gives "01:05". Hours are not
                // padded, but minutes and seconds are.
                return String.format("%d:%02d:%02d", hour, minute, second);
            } else {
                return String.format("%02d:%02d", minute, second);
            }
        } else {
            return "00:00";
        }
    }
    /** yyyy-MM-dd */
    public static String formatDate(long millisecond) {
        return formatWithPattern(millisecond, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd of a time given as milliseconds or as an ISO time ("2015-01-01T11:11:11") */
    public static String formatDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        if (TextUtils.isDigitsOnly(time)) {
            // Digits-only text is read with Long.parseLong. Any other text goes through isoToDate,
            // which returns unparsable text unchanged.
            return formatDate(Long.parseLong(time));
        }
        return isoToDate(time);
    }

    public static String formatDate(long millisecond, String pattern) {
        // No zero check here: 0 formats as the epoch, and an invalid pattern gives an empty
        // string.
        return formatWithPattern(millisecond, pattern);
    }

    /** empty for a missing (zero) time, so the screen shows nothing instead of 1970 */
    public static String getUiFormatDate(long millisecond, String pattern) {
        return formatTime(millisecond, pattern);
    }
}
