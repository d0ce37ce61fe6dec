/*
 * Gives YxButton2 the class name used by screens and layouts. Both platform constructors are
 * passed straight through.
 */
package com.allalix.button;

import android.content.Context;
import android.util.AttributeSet;

import com.allalix.ui.YxButton2;

/**
 * The app's button: the styled, countdown-capable {@link YxButton2} under the name the screens
 * and layouts use.
 */
public class YxButton extends YxButton2 {

    public YxButton(Context context) {
        super(context);
    }

    public YxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
