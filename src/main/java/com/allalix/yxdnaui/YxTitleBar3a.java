/*
 * All three constructors pass straight to YxTitleBarBase with nothing added; the right text
 * appears only through the yxRightTitle attribute or getRightTitleView.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar design 3a: back button, title and a right text.
 */
public class YxTitleBar3a extends YxTitleBarBase {

    public YxTitleBar3a(Context context) {
        super(context);
    }

    public YxTitleBar3a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YxTitleBar3a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
