/*
 * Wraps an animator behind an abstract Impl so callers program against one API; each public method
 * forwards straight to the Impl given at construction. A caller's AnimatorListener or
 * AnimatorUpdateListener is wrapped in a parameterless proxy that the Impl invokes. The proxy
 * calls back with this wrapper as the argument, so callers never see the underlying animator.
 * Values go in as a start/end pair of ints or floats and come out through the matching getter.
 */
package com.allalix.yxdnaui;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

class ValueAnimatorCompat {
    /**
     * Sole backend, fixed for the wrapper's lifetime; the wrapper keeps no state of its own and
     * every call below delegates to it.
     */
    private final Impl impl;

    /**
     * Backend contract: implementations hold the real animator and report events through the
     * parameterless proxy interfaces, which carry no animator reference.
     */
    abstract static class Impl {
        abstract void addListener(AnimatorListenerProxy animatorListenerProxy);

        abstract void addUpdateListener(AnimatorUpdateListenerProxy animatorUpdateListenerProxy);

        abstract void cancelAnimation();

        abstract void endAnimation();

        abstract float getAnimatedFloatValue();

        abstract float getAnimatedFraction();

        abstract int getAnimatedIntValue();

        abstract long getDuration();

        abstract boolean isRunning();

        abstract void setDuration(long duration);

        abstract void setFloatValues(float start, float end);

        abstract void setIntValues(int start, int end);

        abstract void setInterpolator(Interpolator interpolator);

        abstract void startAnimation();

        interface AnimatorUpdateListenerProxy {
            void onAnimationUpdate();
        }

        interface AnimatorListenerProxy {
            void onAnimationCancel();

            void onAnimationEnd();

            void onAnimationStart();
        }
    }

    interface AnimatorUpdateListener {
        void onAnimationUpdate(ValueAnimatorCompat valueAnimatorCompat);
    }

    interface AnimatorListener {
        void onAnimationCancel(ValueAnimatorCompat valueAnimatorCompat);

        void onAnimationEnd(ValueAnimatorCompat valueAnimatorCompat);

        void onAnimationStart(ValueAnimatorCompat valueAnimatorCompat);
    }

    /**
     * Factory for new wrappers; the NonNull contract means implementations return an instance
     * rather than null.
     */
    interface Creator {
        @NonNull
        ValueAnimatorCompat create();
    }

    /**
     * No-op bodies for all three callbacks, so a subclass overrides only the events it needs.
     */
    static class AnimatorListenerAdapter implements AnimatorListener {
        @Override
        public void onAnimationCancel(ValueAnimatorCompat valueAnimatorCompat) {
        }

        @Override
        public void onAnimationEnd(ValueAnimatorCompat valueAnimatorCompat) {
        }

        @Override
        public void onAnimationStart(ValueAnimatorCompat valueAnimatorCompat) {
        }
    }

    ValueAnimatorCompat(Impl impl) {
        this.impl = impl;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.impl.setInterpolator(interpolator);
    }

    public void endAnimation() {
        this.impl.endAnimation();
    }

    public float getAnimatedFloatValue() {
        return this.impl.getAnimatedFloatValue();
    }

    public float getAnimatedFraction() {
        return this.impl.getAnimatedFraction();
    }

    public int getAnimatedIntValue() {
        return this.impl.getAnimatedIntValue();
    }

    public long getDuration() {
        return this.impl.getDuration();
    }

    public boolean isRunning() {
        return this.impl.isRunning();
    }

    public void startAnimation() {
        this.impl.startAnimation();
    }

    /**
     * Each call wraps the listener in a new proxy that passes ValueAnimatorCompat.this, so the
     * listener receives the wrapper rather than the backend.
     */
    public void addUpdateListener(final AnimatorUpdateListener animatorUpdateListener) {
        if (animatorUpdateListener != null) {
            this.impl.addUpdateListener(new Impl.AnimatorUpdateListenerProxy() {
                @Override
                public void onAnimationUpdate() {
                    animatorUpdateListener.onAnimationUpdate(ValueAnimatorCompat.this);
                }
            });
        } else {
            // A null listener is handed to the Impl as a null proxy rather than being ignored
            // here.
            this.impl.addUpdateListener((Impl.AnimatorUpdateListenerProxy) null);
        }
    }

    public void addListener(final AnimatorListener animatorListener) {
        if (animatorListener != null) {
            this.impl.addListener(new Impl.AnimatorListenerProxy() {
                @Override
                public void onAnimationStart() {
                    animatorListener.onAnimationStart(ValueAnimatorCompat.this);
                }

                @Override
                public void onAnimationEnd() {
                    animatorListener.onAnimationEnd(ValueAnimatorCompat.this);
                }

                @Override
                public void onAnimationCancel() {
                    animatorListener.onAnimationCancel(ValueAnimatorCompat.this);
                }
            });
        } else {
            this.impl.addListener((Impl.AnimatorListenerProxy) null);
        }
    }

    public void setIntValues(int start, int end) {
        this.impl.setIntValues(start, end);
    }

    public void setFloatValues(float start, float end) {
        this.impl.setFloatValues(start, end);
    }

    public void setDuration(long duration) {
        this.impl.setDuration(duration);
    }

    public void cancelAnimation() {
        this.impl.cancelAnimation();
    }
}
