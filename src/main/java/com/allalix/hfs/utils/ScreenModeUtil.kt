/*
 * Applies a display mode to an activity window by setting or clearing the keep-screen-on flag and
 * the brightness override. setScreenMode maps the mode number to a helper; values outside 0 to 3
 * change nothing. Each helper edits window.attributes and assigns them back so the window picks up
 * the change.
 */
package com.allalix.hfs.utils

import android.app.Activity
import android.view.WindowManager

object ScreenModeUtil {
    /**
     * Modes 0 and 3 both clear keep-on and restore the system brightness. Mode 2 keeps the screen
     * on at system brightness, and mode 1 keeps it on dimmed.
     */
    fun setScreenMode(screenMode: Int, activity: Activity) {
        when (screenMode) {
            3 -> clearKeepScreenOn(activity)
            2 -> keepScreenOn(activity)
            1 -> applyLowBrightness(activity)
            0 -> resetScreenMode(activity)
        }
    }

    private fun resetScreenMode(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val lp = activity.window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        // Assigning the attributes back is what applies the reset brightness.
        activity.window.attributes = activity.window.attributes
    }

    private fun applyLowBrightness(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val attr = activity.window.attributes
        // 0.1f is on the 0 to 1 scale where 1 is full brightness. It affects this window only.
        attr.screenBrightness = 0.1f
        activity.window.attributes = attr
    }

    private fun keepScreenOn(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val attr = activity.window.attributes
        attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = attr
    }

    private fun clearKeepScreenOn(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val attr = activity.window.attributes
        attr.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = attr
    }
}
