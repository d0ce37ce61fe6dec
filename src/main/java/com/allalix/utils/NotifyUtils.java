package com.allalix.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * 通知栏样式:
 * 1.Basic-default
 * 2.Plain-纯文本通知
 * 3.Progress-进度通知
 * 4.inbox样式
 * 5.Custom-自定义通知
 * 6.Big Picture
 */
public class NotifyUtils {

    /**
     * Not read anywhere in this class; the priority actually applied is set in configure().
     */
    private static final int defaultPriority = 4;
    /**
     * Captured at construction and refreshed by showDualActionNotification; the int cast truncates
     * the uptime value.
     */
    int lastUpdateTime = (int) SystemClock.uptimeMillis();
    private int notificationId;
    private String channelId;
    // Framework builder
    private Notification.Builder frameworkBuilder;
    // For compatibility
    private NotificationCompat.Builder compatBuilder;
    // Make the manager member variable
    private NotificationManager notificationManager;
    // Make the current Notification member variable
    private Notification currentNotification;
    private Context context;

    /**
     * Uses the fixed channel id "channel_test", so every instance built this way shares one
     * channel.
     */
    public NotifyUtils(Context context, int notificationId) {
        this(context, notificationId, "channel_test");
    }

    /**
     * 构造函数
     *
     * @param context        context引用
     * @param notificationId 通知Id
     */
    public NotifyUtils(Context context, int notificationId, String channel) {
        this.notificationId = notificationId;
        this.context = context;
        channelId = channel;
        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // configure() replaces this builder on every show* call, so settings from an earlier call
        // do not carry over.
        compatBuilder = new NotificationCompat.Builder(this.context, channel);
    }

    /**
     * Applies the settings common to every show* method and makes sure the channel exists before
     * anything is posted.
     */
    private void configure(PendingIntent pendingIntent, int iconId, String contentTitle, String contentText,
                           String subText, boolean useSound, boolean useVibrate, boolean useLights) {
        compatBuilder = new NotificationCompat.Builder(context, channelId);
        compatBuilder.setContentIntent(pendingIntent);
        compatBuilder.setSmallIcon(iconId);
        compatBuilder.setContentTitle(contentTitle);
        compatBuilder.setContentText(contentText);
        compatBuilder.setSubText(subText);
        compatBuilder.setWhen(System.currentTimeMillis());
        compatBuilder.setAutoCancel(true);
        compatBuilder.setPriority(Notification.PRIORITY_MAX);
        // Starts at 0 so that with all three flags false no default sound, vibration or light is
        // requested; each true flag ORs in its bit.
        int faultNotificationMode = 0;
        if (useSound) {
            faultNotificationMode |= Notification.DEFAULT_SOUND;
        }
        if (useVibrate) {
            faultNotificationMode |= Notification.DEFAULT_VIBRATE;
        }
        if (useLights) {
            faultNotificationMode |= Notification.DEFAULT_LIGHTS;
        }
        compatBuilder.setDefaults(faultNotificationMode);
        // Runs on every configure; channel and group ids are fixed here, so repeated calls target
        // the same channel.
        createChannel(channelId);
    }

