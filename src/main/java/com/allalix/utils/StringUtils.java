/*
 * Static checks and formatting for user-entered text: shortening, validating names and mobile
 * numbers, and masking a number; maskPhoneNumber validates with isMobileNumber before masking.
 */
package com.allalix.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 缩写字符
     *
     * @param str         需要缩写的字符
     * @return java.lang.String
     */
    public static String abbreviate(String str) {
        if (TextUtils.isEmpty(str)) return "";
        int length = str.length();
        // Strings of five or more chars keep the first four plus an ellipsis: "abcdef" gives
        // "abcd...", and even "abcde" becomes "abcd...".
        if (length < 5) return str;
        return str.substring(0, 4) + "...";
    }

    /**
     * 校验姓名
     *
     * @param name  需要校验的姓名
     * @return boolean true:校验成功
     */
    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) return false;
        String regex = "[\\u4E00-\\u9FA5A-Za-z0-9]+";
        return Pattern.matches(regex, name);
    }

    /**
     * 校验手机号码格式
     *
     * @param phoneNumberStr    需要校验的手机号码
     * @return boolean true：校验成功
     */
    public static boolean isMobileNumber(String phoneNumberStr) {
        if (TextUtils.isEmpty(phoneNumberStr)) return false;
        // Exactly 11 digits, the first being 1.
        String regex = "^1\\d{10}$";
        return Pattern.matches(regex, phoneNumberStr);
    }

    // 隐藏手机号中间五位
    public static String maskPhoneNumber(String mobileNum) {
        if (TextUtils.isEmpty(mobileNum)) return null;
        if(!StringUtils.isMobileNumber(mobileNum)){
            return null;
        }

        // Keeps three digits on each side and swaps the middle five for four asterisks:
        // "13812345678" becomes "138****678".
        return mobileNum.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1****$2");
    }
}
