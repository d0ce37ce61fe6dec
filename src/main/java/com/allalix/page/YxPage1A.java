/*
 * Reuses YxPage1 but centres its children only horizontally and adds 80dp of top padding, e.g.
 * 240px at density 3.0, so the content starts near the top instead of the middle.
 */
package com.allalix.page;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Blank-state page 1A: design 1 placed at the top third of its area.
 */
public class YxPage1A extends YxPage1 {

    public YxPage1A(Context context) {
        this(context, null);
    }

    public YxPage1A(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        setPadding(0, Math.round(getResources().getDisplayMetrics().density * 80), 0, 0);
    }
}
