/*
 * Settings-style row with a left title and optional drawable, a notice indicator, and optional
 * divider lines above and below. initAttributes inflates the row into this vertical LinearLayout,
 * reads the XML attributes and passes them through the public setters, so XML and code share one
 * path. The notice indicator shows either a number or a dot depending on showNoticeCount, and
 * setNoticeCount keeps at most one of them visible. Divider lines are plain Views created on
 * demand: setTopLine inserts one as the first child and setBottomLine appends one as the last
 * child, each replacing the previous line.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设置列表形式的控件
 */
public class NoticeItem extends LinearLayout {

    /**
     * Divider styles for setTopLine and setBottomLine. Every listed style except LINE_NONE adds a
     * 0.5dp line; the styles differ in color and side margins.
     */
    public static final int LINE_NONE = 0;

    public static final int LINE_FULL = 2;

    public static final int LINE_LEFT_INDENT = 3;

    public static final int LINE_BOTH_INSET = 4;

    public static final int LINE_LEFT_INDENT_LIGHT = 5;

    public static final int LINE_LEFT_INDENT_WIDE = 6;

    @IntDef({LINE_NONE, LINE_FULL, LINE_LEFT_INDENT, LINE_BOTH_INSET, LINE_LEFT_INDENT_LIGHT, LINE_LEFT_INDENT_WIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LINE_STYLE {

    }

    private View rootView;

    private TextView noticeCountView;

    private ImageView noticeCircleView;

    private TextView leftTextView;

    private ImageView arrowView;

    //top
    private View topLineView;
    /**
     * Chooses how a positive count is shown: the number when true, a dot when false.
     */
    private boolean showNoticeCount;
    //bottom
    private View bottomLineView;

    /**
     * Current divider styles, compared against new ones so that setting the same style again does
     * nothing.
     */
    private int topLineStyle = LINE_NONE;
    private int bottomLineStyle = LINE_NONE;
    /**
     * Last count passed in, kept so that setShowNoticeCount can redraw it in the new mode.
     */
    private int noticeCount = 0;

    public NoticeItem(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public NoticeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public NoticeItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Vertical orientation stacks the top line, the inflated row and the bottom line.
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.c01));
        // Attached to this view, so the views looked up next are children of the row.
        LayoutInflater.from(getContext()).inflate(R.layout.yx_notice_item, this, true);
        findViews();

        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.NoticeItem,
                defStyle, 0);
        // Both styles start at LINE_NONE, so an attribute value of LINE_NONE returns early and
        // adds nothing.
        if (typedArray.hasValue(R.styleable.NoticeItem_topLine)) {
            setTopLine(typedArray.getInt(R.styleable.NoticeItem_topLine, LINE_NONE));
        }
        if (typedArray.hasValue(R.styleable.NoticeItem_bottomLine)) {
            setBottomLine(typedArray.getInt(R.styleable.NoticeItem_bottomLine, LINE_NONE));
        }

        // A missing attribute gives 0, which clears any left drawable.
        final int drawableRes = typedArray.getResourceId(R.styleable.NoticeItem_noticeDrawableLeft, 0);
        setLeftDrawableResource(drawableRes);

        boolean isShowCount = typedArray.getBoolean(R.styleable.NoticeItem_isShowNoticeCount, false);
        int count = typedArray.getInteger(R.styleable.NoticeItem_noticeCount, 0);
        // The count is stored before setShowNoticeCount, which then redraws it in the chosen mode.
        noticeCount = count;
        setShowNoticeCount(isShowCount);

        leftTextView.setText(typedArray.getText(R.styleable.NoticeItem_leftText));

