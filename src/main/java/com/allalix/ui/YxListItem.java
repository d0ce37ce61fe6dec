/*
 * Builds a configurable list row. Construction inflates a fixed child layout into this vertical
 * LinearLayout, caches its children, and then reads XML attributes for the texts, the check state,
 * the left image and an item style. The item style is chosen once, in init. A single switch then
 * sets text appearances, which children are shown, the image and arrow gaps and the row height.
 * Optional top and bottom divider views are created on demand and placed before or after the
 * inflated content, and fields remember the current divider style. Public setters and getters then
 * read or change single children after construction.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Des: 列表项
 */

public class YxListItem extends LinearLayout {

    /**
     * Item style codes. Each value selects one case of applyItemStyle, and setNoticeText compares
     * itemStyle against STYLE_41.
     */
    public static final int STYLE_201 = 201;
    public static final int STYLE_202 = 202;
    public static final int STYLE_301 = 301;
    public static final int STYLE_401 = 401;
    public static final int STYLE_402 = 402;
    public static final int STYLE_501 = 501;
    public static final int STYLE_502 = 502;
    public static final int STYLE_600 = 600;
    public static final int STYLE_701 = 701;
    /**
     * Divider style codes for setTopLine and setBottomLine. LINE_NONE equals the starting value of
     * both line fields, so requesting it first changes nothing.
     */
    public static final int LINE_NONE = 0;
    public static final int LINE_2 = 2;
    public static final int LINE_3 = 3;
    public static final int LINE_4 = 4;
    public static final int LINE_5 = 5;
    public static final int LINE_6 = 6;
    public static final int STYLE_11 = 11;
    public static final int STYLE_21 = 21, STYLE_22 = 22, STYLE_23 = 23;
    public static final int STYLE_31 = 31, STYLE_32 = 32, STYLE_33 = 33;
    public static final int STYLE_41 = 41, STYLE_42 = 42;
    public static final int STYLE_12 = 12;
    public static final int STYLE_101 = 101, STYLE_102 = 102, STYLE_103 = 103;
    private ImageView leftImage, arrowImage;
    private TextView text1, text2;
    private TextView rightText;
    private TextView noticeText;
    private CheckBox checkBox;
    /**
     * Child with id root from the inflated layout. setHeight, setItemBackgroundColor and STYLE_401
     * act on it, not on this outer container.
     */
    private View rootView;
    /**
     * Divider views made by setTopLine and setBottomLine. Each is null until a divider style other
     * than LINE_NONE is applied.
     */
    private View topLineView, bottomLineView;
    /**
     * Last requested divider style. New requests are compared with it, so repeating the same style
     * skips removing and recreating the view.
     */
    private int topLine = LINE_NONE, bottomLine = LINE_NONE;
    /**
     * Assigned only in init, from the itemStyle attribute or the constructor default. Read by
     * applyItemStyle and setNoticeText.
     */
    private int itemStyle;

    /**
     * A row created in code without attributes falls back to STYLE_21.
     */
    public YxListItem(Context context) {
        super(context);
        init(null, 0, STYLE_21);
    }

