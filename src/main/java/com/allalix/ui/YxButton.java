/*
 * Button with preset looks chosen by the btnStyle XML attribute, plus a countdown mode. The
 * constructor reads the attributes, applies the chosen style (text appearance, background and
 * height) and clears the padding. onLayout then forces the layout height from buttonHeight, and
 * onDraw shifts the canvas so a left drawable and the text are centred together. For the
 * countdown, startTimer fires a Timer every second on its own thread. The Timer messages a Handler
 * that updates the text on the button's thread until the remaining time drops below zero, and then
 * stopTimer restores the background.
 */
package com.allalix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.StyleableRes;
import androidx.appcompat.widget.AppCompatButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Timer;
import java.util.TimerTask;

public class YxButton extends AppCompatButton {

    /**
     * Values of the btnStyle attribute matched in setStyle. Each selects a text appearance and a
     * background, and all but STYLE_51 also set a height.
     */
    public static final int STYLE_11 = 11;
    public static final int STYLE_12 = 12;
    public static final int STYLE_21 = 21;
    public static final int STYLE_22 = 22;
    public static final int STYLE_23 = 23;
    public static final int STYLE_41 = 41;
    public static final int STYLE_31 = 31;
    public static final int STYLE_51 = 51;
    public static final int STYLE_61 = 61;
    public static final int STYLE_62 = 62;
    public static final int STYLE_63 = 63;


    @IntDef(value = {STYLE_11, STYLE_12, STYLE_21, STYLE_22, STYLE_23, STYLE_31,
            STYLE_41, STYLE_51, STYLE_61, STYLE_62, STYLE_63})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BUTTON_STYLE {
    }

