/*
 * Checks and requests the permission to draw over other apps, choosing the check by platform
 * version. From API 23 it uses Settings.canDrawOverlays, on 19 to 22 a reflective
 * AppOpsManager.checkOp call, and below 19 it always reports true.
 */
package com.allalix.hfs.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OverlayPermissionUtil {
    /**
     * Operation code passed to checkOp, used only on API 19 to 22.
     */
    private static final int overlayOpCode = 24;

    private OverlayPermissionUtil() {
    }

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 23) { // 6.0+采用此方法
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 19) {
            return checkOpPermission(context, overlayOpCode);
        }
        return true;
    }

    public static void requestOverlayPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));

        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The package: URI targets this app's own settings entry; if no activity handles the
        // intent, nothing happens.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 反射手段，确定权限是否被允许
     *
     * @param context 上下文
     * @param op      opCode
     * @return 是否有权限
     */
    private static boolean checkOpPermission(Context context, int op) {
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        }
        // Defaults to allowed, so if checkOp cannot be found or invoked, the permission is
        // reported as granted.
        boolean isAccessAllowed = true;
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            int result = (Integer) method.invoke(mAppOps, op, android.os.Process.myUid(), context.getPackageName());
            isAccessAllowed = result == AppOpsManager.MODE_ALLOWED;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        return isAccessAllowed;
    }

}