    /**
     * 显示下载进度通知
     *
     * @param intent       intent,点击通知栏响应
     * @param iconId       小图标
     * @param contentTitle 通知标题
     * @param contentText  通知选项
     * @param subText      通知副标题
     * @param useSound     使用声音增强
     * @param useVibrate   加入振动增强
     * @param useLights    加入指示灯增强
     */
    public void showDownloadProgress(final Intent intent, int iconId, String contentTitle, String contentText,
                                     String subText, boolean useSound, boolean useVibrate, boolean useLights) {
        final PendingIntent pendingIntent = buildPendingIntent(intent);
        configure(pendingIntent, iconId, contentTitle, contentText, subText, useSound, useVibrate, useLights);
        // Runs on a plain background thread so the sleeps do not block the caller. It keeps using
        // the shared builder, so a show* call made meanwhile changes what later updates display.
        final Runnable updateProgress = new Runnable() {
            @Override
            public void run() {
                // Eleven updates (0, 10, ... 100) 500 ms apart, about 5.5 s in total before the
                // final post.
                for (int progress = 0; progress <= 100; progress += 10) {
                    compatBuilder.setProgress(100, progress, false);
                    postNotification();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag but does not leave the loop, so the
                        // remaining steps still run; only the sleeps are skipped.
                        Thread.currentThread().interrupt();
                    }
                }
                // setProgress(0, 0, false) removes the bar, so the final post shows only the text.
                compatBuilder.setSubText("下载完成").setProgress(0, 0, false);
                postNotification();
            }
        };
        new Thread(updateProgress).start();
    }

    /**
     * Always posts under notificationId, so each call replaces the previous notification from this
     * instance instead of adding one.
     */
    private void postNotification() {
        currentNotification = compatBuilder.build();
        notificationManager.notify(notificationId, currentNotification);
    }

    /**
     * Notification channels exist only from API 26; on older versions this does nothing and the
     * builder's channel id is ignored.
     */
    public void createChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            //只在Android 8.0及以上版本上创建

            // NotificationChannelGroup（通知渠道组）
            // 先定义一个组，然后再创建其对应的渠道
            NotificationChannelGroup group2 = new NotificationChannelGroup("group_second", "通知渠道组2");

            NotificationManager mNotificationManager; // 通知管理器
            // 通过通知管理器来管理通知
            mNotificationManager = notificationManager;

            // Without the notification service there is nothing to register on, so the method
            // returns quietly.
            if (mNotificationManager == null) {
                return;
            }
            mNotificationManager.createNotificationChannelGroup(group2);

            NotificationChannel mChannel = null;
            // The display name and group are fixed, so channels made from different ids all appear
            // under the same name in settings.
            mChannel = new NotificationChannel(channelId, "通知渠道2", NotificationManager.IMPORTANCE_DEFAULT);

            // 创建渠道的基本配置
            mChannel.setLightColor(Color.GREEN);
            mChannel.setGroup(group2.getId());
            // 0 is Notification.VISIBILITY_PRIVATE.
            mChannel.setLockscreenVisibility(0);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * The request code comes from the current time, truncated to int, so intents built in
     * different milliseconds get separate PendingIntents. FLAG_IMMUTABLE is given from API 23 on.
     */
    private PendingIntent buildPendingIntent(Intent intent) {
        return PendingIntent.
                getActivity(context, (int) System.currentTimeMillis(), intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }

    /**
     * @param intent       intent,点击通知栏响应
     * @param iconId       小图标
     * @param contentTitle 通知标题
     * @param contentText  通知选项
     * @param subText      通知副标题
     * @param useSound     使用声音增强
     * @param useVibrate   加入振动增强
     * @param useLights    加入指示灯增强
     */
    public void showNotification(Intent intent, int iconId, String contentTitle, String contentText,
                                 String subText, boolean useSound, boolean useVibrate, boolean useLights) {
        PendingIntent pendingIntent = buildPendingIntent(intent);
        configure(pendingIntent, iconId, contentTitle, contentText, subText, useSound, useVibrate, useLights);
        postNotification();
    }

    /**
     * @param intent       intent,点击通知栏响应
     * @param iconId       小图标
     * @param largeIcon    大图标
     * @param datas        显示数据
     * @param contentTitle 通知标题
     * @param contentText  通知选项
     * @param subText      通知副标题
     * @param useSound     使用声音增强
     * @param useVibrate   加入振动增强
     * @param useLights    加入指示灯增强
     */
    public void showInboxNotification(Intent intent, int iconId, int largeIcon, ArrayList<String> datas,
                                      String contentTitle, String contentText, String subText,
                                      boolean useSound, boolean useVibrate, boolean useLights) {
        PendingIntent pendingIntent = buildPendingIntent(intent);
        configure(pendingIntent, iconId, contentTitle, contentText, subText, useSound, useVibrate, useLights);
        //bigIcon
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), largeIcon);
        compatBuilder.setLargeIcon(bigIcon);
        // Replaces the sound, vibrate and light mode chosen in configure(), so the three boolean
        // arguments have no effect here.
        compatBuilder.setDefaults(Notification.DEFAULT_ALL);
        compatBuilder.setAutoCancel(true);
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        // datas must not be null; an empty list gives an inbox with no lines.
        for (String data : datas) {
            inbox.addLine(data);
        }
        // For three entries and contentText "新消息", this gives "[3条]新消息".
        inbox.setSummaryText("[" + datas.size() + "条]" + contentText);
        compatBuilder.setStyle(inbox);
        postNotification();
    }

    /**
     * @param remoteViews  自定义View
     * @param intent       点击响应跳转
     * @param iconId       icon
     * @param contentTitle 标题
     * @param useSound     声音
     * @param useVibrate   振动
     * @param useLights    指示灯
     */
    public void showCustomNotification(RemoteViews remoteViews, Intent intent, int iconId,
                                       String contentTitle, boolean useSound, boolean useVibrate, boolean useLights) {
        PendingIntent pendingIntent = buildPendingIntent(intent);
        configure(pendingIntent, iconId, contentTitle, null, null, useSound, useVibrate, useLights);
        // contentView is set on the built Notification, after build(), so the builder itself never
        // holds the custom layout.
        currentNotification = compatBuilder.build();
        currentNotification.contentView = remoteViews;
        notificationManager.notify(notificationId, currentNotification);
    }

    /**
     * @param intent       intent
     * @param iconId       小图标
     * @param contentTitle 大标题
     * @param summaryText  摘要文本
     * @param contentText  一般文本
     * @param imgId        图像
     * @param useSound     声音
     * @param useVibrate   振动
     * @param useLights    灯
     */
    public void showBigPictureNotification(Intent intent, int iconId, String contentTitle,
                                           String summaryText, String contentText, int imgId,
                                           boolean useSound, boolean useVibrate, boolean useLights) {
        PendingIntent pendingIntent = buildPendingIntent(intent);
        // summaryText goes in the contentText position of configure(); contentText is applied
        // separately below.
        configure(pendingIntent, iconId, contentTitle, summaryText, null, useSound, useVibrate, useLights);
        //扩展样式
        NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        // inSampleSize 2 halves each dimension, e.g. an 800x600 image decodes to 400x300, a
        // quarter of the pixels.
        options.inSampleSize = 2;
        Bitmap bigPictureSource = BitmapFactory.decodeResource(context.getResources(), imgId, options);
        pictureStyle.bigPicture(bigPictureSource);
        pictureStyle.bigLargeIcon(bigPictureSource);//可以选择是否显示
        compatBuilder.setSubText(contentText);
        compatBuilder.setStyle(pictureStyle);
        postNotification();
    }


    public void showDualActionNotification(int iconId, int action1Id, String action1Title, PendingIntent intent1,
                                           int action2Id, String action2Title, PendingIntent intent2,
                                           String contentTitle, String subText, String summaryText,
                                           boolean useSound, boolean useVibrate, boolean useLights) {
        lastUpdateTime = (int) SystemClock.uptimeMillis();
        // intent2 is used both as the tap action and for the second button.
        configure(intent2, iconId, contentTitle, subText, summaryText,
                useSound, useVibrate, useLights);
        // add Action Button
        compatBuilder.addAction(action1Id, action1Title, intent1);
        // configure() starts a fresh builder, so actions do not pile up across calls on the same
        // instance.
        compatBuilder.addAction(action2Id, action2Title, intent2);
        postNotification();
    }


    /**
     * 版本要求高于API 21（5.0）
     *
     * @param intent            intent
     * @param icon              小图标
     * @param bigIcon           大图标
     * @param contentTitle      标题
     * @param contentText       内容
     * @param summaryText       摘要
     * @param action1Icon       动作icon-1
     * @param action1Title      动作icon-1标题
     * @param action1Intent     动作icon-1 Intent点击
     * @param action2Icon       动作icon-2
     * @param action2Title      动作icon-2标题
     * @param action2Intent     动作icon-2 Intent点击
     * @param useSound          音效
     * @param useVibrate        震动
     * @param useLights         指示灯
     */
    public void showHeadUpNotification(PendingIntent intent,int icon, int bigIcon, String contentTitle, String contentText,
                                       String summaryText, int action1Icon, String action1Title, PendingIntent action1Intent,
                                       int action2Icon, String action2Title, PendingIntent action2Intent,
                                       boolean useSound, boolean useVibrate, boolean useLights) {

        configure(intent,icon, contentTitle, contentText, summaryText, useSound, useVibrate, useLights);
        //bigIcon
        Bitmap bigIconBitmap = BitmapFactory.decodeResource(context.getResources(), bigIcon);
        compatBuilder.setLargeIcon(bigIconBitmap);
        // Action buttons are only added from Lollipop on; older versions show a toast but the
        // notification is still posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            compatBuilder.addAction(action1Icon, action1Title, action1Intent);
            compatBuilder.addAction(action2Icon, action2Title, action2Intent);
        } else {
            Toast.makeText(context, "版本低于Andriod5.0，无法体验HeadUp样式通知", Toast.LENGTH_SHORT).show();
        }
        postNotification();
    }


    /**
     * 撤销全部通知栏
     */
    public void cancelAll() {
        // Cancels every notification this app has posted, not only notificationId.
        notificationManager.cancelAll();
    }
}
