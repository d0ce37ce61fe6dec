/*
 * Builds a bottom-anchored, full-width dialog in code: a 48dp top row with cancel text, a title
 * that takes all remaining width, and confirm text, followed by the caller's view. Listeners
 * receive the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE, matching the arguments of an
 * AlertDialog's buttons. The two buttons close the dialog differently: cancel always closes it
 * after its listener, while confirm closes it by itself only when no listener is set. Window
 * gravity and width are applied in show(), after super.show(), on every display.
 */
package com.allalix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Bottom sheet for choosing from a list (e.g. the matched students): a title row with cancel on
 * the left and confirm on the right, the caller's view below. Cancel closes the sheet; confirm
 * only calls its listener, which closes the sheet when the choice is valid.
 */
public class YxBottomSchoolDialog extends Dialog {

    /**
     * The title feature is turned off before create() sets any content, which the window requires.
     */
    public YxBottomSchoolDialog(Context context) {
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
        private CharSequence title;
        private View view;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * Drives both the back key and outside touches in create().
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Shared style for the three top-row labels: centred text sized in sp, with 14dp of side
         * padding (e.g. 42 px at density 3), so each tap area is wider than its word.
         */
        private TextView text(CharSequence value, int sp, int color) {
            TextView tv = new TextView(context);
            tv.setText(value);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            tv.setTextColor(color);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, 0, pad, 0);
            return tv;
        }

        public YxBottomSchoolDialog create() {
            final YxBottomSchoolDialog dialog = new YxBottomSchoolDialog(context);
            // 48dp in pixels, truncated, e.g. 96 px at density 2.0; every label in the top row
            // uses this height.
            int rowHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            // Unset texts become empty labels rather than being left out, so the title stays
            // centred between the two side slots. An empty label still has its padding width and
            // still takes clicks, and a tap on it still runs that button's action.
            TextView negative = text(negativeText == null ? "" : negativeText, 15, Color.parseColor("#999999"));
            TextView titleView = text(title == null ? "" : title, 16, Color.parseColor("#333333"));
            TextView positive = text(positiveText == null ? "" : positiveText, 15, Color.parseColor("#2DB7F5"));
            top.addView(negative, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
            // Width 0 with weight 1 gives the title all the width the two side labels do not use.
            top.addView(titleView, new LinearLayout.LayoutParams(0, rowHeight, 1));
            top.addView(positive, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight));
            root.addView(top);
            negative.setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            });
            // With a listener set, closing is left to the listener (e.g. it calls dialog.dismiss()
            // once the choice is valid); without one, a tap just closes the dialog.
            positive.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            });
            if (view != null) {
                // Detached from any earlier parent, so calling create() again with the same view
                // moves it into the new layout instead of failing in addView.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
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
    }
}
