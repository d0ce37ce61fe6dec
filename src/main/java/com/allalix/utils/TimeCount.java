/*
 * Countdown that shows the remaining whole seconds in a TextView, keeping it disabled and
 * unclickable while counting and re-enabling it at the end, then forwarding each tick and the
 * finish to an optional OnTimeListener.
 */
package com.allalix.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private String format, finishText;

    private TextView textView;

    private OnTimeListener listener;

    public void setListener(OnTimeListener listener) {
        this.listener = listener;
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, String format, String text) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.format = format;
        this.finishText = text;
    }

    @Override
    public void onFinish() {
        // Without a finish text, as with the three-argument constructor, the view shows "0".
        textView.setText(TextUtils.isEmpty(finishText) ? "0" : finishText);
        textView.setClickable(true);
        textView.setEnabled(true);
        if (listener != null)
            listener.onFinish2();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds round up, so 2500 ms left shows 3; a format such as "%ds" receives that int.
        String text = TextUtils.isEmpty(format) ? "" + (int) Math.ceil((millisUntilFinished / 1000.0)) : String.format(format, (int) Math.ceil((millisUntilFinished / 1000.0)));

        textView.setClickable(false);
        textView.setEnabled(false);
        textView.setText(text);

        if (listener != null)
            listener.onTick2();
    }

    public interface OnTimeListener {

        void onTick2();

        void onFinish2();
    }

}
