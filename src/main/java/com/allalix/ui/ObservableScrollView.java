/*
 * NestedScrollView that reports every scroll position change to one optional listener.
 */
package com.allalix.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    /**
     * 	自己定义的接口
     */
    private ScrollViewListener scrollViewListener = null;
    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public ObservableScrollView(Context context) {

        super(context);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);

        // Runs after the superclass has handled the change; with no listener set, the change is
        // not reported.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }

    }

    /**
     * 设置滚动接口
     * @param scrollViewListener
     */

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {

        // Replaces any earlier listener; passing null stops the callbacks.
        this.scrollViewListener = scrollViewListener;

    }
}
