/*
 * Turns a finger drag at the end of a list into a load-more request. On every touch event it
 * checks that the adapter is a LoadMoreRecyclerViewBaseAdapter, the layout manager is linear, the
 * list has items, the adapter is idle and the last item is visible, and only then compares the
 * press and release heights. The adapter's load state is the shared gate: setting it to loading
 * shows the footer and blocks further triggers until the caller sets it back to idle.
 */
package com.allalix.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView implements View.OnTouchListener {

    private static final String logTag = "RefreshRecyclerView";
    /**
     * Minimum vertical travel, in the pixels getY reports, between press and release for a gesture
     * to count; the direction of travel is not checked.
     */
    private static final int minSwipeDistance = 30;

    private static final int defaultLoadDistance = 30;

    private int downY;
    private int upY;

    private OnLoadMoreListener loadMoreListener;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initTouchListener();
    }

    private void initTouchListener() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        RecyclerView.Adapter _adapter = getAdapter();
        if (!(_adapter instanceof LoadMoreRecyclerViewBaseAdapter))
            return false;

        LoadMoreRecyclerViewBaseAdapter adapter = (LoadMoreRecyclerViewBaseAdapter) _adapter;
        RecyclerView.LayoutManager _layoutManager = getLayoutManager();
        if (!(_layoutManager instanceof LinearLayoutManager))
            return false;

        LinearLayoutManager layoutManager = (LinearLayoutManager) _layoutManager;
        if (layoutManager.getItemCount() == 0)
            return false;

        if (adapter.getLoadState() != LoadMoreRecyclerViewBaseAdapter.STATE_IDLE)
            return false;

        if (layoutManager.findLastVisibleItemPosition() != layoutManager.getItemCount() - 1)
            return false;

        // ACTION_DOWN records a height only when all the checks above pass, so a press made before
        // the last item came into view leaves downY at its earlier value.
        int action = motionEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                upY = (int) motionEvent.getY();
                // Example: a press at 500 and a release at 460 give 40, which reaches 30 and
                // fires; a release at 480 gives 20 and does nothing.
                if (Math.abs(upY - downY) < minSwipeDistance)
                    break;

                if (loadMoreListener != null) {
                    // The state goes to loading before the callback, so the footer appears and
                    // touches during the load fail the idle check.
                    adapter.setLoadState(LoadMoreRecyclerViewBaseAdapter.STATE_LOADING);
                    loadMoreListener.onLoadMore();
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the list still scrolls normally.
        return false;
    }

    public void setOnLoadMoreListener(LoadMoreRecyclerView.OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
