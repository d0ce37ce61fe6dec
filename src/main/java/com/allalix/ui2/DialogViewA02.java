/*
 * Has the same wiring as A01 but no extra button styling: the constructor gives DialogView1a a ui2
 * NewDialog, and getDialog narrows back to it.
 */
package com.allalix.ui2;

import android.content.Context;

import com.allalix.yxdnaui.DialogView1a;

/**
 * Design A02: title, message or own view, one button.
 */
public class DialogViewA02 extends DialogView1a {

    public DialogViewA02(Context context) {
        super(context, new NewDialog(context));
    }

    @Override
    public NewDialog getDialog() {
        return (NewDialog) super.getDialog();
    }
}
