/*
 * Builds the share sheet in code. The Builder collects the cancelable flag, the click listener and
 * the grid adapter. create() lays out a white column with a four-column grid above a 50dp cancel
 * line, then pins the window to the bottom at full width. The adapter is used as given, so the
 * cells and their taps come only from it; the listener only ever hears about the cancel line. The
 * dialog is returned unshown.
 */
package com.allalix.social;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Bottom sheet listing the share targets: a grid filled by the adapter it is given (one cell per
 * platform, the caller handles the taps) and a cancel line below it. The cancel line closes the
 * dialog and tells the click listener with {@link DialogInterface#BUTTON_NEGATIVE}.
 */
public class YxShareDialog extends Dialog {

    private static final int SPAN_COUNT = 4;

    private YxShareDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        /**
         * Defaults to true; the one flag controls both back-key and outside-touch dismissal.
         */
        private boolean cancelable = true;
        private DialogInterface.OnClickListener clickListener;
        private RecyclerView.Adapter<?> adapter;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public YxShareDialog create() {
            final YxShareDialog dialog = new YxShareDialog(context);
            // Must come before setContentView, since window features cannot be requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
            // Without an adapter the grid stays empty and only the cancel line shows.
            if (adapter != null) {
                grid.setAdapter(adapter);
            }
            // 16dp in pixels, for example 44 at a density of 2.75.
            int padding = dp(16);
            grid.setPadding(padding, padding, padding, padding);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancel.setTextColor(Color.parseColor("#333333"));
            cancel.setOnClickListener(v -> {
                // Dismissed first, then the listener is told, with BUTTON_NEGATIVE as the which
                // value.
                dialog.dismiss();
                if (clickListener != null) {
                    clickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));

            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window background leaves only the root's white showing instead
                // of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                // Full width and content height, held to the bottom edge by the gravity above.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private int dp(float value) {
            // applyDimension returns a float and the cast truncates: 50dp at density 2.625 is
            // 131.25, giving 131.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
