/*
 * ImageView that clips its drawing to a rectangle with its own radius on each corner. Radii are
 * read from XML, and corners left unset take the shared custom_radius. onLayout caches the size,
 * and onDraw builds the clip path from those values before letting the superclass draw the image.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可以设置四个角的圆角的Imageview
 * app:custom_radius设置默认圆角值
 * 也可以单独设置四个角的圆角值，
 * app:left_top_radius        设置左上角的圆角值
 * app:left_bottom_radius     设置左下角的圆角值
 * app:right_top_radius       设置右上角的圆角值
 * app:right_bottom_radius    设置右下角的圆角值
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private int defaultRadius = 0;
    private int customRadius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    float viewWidth;
    float viewHeight;


    /**
     * Delegates through the other constructors, each of which calls initAttributes, so the
     * attributes are read up to three times with the same result.
     */
    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Below API 18 Canvas.clipPath is not supported with hardware acceleration, so the view
        // uses a software layer there.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        customRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_custom_radius, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultRadius);
        // A corner equal to the default 0 takes custom_radius, so one corner cannot be set to 0
        // while custom_radius is non-zero. Example: custom_radius 16px and left_top_radius 4px
        // give left-top 4 and the other three corners 16.
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = customRadius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = customRadius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = customRadius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = customRadius;
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sums the larger left and larger right radius, and the larger top and larger bottom
        // radius. Example: left-top 20, left-bottom 10, right-top 10, right-bottom 30 give xRadius
        // 20+30=50 and yRadius 20+30=50, so a 40px-wide view is not clipped.
        int xRadius = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int yRadius = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        // Before the first layout both sizes are 0, so the height test fails and the image draws
        // unclipped.
        if (viewWidth >= xRadius && viewHeight > yRadius) {
            //创建路径
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(viewWidth - rightTopRadius, 0);
            // Each corner is a quadratic curve whose control point is the rectangle's actual
            // corner, which approximates a circular arc.
            path.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            path.lineTo(viewWidth, viewHeight - rightBottomRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            path.lineTo(leftBottomRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // The clip affects only what super.onDraw draws after it, so it must come before that
            // call.
            canvas.clipPath(path); //裁剪
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are cached here for onDraw; a change in size reaches onDraw through a new layout
        // pass.
        viewWidth = getWidth();
        viewHeight = getHeight();

    }
}
