/*
 * Answers one question about the running Android version: true only below Android 10 (API 29, Q).
 */
package com.allalix.utils;

import android.os.Build;

/**
 * Checks of what the running Android version offers.
 */
public class APIUtils {

    /** whether the gallery can be opened with ACTION_PICK (otherwise ACTION_GET_CONTENT is used) */
    public static boolean supportsPickIntent() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
