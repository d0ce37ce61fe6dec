/*
 * Renders a button whose text appearance and background come from numbered style presets, picked
 * either from the btnStyle2 XML attribute at construction or later through setStyle(int). When a
 * left compound drawable is present, onDraw shifts the canvas so that the icon, its padding and
 * the text are centered as one block. It also holds a countdown: startCountdown schedules a
 * java.util.Timer that ticks once per second on a background thread. Each tick posts a message to
 * a Handler, which rewrites the text with the remaining seconds and, once time runs out, restores
 * normalText and calls stopCountdown, which cancels the timer and notifies the listener.
 */
package com.allalix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Timer;
import java.util.TimerTask;

public class YxButton2 extends AppCompatButton {

    private View.OnClickListener clickListener;

    public YxButton2(Context context) {
        this(context, null);
    }

    /**
     * Only XML-inflated instances get a preset here; with null attrs the styled attribute falls
     * back to 0, which matches no case, so no preset is applied.
     */
    public YxButton2(Context context, AttributeSet attrs) {
        // Passing borderlessButtonStyle as the default style attribute makes the preset
        // backgrounds set below replace a borderless base rather than the framework's framed
        // button look.
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        TypedArray a = null;
        a = context.obtainStyledAttributes(attrs, R.styleable.YxButton2);
        setStyle(a);
        // Runs after setStyle because setting a background drawable can also apply that drawable's
        // own padding; zeroing it here keeps the full width for onDraw's centering math. A later
        // setStyle(int) call does not repeat this step.
        setPadding(0,0,0,0);
        // The TypedArray must be recycled after use, and only after setStyle, since the B_12 case
        // still reads a drawable from it.
        a.recycle();
    }

