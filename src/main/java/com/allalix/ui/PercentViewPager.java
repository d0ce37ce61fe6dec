/*
 * ViewPager that fixes one dimension from the other by a width-to-height ratio, measured the same
 * way as PercentImageView. Ratio and standard come from XML attributes at construction or from the
 * setters. onMeasure swaps in an EXACTLY spec for the derived side before the pager's own
 * measuring, and a ratio of 0 leaves measuring unchanged.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以根据比例设置自己的大小
 */
public class PercentViewPager extends ViewPager {

    /**
     * Private copies of the standard values. XML ints are stored unchecked, so they must equal
     * these for the switch to match.
     */
    private static final int STANDARD_WIDTH = 0;
    private static final int STANDARD_HEIGHT = 1;

    private int standard = STANDARD_WIDTH;
    private float ratio = 0;


    public PercentViewPager(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PercentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 初始化相关属性
     *
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are copied out before recycle, because the array must not be read after it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentViewPager);
        ratio = typedArray.getFloat(R.styleable.PercentViewPager_ratio, 0);
        standard = typedArray.getInt(R.styleable.PercentViewPager_standard, STANDARD_WIDTH);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: STANDARD_HEIGHT, ratio 2 and a 150px height spec give a 300px EXACTLY width,
        // which the ViewPager then measures with. Fractions are truncated by the int cast.
        if (ratio != 0) {
            switch (standard) {
                case STANDARD_WIDTH:
                    int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
                    int height = (int) (parentWidth / ratio);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                    break;
                case STANDARD_HEIGHT:
                    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
                    int width = (int) (parentHeight * ratio);
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Stored only; it takes effect at the next measure pass, since nothing here requests one.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }
}
