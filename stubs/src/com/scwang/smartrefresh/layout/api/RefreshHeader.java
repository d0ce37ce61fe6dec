// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a view shown above the content while it is pulled down or refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
