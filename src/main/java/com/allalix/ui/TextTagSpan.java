/*
 * Replaces a run of text with a fixed-size tag: the run's characters drawn centred in a box of the
 * given width and height, with margins on either side. Setters return this for chaining and take
 * effect on the next draw. getSize reserves the box plus margins in the line. draw paints the
 * background through drawBackground, either a drawable resource or a stroked rounded rectangle,
 * then draws the text with its own TextPaint.
 */
package com.allalix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 包裹文字标签
 */

public class TextTagSpan extends ReplacementSpan {
    private int width; //标签宽度
    private int height; //标签高度

    private int leftMargin; //左间距
    private int rightMargin; //右间距

    private int borderColor;
    private float strokeWidth;

    private float cornerRadius = 0;

    /**
     * Kept apart from the paint the layout passes in, so text size and colour come only from
     * setTextSize and setTextColor.
     */
    private TextPaint textPaint;

    @DrawableRes
    private int backgroundRes = 0;

    private Context context;

    public TextTagSpan(Context context, int tagWidth, int tagHeight) {
        this.context = context;
        this.width = tagWidth;
        this.height = tagHeight;

        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Centre alignment makes drawText treat drawX as the middle of the string.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置圆角
     */
    public TextTagSpan setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public TextTagSpan setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TextTagSpan setTextSize(float textSizeSp) {
        textPaint.setTextSize(textSizeSp);
        return this;
    }

    public TextTagSpan setBorderColor(@ColorInt int color) {
        this.borderColor = color;
        return this;
    }

    public TextTagSpan setTextColor(@ColorInt int textColor) {
        this.textPaint.setColor(textColor);
        return this;
    }

    public TextTagSpan setBackgroundRes(@DrawableRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // The reserved width does not depend on the text, and fm is left untouched, so the tag
        // does not change the line height.
        return width + leftMargin + rightMargin;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();

        //矩形
        Rect rect = drawBackground(canvas, x, y, paint);

        //文字
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        float drawX = x + leftMargin + (width / 2f);
        // Baseline that centres the ascent-to-descent band in the box. Example: height 40, ascent
        // -30, descent 8 give 20 + (30-8)/2 = 31 below rect.top.
        float drawY = (height / 2f) + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2f + rect.top;
        String textString = text.subSequence(start, end).toString();
        canvas.drawText(textString, drawX, drawY, textPaint);

        canvas.restore();
    }

    private Rect drawBackground(Canvas canvas, float x, int y, Paint paint) {
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centres the box on the line paint's ascent-to-descent band around baseline y. Example: y
        // 100, ascent -30, descent 8 give a band of 38 and (38-40)/2 = -1, so the top is 69 and
        // the bottom 109.
        int transY = y + fontMetrics.ascent + ((fontMetrics.descent - fontMetrics.ascent) - height) / 2;

        //矩形范围
        int left = (int) x + leftMargin;
        int top = transY;
        int right = (int) (x + leftMargin + width);
        int bottom = transY + height;
        Rect rect = new Rect(left, top, right, bottom);

        //设置背景
        if (backgroundRes != 0) {
            Drawable background = context.getResources().getDrawable(backgroundRes);
            background.setBounds(rect);
            background.draw(canvas);
        } else {
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);

            //画圆角矩形
            RectF rectF = new RectF(rect);
            // When setStrokeWidth was never called, strokeWidth is 0, which Android draws as a
            // one-pixel hairline.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }

        return rect;
    }

    public TextTagSpan setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    public TextTagSpan setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        return this;
    }
}
