/*
 * All three constructors pass straight to YxTitleBarBase with nothing added, so this bar looks and
 * behaves exactly like the base bar.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar design 1b: back button and title.
 */
public class YxTitleBar1b extends YxTitleBarBase {

    public YxTitleBar1b(Context context) {
        super(context);
    }

    public YxTitleBar1b(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YxTitleBar1b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
