/*
 * Reads the system screen brightness and the music stream volume, and sets an activity window's
 * brightness and the music volume.
 */
package com.allalix.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.WindowManager;

public class VolumeAndLightUtil {

    /**
     * 获取屏幕亮度
     */
    public static float getBrightness(Context context) {
        float brightness = 0;
        try {
            // If the setting can't be read, the exception is swallowed and 0 is returned.
            brightness = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return brightness;
    }

    /**
     * 获取当前媒体音量
     */
    public static int getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取最大音量值
     */
    public static int getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 设置屏幕亮度
     *
     * @param screenBrightness 窗口亮度值
     */
    public static void setBrightness(Context context, float screenBrightness) {
        // The context must be an Activity, else the cast throws ClassCastException; only this
        // window's brightness changes, not the system setting.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.screenBrightness = screenBrightness;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * 设置媒体音量
     */
    public static void setVolume(Context context, int index) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 means no volume UI is shown; index is on the same scale as getVolume and
        // getMaxVolume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

}
