/*
 * Image view that sizes one side from the other using a ratio of width to height, read from XML
 * attributes or set in code. The constructors load ratio and standard once. onMeasure then
 * replaces the height spec (for STANDARD_WIDTH) or the width spec (for STANDARD_HEIGHT) with an
 * EXACTLY spec derived from the other side, before the normal ImageView measuring runs. A ratio of
 * 0 turns this off.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 可以根据比例设置自己的大小
 */
public class PercentImageView extends AppCompatImageView {

    /**
     * Values of standard. initAttributes stores the XML attribute's int unchecked, so the
     * attribute's values must line up with these for onMeasure's switch to match.
     */
    public static final int STANDARD_WIDTH = 0;
    public static final int STANDARD_HEIGHT = 1;

    /**
     * Source-only marker listing the allowed standard values for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {STANDARD_HEIGHT, STANDARD_WIDTH})
    @interface STANDARD {
    }

    private int standard = STANDARD_WIDTH;
    /**
     * Width divided by height, as both branches of onMeasure use it; 0 means no proportional
     * sizing.
     */
    private float ratio = 0;


    public PercentImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public PercentImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PercentImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * 初始化相关属性
     *
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // The array must be recycled after reading, so the values are copied into fields before
        // recycle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentImageView);
        ratio = typedArray.getFloat(R.styleable.PercentImageView_ratio, 0);
        standard = typedArray.getInt(R.styleable.PercentImageView_standard, STANDARD_WIDTH);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with STANDARD_WIDTH and ratio 1.5, a 300px width gives height (int)(300/1.5) =
        // 200, forced EXACTLY. With STANDARD_HEIGHT and a 200px height, the width becomes 300. The
        // cast truncates any fraction. Any other standard value matches no case and measures
        // normally.
        if (ratio != 0) {
            switch (standard) {
                case STANDARD_WIDTH:
                    // Only the size part of the spec is used, so an AT_MOST or UNSPECIFIED width
                    // still feeds its number into the calculation.
                    int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                    int height = (int) (parentWidth / ratio);
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
                    break;
                case STANDARD_HEIGHT:
                    int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                    int width = (int) (parentHeight * ratio);
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Setters only store the value and request no remeasure, so a change applies at the next
     * measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }
}