    /**
     * Used for XML inflation. STYLE_21 applies when the itemStyle attribute is absent.
     */
    public YxListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, STYLE_21);
    }

    /**
     * Passes defStyleAttr on to obtainStyledAttributes, so a theme attribute can supply defaults.
     */
    public YxListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, STYLE_21);
    }

    /**
     * Lets code choose the style directly. It is used unless the obtained attributes carry an
     * itemStyle value.
     */
    public YxListItem(Context context, @ITEM_STYLE int style) {
        super(context);
        init(null, 0, style);
    }

    /**
     * Order matters here: the layout must be inflated and bindViews run before any attribute is
     * applied, because every later step dereferences the cached children. Dividers are added after
     * inflation so that the top line can be inserted at index 0, ahead of the content.
     */
    private void init(AttributeSet attrs, int defStyle, @ITEM_STYLE int defaultStyle) {
        setOrientation(VERTICAL);
        // Colors this outer container, not rootView.
        setBackgroundColor(getResources().getColor(R.color.c01));
        // attachToRoot set to true adds the inflated hierarchy as children of this view, which is
        // where bindViews looks up ids.
        LayoutInflater.from(getContext()).inflate(R.layout.yx_list_item, this, true);
        bindViews();

        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.YxListItem, defStyle, 0);

        // Dividers are built only when their attribute is present. Otherwise both stay at
        // LINE_NONE with no extra view.
        if (a.hasValue(R.styleable.YxListItem_topLine)) {
            setTopLine(a.getInt(R.styleable.YxListItem_topLine, LINE_NONE));
        }

        if (a.hasValue(R.styleable.YxListItem_bottomLine)) {
            setBottomLine(a.getInt(R.styleable.YxListItem_bottomLine, LINE_NONE));
        }

        // The left image is shown only if a drawable attribute exists. However, applyItemStyle
        // runs afterwards: many styles, for example STYLE_21, hide it again, and STYLE_401 and
        // STYLE_402 make it INVISIBLE so it still takes space.
        if (a.hasValue(R.styleable.YxListItem_drawableLeft)) {
            leftImage.setVisibility(View.VISIBLE);
            Drawable d = a.getDrawable(R.styleable.YxListItem_drawableLeft);
            leftImage.setImageDrawable(d);
        } else {
            leftImage.setVisibility(GONE);
        }

        // The badge background is set here, before the style and the badge text are applied.
        if (a.hasValue(R.styleable.YxListItem_noticeDrawable)) {
            Drawable d = a.getDrawable(R.styleable.YxListItem_noticeDrawable);
            noticeText.setBackgroundDrawable(d);
        }

        // An itemStyle number that no case lists falls to the default branch, which leaves the
        // inflated layout as it is.
        itemStyle = a.getInt(R.styleable.YxListItem_itemStyle, defaultStyle);
        applyItemStyle();

        // The checkbox state is set whether or not the chosen style shows the checkbox.
        boolean isChecked = a.getBoolean(R.styleable.YxListItem_checked, false);
        checkBox.setChecked(isChecked);

        // TypedArray.getText returns null for an attribute that is not set, which leaves that text
        // empty.
        text1.setText(a.getText(R.styleable.YxListItem_leftText1));
        text2.setText(a.getText(R.styleable.YxListItem_leftText2));
        rightText.setHint(a.getText(R.styleable.YxListItem_RightTextHint));
        rightText.setText(a.getText(R.styleable.YxListItem_RightText));
        noticeText.setText(a.getText(R.styleable.YxListItem_noticeText));
        // This runs after applyItemStyle, so the badge is hidden whenever the noticeText attribute
        // is empty, even for STYLE_12, STYLE_41 and STYLE_501, which made it visible. For
        // STYLE_41, setNoticeText can show it later.
        noticeText.setVisibility(TextUtils.isEmpty(noticeText.getText()) ? GONE : VISIBLE);

        // Releases the TypedArray. It must come after the last read from it.
        a.recycle();
    }

    /**
     * Caches the children of yx_list_item by id, so the other methods reach them without repeated
     * lookups.
     */
    private void bindViews() {
        rootView = findViewById(R.id.root);
        leftImage = findViewById(R.id.image);
        arrowImage = findViewById(R.id.arrow);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        rightText = findViewById(R.id.right_text);
        noticeText = findViewById(R.id.notice);
        checkBox = findViewById(R.id.checkbox);
    }

    // 按 itemStyle 设置文字样式、各控件可见性、边距和高度
    private void applyItemStyle() {
        // Each case sets the text appearance of text1 and, where used, of text2 or rightText, then
        // hides or reveals children and applies gaps and height. Any child a case does not touch
        // keeps the visibility the inflated layout or the drawableLeft check gave it.
        switch (itemStyle) {
            case STYLE_11:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_33);
                rightText.setTextAppearance(getContext(), R.style.SingleTextStyle_31_List1);
                setLeftMargin(R.dimen.list1_leftpadding);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list1_height);
                break;
            // The default style. The left image is hidden and its gap left unchanged, the arrow
            // keeps the list1 right gap, and the height is list23_height.
            case STYLE_21:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_22);
                rightText.setTextAppearance(getContext(), R.style.SingleTextStyle_24_List2_1);
                leftImage.setVisibility(GONE);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list23_height);
                break;
            case STYLE_22:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_22);
                rightText.setTextAppearance(getContext(), R.style.SingleTextStyle_24);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // The only early style that sets both gaps from the list2 dimens.
            case STYLE_23:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_23);
                rightText.setTextAppearance(getContext(), R.style.SingleTextStyle_23_List2_3);
                setLeftMargin(R.dimen.list2_leftpadding);
                setRightMargin(R.dimen.list2_rightpadding);
                setHeight(R.dimen.list23_height);
                break;
            // A single-line row with the badge shown in place of the right text. The badge
            // visibility is recalculated in init right after this.
            case STYLE_12:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_33);
                noticeText.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                setLeftMargin(R.dimen.list1_leftpadding);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list1_height);
                break;
            // mark_icon gets bounds at its minimum size because setCompoundDrawables draws with
            // the bounds already set on the drawable. Each case loads its own drawable instance.
            case STYLE_31:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_22);
                Drawable d31 = getResources().getDrawable(R.drawable.mark_icon);
                d31.setBounds(0, 0, d31.getMinimumWidth(), d31.getMinimumHeight());
                text1.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.list3_leftpadding));
                text1.setCompoundDrawables(d31, null, null, null);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // Same as STYLE_31, except that the arrow keeps its inflated visibility.
            case STYLE_32:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_22);
                Drawable d32 = getResources().getDrawable(R.drawable.mark_icon);
                d32.setBounds(0, 0, d32.getMinimumWidth(), d32.getMinimumHeight());
                text1.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.list3_leftpadding));
                text1.setCompoundDrawables(d32, null, null, null);
                leftImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // Same layout as STYLE_31, with a different text appearance.
            case STYLE_33:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_49);
                Drawable d33 = getResources().getDrawable(R.drawable.mark_icon);
                d33.setBounds(0, 0, d33.getMinimumWidth(), d33.getMinimumHeight());
                text1.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.list3_leftpadding));
                text1.setCompoundDrawables(d33, null, null, null);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // A two-line row with a badge. This is the only style for which setNoticeText writes a
            // count.
            case STYLE_41:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_33);
                text2.setTextAppearance(getContext(), R.style.SingleTextStyle_61);
                text2.setVisibility(VISIBLE);
                noticeText.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                setLeftMargin(R.dimen.list4_leftpadding);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list4_1_height);
                break;
            // A two-line row that shows the checkbox and drops the arrow and right text.
            case STYLE_42:
                text1.setTextAppearance(getContext(), R.style.SingleTextStyle_22);
                text2.setTextAppearance(getContext(), R.style.SingleTextStyle_47);
                text2.setVisibility(VISIBLE);
                checkBox.setVisibility(VISIBLE);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list4_2_height);
                break;
            // Same gaps and height as STYLE_11, using different text styles.
            case STYLE_101:
                text1.setTextAppearance(getContext(), R.style.T07R12);
                rightText.setTextAppearance(getContext(), R.style.T07R07_A01);
                setLeftMargin(R.dimen.list1_leftpadding);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list1_height);
                break;
            // Same gaps and height as STYLE_23, using different text styles.
            case STYLE_102:
                text1.setTextAppearance(getContext(), R.style.T08R10);
                rightText.setTextAppearance(getContext(), R.style.T08R10_A02);
                setLeftMargin(R.dimen.list2_leftpadding);
                setRightMargin(R.dimen.list2_rightpadding);
                setHeight(R.dimen.list23_height);
                break;
            // Same layout as STYLE_32, with the marked text and the arrow left as inflated.
            case STYLE_103:
                text1.setTextAppearance(getContext(), R.style.T08R12);
                Drawable d103 = getResources().getDrawable(R.drawable.mark_icon);
                d103.setBounds(0, 0, d103.getMinimumWidth(), d103.getMinimumHeight());
                text1.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.list3_leftpadding));
                text1.setCompoundDrawables(d103, null, null, null);
                leftImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // Same layout as STYLE_31, using a different text style.
            case STYLE_201:
                text1.setTextAppearance(getContext(), R.style.T08R12);
                Drawable d201 = getResources().getDrawable(R.drawable.mark_icon);
                d201.setBounds(0, 0, d201.getMinimumWidth(), d201.getMinimumHeight());
                text1.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.list3_leftpadding));
                text1.setCompoundDrawables(d201, null, null, null);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // Same layout as STYLE_201, using the T06R12 text style.
            case STYLE_202:
                text1.setTextAppearance(getContext(), R.style.T06R12);
                Drawable d202 = getResources().getDrawable(R.drawable.mark_icon);
                d202.setBounds(0, 0, d202.getMinimumWidth(), d202.getMinimumHeight());
                text1.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.list3_leftpadding));
                text1.setCompoundDrawables(d202, null, null, null);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // Same visibility, gap and height as STYLE_21, using different text styles.
            case STYLE_301:
                text1.setTextAppearance(getContext(), R.style.T08R12);
                rightText.setTextAppearance(getContext(), R.style.T08R07_C01);
                leftImage.setVisibility(GONE);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list23_height);
                break;
            // Replaces the root background with a drawable. The left image is made INVISIBLE, so
            // it keeps its space and its list4 gap, which still indents the text, while the
            // checkbox is shown.
            case STYLE_401:
                rootView.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_list_item_d_bg));
                text1.setTextAppearance(getContext(), R.style.T06R12);
                text2.setVisibility(GONE);
                checkBox.setVisibility(View.VISIBLE);
                leftImage.setVisibility(View.INVISIBLE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setLeftMargin(R.dimen.list4_leftpadding);
                setHeight(R.dimen.list1_height);
                break;
            // Same as STYLE_401, without the background drawable and with the T07R12 text style.
            case STYLE_402:
                text1.setTextAppearance(getContext(), R.style.T07R12);
                text2.setVisibility(GONE);
                checkBox.setVisibility(View.VISIBLE);
                leftImage.setVisibility(View.INVISIBLE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setLeftMargin(R.dimen.list4_leftpadding);
                setHeight(R.dimen.list1_height);
                break;
            // Same visibility, gaps and height as STYLE_41.
            case STYLE_501:
                text1.setTextAppearance(getContext(), R.style.T07R12);
                text2.setTextAppearance(getContext(), R.style.T04R07);
                text2.setVisibility(VISIBLE);
                noticeText.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                setLeftMargin(R.dimen.list4_leftpadding);
                setRightMargin(R.dimen.list1_rightpadding);
                setHeight(R.dimen.list4_1_height);
                break;
            // Same visibility and height as STYLE_42.
            case STYLE_502:
                text1.setTextAppearance(getContext(), R.style.T07R12);
                text2.setTextAppearance(getContext(), R.style.T04R07);
                text2.setVisibility(VISIBLE);
                checkBox.setVisibility(VISIBLE);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                rightText.setVisibility(GONE);
                setHeight(R.dimen.list4_2_height);
                break;
            // Shows the right text without an arrow or image. No gaps are changed.
            case STYLE_600:
                text1.setTextAppearance(getContext(), R.style.T08R12);
                rightText.setTextAppearance(getContext(), R.style.T08R07);
                leftImage.setVisibility(GONE);
                arrowImage.setVisibility(GONE);
                setHeight(R.dimen.list23_height);
                break;
            // The arrow gap here comes from the list2 left padding dimen.
            case STYLE_701:
                text1.setTextAppearance(getContext(), R.style.G_01_left);
                rightText.setTextAppearance(getContext(), R.style.G_01_right);
                leftImage.setVisibility(GONE);
                setRightMargin(R.dimen.list2_leftpadding);
                setHeight(R.dimen.list23_height);
                break;
            default:
                break;
        }
    }

    /**
     * Depends on rootView's parent being a LinearLayout, otherwise the cast throws
     * ClassCastException. The dimen's pixel size replaces the height given in the layout.
     */
    private void setHeight(@DimenRes int resId) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        lp.height = getResources().getDimensionPixelSize(resId);
        rootView.setLayoutParams(lp);
    }

    /**
     * The gap is placed on the right edge of leftImage, spacing it from what follows, and its
     * other three margins are reset to 0. The cast needs a RelativeLayout parent.
     */
    private void setLeftMargin(@DimenRes int resId) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) leftImage.getLayoutParams();
        lp.setMargins(0, 0, getResources().getDimensionPixelSize(resId), 0);
        leftImage.setLayoutParams(lp);
    }

    /**
     * Sets the left margin of arrowImage, the gap before the arrow, and zeroes its other margins.
     * The cast needs a RelativeLayout parent.
     */
    private void setRightMargin(@DimenRes int resId) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrowImage.getLayoutParams();
        lp.setMargins(getResources().getDimensionPixelSize(resId), 0, 0, 0);
        arrowImage.setLayoutParams(lp);
    }

    /**
     * Flips the current checkbox state. CompoundButton calls the listener set through
     * setOnCheckedChangeListener when the state changes.
     */
    public void toggleChecked() {
        checkBox.setChecked(!isChecked());
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Returns whatever drawable the left image holds, even when a style has hidden the image.
     */
    public Drawable getLeftDrawable() {
        return leftImage.getDrawable();
    }

    public CharSequence getLeftText1() {
        return text1.getText();
    }

    public CharSequence getLeftText2() {
        return text2.getText();
    }

    public TextView getLeftTextView1() {
        return text1;
    }

    public TextView getLeftTextView2() {
        return text2;
    }

    public CharSequence getRightHintText() {
        return rightText.getHint();
    }

    public CharSequence getRightText() {
        return rightText.getText();
    }

    public TextView getRightTextView() {
        return rightText;
    }

    /**
     * The checked state lives only in the checkbox, so there is no separate field to keep in step.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Rebuilds the bottom divider. An unchanged style returns at once; otherwise the old divider
     * is removed, and for any style other than LINE_NONE a new full-width view 0.5dp high is
     * appended. For example, LINE_4 gives color c04, inset by dp2px(14) on both sides, while
     * LINE_6 indents only the left side by dp2px(53).
     */
    public void setBottomLine(@LINE_STYLE int style) {
        if (style == bottomLine) {
            return;
        }
        bottomLine = style;

        // The old divider is removed only while it is still a child of this row.
        if (bottomLineView != null && bottomLineView.getParent() == this) {
            removeView(bottomLineView);
            bottomLineView = null;
        }

        // LINE_NONE stops after the removal, leaving no divider.
        if (style == LINE_NONE) {
            return;
        }

        bottomLineView = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                YxDisplayUtil.dp2px(getContext(), 0.5f)
        );
        // A value no case lists still adds the view, with no color and no margins set.
        switch (style) {
            case LINE_2:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                break;
            case LINE_3:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, 0, 0);
                break;
            case LINE_4:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, YxDisplayUtil.dp2px(getContext(), 14), 0);
                break;
            case LINE_5:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.r14_20));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, YxDisplayUtil.dp2px(getContext(), 14), 0);
                break;
            case LINE_6:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 53), 0, 0, 0);
                break;
            default:
                break;
        }
        // addView without an index appends, so the divider stays last, below the inflated content.
        addView(bottomLineView, lp);
    }

    /**
     * With clickable set to false, taps on the checkbox do not toggle it. The state then changes
     * only through code such as toggleChecked or setChecked.
     */
    public void setCheckBoxClickable(boolean clickable) {
        checkBox.setClickable(clickable);
    }

    public void setChecked(boolean isChecked) {
        checkBox.setChecked(isChecked);
    }

    /**
     * Colors rootView, replacing any background it had, such as the drawable STYLE_401 sets.
     */
    public void setItemBackgroundColor(@ColorRes int colorId) {
        rootView.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Forces the image visible, even when the style hid it or made it INVISIBLE.
     */
    public void setLeftDrawable(Drawable drawable) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageDrawable(drawable);
    }

    /**
     * Applies the same visibility override as setLeftDrawable, loading the image from a resource
     * id.
     */
    public void setLeftDrawableResource(@DrawableRes int resId) {
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(resId);
    }

    public void setLeftText1(CharSequence leftText1) {
        text1.setText(leftText1);
    }

    public void setLeftText1(@StringRes int resId) {
        text1.setText(resId);
    }

    public void setLeftText2(CharSequence leftText2) {
        text2.setText(leftText2);
    }

    public void setLeftText2(@StringRes int resId) {
        text2.setText(resId);
    }

    /**
     * Sets only the badge background. The badge visibility is left unchanged.
     */
    public void setNoticeDrawable(Drawable d) {
        noticeText.setBackgroundDrawable(d);
    }

    public void setNoticeDrawableResource(@DrawableRes int resId) {
        noticeText.setBackgroundResource(resId);
    }

    /**
     * A count of zero or below hides the badge in every style. A positive count is written only
     * for STYLE_41, so count 3 shows "3" there, while other styles keep their current badge text
     * and visibility.
     */
    public void setNoticeText(int count) {
        if (count <= 0) {
            noticeText.setVisibility(GONE);
        } else {
            if (itemStyle == STYLE_41) {
                noticeText.setVisibility(VISIBLE);
                noticeText.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Passing null removes the listener, as CompoundButton allows.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setOnCheckedChangeListener(listener);
    }

    /**
     * False uses GONE, so the arrow's space collapses. True shows the arrow even in styles that
     * hid it.
     */
    public void setRightArrowVisable(boolean visable) {
        arrowImage.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置 右端提示文字
     */
    public void setRightHintText(@StringRes int resid) {
        // TextView shows the hint only while the right text is empty.
        rightText.setHint(resid);
    }

    /**
     * 设置 右端提示文字
     */
    public void setRightHintText(CharSequence hint) {
        rightText.setHint(hint);
    }

    public void setRightText(@StringRes int resid) {
        rightText.setText(resid);
    }

    /**
     * 设置 右端文字
     */
    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    /**
     * 设置上边线
     */
    public void setTopLine(@LINE_STYLE int style) {
        // Mirrors setBottomLine, with the same early return, removal and LINE_NONE exit. The
        // differences are that the divider is inserted above the content and that LINE_6 indents
        // the left side by dp2px(48) instead of 53.
        if (style == topLine) {
            return;
        }
        topLine = style;

        // The old divider is removed only while this row is still its parent.
        if (topLineView != null && topLineView.getParent() == this) {
            removeView(topLineView);
            topLineView = null;
        }

        if (style == LINE_NONE) {
            return;
        }

        topLineView = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                YxDisplayUtil.dp2px(getContext(), 0.5f)
        );
        switch (style) {
            case LINE_2:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                break;
            case LINE_3:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, 0, 0);
                break;
            case LINE_4:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, YxDisplayUtil.dp2px(getContext(), 14), 0);
                break;
            case LINE_5:
                topLineView.setBackgroundColor(getResources().getColor(R.color.r14_20));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, YxDisplayUtil.dp2px(getContext(), 14), 0);
                break;
            case LINE_6:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                lp.setMargins(YxDisplayUtil.dp2px(getContext(), 48), 0, 0, 0);
                break;
            default:
                break;
        }
        // Index 0 puts the divider before every other child in this vertical layout, so it sits
        // above the row content.
        addView(topLineView, 0, lp);
    }

    /**
     * This IntDef has source retention, so only lint checks these values. At runtime any int
     * reaches applyItemStyle, and an unlisted one takes the default branch.
     */
    @IntDef({
            STYLE_11, STYLE_12, STYLE_21, STYLE_22, STYLE_23, STYLE_31, STYLE_32, STYLE_33, STYLE_41, STYLE_42,
            STYLE_101, STYLE_102, STYLE_103, STYLE_201, STYLE_202, STYLE_301, STYLE_401,
            STYLE_402, STYLE_501, STYLE_502, STYLE_600, STYLE_701
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ITEM_STYLE {
    }

    /**
     * The same source-only check for divider styles. Other ints still add a divider with no color
     * set.
     */
    @IntDef({LINE_NONE, LINE_2, LINE_3, LINE_4, LINE_5, LINE_6})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LINE_STYLE {
    }
}
