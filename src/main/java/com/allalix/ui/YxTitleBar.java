/*
 * Builds an Android title bar by inflating a fixed layout into this FrameLayout and exposing three
 * clickable areas: a left slot, a right slot and a center that shows either a plain title or a
 * two-option switch. Each side slot shows an image or a text; the setters that take a listener
 * also store the callback that the single onClick dispatcher calls. The constructor reads XML
 * attributes, fills the slots, applies a preset style chosen by an integer, then selects the left
 * switch option. Switch selection has two layers: setSwitchState only changes views, while
 * selectSwitch and taps also notify the change listener.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标题栏
 */
public class YxTitleBar extends FrameLayout implements View.OnClickListener {
    /**
     * Style codes read from the titleBarStyle attribute; setTitleBar applies 11, 12, 13, 14, 21,
     * 110, 111, 112, 210, 211, 212, 213 and 310, and any other value, including STYLE_NONE, leaves
     * the inflated defaults unchanged.
     */
    public static final int STYLE_NONE = 0;
    public static final int STYLE_SWITCH_TYPE = 1;
    public static final int STYLE_11 = 11;
    public static final int STYLE_12 = 12;
    public static final int STYLE_13 = 13;
    public static final int STYLE_14 = 14;
    public static final int STYLE_21 = 21;
    public static final int STYLE_110 = 110;
    public static final int STYLE_111 = 111;
    public static final int STYLE_112 = 112;
    public static final int STYLE_210 = 210;
    public static final int STYLE_211 = 211;
    public static final int STYLE_212 = 212;
    public static final int STYLE_213 = 213;
    public static final int STYLE_310 = 310;
    public static final int STYLE_311 = 311;
    public static final int STYLE_410 = 410;
    public static final int STYLE_411 = 411;
    public static final int STYLE_510 = 510;
    public static final int STYLE_610 = 610;
    public static final int STYLE_710 = 710;

    //左按钮
    private View leftContainer;
    private ImageView leftBtn;
    //文字展示气泡
    private TextView leftCircleTip;
    //左边文字
    private TextView leftText;
    //右按钮
    private View rightContainer;
    private ImageView rightBtn;
    private TextView rightText;
    //文字展示气泡
    private TextView rightCircleTip;
    //标题
    private View titleContainer;
    private TextView titleText;
    private View titleSwitch;

    /**
     * Tab labels and underline views inside the title switch, found once in the constructor;
     * setSwitchState toggles their enabled state, visibility and colors as a pair per side.
     */
    private TextView leftSwitchText;
    private TextView rightSwitchText;
    private TextView leftSwitchLine;
    private TextView rightSwitchLine;

    /**
     * These initial values only last until the constructor runs, because TypedArray.getString
     * returns null for an attribute not set in XML and the result is assigned unconditionally.
     */
    private String switchLeftText = "左边";
    private String switchRightText = "右边";
    private String rightText2 = "右边";
    private String barTitle;

    /**
     * Drawable ids from XML, 0 when the attribute is absent; styles 12 and 310 pass
     * rightBtnResource to getDrawable, so they need a real icon set.
     */
    private int leftBtnResource;
    private int rightBtnResource;
    private int titleSwitchLeftTvColor = 0;
    private int titleSwitchRightTvColor = 0;

    /**
     * Color resource ids, not resolved colors; they are looked up each time setSwitchState or
     * showTitleSwitch runs, so a change through the setters shows only on the next such call.
     */
    private int selectTextColorRes = R.color.r11;
    private int unSelectTextColorRes = R.color.r09;

    /**
     * Callbacks invoked from onClick; each may be null, in which case the tap is ignored.
     */
    private OnLeftButtonClickListener leftClickListener;
    private OnRightButtonClickListener rightClickListener;
    private OnTitleClickListener titleClickListener;
    private OnTitleButtonClickListener titleButtonClickListener;

