/*
 * Collects a title, content, an optional custom view and up to two buttons through chained
 * setters, then hands them to createDialogA01 when the dialog is built. The setters only store
 * values in fields. Nothing reaches a view until buildDialog runs from the base class's
 * createDialog, so settings changed after the first show apply only if createDialog is called
 * again. Button clicks are forwarded to the stored DialogInterface listeners with the matching
 * BUTTON_POSITIVE or BUTTON_NEGATIVE constant.
 */
package com.allalix.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 有一个或两个按钮，有标题和内容
 */
public class DialogA01 extends DialogJava {

    protected String positiveText;
    protected DialogInterface.OnClickListener positiveListener;
    /**
     * Starts true and is passed to the view as the positive button's dismiss flag;
     * setPositiveButton leaves whatever value was last set.
     */
    protected boolean positiveDismiss = true;
    /**
     * Chooses setAltNegativeButton over setNegativeButton in buildDialog; only
     * setNegativeButtonDismissible2 sets it, and nothing in this class resets it to false.
     */
    private boolean negativeSet = false;
    protected String negativeText;
    protected DialogInterface.OnClickListener negativeListener;
    protected boolean negativeDismiss = true;
    protected View contentView;

    public DialogA01(@NonNull Activity activity  ) {
        super(activity);
    }

    public DialogA01 setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /**
     * Like setPositiveButton but also records the dismiss flag, which then sticks for later
     * setPositiveButton calls.
     */
    public DialogA01 setPositiveButtonDismissible(String text, boolean dismissible, DialogInterface.OnClickListener listener) {
        this.positiveDismiss = dismissible;
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }
    public DialogA01 setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public DialogA01 setNegativeButtonDismissible(String text, boolean dismissible, DialogInterface.OnClickListener listener) {
        this.negativeDismiss = dismissible;
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * 以另一种样式显示取消按钮
     */
    public DialogA01 setNegativeButtonDismissible2(String text, boolean dismissible, DialogInterface.OnClickListener listener) {
        // Marks the negative button for the alternate style; apart from that it stores the same
        // three values as setNegativeButtonDismissible.
        this.negativeSet = true;
        this.negativeDismiss = dismissible;
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public DialogA01 setContentView(View view) {
        contentView = view;
        return this;
    }

    @Override
    protected NewDialog buildDialog() {
        // The callback copies the fields as they are at build time into the DialogViewA01 supplied
        // by createDialogA01.
        return AfdDialogsKt.createDialogA01(activity, new Function1<DialogViewA01, Unit>() {
            @Override
            public Unit invoke(DialogViewA01 dialogViewA01) {
                dialogViewA01.setCancelable(cancelable);
                dialogViewA01.setDialogTitle(title);
                dialogViewA01.setContent(content);
                dialogViewA01.setContentView(contentView);
                // The positive button is configured on every build, even if positiveText was never
                // set, in which case null text is passed on.
                dialogViewA01.setPositiveButton(positiveText, positiveDismiss, new Function1<Dialog, Unit>() {
                    @Override
                    public Unit invoke(Dialog dialog) {
                        // A null listener is skipped, so the callback then does nothing but
                        // return.
                        if (positiveListener != null) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }

                        return null;
                    }
                });
                // Exactly one of the two negative setters is called, so the negative button
                // appears in one style only.
                if (negativeSet) {
                    dialogViewA01.setAltNegativeButton(negativeText, negativeDismiss, new Function1<Dialog, Unit>() {
                        @Override
                        public Unit invoke(Dialog dialog) {
                            if (negativeListener != null) {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }

                            return null;
                        }
                    });
                } else {
                    dialogViewA01.setNegativeButton(negativeText, negativeDismiss, new Function1<Dialog, Unit>() {
                        @Override
                        public Unit invoke(Dialog dialog) {
                            if (negativeListener != null) {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }

                            return null;
                        }
                    });
                }
                return null;
            }
        });
    }

    /**
     * Does nothing while no dialog has been built yet.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
