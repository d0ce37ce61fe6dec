/*
 * Identifies the device's system build by reading system properties through reflection on the
 * hidden android.os.SystemProperties class, plus one check against Build.DISPLAY. Each property
 * check is true when the value is non-empty. The two group methods just OR single checks.
 */
package com.allalix.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 手机系统 ROM 判断
 */
public class RomUtil {

    private static String getProp(String name) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // The method is static, so the receiver is null. Any failure, including the class
            // being absent, yields an empty string and so a false check.
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getProp("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getProp("ro.build.version.emui"));
    }

    public static boolean isOppo() {
        return !TextUtils.isEmpty(getProp("ro.build.version.opporom"));
    }

    public static boolean isVivo() {
        return !TextUtils.isEmpty(getProp("ro.vivo.os.version"));
    }

    /** 小米、华为：通知权限设置页可以直接跳转 */
    public static boolean isPrimaryCustomRom() {
        return isMiui() || isEmui();
    }

    /** 魅族、OPPO、VIVO */
    public static boolean isSecondaryCustomRom() {
        return isFlyme() || isOppo() || isVivo();
    }
}