        if (typedArray.hasValue(R.styleable.NoticeItem_leftTextColor)) {
            leftTextView.setTextColor(
                    typedArray.getColor(R.styleable.NoticeItem_leftTextColor,
                            leftTextView.getCurrentTextColor()));
        }
        if (typedArray.hasValue(R.styleable.NoticeItem_leftTextSize)) {
            // getDimension returns pixels, so the size is set in pixel units to avoid scaling it a
            // second time.
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimension(R.styleable.NoticeItem_leftTextSize,
                            leftTextView.getTextSize()));
        }

        typedArray.recycle();
    }

    private void setDrawableLeftMargin(@DimenRes int marginRes) {
        leftTextView.setCompoundDrawablePadding((int) getResources().getDimension(marginRes));
    }

    /**
     * 获取左侧标题
     *
     * @return name
     */
    public CharSequence getLeftText() {
        return leftTextView.getText();
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setBottomLine(@LINE_STYLE int lineStyle) {
        if (lineStyle == bottomLineStyle) {
            return;
        }
        bottomLineStyle = lineStyle;

        // The old line is removed only while it is still a child of this view.
        if (bottomLineView != null && bottomLineView.getParent() == this) {
            removeView(bottomLineView);
            bottomLineView = null;
        }

        // LINE_NONE only clears the existing line.
        if (lineStyle == LINE_NONE) return;
        bottomLineView = new View(getContext());

        // Full width and 0.5dp high; the switch below narrows the line with side margins.
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        YxDisplayUtil.dp2px(getContext(), 0.5f));
        switch (lineStyle) {
            case LINE_FULL:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                break;
            case LINE_LEFT_INDENT:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, 0, 0);
                break;
            case LINE_BOTH_INSET:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 14),
                        0,
                        YxDisplayUtil.dp2px(getContext(), 14),
                        0);
                break;
            case LINE_LEFT_INDENT_LIGHT:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.r14_20));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 14),
                        0,
                        YxDisplayUtil.dp2px(getContext(), 14),
                        0);
                break;
            case LINE_LEFT_INDENT_WIDE:
                bottomLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                // The wide bottom indent is 53dp, while setTopLine uses 48dp for the same style.
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 53), 0, 0, 0);
                break;
        }
        // Added last, so the line sits below the row.
        addView(bottomLineView, layoutParams);
    }

    /**
     * 设置NoticeItem的背景颜色
     *
     * @param color 背景颜色
     */
    public void setItemBackgroundColor(@ColorRes int color) {
        // Colors the inflated row, which sits on top of the background set on this view in
        // initAttributes.
        rootView.setBackgroundColor(getResources().getColor(color));
    }

    public void setLeftDrawable(Drawable drawable) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setLeftDrawableResource(@DrawableRes int res) {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    /**
     * 设置左侧标题
     *
     * @param resId strings.xml 内定义的字符串id
     */
    public void setLeftText(@StringRes int resId) {
        leftTextView.setText(resId);
    }

    /**
     * 设置通知的数量个数
     *
     * @param count 数量
     */
    public void setNoticeCount(int count) {
        noticeCount = count;
        // Only positive counts show anything: with count 5, showNoticeCount true shows "5" and
        // false shows the dot; with 0 or less both are hidden.
        if (count > 0) {
            if (showNoticeCount) {
                noticeCountView.setVisibility(VISIBLE);
                noticeCountView.setText(String.valueOf(count));
                noticeCircleView.setVisibility(GONE);
            } else {
                noticeCircleView.setVisibility(VISIBLE);
                noticeCountView.setVisibility(GONE);
            }
        } else {
            noticeCountView.setVisibility(GONE);
            noticeCircleView.setVisibility(GONE);
        }
    }

    public void setShowNoticeCount(boolean showNoticeCount) {
        this.showNoticeCount = showNoticeCount;
        // Reapplies the stored count so the switch between number and dot shows at once.
        setNoticeCount(getNoticeCount());
    }

    public void setTopLine(@LINE_STYLE int lineStyle) {
        if (lineStyle == topLineStyle) {
            return;
        }
        topLineStyle = lineStyle;

        if (topLineView != null && topLineView.getParent() == this) {
            removeView(topLineView);
            topLineView = null;
        }

        if (lineStyle == LINE_NONE) return;
        topLineView = new View(getContext());

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        YxDisplayUtil.dp2px(getContext(), 0.5f));
        switch (lineStyle) {
            case LINE_FULL:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                break;
            case LINE_LEFT_INDENT:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 14), 0, 0, 0);
                break;
            case LINE_BOTH_INSET:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 14),
                        0,
                        YxDisplayUtil.dp2px(getContext(), 14),
                        0);
                break;
            case LINE_LEFT_INDENT_LIGHT:
                topLineView.setBackgroundColor(getResources().getColor(R.color.r14_20));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 14),
                        0,
                        YxDisplayUtil.dp2px(getContext(), 14),
                        0);
                break;
            case LINE_LEFT_INDENT_WIDE:
                topLineView.setBackgroundColor(getResources().getColor(R.color.c04));
                layoutParams.setMargins(YxDisplayUtil.dp2px(getContext(), 48), 0, 0, 0);
                break;
        }
        // Inserted at index 0, so the line sits above the row.
        addView(topLineView, 0, layoutParams);
    }

    /**
     * 设置左侧标题
     *
     * @param title 标题
     */
    public void setLeftText(CharSequence title) {
        leftTextView.setText(title);
    }

    private void findViews() {
        rootView = findViewById(R.id.root);
        arrowView = (ImageView) findViewById(R.id.arrowIv);
        leftTextView = (TextView) findViewById(R.id.leftTv);
        noticeCircleView = (ImageView) findViewById(R.id.notice_circle_iv);
        noticeCountView = (TextView) findViewById(R.id.notice_count_tv);
    }

}