    /**
     * Present only while a countdown runs; stopTimer cancels both and clears them.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Milliseconds; the constructor replaces this with timerBtnLength seconds times 1000.
     */
    private long timerLength = 60000;// 计时器时长
    /**
     * Milliseconds left. The handler shows it in seconds, then subtracts 1000 on each tick.
     */
    private long remainingTime;// 剩余时间计时
    private String normalText = "";// 常规显示情况下的文案
    private String hint = "";
    /**
     * Appended after the seconds number in the countdown text; when empty, the text is just the
     * number, e.g. "59".
     */
    private String timeSuffix = "";
    /**
     * Read in onLayout and passed to YxDisplayUtil.dp2px. setStyle changes it for every style
     * except STYLE_51.
     */
    private int buttonHeight = 40; //标准button高度  单位 dp
    private View.OnClickListener clickListener;
    private OnTimerBtnClickListenter timerClickListener;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Example with timerLength 3000: ticks show 3, 2, 1, 0. After the 0 tick, remaining
            // becomes -1000, so the same message re-enables the button, restores normalText and
            // stops the timer. The text is set before subtracting, so the first tick shows the
            // full length.
            YxButton.this.setText(remainingTime / 1000 + timeSuffix);
            remainingTime -= 1000;
            if (remainingTime < 0) {
                YxButton.this.setEnabled(true);
                YxButton.this.setText(normalText);
                stopTimer();
            }
        }
    };

    public YxButton(Context context) {
        this(context, null);
    }

    public YxButton(Context context, AttributeSet attrs) {
        // Passes the platform borderless button style as defStyleAttr; the one-argument
        // constructor arrives here with attrs null.
        super(context, attrs, android.R.attr.borderlessButtonStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YxButton1);
        // The attribute is in seconds, default 60. Multiplying by 1000L makes the product a long
        // in milliseconds.
        timerLength = typedArray.getInt(R.styleable.YxButton1_timerBtnLength, 60) * 1000l;
        setStyle(typedArray);
        // Runs after setStyle, so any padding the chosen background drawable applied is cleared.
        setPadding(0, 0, 0, 0);
        typedArray.recycle();
    }

    /**
     * 设置各种样式
     */
    public final void setStyle(TypedArray typedArray) {
        // The default 0 matches no case, which leaves the borderless style and buttonHeight 40.
        int style = typedArray.getInteger(R.styleable.YxButton1_btnStyle, 0);
        switch (style) {
            case STYLE_11:
                setTextAppearance(getContext(), R.style.B11);
                buttonHeight = 45;
                // applyBackground replaces the background only when that style's own attribute is
                // given in XML; otherwise the current background stays.
                applyBackground(typedArray, R.styleable.YxButton1_btnBg_11);
                break;
            case STYLE_12:
                setTextAppearance(getContext(), R.style.B12);
                buttonHeight = 45;
                applyBackground(typedArray, R.styleable.YxButton1_btnBg_12);
                break;
            case STYLE_21:
                setTextAppearance(getContext(), R.style.B21);
                buttonHeight = 40;
                applyBackground(typedArray, R.styleable.YxButton1_btnBg_21);
                break;
            case STYLE_22:
                setTextAppearance(getContext(), R.style.B22);
                buttonHeight = 40;
                setBackgroundResource(R.drawable.yx_b22_selector);
                break;
            case STYLE_23:
                // Styles 23, 61 and 62 set compound drawable padding. With a left drawable, onDraw
                // includes this padding in its centring width.
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                setTextAppearance(getContext(), R.style.B23);
                buttonHeight = 40;
                setBackgroundResource(R.drawable.yx_b23_selector);
                break;
            case STYLE_31:
                setTextAppearance(getContext(), R.style.B31);
                buttonHeight = 33;
                applyBackground(typedArray, R.styleable.YxButton1_btnBg_31);
                break;
            case STYLE_41:
                setGravity(Gravity.CENTER);
                setTextAppearance(getContext(), R.style.B41);
                buttonHeight = 25;
                applyBackground(typedArray, R.styleable.YxButton1_btnBg_41);
                break;
            // STYLE_51 keeps whatever buttonHeight already holds, 40 when setStyle runs from the
            // constructor.
            case STYLE_51:
                setTextAppearance(getContext(), R.style.B51);
                setBackgroundResource(R.drawable.yx_b51_selector);
                break;
            case STYLE_61:
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setGravity(Gravity.CENTER_VERTICAL);
                setTextAppearance(getContext(), R.style.B61);
                buttonHeight = 50;
                setBackgroundResource(R.drawable.yx_b61_selector);
                break;
            case STYLE_62:
                setCompoundDrawablePadding(YxDisplayUtil.dp2px(getContext(), 7.0F));
                setTextAppearance(getContext(), R.style.B62);
                buttonHeight = 50;
                setBackgroundResource(R.drawable.yx_b62_selector);
                break;
            case STYLE_63:
                setTextAppearance(getContext(), R.style.B63);
                buttonHeight = 50;
                setBackgroundResource(R.drawable.yx_b63_selector);
                break;

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 0 is the left drawable. Example: width 200, text 60, drawable 24 and padding 16
        // give a body of 100, so the canvas shifts by 50. The shift adds to wherever gravity
        // places the content, so it centres the pair when that content starts at the left edge, as
        // with CENTER_VERTICAL.
        Drawable[] drawables = getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        if (leftDrawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = leftDrawable.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Sets the height on every layout pass, overriding the height given in the layout XML.
        ViewGroup.LayoutParams lp = this.getLayoutParams();
        lp.height = YxDisplayUtil.dp2px(getContext(), buttonHeight);        //单位 dp
        this.setLayoutParams(lp);
    }

    /**
     * Does nothing when the attribute is absent, keeping the current background.
     */
    private void applyBackground(TypedArray typedArray, @StyleableRes int attrId) {
        if (typedArray.hasValue(attrId)) {
            setBackgroundDrawable(typedArray.getDrawable(attrId));
        }
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // The listener is told before the background switches and the countdown begins.
        if (timerClickListener != null) {
            timerClickListener.onTimerStart();
        }
        setBackgroundResource(R.drawable.yx_b41_disable_selector);
        // Reset from timerLength on each start.
        remainingTime = timerLength;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, so it only sends a message and the handler touches
                // the view.
                handler.sendEmptyMessage(1);
            }
        };
        // A delay of 0 makes the first tick, with the full seconds, almost immediate; later ticks
        // come every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 停止计时
     */
    private void stopTimer() {
        // Reached from the handler after the last tick. Cancelling both the task and the timer
        // schedules no further ticks.
        if (timerClickListener != null) {
            timerClickListener.onTimerStop();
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
     * Only one listener is kept: a later call replaces it, and null turns off the callbacks.
     */
    public void setTimerBtnClickLisenter(OnTimerBtnClickListenter onTimerBtnClickListenter) {
        this.timerClickListener = onTimerBtnClickListenter;
    }

    /**
     * 计时开始与结束回调
     */
    public interface OnTimerBtnClickListenter {

        /**
         * Called from startTimer before the countdown begins.
         */
        void onTimerStart();

        /**
         * Called from stopTimer, on the handler's thread after the final tick.
         */
        void onTimerStop();

    }
}
