/*
 * Wraps Umeng's UMConfigure and MobclickAgent so that page, lifecycle and custom events are
 * reported only after initUmeng has run. The static sCanUse flag gates every reporting method:
 * until it is set, each call returns without touching the SDK.
 */
package com.allalix.hfs.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * Umeng事件统计
 */
public class UmengEvent {
    private static final String TAG = "UmengEvent";

    /**
     * 是否可用
     */
    private static boolean sCanUse;

    /**
     * The flag is set before the status check, so a repeated call, or one made after the SDK was
     * initialised elsewhere, still enables reporting without running init again. Logging is
     * switched off before init.
     */
    public static void initUmeng(Context context, String appkey, String channel) {
        sCanUse = true;
        if (UMConfigure.getInitStatus()) {
            return;
        }
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context.getApplicationContext(), appkey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 页面跳转
     */
    public static void onPageStart(String pageName) {
        if (!sCanUse) return;
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * 页面跳转
     */
    public static void onPageEnd(String pageName) {
        if (!sCanUse) return;
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Activity/Fragment 开始
     */
    public static void onResume(Context context) {
        if (!sCanUse) return;
        MobclickAgent.onResume(context);
    }

    /**
     * Activity/Fragment 暂停
     */
    public static void onPause(Context context) {
        if (!sCanUse) return;
        MobclickAgent.onPause(context);
    }

    /**
     * 普通event统计
     */
    public static void onEvent(Context context, String action) {
        if (!sCanUse) return;
        MobclickAgent.onEvent(context, action);
    }

    /**
     * 事件统计
     */
    public static void onEventWithLabel(Context context, String action, String label) {
        if (!sCanUse) return;
        MobclickAgent.onEvent(context, action, label);
    }

    /**
     * 事件统计
     */
    public static void onEventObject(Context context, String action, HashMap<String, Object> keyValue) {
        // This is the only wrapper that also returns early on a null context.
        if (context == null) return;
        if (!sCanUse) return;
        MobclickAgent.onEventObject(context, action, keyValue);
    }

    /**
     * 事件统计-统计在事件有数值的情况
     */
    public static void onEventValue(Context context, String action, HashMap<String, String> keyValue, int eventValue) {
        if (!sCanUse) return;
        MobclickAgent.onEventValue(context, action, keyValue, eventValue);
    }
}
