/*
 * All three constructors pass straight to YxTitleBarBase with nothing added; the right icon
 * appears only through the yxRightIcon attribute or getRightIconView.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar design 1a: back button, title and a right icon.
 */
public class YxTitleBar1a extends YxTitleBarBase {

    public YxTitleBar1a(Context context) {
        super(context);
    }

    public YxTitleBar1a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YxTitleBar1a(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