    /**
     * With width 300, text 100, icon 40 and padding 20, the block is 160 wide, so the canvas
     * shifts by (300 - 160) / 2 = 70. If the block is wider than the view, the shift is negative.
     * Only the left drawable is counted in this math.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Center the left drawable together with the text horizontally
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            String text = getText().toString();
            TextPaint paint = getPaint();
            float textWidth = paint.measureText(text);
            int drawablePadding =  getCompoundDrawablePadding();
            float drawableWidth = drawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // The shift assumes the content starts at the left edge, which holds for the C presets
            // that set CENTER_VERTICAL with no horizontal centering; with padding zeroed, getWidth
            // is the full drawable area.
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    /**
     * Switches to the disabled-look background, resets remainingMillis to the full duration, and
     * starts a fresh Timer whose first tick runs with no delay.
     */
    private void startCountdown() {
        if (timerListener != null) {
            timerListener.onCountdownStart();
        }
        setBackgroundResource(R.drawable.yx_b41_disable_selector);
        remainingMillis = duration;
        timer = new Timer();
        // TimerTask.run executes on the Timer's own thread, so it only sends message 1; the view
        // is updated in the Handler, which runs on the thread that created this view.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // A period of 1000 ms matches the 1000 subtracted per tick in handleMessage.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Restores the normal background and releases the timer. Each field is null-checked, so the
     * task is cancelled before the timer and the fields end up null whether or not a countdown was
     * running.
     */
    private void stopCountdown() {
        if (timerListener != null) {
            timerListener.onCountdownEnd();
        }
        setBackgroundResource(R.drawable.yx_b41_selector);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Applies a preset by its constant. Several presets share a background selector and differ
     * only in text appearance. Values outside the listed cases, including STYLE_B_12, leave the
     * view unchanged.
     */
    public final void setStyle(int style) {
        switch (style) {
            case STYLE_A_01:
                setTextAppearance(getContext(), R.style.A_01);
                setBackgroundResource(R.drawable.yx_btn_a_01_selector);
                break;
            case STYLE_A_02:
                setTextAppearance(getContext(), R.style.A_02);
                setBackgroundResource(R.drawable.yx_btn_a_02_selector);
                break;
            case STYLE_A_03:
                setTextAppearance(getContext(), R.style.A_03);
                setBackgroundResource(R.drawable.yx_btn_a_01_selector);
                break;
            case STYLE_A_04:
                setTextAppearance(getContext(), R.style.A_04);
                setBackgroundResource(R.drawable.yx_btn_a_02_selector);
                break;
            case STYLE_A_05:
                setTextAppearance(getContext(), R.style.A_05);
                setBackgroundResource(R.drawable.yx_btn_a_01_selector);
                break;
            case STYLE_A_06:
                setTextAppearance(getContext(), R.style.A_06);
                setBackgroundResource(R.drawable.yx_btn_a_02_selector);
                break;
            case STYLE_A_07:
                setTextAppearance(getContext(), R.style.A_07);
                setBackgroundResource(R.drawable.yx_btn_a_03_selector);
                break;
            case STYLE_B_01:
                setTextAppearance(getContext(), R.style.B_01);
                setBackgroundResource(R.drawable.yx_btn_a_04_selector);
                break;
            case STYLE_B_02:
                setTextAppearance(getContext(), R.style.B_02);
                setBackgroundResource(R.drawable.yx_btn_a_05_selector);
                break;
            case STYLE_B_03:
                setTextAppearance(getContext(), R.style.B_03);
                setBackgroundResource(R.drawable.yx_btn_a_04_selector);
                break;
            case STYLE_B_04:
                setTextAppearance(getContext(), R.style.B_04);
                setBackgroundResource(R.drawable.yx_btn_a_05_selector);
                break;
            case STYLE_B_05:
                setTextAppearance(getContext(), R.style.B_05);
                setBackgroundResource(R.drawable.yx_btn_a_09_selector);
                break;
            case STYLE_B_06:
                setTextAppearance(getContext(), R.style.B_06);
                setBackgroundResource(R.drawable.yx_btn_a_10_selector);
                break;
            case STYLE_B_07:
                setTextAppearance(getContext(), R.style.B_07);
                setBackgroundResource(R.drawable.yx_btn_a_09_selector);
                break;
            case STYLE_B_08:
                setTextAppearance(getContext(), R.style.B_08);
                setBackgroundResource(R.drawable.yx_btn_a_10_selector);
                break;
            case STYLE_C_01:
                setTextAppearance(getContext(), R.style.C_01);
                setBackgroundResource(R.drawable.yx_btn_a_06_selector);
                // 7 dp is converted to pixels for the current screen density, and onDraw adds this
                // value between the icon and the text.
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                // Vertical-only centering leaves the icon and text at the left, and onDraw then
                // moves them to the horizontal center.
                setGravity(Gravity.CENTER_VERTICAL);
                break;
            case STYLE_C_02:
                setTextAppearance(getContext(), R.style.C_02);
                setBackgroundResource(R.drawable.yx_btn_a_07_selector);
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                break;
            case STYLE_C_03:
                setTextAppearance(getContext(), R.style.C_03);
                setBackgroundResource(R.drawable.yx_btn_a_08_selector);
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                break;
            default:
                break;
        }
    }

    /**
     * Same mapping as setStyle(int), plus STYLE_B_12, which is handled only here because its
     * background comes from the TypedArray itself.
     */
    public final void setStyle(TypedArray a) {
        // A missing btnStyle2 attribute reads as 0, which falls to the default branch, so the
        // button keeps its inherited style.
        int style = a.getInteger(R.styleable.YxButton2_btnStyle2, 0);
        switch (style) {
            case STYLE_A_01:
                setTextAppearance(getContext(), R.style.A_01);
                setBackgroundResource(R.drawable.yx_btn_a_01_selector);
                break;
            case STYLE_A_02:
                setTextAppearance(getContext(), R.style.A_02);
                setBackgroundResource(R.drawable.yx_btn_a_02_selector);
                break;
            case STYLE_A_03:
                setTextAppearance(getContext(), R.style.A_03);
                setBackgroundResource(R.drawable.yx_btn_a_01_selector);
                break;
            case STYLE_A_04:
                setTextAppearance(getContext(), R.style.A_04);
                setBackgroundResource(R.drawable.yx_btn_a_02_selector);
                break;
            case STYLE_A_05:
                setTextAppearance(getContext(), R.style.A_05);
                setBackgroundResource(R.drawable.yx_btn_a_01_selector);
                break;
            case STYLE_A_06:
                setTextAppearance(getContext(), R.style.A_06);
                setBackgroundResource(R.drawable.yx_btn_a_02_selector);
                break;
            case STYLE_A_07:
                setTextAppearance(getContext(), R.style.A_07);
                setBackgroundResource(R.drawable.yx_btn_a_03_selector);
                break;
            case STYLE_B_01:
                setTextAppearance(getContext(), R.style.B_01);
                setBackgroundResource(R.drawable.yx_btn_a_04_selector);
                break;
            case STYLE_B_02:
                setTextAppearance(getContext(), R.style.B_02);
                setBackgroundResource(R.drawable.yx_btn_a_05_selector);
                break;
            case STYLE_B_03:
                setTextAppearance(getContext(), R.style.B_03);
                setBackgroundResource(R.drawable.yx_btn_a_04_selector);
                break;
            case STYLE_B_04:
                setTextAppearance(getContext(), R.style.B_04);
                setBackgroundResource(R.drawable.yx_btn_a_05_selector);
                break;
            case STYLE_B_05:
                setTextAppearance(getContext(), R.style.B_05);
                setBackgroundResource(R.drawable.yx_btn_a_09_selector);
                break;
            case STYLE_B_06:
                setTextAppearance(getContext(), R.style.B_06);
                setBackgroundResource(R.drawable.yx_btn_a_10_selector);
                break;
            case STYLE_B_07:
                setTextAppearance(getContext(), R.style.B_07);
                setBackgroundResource(R.drawable.yx_btn_a_09_selector);
                break;
            case STYLE_B_08:
                setTextAppearance(getContext(), R.style.B_08);
                setBackgroundResource(R.drawable.yx_btn_a_10_selector);
                break;
            case STYLE_C_01:
                setTextAppearance(getContext(), R.style.C_01);
                setBackgroundResource(R.drawable.yx_btn_a_06_selector);
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                break;
            case STYLE_C_02:
                setTextAppearance(getContext(), R.style.C_02);
                setBackgroundResource(R.drawable.yx_btn_a_07_selector);
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                break;
            case STYLE_C_03:
                setTextAppearance(getContext(), R.style.C_03);
                setBackgroundResource(R.drawable.yx_btn_a_08_selector);
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                break;
            case STYLE_B_12:
                setTextAppearance(getContext(), R.style.B12);
                // If btnBg2_13 is absent, applyBackgroundAttr leaves the existing background in
                // place while the B12 text appearance still applies.
                applyBackgroundAttr(a, R.styleable.YxButton2_btnBg2_13);
                break;
            default:
                break;
        }
    }

    /**
     * Sets a background only when the attribute has a value, so an unset attribute never clears
     * the current background.
     */
    private void applyBackgroundAttr(TypedArray a, @StyleableRes int key) {
        if (a.hasValue(key)) {
            Drawable drawable = a.getDrawable(key);
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * The tens digit groups the presets: 1x for A, 2x for B, 3x for C. These values are matched
     * against the btnStyle2 integer in XML.
     */
    final static public int STYLE_A_01     = 11;
    final static public int STYLE_A_02     = 12;
    final static public int STYLE_A_03     = 13;
    final static public int STYLE_A_04     = 14;
    final static public int STYLE_A_05     = 15;
    final static public int STYLE_A_06     = 16;
    final static public int STYLE_A_07     = 17;
    final static public int STYLE_B_01     = 21;
    final static public int STYLE_B_02     = 22;
    final static public int STYLE_B_03     = 23;
    final static public int STYLE_B_04     = 24;
    final static public int STYLE_B_05     = 25;
    final static public int STYLE_B_06     = 26;
    final static public int STYLE_B_07     = 27;
    final static public int STYLE_B_08     = 28;
    final static public int STYLE_C_01     = 31;
    final static public int STYLE_C_02     = 32;
    final static public int STYLE_C_03     = 33;
    /**
     * 0X29 is decimal 41, outside the 1x to 3x groups, so it cannot clash with any other preset.
     */
    final static public int STYLE_B_12     = 0X29;

    /**
     * Lists the 18 constants other than STYLE_B_12, the one preset that needs a TypedArray.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STYLE_A_01, STYLE_A_02, STYLE_A_03, STYLE_A_04, STYLE_A_05,
            STYLE_A_06, STYLE_A_07, STYLE_B_01, STYLE_B_02, STYLE_B_03,
            STYLE_B_04, STYLE_B_05, STYLE_B_06, STYLE_B_07, STYLE_B_08,
            STYLE_C_01, STYLE_C_02, STYLE_C_03})
    public @interface BUTTON_STYLE {
    }

    /**
     * Called from startCountdown when the countdown begins and from stopCountdown when it ends.
     */
    public interface OnTimerBtnClickListenter {
        void onCountdownStart();
        void onCountdownEnd();
    }

    private OnTimerBtnClickListenter timerListener;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * remainingMillis steps down from this value in units of 1000, once per tick.
     */
    private long   duration = 60 * 1000; //总时长 60s
    private long   remainingMillis;
    /**
     * Text restored by handleMessage once the countdown finishes.
     */
    private String normalText = "";
    private String hintText = "";
    /**
     * Appended to the whole-second count on each tick.
     */
    private String countdownSuffix = "";

    public void setTimerBtnClickLisenter(OnTimerBtnClickListenter timerListener) {
        this.timerListener = timerListener;
    }

    /**
     * Created during construction, so it is bound to the constructing thread's Looper, and its
     * setText and setEnabled calls run there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The text is set before the decrement. Starting at 60000, ticks show 60 down to 0,
            // and the tick showing 0 lowers remainingMillis to -1000. That is 61 ticks over about
            // 60 seconds.
            setText(remainingMillis / 1000 + countdownSuffix);
            remainingMillis = remainingMillis - 1000;
            // Only a negative value ends the countdown, so the 0 frame stays visible for one
            // period before normalText returns.
            if (remainingMillis < 0) {
                setEnabled(true);
                setText(normalText);
                stopCountdown();
            }
        }
    };
}
