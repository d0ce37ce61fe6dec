/*
 * Builds an AlertDialog subclass from values gathered on a Builder. Each setter stores a field and
 * returns the builder, and create() copies every non-null field onto a new dialog in one pass. The
 * resource-id setters first resolve their text through the builder's context and then call the
 * CharSequence setter. Button listeners are wrapped so that a null listener becomes a no-op. When
 * autoDismiss is off, the button click handlers are replaced from an OnShowListener, because
 * AlertDialog.getButton gives null until the dialog has been shown.
 */
package com.allalix.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 通用提示对话框：标题、内容（或自定义 View）、确定/取消按钮。
 * 按钮点击先回调监听，再关闭对话框。
 */
public class YxAlertDialog extends AlertDialog {

    protected YxAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * The one flag controls both the back key and touches outside the window, so create()
         * cannot allow one without the other.
         */
        private boolean cancelable = true;
        /**
         * When true, the buttons keep AlertDialog's own behaviour, which closes the dialog after
         * the listener returns.
         */
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        /** 只有一个按钮的对话框 */
        public Builder setButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder setButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(textId, listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** false: the buttons only call their listener and leave the dialog open */
        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public YxAlertDialog create() {
            YxAlertDialog dialog = new YxAlertDialog(context);
            // Null fields are skipped, so anything never set keeps the platform default instead of
            // being cleared.
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            // The text alone decides whether a button appears: a listener given with null text is
            // dropped, and setPositiveButton("OK", null) still shows a button that only closes the
            // dialog.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, wrap(positiveListener));
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, wrap(negativeListener));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // Replacing each button's View click listener takes the place of AlertDialog's own
            // handler, so the dismissal that follows a click no longer happens. The listener runs
            // on every show, so the handlers are applied again each time the dialog is shown.
            if (!autoDismiss) {
                dialog.setOnShowListener(d -> {
                    keepOpen(dialog, BUTTON_POSITIVE, positiveListener);
                    keepOpen(dialog, BUTTON_NEGATIVE, negativeListener);
                });
            }
            return dialog;
        }

        /**
         * Builds a new dialog on every call, so calling show() twice gives two separate dialogs.
         */
        public YxAlertDialog show() {
            YxAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Passes the dialog and the button constant (e.g. BUTTON_POSITIVE) as which, the same
         * arguments the platform path passes, but the dialog is not closed afterwards.
         */
        private static void keepOpen(final YxAlertDialog dialog, final int which,
                                     final DialogInterface.OnClickListener listener) {
            android.widget.Button button = dialog.getButton(which);
            if (button != null) {
                button.setOnClickListener(v -> wrap(listener).onClick(dialog, which));
            }
        }

        /**
         * Null-safe adapter: a missing listener turns into a click handler that does nothing, so
         * callers never have to check for null.
         */
        private static DialogInterface.OnClickListener wrap(final DialogInterface.OnClickListener listener) {
            return (dialog, which) -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            };
        }
    }
}
