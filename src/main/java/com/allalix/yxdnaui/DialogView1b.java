/*
 * Both constructors pass straight to DialogView1a and nothing is added, so this design behaves
 * exactly like DialogView1a and DialogView2a.
 */
package com.allalix.yxdnaui;

import android.content.Context;

/**
 * Design 1b: dialog with a title, a message and one button.
 */
public class DialogView1b extends DialogView1a {

    public DialogView1b(Context context) {
        super(context);
    }

    protected DialogView1b(Context context, NewDialog dialog) {
        super(context, dialog);
    }
}
