/*
 * An ImageView that animates through drawable levels. startAnimation drives the imageLevel
 * property with an ObjectAnimator, which calls setImageLevel on each frame. setImageLevel drops
 * repeated levels and levels above maxLevel, and getImageLevel reports the last level accepted.
 * The level count, max level, duration, repeat count and listener are read only when
 * startAnimation builds the animator, so set them first.
 */
package com.allalix.hfs.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LevelImageView extends ImageView {

    private int currentLevel;
    private int levelCount;
    private int animationDuration;
    private int maxLevel;
    private int animationRepeatCount;

    private ObjectAnimator animator;
    private Animator.AnimatorListener animatorListener;

    public LevelImageView(Context context) {
        this(context, null);
    }

    public LevelImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        // Integer values are truncated, so the end value is reached only on the final frame. With
        // levelCount 4, levels 1 to 4 each get a quarter of the duration, and the closing value 5
        // is rejected when maxLevel is 4. Each call replaces the animator field.
        animator = ObjectAnimator.ofInt(this, "imageLevel", 1, levelCount + 1);
        animator.setDuration(animationDuration);
        // The default of 0 plays the animation once.
        animator.setRepeatCount(animationRepeatCount);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        animator.start();
    }

    public void cancelAnimation() {
        // Only the most recent animator is cancelled, and only while it runs; the level it reached
        // stays shown.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Returns the level stored by setImageLevel, not the drawable's own level.
     */
    public int getImageLevel() {
        return currentLevel;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimationRepeatCount(int animationRepeatCount) {
        this.animationRepeatCount = animationRepeatCount;
    }

    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    @Override
    public void setImageLevel(int level) {
        // The animator yields the same int for many frames, so repeated values are skipped.
        if (level == currentLevel) {
            return;
        }
        // maxLevel starts at 0, so every positive level is ignored until setMaxImageLevel is
        // called.
        if (level > maxLevel) {
            return;
        }
        super.setImageLevel(level);
        currentLevel = level;
    }

    public void setImageLevelSize(int imageCount) {
        levelCount = imageCount;
    }

    public void setMaxImageLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
}
