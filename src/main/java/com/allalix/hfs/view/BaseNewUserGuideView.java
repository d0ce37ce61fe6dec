/*
 * Draws a guide overlay that cuts a rounded transparent hole around the current step's target and
 * lays out the child at that step's index just below the hole. The steps, step index and target
 * rectangles come from a NewGuideLocations object; the extra location is subtracted from every
 * target coordinate. show makes the overlay visible and re-lays it out; onLayout places the
 * current child and onDraw cuts the hole. goNext advances the index, hides the old child and
 * either re-lays out or runs the finish callback once no steps remain.
 */
package com.allalix.hfs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allalix.hfs.score.helper.NewGuideLocations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 用户引导页的基类
 */
public abstract class BaseNewUserGuideView extends FrameLayout {
    /**
     * A step child whose tag equals this string is aligned to the right edge of the highlight
     * instead of the left.
     */
    public final String rightTag = "right";
    private Paint maskPaint;
    private NewGuideLocations guideLocations = new NewGuideLocations();
    /**
     * Set on each layout so goNext can hide the child of the step being left.
     */
    private View currentView;

    public BaseNewUserGuideView(@NonNull Context context) {
        this(context, null);
    }

    public BaseNewUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNewUserGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT erases existing pixels wherever the paint draws, so the rounded rect becomes a
        // see-through hole in the overlay.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskPaint.setAntiAlias(true);
        // A software layer gives the view its own bitmap, so DST_OUT erases only this view's
        // drawing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * True only when the list is non-empty and the index is below its size; with 3 locations,
     * index 3 means the guide is finished.
     */
    private boolean hasCurrentStep() {
        return guideLocations != null && guideLocations.getLocations() != null
                && guideLocations.getLocations().size() > 0
                && guideLocations.getLocations().size() > guideLocations.getStepIndex();
    }

    /**
     * Each id that resolves to a descendant gets a listener that advances the step; ids that are
     * not found are skipped.
     */
    public void bindNextClick(final Function0<Unit> callBack, int... child) {
        for (int i = 0; i < child.length; i++) {
            int id = child[i];
            View childView = findViewById(id);
            if (childView != null) {
                childView.setOnClickListener(view -> goNext(callBack));
            }
        }
    }

    public int getStepIndex() {
        return guideLocations == null ? 0 : guideLocations.getStepIndex();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasCurrentStep())
            return;
        int index = guideLocations.getStepIndex();
        NewGuideLocations.Location location = guideLocations.getLocations().get(index);
        int[] locations = location.getLocations();
        if (locations == null || locations.length < 2) {
            return;
        }

        // With target (100, 400), extra (0, 80), size 200x50 and margins 10, the rect runs from
        // (90, 310) to (310, 380).
        int yPosition = locations[1] - guideLocations.getExtraLocation()[1];
        int xPosition = locations[0] - guideLocations.getExtraLocation()[0];
        RectF rectF = new RectF(xPosition - location.getMarginW(), yPosition - location.getMarginH()
                , xPosition + location.getWidth() + location.getMarginW(),
                yPosition + location.getHeight() + location.getMarginH());
        canvas.drawRoundRect(rectF, 20, 20, maskPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children are picked by step index, so their order must match the step order.
        currentView = getChildAt(guideLocations.getStepIndex());
        if (!hasCurrentStep() || currentView == null) {
            return;
        }
        int index = guideLocations.getStepIndex();
        NewGuideLocations.Location location = guideLocations.getLocations().get(index);
        if (location.getLocations() != null && location.getLocations().length >= 2) {
            // The child's top sits at the bottom edge of the highlight, margin included.
            int yPosition = location.getLocations()[1] - guideLocations.getExtraLocation()[1] + location.getHeight() + location.getMarginH();
            if (currentView.getTag() instanceof String && currentView.getTag().equals(rightTag)) {
                // The right edge of the highlight, margin included, becomes the child's right
                // edge.
                int xPosition = location.getLocations()[0] - guideLocations.getExtraLocation()[0]
                        + location.getWidth() + location.getMarginW();
                currentView.layout(xPosition - currentView.getWidth() ,
                        yPosition, xPosition, yPosition + currentView.getHeight());
            } else {
                // The left edge of the highlight, margin included, becomes the child's left edge.
                int xPosition = location.getLocations()[0] - guideLocations.getExtraLocation()[0] - location.getMarginW();
                currentView.layout(xPosition , yPosition, xPosition + currentView.getWidth(), yPosition + currentView.getHeight());
            }
            currentView.setVisibility(VISIBLE);
        }
    }

    public void setGuideLocations(NewGuideLocations guideLocations) {
        this.guideLocations = guideLocations;
    }

    /**
     * The index grows first, so after the last step hasCurrentStep fails and the callback runs
     * instead of a new layout.
     */
    void goNext(Function0<Unit> callBack) {
        if (guideLocations != null) {
            guideLocations.increaseStepIndex();
        }
        if (currentView != null) {
            currentView.setVisibility(GONE);
        }
        if (hasCurrentStep()) {
            requestLayout();
        } else {
            if (callBack != null) {
                callBack.invoke();
            }
        }
    }

    /**
     * With no valid step the callback runs at once and the overlay is not made visible.
     */
    public void show(Function0<Unit> callBack) {
        if (!hasCurrentStep()) {
            if (callBack != null) {
                callBack.invoke();
            }
            return;
        }
        setVisibility(VISIBLE);
        requestLayout();
    }

    /**
     * Replaces entries position by position, keeping the current step index, so the new list needs
     * at least as many entries as the old one.
     */
    public void updateLocations(NewGuideLocations locations) {
        if (guideLocations == null || guideLocations.getLocations() == null) {
            return;
        }
        for (int i = 0; i < guideLocations.getLocations().size(); i++) {
            guideLocations.getLocations().setValueAt(i, locations.getLocations().valueAt(i));
        }
        requestLayout();
    }

    public boolean isEmpty() {
        return guideLocations == null || guideLocations.getLocations().size() == 0;
    }
}
