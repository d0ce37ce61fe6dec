/*
 * Adds nothing to the design library's TabLayout. The three constructors pass straight through, so
 * the view can be built in code or inflated from XML, with or without a default style attribute.
 */
package com.allalix.ui.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip: the design library's TabLayout (tabs from a ViewPager's page titles,
 * Tab / OnTabSelectedListener, fixed or scrollable mode).
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
