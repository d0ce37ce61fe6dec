/*
 * Pairs the DialogView1a base with a ui2 NewDialog that is created in the constructor, so
 * getDialog can narrow the inherited dialog back to that type. setAltNegativeButton reuses the
 * base's negative-button setup and then restyles the result.
 */
package com.allalix.ui2;

import android.app.Dialog;
import android.content.Context;

import com.allalix.yxdnaui.DialogView1a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Design A01: title, message or own view, two buttons; the negative one may take the alternate
 * (highlighted) look.
 */
public class DialogViewA01 extends DialogView1a {

    public DialogViewA01(Context context) {
        super(context, new NewDialog(context));
    }

    @Override
    public NewDialog getDialog() {
        // The constructor hands a NewDialog to super, and this cast relies on that.
        return (NewDialog) super.getDialog();
    }

    /** the negative button drawn like the positive one */
    public void setAltNegativeButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        setNegativeButton(text, dismiss, listener);
        android.widget.TextView negative = findViewById(com.allalix.ui.R.id.negativeBt);
        android.widget.TextView positive = findViewById(com.allalix.ui.R.id.positiveBt);
        // This is a one-time copy of the positive button's current text colour. A later change to
        // the positive button's colour is not carried over to the negative one.
        negative.setTextColor(positive.getCurrentTextColor());
    }
}
