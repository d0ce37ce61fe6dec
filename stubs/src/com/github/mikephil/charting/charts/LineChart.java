// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// a line chart drawn as plain polylines within the axis ranges, with the x labels from the
// axis formatter along the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Only stored; this chart draws no grid background, where MPAndroidChart fills the area behind
     * the grid when this is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * The scale and pinch-zoom flags are stored but never read, so this chart never zooms, unlike
     * MPAndroidChart.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        return mData.getDataSets().get(h.getDataSetIndex()).getEntryForX(h.getX());
    }

    /**
     * Draws only straight segments and bottom x labels within the left axis range, with no
     * circles, grid lines, y labels or values, whatever the set's mode or the XAxis position, all
     * of which MPAndroidChart honours.
     */
    @Override
    protected float[] drawData(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (mXAxis.isAxisMinCustom()) minX = mXAxis.mAxisMinimum;
        if (mXAxis.isAxisMaxCustom()) maxX = mXAxis.mAxisMaximum;
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.mAxisMinimum;
        if (axisLeft.isAxisMaxCustom()) maxY = axisLeft.mAxisMaximum;
        if (minX > maxX || minY > maxY) {
            return null;
        }
        float labelSpace = sp(mXAxis.getTextSize()) * 2;
        float left = getPaddingLeft(), top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - labelSpace;
        float spanX = maxX - minX == 0 ? 1 : maxX - minX;
        float spanY = maxY - minY == 0 ? 1 : maxY - minY;

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(sp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
            int index = 0;
            for (float x = minX; x <= maxX; x += step, index++) {
                mPaint.setColor(mXAxis.getLabelColor(index));
                String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
                canvas.drawText(label == null ? "" : label, left + (x - minX) / spanX * width,
                        top + height + labelSpace * 0.75f, mPaint);
            }
        }

        float[] highlighted = null;
        Highlight h = getHighlighted();
        mPaint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            LineDataSet set = mData.getDataSets().get(s);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            float px = 0, py = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = left + (e.getX() - minX) / spanX * width;
                float y = top + height - (e.getY() - minY) / spanY * height;
                if (i > 0) {
                    canvas.drawLine(px, py, x, y, mPaint);
                }
                if (h != null && h.getDataSetIndex() == s && e.getX() == h.getX()) {
                    highlighted = new float[]{x, y};
                }
                px = x;
                py = y;
            }
        }
        return highlighted;
    }
}
