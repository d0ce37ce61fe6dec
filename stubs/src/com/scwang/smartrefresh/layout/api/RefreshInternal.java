// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the callbacks a header gets from the refresh layout that holds it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {
    @NonNull
    View getView();

    /** The layout has measured the header: height is its height, maxDragHeight how far it may be pulled. */
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /** Refreshing starts: the header may start its animation. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing ended; returns the delay in ms before the header is hidden. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