    /**
     * Shows the left slot in text mode: the text becomes visible and the image is removed from
     * layout with GONE, and the listener replaces any earlier one, null included.
     */
    public void setLeftText(String resource, OnLeftButtonClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        leftText.setText(resource);
        leftText.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.GONE);
        leftClickListener = listener;
    }


    /**
     * Image mode counterpart of setLeftText: the image is shown and the text is GONE, so only one
     * of the two occupies the slot.
     */
    public void setLeftImage(@DrawableRes int resource, OnLeftButtonClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(resource);
        leftBtn.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        leftClickListener = listener;
    }

    /** left button from a string (shown as text) or a drawable resource */
    public void setLeftButton(int resource, OnLeftButtonClickListener listener) {
        // The resource type name decides the mode, e.g. an id from R.string goes to setLeftText
        // with the resolved string, while a drawable or any other type is treated as an image; an
        // unknown id makes getResourceTypeName throw.
        if ("string".equals(getResources().getResourceTypeName(resource))) {
            setLeftText(getResources().getString(resource), listener);
        } else {
            setLeftImage(resource, listener);
        }
    }

    /** right button from a string (shown as text) or a drawable resource */
    public void setRightButton(int resource, OnRightButtonClickListener listener) {
        // Same string-or-image dispatch as setLeftButton, applied to the right slot.
        if ("string".equals(getResources().getResourceTypeName(resource))) {
            setRightText(getResources().getString(resource), listener);
        } else {
            setRightImage(resource, listener);
        }
    }

    /**
     * Changes only the callback; the slot's visibility and content stay as they are.
     */
    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        this.rightClickListener = listener;
    }

    public interface OnLeftButtonClickListener {
        void onClick(View view);
    }

    public interface OnRightButtonClickListener {
        void onClick(View view);
    }


    /**
     * Gates selectSwitch only; taps on the switch go straight through onClick and still change the
     * selection when this is false.
     */
    private boolean tagEnable = true;

    public boolean isTagEnable() {
        return tagEnable;
    }

    public void setTagEnable(boolean tagEnable) {
        this.tagEnable = tagEnable;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface TITLEBAR_STYLE {
    }

    /**
     * Reveals the slot without touching which of image or text is visible inside it.
     */
    public void showLeftContainer() {
        leftContainer.setVisibility(View.VISIBLE);
    }


    public void showRightContainer() {
        rightContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Both shorter constructors delegate to the three-argument one with null attributes and
     * defStyleAttr 0, so all setup happens there.
     */
    public YxTitleBar(Context context) {
        this(context, null);
    }

    public YxTitleBar(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageView getLeftBtn() {
        return leftBtn;
    }

    public ImageView getRightBtn() {
        return rightBtn;
    }

    public TextView getRightTv(){
        return rightText;
    }

    public TextView getTitle() {
        return titleText;
    }

    public View getTitleContainer() {
        return titleContainer;
    }

    /**
     * Same view as getLeftBtn, so setmLeftBtn changes what both getters return.
     */
    public ImageView getmLeftBtn() {
        return leftBtn;
    }

    public OnLeftButtonClickListener getmOnLeftButtonClickListener() {
        return leftClickListener;
    }

    public OnRightButtonClickListener getmOnRightButtonClickListener() {
        return rightClickListener;
    }

    public OnTitleClickListener getmOnTitleClickListener() {
        return titleClickListener;
    }

    public OnTitleSwitchChangeListener getmOnTitleSwitchChangeListener() {
        return switchChangeListener;
    }

    /**
     * Single click handler registered on the two side containers, the title container and both
     * switch tabs; it routes by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.leftContainer) {
            if (leftClickListener != null) leftClickListener.onClick(v);
        } else if (id == R.id.rightContainer) {
            if (rightClickListener != null) rightClickListener.onClick(v);
        } else if (id == R.id.titleContainer) {
            if (titleClickListener != null) titleClickListener.onClick(v);
        } else if (id == R.id.rl_title_text_left) {
            // A tap updates the switch views first and then reports position 0 or 1, and unlike
            // selectSwitch it does not consult tagEnable.
            setSwitchState(0);
            if (switchChangeListener != null) {
                switchChangeListener.onSwitchChange(0);
            }
        } else if (id == R.id.rl_title_text_right) {
            setSwitchState(1);
            if (switchChangeListener != null) {
                switchChangeListener.onSwitchChange(1);
            }

        }
    }

    Context context;

    /**
     * Order matters here: every view reference is looked up before the attributes are applied, and
     * setTitleBar runs after the fields it reads, rightText2 and rightBtnResource, are loaded.
     */
    public YxTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // setup view
        inflater.inflate(R.layout.yx_title_view, this, true);
        // setup left btn
        leftBtn = (ImageView) findViewById(R.id.left_btn);
        // Everything starts INVISIBLE, which hides it while keeping its space in the layout; the
        // setters below switch parts to VISIBLE or GONE as needed.
        leftBtn.setVisibility(View.INVISIBLE);
        // setup rightbtn
        rightBtn = (ImageView) findViewById(R.id.right_btn);
        rightBtn.setVisibility(View.INVISIBLE);
        // setup leftTv
        leftText = (TextView) findViewById(R.id.left_text);
        leftText.setVisibility(View.INVISIBLE);
        // setup rightTv
        rightText = (TextView) findViewById(R.id.right_text);
        rightText.setVisibility(View.INVISIBLE);
        // left Container
        leftContainer = findViewById(R.id.leftContainer);
        // Clicks are attached to the containers, not to the image or text inside, so onClick sees
        // the container ids.
        leftContainer.setOnClickListener(this);
        leftContainer.setVisibility(View.INVISIBLE);

        // right Container
        rightContainer = findViewById(R.id.rightContainer);
        rightContainer.setOnClickListener(this);
        rightContainer.setVisibility(View.INVISIBLE);

        titleContainer = findViewById(R.id.titleContainer);
        titleContainer.setOnClickListener(this);


        // setup title
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setVisibility(View.INVISIBLE);

        // The switch begins GONE and appears only through showTitleSwitch, e.g. from style 13.
        titleSwitch = findViewById(R.id.title_switch);
        titleSwitch.setVisibility(View.GONE);
        titleSwitch.findViewById(R.id.rl_title_text_left).setOnClickListener(this);
        titleSwitch.findViewById(R.id.rl_title_text_right).setOnClickListener(this);
        leftSwitchText = titleSwitch.findViewById(R.id.tv_title_text_left);
        rightSwitchText = titleSwitch.findViewById(R.id.tv_title_text_right);
        leftSwitchLine = titleSwitch.findViewById(R.id.tv_title_text_left_line);
        rightSwitchLine = titleSwitch.findViewById(R.id.tv_title_text_right_line);
        // The tip bubbles are looked up inside the switch view, hidden at start, and shown only
        // through the two visibility setters.
        leftCircleTip = titleSwitch.findViewById(R.id.iv_left_text_circle);
        rightCircleTip = titleSwitch.findViewById(R.id.iv_right_text_circle);


        leftCircleTip.setVisibility(View.GONE);
        rightCircleTip.setVisibility(View.GONE);


        // With attrs null, as from the one-argument constructor, every read returns its default,
        // so the strings are null and both icons are 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YxTitleBar);

        switchLeftText = a.getString(R.styleable.YxTitleBar_switchLeftText);
        switchRightText = a.getString(R.styleable.YxTitleBar_switchRightText);
        rightText2 = a.getString(R.styleable.YxTitleBar_rightText);
        barTitle = a.getString(R.styleable.YxTitleBar_barTitle);
        leftBtnResource = a.getResourceId(R.styleable.YxTitleBar_leftBtnResource, 0);
        rightBtnResource = a.getResourceId(R.styleable.YxTitleBar_rightBtnResource, 0);

        // Makes the title visible and hides the switch even when barTitle is null.
        setTitle(barTitle);
        // Both image setters run unconditionally, so both side containers end up VISIBLE with null
        // listeners even without icon attributes.
        setLeftImage(leftBtnResource, null);
        setRightImage(rightBtnResource, null);
        // Runs after setRightImage hid the right text and makes it visible again, so the right
        // slot can show image and text together.
        setRightText(rightText2);
        // Receives the still-open TypedArray, since style 21 reads one more attribute from it.
        setTitleBar(a);
        // With tagEnable still true and no listener set yet, this only puts the switch views into
        // the left-selected state.
        selectSwitch(0);

        // Recycled last; the TypedArray must not be read after this, so setTitleBar cannot be
        // called with it later.
        a.recycle();
    }

    public void setRightButtonText(CharSequence text) {
        rightText.setText(text);
    }

    public final void setTitleBar(TypedArray a) {
        // Reads the style code with STYLE_NONE as default; for example a value of 13 shows the
        // switch using the XML labels and then applies the shared light background and bottom
        // line.
        int style = a.getInteger(R.styleable.YxTitleBar_titleBarStyle, STYLE_NONE);
        switch (style) {
            case STYLE_11:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_11);
                setBackground(R.color.c01);
                setBottomLine(true);
                setLeftTextColor(R.drawable.yx_titlebar1_selector);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                break;
            case STYLE_12:
                // Shows the XML right text with the XML icon beside it; the text color is set
                // afterwards because the text appearance applied inside can carry its own color.
                setRightTextStyledWithIcon(rightText2, rightBtnResource, null);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                break;
            case STYLE_13:
                showTitleSwitch(switchLeftText,switchRightText);
                setBackground(R.color.c01);
                setBottomLine(true);
                setLeftTextColor(R.drawable.yx_titlebar1_selector);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                break;
            case STYLE_14:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_11);
                setBackground(R.color.c01);
                setBottomLine(true);
                rightText.setTextAppearance(getContext(), R.style.SingleTextStyle_45);
                setLeftTextColor(R.drawable.yx_titlebar1_selector);
                setRightTextColor(R.drawable.yx_titlebar14_selector);
                break;
            case STYLE_21:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_12);
                // Only this style reads the background attribute, falling back to the r01 color
                // when it is not set.
                int bgColorRes = a.getResourceId(R.styleable.YxTitleBar_titleBarBg_21, R.color.r01);
                setBackground(bgColorRes);
                setBottomLine(true);
                setLeftTextColor(R.drawable.yx_titlebar2_selector);
                setRightTextColor(R.drawable.yx_titlebar2_selector);
                break;
            case STYLE_110:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_11);
                setBackground(R.color.c01);
                setBottomLine(true);
                setLeftTextColor(R.drawable.yx_titlebar1_selector);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                break;
            case STYLE_111:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_12);
                setBackground(R.color.r01);
                setLeftTextColor(R.drawable.yx_titlebar2_selector);
                setRightTextColor(R.drawable.yx_titlebar2_selector);
                break;
            case STYLE_112:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_12);
                setBackground(R.color.y01);
                setLeftTextColor(R.drawable.yx_titlebar2_selector);
                setRightTextColor(R.drawable.yx_titlebar2_selector);
                break;
            case STYLE_210:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_11);
                setBackground(R.color.c01);
                setBottomLine(true);
                setLeftTextColor(R.drawable.yx_titlebar1_selector);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                // Applied last, so any text color this appearance defines replaces the selector
                // set just above.
                getRightTv().setTextAppearance(getContext(), R.style.SingleTextStyle_B11);
                break;
            case STYLE_211:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_11);
                setBackground(R.color.c01);
                setBottomLine(true);
                setLeftTextColor(R.drawable.yx_titlebar1_selector);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                getRightTv().setTextAppearance(getContext(), R.style.SingleTextStyle_B12);
                break;
            case STYLE_212:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_12);
                setBackground(R.color.y01);
                setLeftTextColor(R.drawable.yx_titlebar2_selector);
                setRightTextColor(R.drawable.yx_titlebar2_selector);
                getRightTv().setTextAppearance(getContext(), R.style.SingleTextStyle_17);
                break;
            case STYLE_213:
                titleText.setTextAppearance(getContext(), R.style.SingleTextStyle_12);
                setBackground(R.color.r01);
                setLeftTextColor(R.drawable.yx_titlebar2_selector);
                setRightTextColor(R.drawable.yx_titlebar2_selector);
                getRightTv().setTextAppearance(getContext(), R.style.SingleTextStyle_17);
                break;
            // Same steps as style 12.
            case STYLE_310:
                setRightTextStyledWithIcon(rightText2, rightBtnResource, null);
                setRightTextColor(R.drawable.yx_titlebar1_selector);
                break;
            default:
                break;
        }


    }

    /**
     * Sets the background on the inner root layout, not on this FrameLayout; this int overload
     * sits beside View.setBackground(Drawable).
     */
    public void setBackground(@DrawableRes int resource) {
        findViewById(R.id.rootLayout).setBackgroundResource(resource);
    }

    /**
     * GONE, not INVISIBLE, so a hidden line takes no layout space.
     */
    public final void setBottomLine(boolean show) {
        findViewById(R.id.title_bottom_line).setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftBackground(@DrawableRes int resource) {
        leftContainer.setBackgroundResource(resource);
    }

    /**
     * 设置左边文字颜色
     *
     * @param colorRes 颜色
     */
    public void setLeftTextColor(int colorRes) {
        // Loads a color state list, so the id may point to a selector whose color follows pressed
        // or enabled state.
        leftText.setTextColor(getResources().getColorStateList(colorRes));
    }

    /**
     * 设置左边按钮图片
     *
     * @param resource
     */
    public void setLeftButtonResource(@DrawableRes int resource) {
        // Same as setLeftImage but leaves the current click listener in place.
        leftContainer.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(resource);
        leftBtn.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
    }

    /**
     * Only replaces the stored reference; the new view is not inflated into this bar or given a
     * click listener here.
     */
    public void setmLeftBtn(ImageView mLeftBtn) {
        this.leftBtn = mLeftBtn;
    }

    /**
     * INVISIBLE hides the slot but keeps its space, and its click listener stays set.
     */
    public void hideLeftContainer() {
        leftContainer.setVisibility(View.INVISIBLE);
    }

    public void hideRightContainer() {
        rightContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置右边背景
     *
     * @param resource
     */
    public void setRightBackground(@DrawableRes int resource) {
        rightContainer.setBackgroundResource(resource);
    }

    /**
     * 设置右边按钮图片
     *
     * @param resource
     */
    public void setRightButtonResource(@DrawableRes int resource) {
        rightContainer.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(resource);
        rightBtn.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * 设置右键触发事件
     *
     * @param resource          右键icon
     * @param rightClickListener 右键事件
     */
    public void setRightImage(@DrawableRes final int resource, OnRightButtonClickListener rightClickListener) {
        // Right image mode: shows the container and image, removes the text with GONE and replaces
        // the listener.
        rightContainer.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(resource);
        rightBtn.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        this.rightClickListener = rightClickListener;
    }

    /**
     * 设置右键显示文字
     *
     * @param right
     * @param rightClickListener
     */
    public void setRightText(String right, OnRightButtonClickListener rightClickListener) {
        // Right text mode: text visible, image GONE, listener replaced even when null.
        rightContainer.setVisibility(View.VISIBLE);
        rightText.setText(right);
        rightText.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.GONE);
        this.rightClickListener = rightClickListener;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE, passed through as is.
     */
    public void setRightCircleTipVisibility(int visible) {
        rightCircleTip.setVisibility(visible);
    }

    public void setLeftCircleTipVisibility(int visible) {
        leftCircleTip.setVisibility(visible);
    }

    /**
     * Unlike the two-argument form, this neither shows the container nor hides the image, and it
     * keeps the current listener.
     */
    public final void setRightText(String text) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
    }

    /**
     * 设置右边文本颜色
     *
     * @param colorRes 颜色
     */
    public void setRightTextColor(int colorRes) {
        // Same color state list handling as setLeftTextColor.
        rightText.setTextColor(getResources().getColorStateList(colorRes));
    }

    /**
     * 设置切换栏底部线颜色
     *
     * @param colorRes 颜色
     */
    public void setSwitchBottomLineColor(@ColorRes int colorRes) {
        // Sets both switch underlines at once; setTitleSwitchLeftLineColor and
        // setTitleSwitchRightLineColor set them one by one.
        leftSwitchLine.setBackgroundResource(colorRes);
        rightSwitchLine.setBackgroundResource(colorRes);
    }

    /**
     * 设置标题中间文字颜色ARGB
     */
    public void setTitleTextColorArgb(int colorArgbInt) {
        titleText.setTextColor(colorArgbInt);
    }

    /**
     * 设置标题中间文字颜色
     */
    public void setTitleTextColor(@ColorRes int colorRes) {
        // Resolves the color resource at call time; setTitleTextColorArgb takes an already packed
        // color int.
        titleText.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Title and switch are exclusive: showing the text always hides the switch, and
     * showTitleSwitch does the reverse.
     */
    public final void setTitle(String text) {
        titleText.setVisibility(View.VISIBLE);
        titleSwitch.setVisibility(View.GONE);
        titleText.setText(text);
    }

    public final void setTitle(@StringRes int resource) {
        titleText.setVisibility(View.VISIBLE);
        titleSwitch.setVisibility(View.GONE);
        titleText.setText(resource);
    }

    /**
     * Paints left as selected and right as unselected but does not change underlines or enabled
     * states, which setSwitchState handles.
     */
    public final void showTitleSwitch(String leftText, String rightText) {
        titleText.setVisibility(View.GONE);
        titleSwitch.setVisibility(View.VISIBLE);
        leftSwitchText.setText(leftText);
        rightSwitchText.setTextColor(getResources().getColor(unSelectTextColorRes));
        leftSwitchText.setTextColor(getResources().getColor(selectTextColorRes));
        rightSwitchText.setText(rightText);

    }

    /**
     * Called with 0 or 1 from onClick and selectSwitch; setSwitchState alone never calls it.
     */
    private OnTitleSwitchChangeListener switchChangeListener;

    public interface OnTitleSwitchChangeListener {
        void onSwitchChange(int position);
    }

    /**
     * @param index 下标,从0开始
     */
    public void selectSwitch(int index) {
        // When tagging is disabled the call does nothing: no view change and no callback.
        if (!tagEnable) return;

        // Any index other than 0 selects the right tab, e.g. 2 or -1 both end as position 1 for
        // the listener.
        if (index == 0) {
            setSwitchState(0);
            if (switchChangeListener != null) {
                switchChangeListener.onSwitchChange(0);
            }
        } else {
            setSwitchState(1);
            if (switchChangeListener != null) {
                switchChangeListener.onSwitchChange(1);
            }
        }
    }

    /**
     * Visual only: enables the chosen text and underline, shows that underline and hides the
     * other, and recolors both labels from the current selected and unselected ids; it fires no
     * listener.
     */
    public void setSwitchState(int index) {
        if (index == 0) {
            leftSwitchText.setEnabled(true);
            leftSwitchLine.setEnabled(true);
            leftSwitchLine.setVisibility(View.VISIBLE);

            rightSwitchText.setEnabled(false);
            rightSwitchText.setTextColor(getResources().getColor(unSelectTextColorRes));

            leftSwitchText.setTextColor(getResources().getColor(selectTextColorRes));
            rightSwitchLine.setEnabled(false);
            rightSwitchLine.setVisibility(View.GONE);
        } else {
            // Mirror of the left branch, with the same end state reversed.
            leftSwitchLine.setVisibility(View.GONE);
            rightSwitchLine.setVisibility(View.VISIBLE);

            leftSwitchText.setEnabled(false);
            leftSwitchLine.setEnabled(false);
            rightSwitchText.setEnabled(true);

            leftSwitchText.setTextColor(getResources().getColor(unSelectTextColorRes));
            rightSwitchText.setTextColor(getResources().getColor(selectTextColorRes));

            rightSwitchLine.setEnabled(true);
        }
    }

    /**
     * 设置左边文字
     *
     * @param resource           文字资源
     * @param leftClickListener 左键事件
     */

    public void setLeftTextRes(int resource, OnLeftButtonClickListener leftClickListener) {
        // Like setLeftText but takes a string resource id, resolved by TextView.setText.
        leftContainer.setVisibility(View.VISIBLE);
        leftText.setText(resource);
        leftText.setVisibility(View.VISIBLE);
        leftBtn.setVisibility(View.GONE);
        this.leftClickListener = leftClickListener;
    }

    /**
     * Resource-id form of the two-argument setRightText, with the same visibility switch and
     * listener replacement.
     */
    public void setRightTextResWithListener(int resource, OnRightButtonClickListener rightClickListener){
        rightContainer.setVisibility(View.VISIBLE);
        rightText.setText(resource);
        rightText.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.GONE);
        this.rightClickListener = rightClickListener;
    }

    /**
     * The text size is fixed at 14 in scaled pixels, the default unit of setTextSize(float).
     */
    public void setRightTextWithIcon(int resource, int iconRes, OnRightButtonClickListener rightClickListener) {
        rightContainer.setVisibility(View.VISIBLE);
        rightText.setText(resource);
        rightText.setTextSize(14);
        Drawable drawable = getResources().getDrawable(iconRes);
        // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are set to
        // its minimum size; the icon goes in the leading slot before the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightText.setCompoundDrawables(drawable, null, null, null);
        rightText.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.GONE);
        this.rightClickListener = rightClickListener;
    }

    /**
     * Changes only the text, not visibility or listener.
     */
    public void setRightButtonText(int resource) {
        rightText.setText(resource);
    }

    /**
     * Like setRightTextWithIcon but styles the text with the SingleTextStyle_45 appearance instead
     * of a fixed size; styles 12 and 310 call it with a null listener.
     */
    public void setRightTextStyledWithIcon(String resource, int iconRes, OnRightButtonClickListener rightClickListener) {
        rightContainer.setVisibility(View.VISIBLE);
        rightText.setText(resource);
        rightText.setTextAppearance(getContext(), R.style.SingleTextStyle_45);
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rightText.setCompoundDrawables(drawable, null, null, null);
        rightText.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.GONE);
        this.rightClickListener = rightClickListener;
    }

    /**
     * Stores the callback for taps on the title container, which has its click handler from the
     * constructor on.
     */
    public void setmOnTitleClickListener(OnTitleClickListener mOnTitleClickListener) {
        this.titleClickListener = mOnTitleClickListener;
    }

    public interface OnTitleClickListener {
        void onClick(View view);
    }

    /**
     * Listener for switch changes from taps or selectSwitch; setting it after construction means
     * the initial selectSwitch(0) is not reported.
     */
    public void setOnTitleSwitchChangeListener(OnTitleSwitchChangeListener listener) {
        this.switchChangeListener = listener;
    }

    /**
     * Each underline takes its own background resource; a later setSwitchBottomLineColor
     * overwrites both.
     */
    public void setTitleSwitchLeftLineColor(@ColorRes int color) {
        leftSwitchLine.setBackgroundResource(color);
    }

    public void setTitleSwitchRightLineColor(@ColorRes int color) {
        rightSwitchLine.setBackgroundResource(color);
    }

    /**
     * The tip setters replace the bubble background; the bubbles stay hidden until a visibility
     * setter shows them.
     */
    public void setSwitchLeftCircleTipBg(@DrawableRes int color) {
        leftCircleTip.setBackgroundResource(color);
    }

    public void setSwitchRightCircleTipBg(@DrawableRes int color) {
        rightCircleTip.setBackgroundResource(color);
    }

    /**
     * Applies one background to both tip bubbles at once.
     */
    public void setSwitchCicleTipBg(@DrawableRes int color) {
        rightCircleTip.setBackgroundResource(color);
        leftCircleTip.setBackgroundResource(color);
    }

    /**
     * The color is applied immediately, but the next setSwitchState or showTitleSwitch overwrites
     * it with the selected or unselected color.
     */
    public final void setTitleSwitchLeftTvTextColor(@ColorRes int colorRes) {
        titleSwitchLeftTvColor = colorRes;
        leftSwitchText.setTextColor(getResources().getColor(colorRes));
    }

    public void setTitleSwitchRightTvTextColor(@ColorRes int colorRes) {
        titleSwitchRightTvColor = colorRes;
        rightSwitchText.setTextColor(getResources().getColor(colorRes));
    }


    /**
     * Stores the id only; call setSwitchState or selectSwitch afterwards to repaint the labels.
     */
    public void setSelectTextColor(@ColorRes int colorRes) {
        selectTextColorRes = colorRes;
    }

    public void setUnSelectTextColor(@ColorRes int colorRes) {
        unSelectTextColorRes = colorRes;
    }

    public interface OnTitleButtonClickListener {
        void onButtonClick(boolean isLeft, View view);
    }

    /**
     * Plain alias for the two-argument setRightText.
     */
    public void setRightTextWithListener(String right, OnRightButtonClickListener rightClickListener) {
        setRightText(right, rightClickListener);
    }
}
