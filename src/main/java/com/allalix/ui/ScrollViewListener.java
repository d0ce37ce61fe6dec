/*
 * Callback that receives a NestedScrollView's new and previous scroll offsets.
 */
package com.allalix.ui;

import androidx.core.widget.NestedScrollView;

public interface ScrollViewListener {
   void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy);
}
