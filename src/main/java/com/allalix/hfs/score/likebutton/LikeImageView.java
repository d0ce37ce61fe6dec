/*
 * Image view that plays a burst when it is marked liked with animation. The view shrinks almost to
 * nothing and bounces back, a filled ring grows around its centre and is then hollowed out, and
 * twelve short stroked lines radiate outward. The ring is painted into an offscreen bitmap created
 * in onSizeChanged, with a CLEAR-mode paint punching out the inner circle, and that bitmap is
 * drawn over the image; the lines go straight onto the view's canvas. The animator writes three
 * float progress values through the public Property objects, and each setter calls postInvalidate
 * so onDraw repaints. onSizeChanged must have run before onDraw, because the bitmap and its canvas
 * start out null.
 */
package com.allalix.hfs.score.likebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class LikeImageView extends AppCompatImageView {
    private final Paint strokePaint;
    private Bitmap bitmap;
    /**
     * Canvas backed by the offscreen bitmap, separate from the canvas handed to onDraw.
     */
    private Canvas canvas;
    private int centerX;
    private int centerY;
    /**
     * Ring radius at progress 1, set to half the width minus 15 pixels.
     */
    private int circleRadius;
    private Paint fillPaint = new Paint();
    private Paint clearPaint = new Paint();
    private float outerCircleRadiusProgress = 0.0f;
    private float innerCircleRadiusProgress = 0.0f;
    private boolean liked;
    private AnimatorSet animatorSet;
    /**
     * Outer end of the radiating lines; they span from 80% to 100% of this value.
     */
    private float maxDotRadius;
    private static final int dotCount = 12;
    private static final int fillColor = 0xFFFFBBE1;
    private static final int strokeColor = 0xCCFF7334;
    private static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * 360 / 12 gives 30 degrees between neighbouring lines.
     */
    private static final int dotAngleStep = 360 / dotCount;
    /**
     * Line progress from 0 to 1, driven by dotsProgressProperty.
     */
    private float currentProgress = 0.0f;

    Path dotsPath = new Path();

    public LikeImageView(Context context) {
        super(context);

        strokePaint = new Paint();
        initPaints();
    }

    private void initPaints() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(9);
    }

    public boolean isLiked() {
        return liked;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public float getInnerCircleRadiusProgress() {
        return innerCircleRadiusProgress;
    }

    public float getOuterCircleRadiusProgress() {
        return outerCircleRadiusProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The whole bitmap is wiped every frame, and in CLEAR mode the colour value has no effect.
        // Filling the outer circle and then clearing the inner one leaves a ring of thickness
        // (outer - inner) * circleRadius; with width 100 (circleRadius 35), outer 1 and inner 0.5,
        // the ring runs from radius 17.5 to 35, and when both reach 1 it disappears.
        this.canvas.drawColor(0xffffff, PorterDuff.Mode.CLEAR);
        this.canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
                outerCircleRadiusProgress * circleRadius, fillPaint);
        this.canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f,
                innerCircleRadiusProgress * circleRadius, clearPaint);

        // Drawn after super.onDraw, so the ring sits on top of the image.
        canvas.drawBitmap(bitmap, 0, 0, null);

        drawDots(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For w = 100: circleRadius 35, centre 50, maxDotRadius 45. The bitmap uses the width for
        // both of its sides.
        circleRadius = (w / 2) - 15;
        bitmap = Bitmap.createBitmap(getWidth(), getWidth(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        centerX = w / 2;
        centerY = h / 2;
        maxDotRadius = w / 2.0f * 0.9f;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;

        postInvalidate();
    }

    public void setInnerCircleRadiusProgress(float innerCircleRadiusProgress) {
        this.innerCircleRadiusProgress = innerCircleRadiusProgress;

        postInvalidate();
    }

    public void setOuterCircleRadiusProgress(float outerCircleRadiusProgress) {
        this.outerCircleRadiusProgress = outerCircleRadiusProgress;

        postInvalidate();
    }

    /**
     * Any running animation is cancelled first, and its cancel listener resets progress to 0 and
     * scale to 1. Unliking, or liking without animation, only updates the selected state.
     */
    public void setLiked(boolean liked, boolean animated) {
        this.liked = liked;

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (!animated) {
            setSelected(this.liked);
            return;
        }

        if (liked) {
            // Timeline, in ms: scale shrinks 1 to 0.1 over 0 to 200 and bounces 0.2 to 1 over 200
            // to 600; the outer circle grows 200 to 600, the inner circle 400 to 700, and the
            // lines run 600 to 800. Starting at scale 0 hides the view before the first frame.
            setScaleX(0);
            setScaleY(0);
            setInnerCircleRadiusProgress(0);
            setOuterCircleRadiusProgress(0);
            setCurrentProgress(0);

            animatorSet = new AnimatorSet();

            ObjectAnimator outerCircleAnimator = ObjectAnimator.ofFloat(this, outerCircleRadiusProperty, 0.3f, 1f);
            outerCircleAnimator.setDuration(400);
            outerCircleAnimator.setStartDelay(200);
            outerCircleAnimator.setInterpolator(decelerateInterpolator);

            ObjectAnimator innerCircleAnimator = ObjectAnimator.ofFloat(this, innerCircleRadiusProperty, 0.3f, 1f);
            innerCircleAnimator.setDuration(300);
            innerCircleAnimator.setStartDelay(400);
            innerCircleAnimator.setInterpolator(decelerateInterpolator);

            ObjectAnimator starScaleYAnimatorShrink = ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 0.1f);
            starScaleYAnimatorShrink.setDuration(200);
            starScaleYAnimatorShrink.setInterpolator(accelerateDecelerateInterpolator);

            ObjectAnimator starScaleYAnimatorBounce = ObjectAnimator.ofFloat(this, SCALE_Y, 0.2f, 1f);
            starScaleYAnimatorBounce.setDuration(400);
            starScaleYAnimatorBounce.setStartDelay(200);
            starScaleYAnimatorBounce.setInterpolator(accelerateDecelerateInterpolator);

            ObjectAnimator starScaleXAnimatorShrink = ObjectAnimator.ofFloat(this, SCALE_X, 1f, 0.1f);
            starScaleXAnimatorShrink.setDuration(200);
            starScaleXAnimatorShrink.setInterpolator(accelerateDecelerateInterpolator);
            // The selected state flips at the end of the X shrink, when the view is at its
            // smallest. It reads the field at that moment, so the latest setLiked value wins.
            starScaleXAnimatorShrink.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setSelected(LikeImageView.this.liked);
                }
            });

            ObjectAnimator starScaleXAnimatorBounce = ObjectAnimator.ofFloat(this, SCALE_X, 0.2f, 1f);
            starScaleXAnimatorBounce.setDuration(400);
            starScaleXAnimatorBounce.setStartDelay(200);
            starScaleXAnimatorBounce.setInterpolator(accelerateDecelerateInterpolator);

            ObjectAnimator dotsAnimator = ObjectAnimator.ofFloat(this, dotsProgressProperty, 0.0f, 1f);
            dotsAnimator.setDuration(200);
            dotsAnimator.setStartDelay(600);
            dotsAnimator.setInterpolator(decelerateInterpolator);

            animatorSet.playTogether(
                    outerCircleAnimator,
                    innerCircleAnimator,
                    starScaleYAnimatorShrink,
                    starScaleYAnimatorBounce,
                    starScaleXAnimatorShrink,
                    starScaleXAnimatorBounce,
                    dotsAnimator
            );

            // Puts the view back in its resting state when a newer setLiked call cancels this set.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    setInnerCircleRadiusProgress(0);
                    setOuterCircleRadiusProgress(0);
                    setCurrentProgress(0);
                    setScaleX(1);
                    setScaleY(1);
                }
            });
            animatorSet.start();
        } else {
            setSelected(liked);
        }
    }

    /**
     * Typed properties let ObjectAnimator read and write the progress values through the getters
     * and setters, so every step also triggers postInvalidate.
     */
    public static final Property<LikeImageView, Float> dotsProgressProperty = new Property<LikeImageView, Float>(Float.class, "dotsProgress") {
        @Override
        public Float get(LikeImageView object) {
            return object.getCurrentProgress();
        }

        @Override
        public void set(LikeImageView object, Float value) {
            object.setCurrentProgress(value);
        }
    };

    public static final Property<LikeImageView, Float> innerCircleRadiusProperty = new Property<LikeImageView, Float>(Float.class, "innerCircleRadiusProgress") {
        @Override
        public Float get(LikeImageView object) {
            return object.getInnerCircleRadiusProgress();
        }

        @Override
        public void set(LikeImageView object, Float value) {
            object.setInnerCircleRadiusProgress(value);
        }
    };

    public static final Property<LikeImageView, Float> outerCircleRadiusProperty = new Property<LikeImageView, Float>(Float.class, "outerCircleRadiusProgress") {
        @Override
        public Float get(LikeImageView object) {
            return object.getOuterCircleRadiusProgress();
        }

        @Override
        public void set(LikeImageView object, Float value) {
            object.setOuterCircleRadiusProgress(value);
        }
    };

    public LikeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint();
        initPaints();
    }

    public LikeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokePaint = new Paint();
        initPaints();
    }

    /**
     * Each of the twelve lines lies on a ray at i * 30 degrees. Below progress 0.5 its inner end
     * stays at 0.8 * maxDotRadius while its outer end grows to the full radius; from 0.5 on, the
     * outer end stays at maxDotRadius and the inner end moves out to meet it. With maxDotRadius
     * 45: at 0.25 a line runs from 36 to 40.5, at 0.75 from 40.5 to 45, and at 1 it has zero
     * length.
     */
    private void drawDots(Canvas canvas) {
        dotsPath.reset();

        for (int i = 0; i < dotCount; i++) {
            float radius;
            float dotsX;
            float dotsY;

            if (currentProgress < 0.5) {
                radius = maxDotRadius * 0.8f;
            } else {
                radius = maxDotRadius * 0.8f + maxDotRadius * 0.2f * (currentProgress - 0.5f) * 2;
            }

            PointF startP = getPointOnCircle(radius, i * dotAngleStep);
            dotsX = startP.x;
            dotsY = startP.y;
            // Endpoints are truncated to whole pixels, and the zero-length check below compares
            // those truncated values.
            dotsPath.moveTo((int) dotsX, (int) dotsY);

            if (currentProgress < 0.5f) {
                radius = maxDotRadius * 0.8f + maxDotRadius * 0.2f * currentProgress * 2;
            } else {
                radius = maxDotRadius;
            }

            PointF endP = getPointOnCircle(radius, i * dotAngleStep);
            dotsX = endP.x;
            dotsY = endP.y;
            dotsPath.lineTo((int) dotsX, (int) dotsY);

            // Nothing is drawn once a dot has shrunk to a single point or before the animation starts
            if ((int) startP.x == (int) endP.x && (int) startP.y == (int) endP.y) {
                return;
            }

            if (currentProgress == 0) {
                return;
            }
        }

        // All twelve segments are stroked in one call with the 9-pixel, round-capped stroke paint.
        canvas.drawPath(dotsPath, strokePaint);
    }

    /**
     * Angle 0 points right, and angles turn clockwise on screen because y grows downward; for
     * example 90 degrees with radius 45 gives (centerX, centerY + 45).
     */
    public PointF getPointOnCircle(float radius, float degree) {
        PointF pointF = new PointF();
        pointF.x = (float) (centerX + Math.cos(Math.toRadians(degree)) * radius);
        pointF.y = (float) (centerY + radius * Math.sin(Math.toRadians(degree)));
        return pointF;
    }
}
