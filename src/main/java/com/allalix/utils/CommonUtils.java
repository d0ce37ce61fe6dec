/*
 * Collects static helpers for unit conversion, number formatting, input checks, click throttling
 * and device lookups. Conversions read either the system display metrics from metrics() or a given
 * Context's metrics. Nearly every formatter ends in formatDecimal, while formatPrice keeps its
 * trailing zeros. The only shared mutable state is lastClickTime, used by isFastClick, plus the id
 * that getUuid stores and getDeviceId falls back to. Many public methods are plain aliases of
 * another.
 */
package com.allalix.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具：尺寸换算、数字格式化、校验、设备信息
 */
public class CommonUtils {

    /**
     * Exactly eleven digits starting with 1. isMobile trims first, so outer spaces pass but inner
     * spaces or a plus sign do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 密码：8-20 位，字母、数字和符号 */
    private static final Pattern PASSWORD = Pattern.compile("^[0-9A-Za-z!@#$%^&*._\\-]{8,20}$");
    private static final int FAST_CLICK_DELAY = 500;
    /**
     * Shared by every isFastClick caller, so taps on two different views 300 ms apart also count
     * as fast.
     */
    private static long lastClickTime;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    // ---------------- 尺寸 ----------------

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds half up for positive values: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPixels(int dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int sp2px(float sp) {
        // applyDimension multiplies by the scaled density, which includes the font scale, and the
        // cast truncates: 15 sp at 2.75 is 41.25, giving 41.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // ---------------- 数字格式化 ----------------

    /** 保留 scale 位小数（四舍五入），去掉末尾的 0 */
    public static String formatDecimal(double value, int scale) {
        // Parsing Double.toString keeps the short decimal form, so 2.675 rounds HALF_UP to 2.68;
        // the double's exact binary value lies just below 2.675 and would give 2.67. NaN or
        // infinity makes the constructor throw NumberFormatException.
        BigDecimal decimal = new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP);
        // 2.50 becomes 2.5 and 3.00 becomes 3; toPlainString keeps 10 from printing as 1E+1 after
        // stripping.
        String text = decimal.stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }

    public static String formatNumber(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatNumber(Float value) {
        // Going through Float.toString makes 0.1f format as 0.1 rather than as its widened binary
        // value; null gives 0.
        return formatDecimal(value == null ? 0d : Double.parseDouble(value.toString()), 2);
    }

    public static String formatNumber(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatFloat(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatFloat(double value, int scale) {
        return formatDecimal(value, scale);
    }

    /** 分数：最多一位小数 */
    public static String formatScore(double score) {
        return formatDecimal(score, 1);
    }

    /** 价格：两位小数 */
    public static String formatPrice(double price) {
        // Zeros are kept here, so 5 gives 5.00 and 2.675 gives 2.68.
        return new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(Float price) {
        return formatPrice(price == null ? 0d : Double.parseDouble(price.toString()));
    }

    /** 人数、阅读数：超过一万显示 x.x万 */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        // 12345 gives 1.2万, 20000 gives 2万 after zero stripping, and 99999 rounds up to 10万.
        return formatDecimal(count / 10000.0, 1) + "万";
    }

    public static String formatCount(Integer count) {
        return formatCount(count == null ? 0L : count.longValue());
    }

    // ---------------- 校验 ----------------

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidPassword(String pwd) {
        return !TextUtils.isEmpty(pwd) && PASSWORD.matcher(pwd).matches();
    }

    public static boolean isPasswordValid(String pwd) {
        return isValidPassword(pwd);
    }

    /** 防止重复点击 */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Every call stores its time, even a fast one. Calls at 0, 300 and 900 ms give false,
        // true, false, and steady tapping every 400 ms stays true.
        boolean fast = now - lastClickTime < FAST_CLICK_DELAY;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    // ---------------- 设备、应用 ----------------

    public static String getIpAddress() {
        try {
            // Takes the first non-loopback 4-byte (IPv4) address in enumeration order. Any
            // exception, including one from a null enumeration, ends at the loopback text below.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "127.0.0.1";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? getUuid(context) : id;
    }

    /** 应用内持久的 uuid */
    public static String getUuid(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("yx_device", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        // Generated once and stored with apply, so later calls return the same value.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        // Null when the package is absent or has no launcher activity.
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /** 当前应用是否为教师端 */
    public static boolean isTeacher(Context context) {
        return context.getPackageName().toLowerCase().contains("teacher");
    }
}
