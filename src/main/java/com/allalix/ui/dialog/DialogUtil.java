/*
 * Shortcuts for common dialogs. Many overloads build a YxAlertDialog.Builder with a message and
 * perhaps a title and return it unshown. The show methods add an OK button and show the dialog at
 * once. Two helpers build a timed image-and-text tip and a two-item photo source sheet. Every
 * String-message path goes through createBuilder and every resource-id path through
 * createDialog(Context, int, String), so changing either one changes all the names that forward to
 * it.
 */
package com.allalix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 常用对话框的快捷创建
 */
public class DialogUtil {

    // ---------------- 创建 Builder ----------------

    /** 只有内容的提示框 Builder */
    public static YxAlertDialog.Builder createBuilder(Context context, String message) {
        // Only the message is set; callers add the title and buttons on the returned Builder.
        return new YxAlertDialog.Builder(context).setMessage(message);
    }

    /**
     * This and the other single-message builder methods below return exactly what createBuilder
     * returns.
     */
    public static YxAlertDialog.Builder createDialogBuilder(Context context, String message) {
        return createBuilder(context, message);
    }

    public static YxAlertDialog.Builder createDialog(Context context, String message) {
        return createBuilder(context, message);
    }

    public static YxAlertDialog.Builder createDialog(Context context, int messageId, String title) {
        // The message comes from a string resource id and the title as text, passed to setTitle as
        // given.
        return new YxAlertDialog.Builder(context).setMessage(messageId).setTitle(title);
    }

    public static YxAlertDialog.Builder createAlertBuilder(Context context, String message) {
        return createBuilder(context, message);
    }

    public static YxAlertDialog.Builder createAlertBuilder(Context context, String message, String title) {
        return createBuilder(context, message).setTitle(title);
    }

    public static YxAlertDialog.Builder buildMessageDialog(Context context, String message) {
        return createBuilder(context, message);
    }

    public static YxAlertDialog.Builder buildMessageDialog(Context context, String message, String title) {
        return createBuilder(context, message).setTitle(title);
    }

    /**
     * Same result as createDialog(Context, int, String), as is buildDialog.
     */
    public static YxAlertDialog.Builder buildMessageDialog(Context context, int messageId, String title) {
        return createDialog(context, messageId, title);
    }

    public static YxAlertDialog.Builder buildDialog(Context context, int messageId, String title) {
        return createDialog(context, messageId, title);
    }

    // ---------------- 直接显示 ----------------

    /** 内容 + “确定”按钮 */
    public static YxAlertDialog showMessageDialog(Context context, String message) {
        return showMessageDialog(context, message, null);
    }

    public static YxAlertDialog showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // The button text is the platform's own OK string, so it follows the device language; the
        // listener, even null, goes to setPositiveButton unchanged.
        return createBuilder(context, message)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * showMessage, showTip, showTipDialog and showAlert all make the same call as
     * showMessageDialog without a listener.
     */
    public static YxAlertDialog showMessage(Context context, String message) {
        return showMessageDialog(context, message);
    }

    public static YxAlertDialog showTip(Context context, String message) {
        return showMessageDialog(context, message);
    }

    public static YxAlertDialog showTipDialog(Context context, String message) {
        return showMessageDialog(context, message);
    }

    public static YxAlertDialog showAlert(Context context, String message) {
        return showMessageDialog(context, message);
    }

    /** 图片 + 文字的提示，duration 毫秒后自动关闭（duration <= 0 时不自动关闭） */
    public static Dialog showImageDialog(Context context, int imageRes, String text, long duration) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imageRes);
        root.addView(imageView);
        // With null or empty text only the image is shown.
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            root.addView(textView);
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the image and text visible, without the
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        if (duration > 0) {
            // Posted to the main looper whatever thread calls this; for example, a duration of
            // 1500 closes the dialog 1.5 s after it is shown.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Skips the dismiss when the dialog was already closed.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, duration);
        }
        // Returned so the caller can close it sooner, or at all when there is no timer.
        return dialog;
    }

    /** 选择照片：拍照 / 从相册选择 */
    public static YxBottomDialog.Builder createPhotoPickerBuilder(Context context,
                                                                   View.OnClickListener cameraListener,
                                                                   View.OnClickListener albumListener) {
        // Items are added camera first, then album, with their listeners unchanged; the Builder is
        // returned for the caller to build and show.
        return new YxBottomDialog.Builder(context)
                .addItem("拍照", cameraListener)
                .addItem("从相册选择", albumListener);
    }
}
