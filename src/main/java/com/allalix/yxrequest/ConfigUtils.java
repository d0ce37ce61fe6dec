/*
 * Persists developer switches (host selection, auto-login, previous UI) as booleans in one private
 * SharedPreferences file, with a synchronized static getter and setter per key. Setters use
 * commit, which writes before returning and reports success as the boolean result. Getters fall
 * back to per-key defaults when a key was never written.
 */
package com.allalix.yxrequest;

import android.content.Context;
import android.content.SharedPreferences;

import com.allalix.di.KodeinJava;

public class ConfigUtils {
    private static final String KEY_HOST_PRE_RELEASE = "host_pre_release";
    private static final String KEY_HOST_RELEASE = "host_release";
    private static final String KEY_HOST_TI_KU = "host_ti_ku";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_SHOW_PREVIOUS_UI = "show_previous_ui";
    private static final String PREF_NAME = "config_pref";
    public static final String XDBX_USER_INFO_PATH = "/xdbx/user/info";

    private static SharedPreferences getPrefs() {
        // Resolves the Context through KodeinJava on each call instead of caching the preferences;
        // mode 0 is Context.MODE_PRIVATE.
        return KodeinJava.get(Context.class).getSharedPreferences(PREF_NAME, 0);
    }

    public static synchronized boolean setHostRelease(boolean enabled) {
        // The class-level lock serializes these commits, so setters called from different threads
        // through this class never overlap their writes.
        return getPrefs().edit().putBoolean(KEY_HOST_RELEASE, enabled).commit();
    }

    public static synchronized boolean isHostRelease() {
        return getPrefs().getBoolean(KEY_HOST_RELEASE, false);
    }

    public static synchronized boolean isHostTiKu() {
        return getPrefs().getBoolean(KEY_HOST_TI_KU, false);
    }

    public static synchronized boolean setHostPreRelease(boolean enabled) {
        return getPrefs().edit().putBoolean(KEY_HOST_PRE_RELEASE, enabled).commit();
    }

    public static synchronized boolean isHostPreRelease() {
        // Unlike the other switches, pre-release defaults to true, so with no stored values
        // pre-release reports on and release off.
        return getPrefs().getBoolean(KEY_HOST_PRE_RELEASE, true);
    }

    public static synchronized boolean setHostTiKu(boolean enabled) {
        return getPrefs().edit().putBoolean(KEY_HOST_TI_KU, enabled).commit();
    }

    /**
     * Whether the release host is selected (the same switch as isHostRelease).
     */
    public static synchronized boolean isRelease() {
        return isHostRelease();
    }

    public static synchronized boolean setAutoLogin(boolean auto) {
        return getPrefs().edit().putBoolean(KEY_AUTO_LOGIN, auto).commit();
    }

    public static synchronized boolean isAutoLogin() {
        return getPrefs().getBoolean(KEY_AUTO_LOGIN, false);
    }

    public static synchronized boolean setShowPreviousUi(boolean show) {
        return getPrefs().edit().putBoolean(KEY_SHOW_PREVIOUS_UI, show).commit();
    }

    public static synchronized boolean isShowPreviousUi() {
        return getPrefs().getBoolean(KEY_SHOW_PREVIOUS_UI, false);
    }
}
