/*
 * Builds a full-width dialog anchored to the bottom of the screen from a vertical LinearLayout
 * made in code. The layout holds the builder's content view first, then one 50dp row per added
 * item in the order added, then an optional cancel row. The window background is made transparent,
 * so only the layout's own background shows: a drawable resource, or white when none is set.
 * Gravity and width are set in show() after super.show(), so they are applied again every time the
 * dialog is displayed.
 */
package com.allalix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 从屏幕底部弹出的对话框：自定义内容或一列选项，外加取消按钮。
 */
public class YxBottomDialog extends Dialog {

    /**
     * Window features must be requested before any content is set, so this runs in the
     * constructor; create() sets the content only afterwards.
     */
    public YxBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * 0 means no resource was given, and create() then paints the layout white instead.
         */
        private int backgroundRes;
        private boolean cancelable = true;
        /**
         * Parallel to itemListeners: index i of one list pairs with index i of the other. addItem
         * is the only method that adds to them and it always adds to both, so their sizes stay
         * equal.
         */
        private final List<CharSequence> itemTexts = new ArrayList<>();
        private final List<View.OnClickListener> itemListeners = new ArrayList<>();
        private CharSequence negativeText;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setBackground(int resId) {
            this.backgroundRes = resId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** 添加一个选项，点击时回调 listener */
        public Builder addItem(CharSequence text, View.OnClickListener listener) {
            // Duplicate texts are kept as separate rows, each with its own listener.
            itemTexts.add(text);
            itemListeners.add(listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, View.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        private TextView itemView(CharSequence text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setTextColor(Color.parseColor("#333333"));
            // 50dp converted to pixels for the display density, e.g. 50 × 3.0 = 150 px on a
            // density-3 screen; the cast drops any fraction.
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    context.getResources().getDisplayMetrics());
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            return tv;
        }

        /**
         * Each call makes a new dialog and new rows from the current builder state; only the
         * content view object is shared between calls.
         */
        public YxBottomDialog create() {
            final YxBottomDialog dialog = new YxBottomDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (backgroundRes != 0) {
                root.setBackgroundResource(backgroundRes);
            } else {
                root.setBackgroundColor(Color.WHITE);
            }
            if (contentView != null) {
                // A view can have only one parent, so it is detached first. This lets create() be
                // called again with the same content view, moving it into the new layout instead
                // of making addView throw.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            for (int i = 0; i < itemTexts.size(); i++) {
                TextView tv = itemView(itemTexts.get(i));
                final View.OnClickListener listener = itemListeners.get(i);
                // An item tap only calls its listener, with the tapped TextView as v; the dialog
                // stays open, so a listener that should close it has to dismiss it itself.
                tv.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                });
                root.addView(tv);
            }
            // The cancel row exists only when its text is set. It always dismisses after its
            // listener runs, even when no listener was given.
            if (negativeText != null) {
                TextView cancel = itemView(negativeText);
                cancel.setOnClickListener(v -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                    dialog.dismiss();
                });
                root.addView(cancel);
            }
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public YxBottomDialog build() {
            return create();
        }
    }
}
