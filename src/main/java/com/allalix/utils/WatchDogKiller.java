/*
 * Uses reflection on the runtime's internal FinalizerWatchdogDaemon to report whether it runs and,
 * below API 28, to stop it once per process. Both methods fetch the daemon's static INSTANCE and
 * reach fields and methods declared on its superclass.
 */
package com.allalix.utils;

import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WatchDogKiller {

    private static final String TAG = "WatchDogKiller";

    private static boolean daemonStopped; // 防止重复执行

    public static boolean isFinalizerWatchdogRunning() {
        try {
            Class<?> finalizerWatchDogDaemonClass =
                    Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field INSTANCE = finalizerWatchDogDaemonClass.getDeclaredField("INSTANCE");
            INSTANCE.setAccessible(true);
            Object finalizerDogHolder = INSTANCE.get(null);

            Method isRunningMethod = finalizerWatchDogDaemonClass.getSuperclass().getDeclaredMethod("isRunning");
            isRunningMethod.setAccessible(true);
            // Any reflection failure lands in the catch and yields false, so false can also mean
            // the daemon couldn't be inspected.
            return (boolean) isRunningMethod.invoke(finalizerDogHolder);
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void stopFinalizerWatchdog() {
        synchronized (WatchDogKiller.class) {
            if (Build.VERSION.SDK_INT >= 28) {
                //Android 9及以上不处理
                return;
            }
            if (daemonStopped) {
                return;
            }
            // The flag is set before trying, so a failed attempt is not retried; the class lock
            // keeps concurrent callers to one attempt.
            daemonStopped = true;
            try {
                Class<?> finalizerWatchDogDaemonClass =
                        Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                Field INSTANCE = finalizerWatchDogDaemonClass.getDeclaredField("INSTANCE");
                INSTANCE.setAccessible(true);
                Object finalizerWatchdogDaemon = INSTANCE.get(null);

                try {
                    Field threadField = finalizerWatchDogDaemonClass.getSuperclass().getDeclaredField("thread");
                    threadField.setAccessible(true);
                    // Clearing the daemon's thread field is tried first; if that throws, its stop
                    // method is invoked instead, and any failure there is ignored.
                    threadField.set(finalizerWatchdogDaemon, null);
                } catch (Throwable thr) {
                    //反射thread字段失败时改为调用stop
                    Method stopMethod = finalizerWatchDogDaemonClass.getSuperclass().getDeclaredMethod("stop");
                    stopMethod.setAccessible(true);
                    stopMethod.invoke(finalizerWatchdogDaemon);
                }
            } catch (Throwable thr) {
            }
        }
    }
}
