// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by Maven Central):
// a radar chart drawn as a plain web (circle or polygon) with the value polygon in it and the
// labels from the x axis formatter around it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class RadarChart extends Chart<RadarData> {

    private final YAxis yAxis = new YAxis();
    private boolean webIsCircle;
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webAlpha = 150;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Draws the web as circles instead of polygons. */
    public void setWebIsCircle(boolean circle) {
        webIsCircle = circle;
    }

    public float getWebLineWidth() {
        return webLineWidth;
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public float getWebLineWidthInner() {
        return webLineWidthInner;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public int getWebAlpha() {
        return webAlpha;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSets().size()) {
            return null;
        }
        RadarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntries().get(index) : null;
    }

    /**
     * Always draws four evenly spaced web rings, draws no values or highlight, and always returns
     * null; MPAndroidChart spaces the rings by the y axis label steps and draws values and
     * highlights.
     */
    @Override
    protected float[] drawData(Canvas canvas) {
        int count = 0;
        float max = 0f;
        for (RadarDataSet set : mData.getDataSets()) {
            count = Math.max(count, set.getEntryCount());
            for (RadarEntry e : set.getEntries()) {
                max = Math.max(max, e.getValue());
            }
        }
        if (yAxis.isAxisMaxCustom()) {
            max = yAxis.mAxisMaximum;
        }
        if (count == 0) {
            return null;
        }
        float min = yAxis.isAxisMinCustom() ? yAxis.mAxisMinimum : 0f;
        float span = max - min <= 0 ? 1f : max - min;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float labelSize = sp(mXAxis.getTextSize());
        float radius = Math.min(cx, cy) - labelSize * 2;
        if (radius <= 0) {
            return null;
        }
        double slice = 2 * Math.PI / count;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(webColorInner);
        mPaint.setAlpha(webAlpha);
        mPaint.setStrokeWidth(webLineWidthInner);
        for (int ring = 1; ring <= 4; ring++) {
            float r = radius * ring / 4f;
            if (webIsCircle) {
                canvas.drawCircle(cx, cy, r, mPaint);
            } else {
                canvas.drawPath(polygon(cx, cy, slice, count, null, r, min, span), mPaint);
            }
        }
        mPaint.setColor(webColor);
        mPaint.setAlpha(webAlpha);
        mPaint.setStrokeWidth(webLineWidth);
        for (int i = 0; i < count; i++) {
            double a = slice * i - Math.PI / 2;
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(a)), cy + (float) (radius * Math.sin(a)), mPaint);
        }

        for (RadarDataSet set : mData.getDataSets()) {
            Path path = polygon(cx, cy, slice, set.getEntryCount(), set, radius, min, span);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, mPaint);
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(labelSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                double a = slice * i - Math.PI / 2;
                String label = mXAxis.getValueFormatter().getAxisLabel(i, mXAxis);
                mPaint.setColor(mXAxis.getLabelColor(i));
                float lx = cx + (float) ((radius + labelSize) * Math.cos(a));
                float ly = cy + (float) ((radius + labelSize) * Math.sin(a));
                String[] lines = (label == null ? "" : label).split("\n");
                for (int l = 0; l < lines.length; l++) {
                    canvas.drawText(lines[l], lx, ly + l * labelSize, mPaint);
                }
            }
        }
        return null;
    }

    /** The polygon through the values of the set, or a ring of the given radius when set is null. */
    private Path polygon(float cx, float cy, double slice, int count, RadarDataSet set, float radius,
                         float min, float span) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            double a = slice * i - Math.PI / 2;
            float r = set == null ? radius : radius * Math.max(0f, (set.getEntries().get(i).getValue() - min) / span);
            float x = cx + (float) (r * Math.cos(a));
            float y = cy + (float) (r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
