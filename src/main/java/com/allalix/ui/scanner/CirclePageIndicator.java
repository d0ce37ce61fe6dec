/*
 * Draws one circle per adapter page, centred horizontally, and follows the bound ViewPager's
 * selection. setViewPager registers this view as the pager's page-change listener, and every
 * callback is forwarded to an optional second listener, so callers attach their listener here
 * rather than to the pager. The filled dot follows currentPage, which changes in onPageSelected
 * and setCurrentItem. The number of dots is read again from the adapter at every draw.
 */
package com.allalix.ui.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a pager: one per page, the current one filled. Page changes are passed on to
 * the listener set with setOnPageChangeListener.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    /**
     * 3dp in pixels, e.g. 9 px at density 3; it sets both the dot size and their spacing.
     */
    private final float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.WHITE);
        pagePaint.setColor(Color.parseColor("#80FFFFFF"));
    }

    public void setViewPager(ViewPager pager) {
        // Unregisters from the old pager first so that pager stops moving this indicator; passing
        // null unbinds it and leaves no dots drawn.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        }
        invalidate();
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        setViewPager(pager);
        setCurrentItem(initialPosition);
    }

    public void setCurrentItem(int item) {
        // Stored here as well, so the filled dot moves even when no pager is bound.
        currentPage = item;
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        // Gives 0 pages when no pager or adapter is bound, which makes onDraw draw nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one diameter plus vertical padding plus 1 px, e.g. radius 9 px with no padding
        // gives 19 px; the width takes what the parent offers.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Centres are four radii apart and the row is centred. For example, width 300, radius 9
        // and 3 pages give a gap of 36 and a first centre at (300 − 72) / 2 = 114, then 150 and
        // 186.
        float gap = radius * 4;
        float start = (getWidth() - gap * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // If currentPage is outside 0..count-1, every dot is drawn unfilled.
            canvas.drawCircle(start + i * gap, cy, radius, i == currentPage ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
