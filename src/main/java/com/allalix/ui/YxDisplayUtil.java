/*
 * Converts between dp, sp and pixels with the screen density, rounding to the nearest whole pixel
 * by adding 0.5 before truncating: 10dp at density 2.75 is 27.5 + 0.5 = 28 px.
 */
package com.allalix.ui;

import android.content.Context;

/**
 * dp / px conversion
 */
public class YxDisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
