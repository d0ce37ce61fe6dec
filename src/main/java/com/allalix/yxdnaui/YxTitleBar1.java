/*
 * All three constructors pass straight to YxTitleBarBase with nothing added, so this bar shows
 * whatever the base's XML attributes and getters set up.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar design 1: title and back button.
 */
public class YxTitleBar1 extends YxTitleBarBase {

    public YxTitleBar1(Context context) {
        super(context);
    }

    public YxTitleBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YxTitleBar1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
