/*
 * Auto-scrolling pager with a fixed aspect ratio. onMeasure turns one measured dimension into an
 * exact spec for the other, using ratio as width over height. The ratio and the leading dimension
 * come from XML attributes or from setRatio and setStandard.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class PercentAutoScrollViewPager extends AutoScrollViewPager {

    private static final int STANDARD_WIDTH = 0;
    private static final int STANDARD_HEIGHT = 1;
    private int standard = STANDARD_WIDTH;
    /**
     * Width divided by height; 0 turns the fixed ratio off and the pager measures normally.
     */
    private float ratio = 0;

    public PercentAutoScrollViewPager(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public PercentAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentAutoScrollViewPager);
        ratio = array.getFloat(R.styleable.PercentAutoScrollViewPager_ratio, 0);
        standard = array.getInt(R.styleable.PercentAutoScrollViewPager_standard, STANDARD_WIDTH);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0) {
            if (standard == STANDARD_WIDTH) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Height follows width: a width of 1080 with ratio 2.0 gives an exact height of
                // 540.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (width / ratio),
                        MeasureSpec.EXACTLY);
            } else if (standard == STANDARD_HEIGHT) {
                int height = MeasureSpec.getSize(heightMeasureSpec);
                // Width follows height: a height of 400 with ratio 1.5 gives an exact width of
                // 600.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (height * ratio),
                        MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect on the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * Values other than STANDARD_WIDTH and STANDARD_HEIGHT leave both measure specs unchanged.
     */
    public void setStandard(int standard) {
        this.standard = standard;
    }
}
