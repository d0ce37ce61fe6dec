/*
 * Makes every instance a dialog with no title bar and a transparent window background, so the
 * content alone shapes it. show() widens the window to 80% of the screen width unless fitWidth is
 * false, and showWithWidth sets an exact width instead; the other show and dismiss methods route
 * through these.
 */
package com.allalix.yxdnaui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

/**
 * The dialog the yxdnaui dialog builders return: a plain window without title, transparent
 * background and the built view in the middle.
 */
public class NewDialog extends Dialog {

    public NewDialog(Context context) {
        super(context);
        // Done in the constructor because a window feature must be requested before any content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** false: keep the window size the content asks for */
    protected boolean fitWidth = true;

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null && fitWidth) {
            // Example: on a 1080 px wide screen the window becomes (int)(1080 * 0.8) = 864 px
            // wide, and its height follows the content.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the dialog with the given window width in pixels. */
    public void showWithWidth(int width) {
        // Calls the parent show directly, so the 80% width of show() is skipped whatever fitWidth
        // holds.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog() {
        show();
    }

    public void display() {
        show();
    }

    /** shows after the current work on the main thread is done */
    public void showLater() {
        // Posted to the main looper, so it runs after the messages already queued there, even when
        // called from another thread.
        new Handler(Looper.getMainLooper()).post(this::show);
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void close() {
        dismissDialog();
    }
}
