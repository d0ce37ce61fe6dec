/*
 * Keeps one path string in a lazily created, process-wide singleton. savePath and recordPath store
 * it, getPath reads it, and clear or clearPath reset it to the empty string rather than null.
 * getPath therefore returns null before the first save, or after setPath is given null.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.text.TextUtils;

public final class BuyMemberPathHelp {

    private String path;

    private static BuyMemberPathHelp instance;

    private BuyMemberPathHelp() {
    }

    public static synchronized BuyMemberPathHelp getInstance() {
        if (instance == null) {
            instance = new BuyMemberPathHelp();
        }
        return instance;
    }

    public String getPath() {
        return path;
    }

    public void clearPath() {
        this.path = "";
    }

    public static void savePath(Context mContext, String path) {
        // Null or empty input is ignored, which keeps any path already stored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        getInstance().setPath(path);
    }

    public static void recordPath(Context mContext, String path) {
        savePath(mContext, path);
    }

    public void clear() {
        clearPath();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public static void checkPathEmpty(Context mContext, String path) {
        if (TextUtils.isEmpty(getInstance().getPath())) {
        }
    }
}
