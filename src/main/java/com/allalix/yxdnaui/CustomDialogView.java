/*
 * Builds the whole dialog layout in code in the constructor, then hands its root to the dialog
 * once. Every later setter only changes the text, visibility or children of views that already
 * exist. Title, message and button bar stay hidden until given content, so unused parts take no
 * space. The many button methods are aliases that funnel into bindButton on one of two views.
 * Confirm, OK, button and second map to the positive (right) view; cancel and first map to the
 * negative (left) view.
 */
package com.allalix.yxdnaui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allalix.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Body of the yxdnaui dialogs: an optional title (id titleTv), a message (id contentTv), a
 * container for a caller's own view (id container) and up to two buttons. Each button runs its
 * listener with the dialog, then closes the dialog when its dismiss flag is set. The dialog is
 * built by the AfdDialogs functions, which run the caller's set-up block on this view.
 */
public class CustomDialogView {

    /**
     * Used to build every child view; subclasses can reach it.
     */
    protected final Context context;
    /**
     * Created once per view and returned by getDialog and the AfdDialogs builders; every button
     * listener receives it.
     */
    private final NewDialog dialog;
    private final LinearLayout root;
    private final TextView titleView;
    private final TextView contentTv;
    private final FrameLayout container;
    private final LinearLayout buttonBar;
    private final TextView negativeView;
    private final TextView positiveView;
    /**
     * The last view passed to setContentView, or null.
     */
    private View contentView;
    /**
     * These hold what the setters last received and are null until then.
     */
    private String dialogTitle;
    private String content;
    /**
     * Records the last setCancelable value and is never read back from the dialog.
     */
    private boolean cancelable = true;
    /**
     * One dp is rounded to whole pixels once and then multiplied. At density 2.75 it is 3, so 20 *
     * dp gives 60 px rather than 55.
     */
    private final int dp;

    public CustomDialogView(Context context) {
        // The default form makes a plain NewDialog.
        this(context, new NewDialog(context));
    }

