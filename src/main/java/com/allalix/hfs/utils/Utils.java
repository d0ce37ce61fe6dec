/*
 * Strips the data-URL header from a Base64 string. Only text that starts with "data:" and holds a
 * comma loses everything up to and including its first comma, and null or empty input gives an
 * empty string.
 */
package com.allalix.hfs.utils;

import android.text.TextUtils;

/**
 * Small helpers for data handed over by H5 pages.
 */
public class Utils {

    /**
     * The Base64 payload of a data URL ("data:image/png;base64,AAAA" gives "AAAA"); text without
     * the prefix is returned as it is.
     */
    public static String getBase64Content(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            return data.substring(comma + 1);
        }
        return data;
    }
}
