/*
 * Narrows the parent's two-button dialog to a single button. Whichever positive or negative setter
 * was called last decides which button is passed to createDialogA02. The overridden setters record
 * that choice and then store the text, listener and dismiss flag through the parent, so all button
 * state stays in the parent's fields. The title, content, custom view and cancelable flag are
 * copied to DialogViewA02 as in the parent.
 */
package com.allalix.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 有一个按钮，有标题和内容
 */
public class DialogA02 extends DialogA01 {
    /**
     * True after a negative setter and false after a positive one; it starts false, so with no
     * setter called the positive button is shown. setNegativeButtonDismissible2 is not overridden
     * and leaves it unchanged.
     */
    private boolean negativeSelected;

    public DialogA02(@NonNull Activity activity  ) {
        super(activity);
    }

    @Override
    public DialogA01 setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        negativeSelected = false;
        return super.setPositiveButton(text, listener);
    }

    @Override
    public DialogA01 setPositiveButtonDismissible(String text, boolean dismissible, DialogInterface.OnClickListener listener) {
        negativeSelected = false;
        return super.setPositiveButtonDismissible(text, dismissible, listener);
    }
    @Override
    public DialogA01 setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeSelected = true;
        return super.setNegativeButton(text, listener);
    }

    @Override
    public DialogA01 setNegativeButtonDismissible(String text, boolean dismissible, DialogInterface.OnClickListener listener) {
        negativeSelected = true;
        return super.setNegativeButtonDismissible(text, dismissible, listener);
    }

    @Override
    protected NewDialog buildDialog() {
        return AfdDialogsKt.createDialogA02(activity, new Function1<DialogViewA02, Unit>() {
            @Override
            public Unit invoke(final DialogViewA02 dialogViewA02) {
                dialogViewA02.setCancelable(cancelable);
                dialogViewA02.setDialogTitle(title);
                dialogViewA02.setContent(content);
                dialogViewA02.setContentView(contentView);

                // Only the chosen button is configured: for example, setNegativeButton followed by
                // setPositiveButton shows just the positive button, although the negative text and
                // listener remain stored.
                if (negativeSelected) {
                    dialogViewA02.setNegativeButton(negativeText, negativeDismiss, new Function1<Dialog, Unit>(){
                        @Override
                        public Unit invoke(Dialog dialog) {
                            if (negativeListener != null) {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }

                            return null;
                        }
                    });
                } else {
                    dialogViewA02.setPositiveButton(positiveText, positiveDismiss, new Function1<Dialog, Unit>() {
                        @Override
                        public Unit invoke(Dialog dialog) {
                            if (positiveListener != null) {
                                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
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
     * Delegates unchanged and closes the built dialog if there is one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
