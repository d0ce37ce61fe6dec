/*
 * Draws the view's text as a single line scrolling right to left, and takes over from normal
 * TextView drawing only while scrolling is on. onMeasure caches the text and copies the text color
 * and size into a private Paint. onDraw uses that cached state, moves the text by scrollSpeed
 * pixels each frame and calls invalidate to ask for the next frame, so the animation runs until
 * stopScroll. setMarqueeText and setScrollMode change the text and the speed between frames.
 */
package com.allalix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    /**
     * When false, onDraw falls back to the ordinary TextView rendering.
     */
    private boolean scrolling;
    /**
     * Pixels the text has moved left from the right edge; it grows by scrollSpeed each frame and
     * wraps back to zero.
     */
    private float scrollOffset = 0;
    private float scrollSpeed = 1.5f;
    private String text;
    private Rect textBounds = new Rect();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor;
    private float textSize;
    public static final String TAG = "AutoTextView";
    public static final int MODE_SLOW = 0;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_FAST = 2;
    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            //让父类画这些文本
            super.onDraw(canvas);
            return;
        }
        // The text starts at the right edge and moves left as scrollOffset grows.
        float x = (float)getMeasuredWidth() - scrollOffset;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float top = fm.top;
        float bottom = fm.bottom;
        float y;
        //居中显示。getMeasuredHeight/2-（top+bottom）/2
        y = getMeasuredHeight() / 2.0F - (top + bottom) / 2.0F;
        canvas.drawText(text, x, y, paint);
        scrollOffset += scrollSpeed;
        // Wraps once the text has fully left on the left side: with width 300, text width 120 and
        // speed 1.5, the offset reaches 420 after 280 frames and the text restarts from the right.
        if (scrollOffset >= (float)getMeasuredWidth() + textBounds.width()) {
            scrollOffset = 0.0F;
        }
        // Requests another draw, which keeps the frame loop running while scrolling stays true.
        invalidate();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only focus gains reach the superclass; focus losses are dropped.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cached text, color, size and bounds are refreshed on measure (text and bounds also by
        // setMarqueeText), so scrolling uses the state from the last layout pass.
        text = getText().toString();
        textColor = getCurrentTextColor();
        textSize = getTextSize();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public boolean isFocused() {
        // Reports focus regardless of the real focus state.
        return true;
    }

    public void setMarqueeText(CharSequence text) {
        setText(text);
        this.text = getText().toString();
        if (!TextUtils.isEmpty(this.text)) {
            // Bounds are measured with the paint's current size, which onMeasure sets; an empty
            // text keeps the previous bounds.
            paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        }
    }

    /**
     * Any unknown mode falls through to the fast speed, the same as MODE_FAST.
     */
    public void setScrollMode(int mode) {
        if (mode == MODE_SLOW) {
            scrollSpeed = 0.5f;
        } else if (mode == MODE_NORMAL) {
            scrollSpeed = 1f;
        } else {
            scrollSpeed = 1.5f;
        }
    }
}
