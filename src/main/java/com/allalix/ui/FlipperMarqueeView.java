/*
 * Rebuilds its children on every startWithList call. It stops flipping, drops the old lines, adds
 * one single-line, ellipsized TextView per text and applies the animations. ViewFlipper then
 * changes line every three seconds.
 */
package com.allalix.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical text marquee: shows one line at a time and flips to the next every few seconds with
 * the given in / out animations.
 */
public class FlipperMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;

    public FlipperMarqueeView(Context context) {
        this(context, null);
    }

    public FlipperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void startWithList(List<String> texts, int inAnimResId, int outAnimResId) {
        stopFlipping();
        removeAllViews();
        // A null or empty list leaves the view empty and stopped.
        if (texts == null || texts.isEmpty()) {
            return;
        }
        for (String text : texts) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Color.parseColor("#666666"));
            // Each line fills the whole view, so only one is visible at a time.
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Zero keeps the current animation for that direction.
        if (inAnimResId != 0) {
            setInAnimation(getContext(), inAnimResId);
        }
        if (outAnimResId != 0) {
            setOutAnimation(getContext(), outAnimResId);
        }
        // A single line is shown without flipping.
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
