/*
 * Shows toasts from any thread: calls off the main thread are posted to the main looper, then a
 * Toast is built from a string or string resource, optionally centred, and on API 25 and below its
 * internal handler is wrapped in ToastHandlerProxy so exceptions while showing it are swallowed.
 * The many public helpers only choose text, position and length.
 */
package com.allalix.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import java.lang.reflect.Field;

public class ToastUtils {

    public static void showToast(final Context context, final String msg, final int gravity, final int duration) {
        // On the main thread the toast shows at once; otherwise a new Handler on the main looper
        // runs it later, so the caller returns before it appears.
        if (isMainThread()) {
            showToastNow(context, msg, gravity, duration);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToastNow(context, msg, gravity, duration);
                }
            });
        }
    }

    private static void showToastNow(Context context, String msg, int gravity, int duration) {
        // A null context makes the call a silent no-op, including a posted one.
        if (context == null) return;
        Toast toast = Toast.makeText(context, msg, duration);
        // -1 keeps the default position; any other value centres the toast with no offset.
        if (gravity != -1) toast.setGravity(Gravity.CENTER, 0, 0);
        // Reflection swaps the handler inside Toast's private mTN object for a ToastHandlerProxy
        // wrapping it; if any field is missing or inaccessible the error is ignored and the toast
        // is shown unwrapped.
        if (Build.VERSION.SDK_INT <= 25) { // Handler Crash
            try {
                Field mTN = Toast.class.getDeclaredField("mTN");
                mTN.setAccessible(true);
                Object mTNOb = mTN.get(toast);
                Field mHandler = mTNOb.getClass().getDeclaredField("mHandler");
                mHandler.setAccessible(true);
                mHandler.set(mTNOb, new ToastHandlerProxy((Handler) mHandler.get(mTNOb)));
            } catch (Throwable e) {
            }
        }
        toast.show();
    }

    /**
     * Resource-id twin of showToast, with the same thread handling.
     */
    private static void showToastRes(final Context context, @StringRes final int msg, final int gravity, final int duration) {
        if (isMainThread()) {
            showToastNowRes(context, msg, gravity, duration);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToastNowRes(context, msg, gravity, duration);
                }
            });
        }
    }

    /**
     * Same steps as showToastNow, but the text comes from a string resource.
     */
    private static void showToastNowRes(Context context, @StringRes int msg, int gravity, int duration) {
        if (context == null) return;
        Toast toast = Toast.makeText(context, msg, duration);
        if (gravity != -1) toast.setGravity(Gravity.CENTER, 0, 0);
        if (Build.VERSION.SDK_INT <= 25) { // Handler Crash
            try {
                Field mTN = Toast.class.getDeclaredField("mTN");
                mTN.setAccessible(true);
                Object mTNOb = mTN.get(toast);
                Field mHandler = mTNOb.getClass().getDeclaredField("mHandler");
                mHandler.setAccessible(true);
                mHandler.set(mTNOb, new ToastHandlerProxy((Handler) mHandler.get(mTNOb)));
            } catch (Throwable e) {
            }
        }
        toast.show();
    }

    /**
     * 是否是主线程
     * @return true 是
     */
    private static boolean isMainThread() {
        // True only when the calling thread's looper is the main looper; threads without a looper
        // get null and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void showCenter(Context context, String msg) {
        showToast(context, msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    public static void showCenterRes(Context context, @StringRes int msg) {
        showToastRes(context, msg, Gravity.CENTER, Toast.LENGTH_SHORT);
    }

    /**
     * Passing -1 keeps the default toast position.
     */
    public static void showShort(Context context, String msg) {
        showToast(context, msg, -1, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(Context context, @StringRes int msg) {
        showToastRes(context, msg, -1, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        showToast(context, msg, -1, Toast.LENGTH_LONG);
    }

    public static void showLongRes(Context context, @StringRes int msg) {
        showToastRes(context, msg, -1, Toast.LENGTH_LONG);
    }

    public static void showCenterLong(Context context, String msg) {
        showToast(context, msg, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    public static void showCenterLongRes(Context context, @StringRes int msg) {
        showToastRes(context, msg, Gravity.CENTER, Toast.LENGTH_LONG);
    }
    /**
     * The aliases below all resolve to the short, default-position variants.
     */
    public static void show(Context context, String msg) {
        showShort(context, msg);
    }

    public static void showShortToast(Context context, String msg) {
        showShort(context, msg);
    }

    public static void toast(Context context, String msg) {
        showShort(context, msg);
    }

    public static void toastRes(Context context, @StringRes int msg) {
        showShortRes(context, msg);
    }

    public static void showToast(Context context, String msg) {
        showShort(context, msg);
    }
}
