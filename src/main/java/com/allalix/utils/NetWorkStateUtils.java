/*
 * Answers connectivity questions from the active network's NetworkInfo, which activeInfo fetches
 * fresh on each call. A null Context, a missing ConnectivityManager or no active network makes
 * every check return false.
 */
package com.allalix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetWorkStateUtils {

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 是否有网络连接 */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        // Available only means the network could be set up, so this can be true while
        // isNetworkConnected is false.
        return info != null && info.isAvailable();
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    /** 是否是 wifi 网络 */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        // Also requires a live connection, so any other network type, such as Ethernet, gives
        // false here and in isMobile.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** 是否是移动网络 */
    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
