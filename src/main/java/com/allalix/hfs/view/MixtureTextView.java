/*
 * Adds no behaviour to AppCompatTextView. The three constructors pass straight through, so the
 * view can be created in code, inflated from layout XML, or inflated with a default style
 * attribute.
 */
package com.allalix.hfs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for text mixed with styled parts (spans, images in the text); the order list shows
 * the goods name in it.
 */
public class MixtureTextView extends AppCompatTextView {

    public MixtureTextView(Context context) {
        super(context);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixtureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
