// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): what a header may ask of the layout holding it.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

public interface RefreshKernel {
    @NonNull
    RefreshLayout getRefreshLayout();
}
