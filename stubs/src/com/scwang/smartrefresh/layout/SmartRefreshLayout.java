// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a ViewGroup holding one content
// view with a header above it and a footer below it. Pulling the content down past the header's
// height refreshes (OnRefreshListener), pulling it up at its end, or scrolling it to its end, loads
// more (OnLoadMoreListener); finishRefresh()/finishLoadMore() put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike SmartRefreshLayout, which animates its header and footer in and out and bounces the
 * content on over-scroll, this layout only lays its children out at a fixed offset, and the two
 * over-scroll flags are stored but never read.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private View mHeaderView;
    private RefreshHeader mRefreshHeader;
    private TextView mFooterView;
    private View mContentView;

    private RefreshState mState = RefreshState.None;
    private int mOffset;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final RefreshKernel mKernel = () -> SmartRefreshLayout.this;

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = newTextView(context);
        mFooterView = newTextView(context);
        addView(mHeaderView);
        addView(mFooterView);
        updateTexts();
    }

    private static TextView newTextView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != mHeaderView) {
                removeView(mHeaderView);
                mRefreshHeader = (RefreshHeader) child;
                mHeaderView = child;
                break;
            }
        }
    }

    private View content() {
        if (mContentView == null || mContentView.getParent() != this) {
            mContentView = null;
            for (int i = 0; i < getChildCount() && mContentView == null; i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContentView = child;
                }
            }
        }
        return mContentView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        content();
        int width = 0, height = 0;
        int hPad = getPaddingLeft() + getPaddingRight(), vPad = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, hPad, lp.width);
            int childHeightSpec = child == mContentView
                    ? getChildMeasureSpec(heightMeasureSpec, vPad, lp.height)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (child != mContentView && lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
            width = Math.max(width, child.getMeasuredWidth());
            if (child == mContentView) {
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + hPad, widthMeasureSpec), resolveSize(height + vPad, heightMeasureSpec));
        if (mRefreshHeader != null && mHeaderView != null) {
            int h = mHeaderView.getMeasuredHeight();
            mRefreshHeader.onInitialized(mKernel, h, h * 3);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop() + mOffset;
        if (mContentView != null) {
            mContentView.layout(left, top, left + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
    }

    /**
     * The new offset shows on the next layout pass with no animation. SmartRefreshLayout animates
     * the content back to rest after a release or a finish, but here reset() snaps it back at once
     * unless the header's onFinish returns a delay.
     */
    private void moveTo(int offset) {
        mOffset = offset;
        requestLayout();
        invalidate();
    }

    // ---- touch ----

    private View scrollTarget(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof androidx.core.view.ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = scrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    private boolean canContentScroll(int direction) {
        View target = content() == null ? null : scrollTarget(mContentView);
        return target != null && target.canScrollVertically(direction);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.None) {
                    return false;
                }
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
                    mDragging = true;
                } else if (dy < -mTouchSlop && canLoadMore() && !canContentScroll(1)) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDownY = ev.getY();
                }
                break;
            default:
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && (mEnableRefresh || canLoadMore());
        }
        int headerHeight = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        int footerHeight = mFooterView.getMeasuredHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // The drag is halved and then hard-capped at three header or footer heights.
                // SmartRefreshLayout instead eases the pull more and more once it passes the
                // header height.
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (offset > 0 && mEnableRefresh) {
                    offset = Math.min(offset, headerHeight * 3);
                    setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0 && canLoadMore()) {
                    offset = Math.max(offset, -footerHeight * 3);
                    setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    offset = 0;
                }
                moveTo(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && mState == RefreshState.None && canLoadMore()
                && !canContentScroll(1) && (mEnableLoadMoreWhenContentNotFull || canContentScroll(-1))) {
            View target = content() == null ? null : scrollTarget(mContentView);
            if (target != null && target.isShown() && target.canScrollVertically(-1)) {
                startLoadMore();
            }
        }
    }

    // ---- states ----

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        updateTexts();
    }

    private void updateTexts() {
        if (mHeaderView instanceof TextView && mRefreshHeader == null) {
            ((TextView) mHeaderView).setText(mState == RefreshState.ReleaseToRefresh ? "释放立即刷新"
                    : mState == RefreshState.Refreshing ? "正在刷新..." : mState == RefreshState.RefreshFinish ? "刷新完成" : "下拉可以刷新");
        }
        mFooterView.setText(mState == RefreshState.ReleaseToLoad ? "释放立即加载"
                : mState == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
    }

    private void reset() {
        setState(RefreshState.None);
        moveTo(0);
    }

    private void startRefresh() {
        int headerHeight = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        setState(RefreshState.Refreshing);
        moveTo(headerHeight);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, headerHeight, headerHeight * 3);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        moveTo(-mFooterView.getMeasuredHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    // ---- RefreshLayout ----

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mRefreshHeader = header;
        mHeaderView = header.getView();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    /** Starts a refresh as if the user had pulled: shows the header and calls the refresh listener. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
        if (delay > 0) {
            postDelayed(this::reset, delay);
        } else {
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here, so the footer always goes back to its idle text.
     * SmartRefreshLayout's classic footer shows a failed state when the flag is false.
     */
    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading || mState == RefreshState.ReleaseToLoad || mState == RefreshState.PullUpToLoad) {
            setState(RefreshState.LoadFinish);
            reset();
        }
        return this;
    }
}
