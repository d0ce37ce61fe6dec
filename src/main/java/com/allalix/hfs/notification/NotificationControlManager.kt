/*
 * Builds system notifications and in-app dialogs through one shared instance obtained with
 * getInstance. Several methods act on the activity that ActivityLifecycleCallbacksImpl reports as
 * current, using it as their context. showNotification sets up the CHANNEL_REMAIN channel on API
 * 26 and later and posts each notification under a fresh id from iTaskId. The settings methods
 * open the system notification screens. The three dialog methods keep the newest
 * NotificationDialog in dialogs, show it on the main thread and forward its click to an optional
 * callback.
 */
package com.allalix.hfs.notification

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Looper

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

import com.allalix.hfs.ActivityLifecycleCallbacksImpl
import com.allalix.hfs.R

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 *
 * @description：系统通知构建类
 */
class NotificationControlManager {

    companion object {

        @JvmField
        val CHANNEL_REMAIN: String = "channel_remain"

        @JvmField
        val CHANNEL_DISPLAY_NAME: String = "日程提醒哈哈哈"

        /**
         * Volatile, so a thread that reads a non-null value also sees the fully built instance in
         * the double-checked getInstance.
         */
        @Volatile
        private var INSTANCE: NotificationControlManager? = null

        @JvmStatic
        fun getInstance(): NotificationControlManager {
            // The first check skips locking once the instance exists; the second check, inside the
            // lock, keeps two threads that both saw null from each creating an instance.
            if (INSTANCE == null) {
                synchronized(NotificationControlManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = NotificationControlManager()
                    }
                }
            }
            return INSTANCE!!
        }

    }


    /**
     * Passed to the dialog methods; onClick runs when the dialog reports a notification click.
     */
    interface OnNotificationCallback {
        fun onClick();
    }

    /**
     * incrementAndGet runs before each post, so the first notification gets id 1002 and the next
     * 1003; distinct ids keep a new notification from replacing an earlier one.
     */
    private val iTaskId: AtomicInteger = AtomicInteger(1001)

    fun areNotificationsEnabled(): Boolean {
        // Reads the app-wide notification switch, using the current activity only as the context.
        val notification = NotificationManagerCompat.from(ActivityLifecycleCallbacksImpl().getCurrentActivity())
        return notification.areNotificationsEnabled()
    }

    fun openAppNotificationSettings(context: Context) {
        val intent = Intent()
        // Both the plain app_package and app_uid extras and the provider APP_PACKAGE extra are
        // set, so either key naming the settings screen reads is present.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        context.startActivity(intent)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun openChannelSettings(context: Context) {
        // Opens the settings of the CHANNEL_REMAIN channel; only for API 26 and later, where
        // channels exist.
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", CHANNEL_REMAIN)
        context.startActivity(intent)
    }


    fun openCurrentAppNotificationSettings() {
        val mActivity: Activity = ActivityLifecycleCallbacksImpl().getCurrentActivity()
        val intent = Intent()
        // If the notification settings screen can't be started, the catch reuses the same intent,
        // switches it to the app details screen and adds the package extra.
        try {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", mActivity.packageName)
            intent.putExtra("android.provider.extra.CHANNEL_ID", mActivity.applicationInfo.uid)

            intent.putExtra("app_package", mActivity.packageName)
            intent.putExtra("app_uid", mActivity.applicationInfo.uid)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.putExtra("package", mActivity.packageName)
            mActivity.startActivity(intent)
        }
    }

    fun showNotification(title: String, content: String, activity: Class<*>?) {
        val currentActivity = ActivityLifecycleCallbacksImpl().getCurrentActivity()
        val notificationManager: NotificationManager = currentActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(currentActivity, activity)
        // Request code 0 without an update flag means a later call can get back the matching
        // PendingIntent that already exists. API 26 and later mark it immutable; older versions
        // let it fire only once.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getActivity(currentActivity, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(currentActivity, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        }
        val mBuilder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on every call, but once the channel exists Android keeps its importance,
            // lights and vibration, so editing these values does not change an installed channel.
            val mChannel = NotificationChannel(CHANNEL_REMAIN, CHANNEL_DISPLAY_NAME, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            // Alternating off and on durations in milliseconds, starting with 100 ms off.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(mChannel)
            Notification.Builder(currentActivity, CHANNEL_REMAIN)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(content)
        } else {
            // Before API 26 there is no channel, and a large icon decoded from the launcher
            // drawable is added as well.
            Notification.Builder(currentActivity)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(currentActivity.resources, R.drawable.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setContentTitle(title)
                    .setContentText(content)
        }

        notificationManager.notify(iTaskId.incrementAndGet(), mBuilder.build())
    }

    /**
     * Cleared before each add, so it holds at most the most recently created dialog.
     */
    private val dialogs = ArrayList<NotificationDialog>()


    private val notificationInfos = ArrayList<NotificationInfo>()

    /**
     * 描述：提供一个统一的dialog弹框方式可供项目使用
     *
     */
    fun showDialog(title: String, content: String, activity: AppCompatActivity, callback: OnNotificationCallback? = null) {
        val dialog = NotificationDialog(activity, title, content)
        dialogs.clear()
        dialogs.add(dialog)
        // The dialog is constructed on the calling thread. Off the main thread, showing it and
        // wiring the click are posted to the UI thread; on the main thread they run at once.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            activity.runOnUiThread(java.lang.Runnable {
                dialog.showDialog()
                setDialogClick(dialog, callback)
            })
        } else {
            dialog.showDialog()
            setDialogClick(dialog, callback)
        }
    }

    /**
     * 描述：除过不包括的页面其余都可以展示此弹窗
     *
     */
    fun showDialogUnlessExcluded(title: String, content: String, exclude: List<String>? = null, callback: OnNotificationCallback? = null) {
        val activity = ActivityLifecycleCallbacksImpl().getCurrentActivity()
        exclude?.let {
            // Compares the current activity's simple class name with each entry; e.g. with
            // listOf("SplashActivity") nothing is shown while SplashActivity is current. A null or
            // empty list shows the dialog on every page.
            for (index in exclude.indices) {
                if (activity::class.java.simpleName == exclude[index]) {
                    return
                }
            }
        }

        val dialog = NotificationDialog(activity, title, content)
        dialogs.clear()
        dialogs.add(dialog)
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            activity.runOnUiThread(java.lang.Runnable {
                dialog.showDialog()
                setDialogClick(dialog, callback)
            })
        } else {
            dialog.showDialog()
            setDialogClick(dialog, callback)
        }
    }

    /**
     * 描述：提供一个统一的dialog弹框方式可供项目使用
     *
     */
    fun showActivityDialog(title: String, content: String, activity: AppCompatActivity, callback: OnNotificationCallback? = null) {
        // Same steps as showDialog.
        val dialog = NotificationDialog(activity, title, content)
        dialogs.clear()
        dialogs.add(dialog)
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            activity.runOnUiThread(java.lang.Runnable {
                dialog.showDialog()
                setDialogClick(dialog, callback)
            })
        } else {
            dialog.showDialog()
            setDialogClick(dialog, callback)
        }
    }

    /**
     * Sets a listener only when a callback is given. It is called after showDialog, so the
     * listener is attached once the dialog is already showing.
     */
    private fun setDialogClick(dialog: NotificationDialog?, callback: OnNotificationCallback?) {
        callback?.apply {
            dialog?.setOnNotificationClick(object : NotificationDialog.OnNotificationClick {
                override fun onNotificationClick() {
                    callback.onClick()
                }
            })
        }
    }


}
