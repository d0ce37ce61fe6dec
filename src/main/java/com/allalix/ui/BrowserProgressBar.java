/*
 * Draws a bar whose width is progress, from 0 to 1, times the view width. Progress changes only
 * through animateTo, which runs one ValueAnimator at a time from the current value to a target.
 * start() shows the bar and eases it to 0.9 over three seconds. complete() eases it to 1 over 200
 * ms, then hides it and resets it to 0. reset() stops any run and hides the bar at once.
 */
package com.allalix.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Thin loading bar shown on top of a web page: start() runs it slowly up to 90%, complete() fills
 * it and hides it, reset() hides it at 0.
 */
public class BrowserProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private ValueAnimator animator;

    public BrowserProgressBar(Context context) {
        this(context, null);
    }

    public BrowserProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowserProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#2DB7F5"));
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    private void setProgress(float value) {
        progress = value;
        invalidate();
    }

    private void animateTo(float target, long duration, final boolean hideAtEnd) {
        if (animator != null) {
            // Listeners are removed before cancel because cancel() still fires onAnimationEnd;
            // otherwise cancelling a finishing run would hide the bar that start() just showed.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from wherever the bar is now, so complete() called at 0.6 fills from 0.6 instead
        // of jumping back.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        if (hideAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setVisibility(GONE);
                    setProgress(0);
                }
            });
        }
        animator.start();
    }

    public void start() {
        setVisibility(VISIBLE);
        setProgress(0);
        // Progress stops at 0.9 and waits there for complete() or reset().
        animateTo(0.9f, 3000, false);
    }

    public void complete() {
        animateTo(1f, 200, true);
    }

    public void reset() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        setProgress(0);
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running animation so it no longer updates a detached view.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On a 1080 px wide view at progress 0.9, the bar is 972 px wide.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
