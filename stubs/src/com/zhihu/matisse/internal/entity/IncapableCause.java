// Stand-in for Matisse (not served by Maven Central): why a Filter refuses an item, and how the refusal is shown.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int mForm;
    private final String mTitle;
    private final String mMessage;

    public IncapableCause(String message) {
        this(TOAST, null, message);
    }

    public IncapableCause(String title, String message) {
        this(TOAST, title, message);
    }

    public IncapableCause(int form, String message) {
        this(form, null, message);
    }

    public IncapableCause(int form, String title, String message) {
        mForm = form;
        mTitle = title;
        mMessage = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null || cause.mForm == NONE) {
            return;
        }
        // DIALOG causes also show as a toast without a title here; Matisse shows them in a dialog.
        Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
    }
}
