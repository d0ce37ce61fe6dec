/*
 * Both constructors pass straight to DialogView2a and nothing is added, so this design behaves
 * exactly like DialogView2a.
 */
package com.allalix.yxdnaui;

import android.content.Context;

/**
 * Design 1a: dialog with a title, a message and two buttons.
 */
public class DialogView1a extends DialogView2a {

    public DialogView1a(Context context) {
        super(context);
    }

    protected DialogView1a(Context context, NewDialog dialog) {
        super(context, dialog);
    }
}
