/*
 * Keeps one YxSP per preferences name in a static map, built on first request from the Context's
 * SharedPreferences of that name; the other two getters go through the same synchronized lookup,
 * so every caller shares it.
 */
package com.allalix.yxsp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one YxSP per preferences file name, over the app's SharedPreferences of that name.
 */
public class YxSPManager {

    /**
     * A plain HashMap, read and written only inside the synchronized getYxSP.
     */
    private static final Map<String, YxSP> SP_MAP = new HashMap<>();

    public static synchronized YxSP getYxSP(Context context, String name, int mode) {
        YxSP sp = SP_MAP.get(name);
        // Only the first call for a name uses its context and mode; later calls return the cached
        // wrapper whatever mode they pass.
        if (sp == null) {
            sp = new YxSP(context.getSharedPreferences(name, mode));
            SP_MAP.put(name, sp);
        }
        return sp;
    }

    public static YxSP getSP(Context context, String name, int mode) {
        return getYxSP(context, name, mode);
    }

    public static YxSP getSharedPreferences(Context context, String name, int mode) {
        return getYxSP(context, name, mode);
    }
}