    /** for designs that show in a NewDialog subclass */
    protected CustomDialogView(Context context, NewDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        titleView = new TextView(context);
        // The ids let code look up parts through findViewById, such as R.id.titleTv for this
        // title.
        titleView.setId(R.id.titleTv);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(20 * dp, 20 * dp, 20 * dp, 0);
        // Hidden until setDialogTitle gets non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setId(R.id.contentTv);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTv.setTextColor(Color.parseColor("#666666"));
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setPadding(20 * dp, 16 * dp, 20 * dp, 16 * dp);
        contentTv.setVisibility(View.GONE);
        root.addView(contentTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        // The container stays visible but wraps its content, so with no custom view it takes no
        // height.
        container.setId(R.id.container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        // Hidden until bindButton shows the first button.
        buttonBar.setVisibility(View.GONE);
        negativeView = button(Color.parseColor("#999999"));
        negativeView.setId(R.id.negativeBt);
        positiveView = button(Color.parseColor("#2DB7F5"));
        positiveView.setId(R.id.positiveBt);
        // Zero width with weight 1 splits the bar equally between the visible buttons. A GONE
        // button takes no share, so a single bound button spans the full width. The negative view
        // is added first, so it sits on the left.
        buttonBar.addView(negativeView, new LinearLayout.LayoutParams(0, 48 * dp, 1));
        buttonBar.addView(positiveView, new LinearLayout.LayoutParams(0, 48 * dp, 1));
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The root is attached only here. Setters change its existing children, so the dialog
        // never needs another setContentView.
        dialog.setContentView(root);
    }

    private TextView button(int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        // Each button stays hidden until bound.
        tv.setVisibility(View.GONE);
        return tv;
    }

    public Context getContext() {
        return context;
    }

    public NewDialog getDialog() {
        return dialog;
    }

    public View getRootView() {
        return root;
    }

    // ---------------- title, message, own view ----------------

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        contentTv.setText(content);
        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public View getContentView() {
        return contentView;
    }

    /** puts the caller's own view in the dialog (replacing any earlier one) */
    public void setContentView(View view) {
        // Clearing first means only one custom view is ever present; passing null just empties the
        // container.
        container.removeAllViews();
        this.contentView = view;
        if (view != null) {
            // A view that already has a parent would make addView throw IllegalStateException, so
            // it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only this dialog's views. Because of the unchecked cast, a wrong target type
        // fails with ClassCastException where the result is assigned.
        return (T) root.findViewById(id);
    }

    public boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // One flag drives both the back key and touches outside the window.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener listener) {
        // Dialog keeps a single dismiss listener, so this replaces any earlier one.
        dialog.setOnDismissListener(listener);
    }

    // ---------------- buttons ----------------

    protected void bindButton(TextView view, String text, final boolean dismiss,
                              final Function2<? super Dialog, ? super View, Unit> listener) {
        // Calling again for the same view replaces its text and listener. Once shown, neither the
        // button nor the bar is hidden again by anything here.
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The listener runs before dismissal, so it sees the dialog still open. With
                // dismiss false, only the listener runs and the dialog stays up.
                listener.invoke(dialog, v);
            }
            if (dismiss) {
                dialog.dismiss();
            }
        });
    }

    private static Function2<Dialog, View, Unit> one(final Function1<? super Dialog, Unit> listener) {
        // Adapts a dialog-only listener by ignoring the view. Null stays null, so the button then
        // only dismisses.
        return listener == null ? null : (d, v) -> listener.invoke(d);
    }

    public void setPositiveButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        bindButton(positiveView, text, dismiss, one(listener));
    }

    public void setPositiveButton(String text, boolean dismiss, Function2<? super Dialog, ? super View, Unit> listener) {
        bindButton(positiveView, text, dismiss, listener);
    }

    public void setPositiveButton(String text, Function1<? super Dialog, Unit> listener) {
        setPositiveButton(text, true, listener);
    }

    public void setPositiveButton(String text) {
        // The cast picks the Function1 overload; a bare null would match both listener overloads
        // and not compile.
        setPositiveButton(text, true, (Function1<? super Dialog, Unit>) null);
    }

    public void setNegativeButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        bindButton(negativeView, text, dismiss, one(listener));
    }

    public void setNegativeButton(String text, boolean dismiss, Function2<? super Dialog, ? super View, Unit> listener) {
        bindButton(negativeView, text, dismiss, listener);
    }

    public void setNegativeButton(String text, Function1<? super Dialog, Unit> listener) {
        setNegativeButton(text, true, listener);
    }

    public void setNegativeButton(String text) {
        setNegativeButton(text, true, (Function1<? super Dialog, Unit>) null);
    }

    public void positiveButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        setPositiveButton(text, dismiss, listener);
    }

    public void positiveButton(String text, Function1<? super Dialog, Unit> listener) {
        setPositiveButton(text, true, listener);
    }

    public void positiveButton(String text) {
        setPositiveButton(text);
    }

    public void negativeButton(String text) {
        setNegativeButton(text);
    }

    /** cancel button with the usual text */
    public void negativeButton(Function1<? super Dialog, Unit> listener) {
        // This cancel button always dismisses on click.
        setNegativeButton("取消", true, listener);
    }

    public void negativeButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        setNegativeButton(text, dismiss, listener);
    }

    public void negativeButton(String text, Function1<? super Dialog, Unit> listener) {
        setNegativeButton(text, true, listener);
    }

    /** confirm = the positive button */
    public void setConfirmButton(String text, boolean dismiss, Function2<? super Dialog, ? super View, Unit> listener) {
        setPositiveButton(text, dismiss, listener);
    }

    public void setConfirmButton(String text, boolean dismiss) {
        setPositiveButton(text, dismiss, (Function1<? super Dialog, Unit>) null);
    }

    public void setConfirmButton(String text) {
        setPositiveButton(text);
    }

    /** the OK (positive) button view */
    public TextView getOkButton() {
        // Returns the view itself, so callers can restyle it.
        return positiveView;
    }

    public void setOkButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        setPositiveButton(text, dismiss, listener);
    }

    /** cancel = the negative button */
    public void setCancelButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        setNegativeButton(text, dismiss, listener);
    }

    public void setCancelButton(String text, boolean dismiss) {
        setNegativeButton(text, dismiss, (Function1<? super Dialog, Unit>) null);
    }

    /** the only button */
    public void setButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        // Uses the positive view. With the negative view left hidden, the weights give this button
        // the full width.
        setPositiveButton(text, dismiss, listener);
    }

    /** first (left) and second (right) of two equal buttons */
    public void setFirstButton(String text, boolean dismiss, Function2<? super Dialog, ? super View, Unit> listener) {
        // Uses the negative view, which is the left of the two.
        setNegativeButton(text, dismiss, listener);
    }

    public void setSecondButton(String text, boolean dismiss, Function1<? super Dialog, Unit> listener) {
        setPositiveButton(text, dismiss, listener);
    }
}
