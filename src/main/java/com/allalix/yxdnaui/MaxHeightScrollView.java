/*
 * Caps the height of a nested scroll view: a positive maxHeight, read from the maxHeight layout
 * attribute or set in code, replaces the parent's height constraint during measuring, so content
 * taller than the cap scrolls inside it.
 */
package com.allalix.yxdnaui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.allalix.ui.R;

public class MaxHeightScrollView extends NestedScrollView {
    private int maxHeight;

    private void readStyledAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightScrollView);
        // The current field value, 0 at construction, is the fallback when the attribute is
        // absent, and zero or negative values leave the height unlimited.
        this.maxHeight = typedArray.getLayoutDimension(R.styleable.MaxHeightScrollView_maxHeight, this.maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = this.maxHeight;
        // The parent's spec is replaced, not combined: with maxHeight 300, content of 500 px
        // measures 300 and content of 120 stays 120, even if the parent offered only 200.
        if (height > 0) {
            // Limit the height to maxHeight (AT_MOST)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Takes effect at the next measure pass; the one-argument constructor reads no attributes,
        // so this is its only way to set a cap.
        this.maxHeight = maxHeight;
    }

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readStyledAttributes(context, attributeSet);
    }

    public MaxHeightScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        readStyledAttributes(context, attributeSet);
    }
}
