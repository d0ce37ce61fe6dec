/*
 * Draws a filled circle at the view's centre whose radius pulses between 0 and half the measured
 * width. A ValueAnimator cycles 0→1→0 endlessly, 500 ms each way. Its listener scales halfWidth
 * into the CircleEntry's radius and schedules a redraw, so onDraw paints the new circle. onMeasure
 * sets the size and halfWidth, and onLayout sets the centre. Detaching cancels the animation, and
 * attaching restarts it only if it was running at the time of detaching.
 */
package com.allalix.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

public class WaveView extends View {

    private CircleEntry circle;


    private int circleColor = Color.parseColor("#FEF7E4");
    /**
     * 52dp converted to pixels with the screen density and used for AT_MOST specs. As a field
     * initializer it runs after the superclass constructor, so getResources is already usable
     * here.
     */
    private float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());


    /**
     * Layout bounds in the parent's coordinates, kept only to derive the centre.
     */
    private int left, top, right, bottom;
    private int height, width;
    /**
     * halfWidth is the peak radius, so at the top of each cycle the circle spans the full measured
     * width.
     */
    private float halfWidth, centerX, centerY;
    private Paint paint;


    private ValueAnimator animator;

    private boolean resumeOnAttach;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(circleColor);
        paint.setAlpha(255);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        circle = new CircleEntry();
        circle.setPaint(paint);
        circle.setRadius(0);
        // REVERSE with INFINITE repeats makes the value go 0→1 in 500 ms, then back 1→0, and so
        // on. LinearInterpolator keeps the radius changing at a constant rate.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ratio = (float) animation.getAnimatedValue();
                circle.setRadius(halfWidth * ratio);
                // postInvalidateOnAnimation schedules the redraw for the next frame rather than
                // drawing at once.
                ViewCompat.postInvalidateOnAnimation(WaveView.this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of 0, as before the animation first starts, draws nothing visible.
        canvas.drawCircle(centerX, centerY, circle.getRadius(), circle.getPaint());
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        // Right minus left gives the view's own width, so the centre is in local coordinates, as
        // onDraw's canvas expects. Example: left 100 and right 252 give centerX 76.
        centerX = (this.right - this.left) / 2.f;
        centerY = (this.bottom - this.top) / 2.f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is replaced by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int w = 0, h = 0;

        // EXACTLY and UNSPECIFIED take the spec size as is. AT_MOST, as with wrap_content, uses
        // defaultSize.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                w = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                w = (int) defaultSize;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                h = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                h = (int) defaultSize;
                break;
        }


        setMeasuredDimension(w, h);

        height = getMeasuredHeight();
        width = getMeasuredWidth();
        // Taken from the final measured width; the animator reads it on every frame.
        halfWidth = width / 2.f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Recorded before stopAnimation, since cancel makes isRunning return false.
        resumeOnAttach = animator != null && animator.isRunning();
        stopAnimation();
        super.onDetachedFromWindow();
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            // cancel leaves the radius at its last animated value, so a stopped circle keeps the
            // size it had reached.
            animator.cancel();
        }
    }

    public void startAnimation() {
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Holds the current radius and the shared paint. As a non-static inner class, each instance
     * belongs to a WaveView.
     */
    public class CircleEntry {
        private float radius;
        private Paint paint;

        public CircleEntry() {
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public float getRadius() {
            return radius;
        }

        public void setPaint(Paint paint) {
            this.paint = paint;
        }

        public Paint getPaint() {
            return paint;
        }
    }

}
