/*
 * Pages automatically through one Runnable on a main-thread handler. startAutoScroll posts it
 * after one interval, each run advances a page and reposts itself while autoScroll is set, and
 * stopAutoScroll or detaching removes it. Touches reuse the same task: a press removes it, and a
 * lift or cancel reposts it a full interval later.
 */
package com.allalix.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns to the next page every interval once startAutoScroll is called, wrapping
 * to the first page after the last; a touch pauses it until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 3000;

    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or only one page nothing moves, but the timer keeps running, so
            // pages added later get scrolled.
            if (adapter != null && adapter.getCount() > 1) {
                int next = (getCurrentItem() + 1) % adapter.getCount();
                // The jump from the last page to the first is not animated: with 3 pages at page
                // 2, next is (2 + 1) % 3 = 0, so smoothScroll is false.
                setCurrentItem(next, next != 0);
            }
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a repeated start from queuing two tasks, which would turn two pages
        // per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            // Only while auto scroll is on; the event always goes on to the ViewPager.
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the timer but leaves autoScroll set; only startAutoScroll posts the task
        // again.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
