/*
 * Draws multi-line text justified to both edges by placing each character itself instead of using
 * the TextView drawing. onDraw walks the lines of the TextView's Layout and advances a shared
 * baseline field by one line height per line. Lines that wrap softly go to drawLine, which spreads
 * their characters so the line fills viewWidth. Lines that end in a newline, and the last line,
 * are drawn as they are.
 */
package com.allalix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 功能描述: 多行文字两端对齐的TextView
 */
public class MultiFullTextView extends TextView {

    /**
     * Set from the measured width at each draw; drawLine stretches lines to this width.
     */
    private int viewWidth;
    /**
     * Y position of the line being drawn; it is reset for each draw and shared with drawLine.
     */
    private int baseline;

    public MultiFullTextView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Each character is drawn separately with interval added after it, so the spare width is
     * shared equally between characters.
     */
    private void drawLine(Canvas canvas, int line, String lineString, float width) {
        float interval = 0;
        float x = 0;
        // On lines longer than three characters, two leading ASCII spaces are kept as a
        // fixed-width indent and are not stretched.
        if (isIndented(line, lineString)) {
            // Two spaces are removed and redrawn unstretched.
            lineString = lineString.substring(2); // 去除两个英文空格
            String empty = "  ";
            canvas.drawText(empty, x, baseline, getPaint());
            x += StaticLayout.getDesiredWidth(empty, getPaint());
        }
        int spaceNum = lineString.length() - 1;
        int start = 0;
        // Two leading ideographic spaces are also drawn at their natural width, and the loop then
        // starts after them.
        if (lineString.length() > 2 && lineString.charAt(0) == '\u3000' && lineString.charAt(1) == '\u3000') {
            start = 2;
            String empty = lineString.substring(0, 2);
            canvas.drawText(empty, x, baseline, getPaint());
            x += StaticLayout.getDesiredWidth(empty, getPaint());
        }
        interval = (viewWidth - width) / spaceNum;
        for (int i = start; i < lineString.length(); i++) {
            String word = String.valueOf(lineString.charAt(i));
            float w = StaticLayout.getDesiredWidth(word, getPaint());
            canvas.drawText(word, x, baseline, getPaint());
            x += w + interval;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String text = getText().toString();

        baseline = 0;
        // The first baseline sits one text size below the top.
        baseline += getTextSize();

        Layout layout = getLayout();
        // Before layout there are no lines to draw.
        if (layout == null) {
            return;
        }

        Paint.FontMetrics fm = getPaint().getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);

        // Line height follows the layout's line spacing multiplier and its extra spacing.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);
            if (i < layout.getLineCount() - 1) {
                // Only lines that don't end with '\n' are stretched, so paragraph ends keep their
                // natural spacing.
                if (isSoftWrapped(line)) {
                    drawLine(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, baseline, paint);
                }
            } else {
                canvas.drawText(line, 0, baseline, paint);
            }
            baseline += textHeight;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private boolean isIndented(int lineStart, String lineString) {
        return lineString.length() > 3 && lineString.charAt(0) == ' ' && lineString.charAt(1) == ' ';
    }

    private boolean isSoftWrapped(String lineString) {
        return lineString != null && lineString.length() != 0 && lineString.charAt(lineString.length() - 1) != '\n';
    }

}
