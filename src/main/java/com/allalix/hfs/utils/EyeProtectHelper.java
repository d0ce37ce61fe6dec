/*
 * Shows and hides one full-screen translucent overlay view through the WindowManager. init
 * inflates the view and fetches the WindowManager, and it must run before show. The added flag
 * lets show and hide be called repeatedly without adding or removing the view twice.
 */
package com.allalix.hfs.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.allalix.hfs.R;

public class EyeProtectHelper {

    private static final String TAG = "EyeProtectHelper";
    private static EyeProtectHelper instance;

    private View overlayView;
    private WindowManager windowManager;
    /**
     * True only while overlayView is attached, because WindowManager throws if the same view is
     * added twice.
     */
    private boolean added = false;


    public static EyeProtectHelper getInstance() {
        if (instance == null) {
            instance = new EyeProtectHelper();
        }
        return instance;
    }

    public void init(Context context) {
        overlayView = LayoutInflater.from(context).inflate(R.layout.layout_eye_protect, null, false);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (added) {
            return;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlays. Either type
        // needs the draw-over-other-apps permission, or addView throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }
        //FLAG_NOT_FOCUSABLE 使用户能进行其它界面操作
        //FLAG_FULLSCREEN 全屏
        //FLAG_NOT_TOUCHABLE 使用户能点击到其它界面
        //FLAG_LAYOUT_IN_SCREEN 让悬浮布局占满整个屏幕
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(overlayView, layoutParams);
        added = true;
    }


    public void hide() {
        if (!added) {
            return;
        }
        // If overlayView is null, added stays true and nothing is removed.
        if (overlayView != null) {
            windowManager.removeView(overlayView);
            added = false;
        }
    }
}
