/*
 * Answers feature-visibility questions for the UI from two app-wide flags on HfsApp and from the
 * school config in HfsCommonPref, and filters URLs by scheme and host suffix. The check methods
 * look up a flag and, when the feature is off, also tell the user: a toast for the H5 and Keda
 * flags, or a dialog from OpenVipUtil for the parent-pay switch. Many public methods only delegate
 * to isShieldMode or isTrustedUrl, so changing those two changes every alias.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.utils.ToastUtils;

/**
 * Desc: 上下架工具类
 */

public class ShieldUtil {

    /**
     * Always asks for the toast, because the two-argument overload is private; use isH5Shield to
     * check without showing anything.
     */
    public static boolean checkH5Shield(Context context) {
        return checkH5Shield(context, true);
    }

    public static boolean checkKedaShield(Context context) {
        return checkKedaShield(context, true);
    }

    // 帮家长充值是否隐藏
    public static boolean isParentPayHiddenForClient() {
        // Student clients hide parent pay whatever the school config says; only other clients
        // consult isParentPayShow.
        if (HfsApp.getInstance().isStudentClient()) {
            return true;
        }
        return !HfsCommonPref.getSchoolConfig().isParentPayShow();
    }

    public static boolean isParentPayHidden() {
        return !HfsCommonPref.getSchoolConfig().isParentPayShow();
    }


    // h5是否上下架 true=隐藏 false=显示
    public static boolean isH5Shield() {
        return HfsApp.getInstance().h5isShield();
    }

    // 是否上下架 true=隐藏 false=显示
    public static boolean isKedaShield() {
        return HfsApp.getInstance().getKedaShield();
    }

    // h5版本检测
    private static boolean checkH5Shield(Context context, boolean showIfShield) {
        // The toast appears only when the flag is set and showIfShield is true; the return value
        // never depends on showIfShield.
        if (isH5Shield()) {
            if (showIfShield) {
                ToastUtils.show(context, "暂不支持该功能");
            }
            return true;
        }
        return false;
    }

    // 上下架规则检测
    private static boolean checkKedaShield(Context context, boolean showIfShield) {
        if (isKedaShield()) {
            if (showIfShield) {
                ToastUtils.show(context, "暂不支持该功能");
            }
            return true;
        }
        return false;
    }


    // 是否为受信任域名下的 http/https 链接
    public static boolean isTrustedUrl(String url) {
        // Null or empty input is rejected before parsing; a string without a scheme, such as a
        // bare path, fails at the scheme check because Uri.parse leaves the scheme null.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri u = Uri.parse(url);
        String host = u.getHost();
        String scheme = u.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        } else if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Each suffix starts with a dot, so the host needs a label in front of it:
        // a.host-one.example passes, while host-one.example itself and xhost-one.example do not.
        if (host.endsWith(".host-one.example") || host.endsWith(".host-two.example") || host.endsWith(".host-three.example")
            || host.endsWith(".host-four.example") || host.endsWith(".host-five.example")
            || host.endsWith(".host-six.example") || host.endsWith(".gateway.host-four.example")
            || host.endsWith(".host-seven.example")) {
            return true;
        }
        return false;
    }


    /** Paid features are hidden by policy (the parent-pay switch of the school is off). */
    public static boolean isShieldMode() {
        // Same result as isParentPayHidden, so unlike isParentPayHiddenForClient it does not treat
        // student clients as shielded.
        return isParentPayHidden();
    }

    public static boolean isShielded() {
        return isShieldMode();
    }

    public static boolean isShield() {
        return isShieldMode();
    }

    public static boolean isShieldEnabled() {
        return isShieldMode();
    }

    public static boolean isShieldOpen() {
        return isShieldMode();
    }

    public static boolean isShieldOn() {
        return isShieldMode();
    }

    public static boolean isActivityShielded() {
        return isShieldMode();
    }

    public static boolean shouldShield() {
        return isShieldMode();
    }

    /** Like {@link #isShieldMode()}, and when shielded tells the user why the feature is closed. */
    public static boolean isShielded(android.content.Context context) {
        boolean shielded = isShieldMode();
        // The dialog needs a BaseActivity; for any other Context the result is still returned but
        // nothing is shown.
        if (shielded && context instanceof com.allalix.hfs.base.BaseActivity) {
            com.allalix.hfs.OpenVipUtil.showPolicyRestrictedDialog((com.allalix.hfs.base.BaseActivity) context);
        }
        return shielded;
    }

    public static boolean isShieldIntercepted(android.content.Context context) {
        return isShielded(context);
    }

    public static boolean isUrlAllowed(String url) {
        return isTrustedUrl(url);
    }

    public static boolean isWhiteListUrl(String url) {
        return isTrustedUrl(url);
    }

    public static boolean isWhitelisted(String url) {
        return isTrustedUrl(url);
    }
}
