/*
 * Backs ValueAnimatorCompat with the platform android.animation.ValueAnimator, available from API
 * 12. Each method maps one-to-one onto a call on a single animator created with the object.
 * Platform listener callbacks are forwarded to the parameterless proxies.
 */
package com.allalix.yxdnaui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

import androidx.annotation.RequiresApi;

@TargetApi(12)
@RequiresApi(12)
class ValueAnimatorCompatImplHoneycombMr1 extends ValueAnimatorCompat.Impl {
    /**
     * Created once and reused; setting new values or a duration reconfigures this same animator
     * instead of replacing it.
     */
    private final ValueAnimator valueAnimator = new ValueAnimator();

    @Override
    public void setInterpolator(Interpolator interpolator) {
        this.valueAnimator.setInterpolator(interpolator);
    }

    @Override
    public void endAnimation() {
        this.valueAnimator.end();
    }

    @Override
    public float getAnimatedFloatValue() {
        // getAnimatedValue returns a boxed Object, so this cast succeeds only after
        // setFloatValues; after setIntValues it throws ClassCastException, and the int getter
        // below has the mirror-image rule.
        return ((Float) this.valueAnimator.getAnimatedValue()).floatValue();
    }

    @Override
    public float getAnimatedFraction() {
        return this.valueAnimator.getAnimatedFraction();
    }

    @Override
    public int getAnimatedIntValue() {
        return ((Integer) this.valueAnimator.getAnimatedValue()).intValue();
    }

    @Override
    public long getDuration() {
        return this.valueAnimator.getDuration();
    }

    @Override
    public boolean isRunning() {
        return this.valueAnimator.isRunning();
    }

    @Override
    public void startAnimation() {
        this.valueAnimator.start();
    }

    @Override
    public void addUpdateListener(final AnimatorUpdateListenerProxy animatorUpdateListenerProxy) {
        // The platform passes its own ValueAnimator, which is dropped; listeners read values back
        // through the wrapper's getters instead.
        this.valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatorUpdateListenerProxy.onAnimationUpdate();
            }
        });
    }

    @Override
    public void addListener(final AnimatorListenerProxy animatorListenerProxy) {
        // This is the platform's android.animation.AnimatorListenerAdapter from the imports, not
        // ValueAnimatorCompat's nested adapter, so only cancel, end and start are forwarded and
        // repeat events are ignored.
        this.valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                animatorListenerProxy.onAnimationCancel();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animatorListenerProxy.onAnimationEnd();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                animatorListenerProxy.onAnimationStart();
            }
        });
    }

    @Override
    public void setIntValues(int start, int end) {
        // Two-element array, so the animation runs from start to end; for example 0 and 100 interpolate
        // through 0..100.
        this.valueAnimator.setIntValues(new int[]{start, end});
    }

    @Override
    public void setFloatValues(float start, float end) {
        // Same start/end pairing as setIntValues, producing Float values for
        // getAnimatedFloatValue.
        this.valueAnimator.setFloatValues(new float[]{start, end});
    }

    @Override
    public void setDuration(long duration) {
        this.valueAnimator.setDuration(duration);
    }

    @Override
    public void cancelAnimation() {
        this.valueAnimator.cancel();
    }
}
