/*
 * Both constructors pass straight to CustomDialogView and nothing is added, so all layout and
 * behaviour come from CustomDialogView.
 */
package com.allalix.yxdnaui;

import android.content.Context;

/**
 * Design 2a: dialog with a message and two buttons.
 */
public class DialogView2a extends CustomDialogView {

    public DialogView2a(Context context) {
        super(context);
    }

    protected DialogView2a(Context context, NewDialog dialog) {
        super(context, dialog);
    }
}
