// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// a plain View that keeps a chart's data and settings. Without data it shows the no-data text; with
// data the subclass draws a simple picture of it (no animation, no gestures), and the marker of
// the highlighted value is drawn on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float noDataTextSize = 12f;
    private boolean logEnabled;
    private boolean touchEnabled = true;
    private boolean drawMarkers = true;
    private MarkerView marker;
    private Highlight highlight;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public void clear() {
        mData = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Size in sp. */
    public void setNoDataTextSize(float size) {
        noDataTextSize = size;
    }

    /**
     * This value is only stored and nothing here reads it, while MPAndroidChart writes its log
     * output when this is on.
     */
    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * This value is only stored and nothing here reads it, while MPAndroidChart ignores all touch
     * input on the chart when this is false.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void animateXY(int durationX, int durationY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        // No animation: the chart is simply drawn in its final state.
        invalidate();
    }

    /** Highlights the entry at x in the given data set; the marker is refreshed for it. */
    public void highlightValue(float x, int dataSetIndex) {
        highlight = new Highlight(x, dataSetIndex);
        Entry e = getEntryForHighlight(highlight);
        if (e == null) {
            highlight = null;
        } else if (marker != null) {
            marker.refreshContent(e, highlight);
        }
        invalidate();
    }

    protected Highlight getHighlighted() {
        return highlight;
    }

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Draws the data; returns the point of the highlighted entry, or null. */
    protected abstract float[] drawData(Canvas canvas);

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(noDataTextColor);
            mPaint.setTextSize(sp(noDataTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] point = drawData(canvas);
        if (drawMarkers && marker != null && point != null) {
            marker.draw(canvas, point[0], point[1]);
        }
    }
}
