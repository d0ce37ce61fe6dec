/*
 * ImageSpan that centres its drawable on the text's vertical middle instead of the baseline.
 * getSize reports the drawable's width plus optional margins and rewrites the line's font metrics
 * around the image. draw translates the canvas so the drawable's centre matches the midpoint
 * between the paint's ascent and descent. Margins are set through chained setters.
 */
package com.allalix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 重新定义的ImageSpan，以根据文字实际高度居中
 */
public class VerticalImageSpan extends ImageSpan {

    /**
     * Extra horizontal space added to the width from getSize; draw does not shift by leftMargin,
     * so the image starts at x.
     */
    private int leftMargin;
    private int rightMargin;

    public VerticalImageSpan(@NonNull Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    public VerticalImageSpan setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // save/restore around the translate keeps the shift from affecting anything drawn on the
        // canvas after this span.
        canvas.save();

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int fontHeight = fm.descent - fm.ascent;
        // Example: with ascent -30, descent 8 and baseline y 100, fontHeight is 38 and centerY is
        // 100+8-19 = 89. A 20px-tall drawable then gets transY 79, spanning 79 to 99.
        int centerY = y + fm.descent - fontHeight / 2;
        int transY = centerY - (b.getBounds().bottom - b.getBounds().top) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    /**
     * 点击回调，默认不做处理
     *
     * @param view
     */
    public void onClick(View view) {

    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        // fm is null when only the width is requested. When given, the top/ascent and
        // bottom/descent are set from the drawable's height, centred on the font's middle relative
        // to the baseline. Example: ascent -30 and descent 8 give centerY -11, so a 40px image
        // yields ascent -31 and descent 9.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int centerY = fmPaint.ascent + fontHeight / 2;

            fm.ascent = centerY - (rect.bottom - rect.top) / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + (rect.bottom - rect.top) / 2;
            fm.descent = fm.bottom;
        }

        // Width is taken as the bounds' right edge, plus both margins.
        return rect.right + leftMargin + rightMargin;
    }
}
