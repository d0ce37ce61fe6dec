/*
 * Builds a 44dp title bar entirely in code: a left back area, a centred single-line title, a right
 * area with an optional text and icon, and a thin bottom divider, all placed by RelativeLayout
 * rules. Styled XML attributes are read once at the end of the constructor and override the
 * defaults set just before. onMeasure pins the height when the parent does not dictate it, and the
 * getters hand out the child views so callers can restyle or rewire them.
 */
package com.allalix.yxdnaui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalix.ui.R;

/**
 * Common body of the yxdnaui title bars: a back button on the left (finishes the activity unless
 * the caller sets its own listener on {@link #getLeftView()}), a centred title, an optional right
 * text and icon, and a bottom divider line. XML attributes: yxTitle, yxRightTitle, yxLeftIcon,
 * yxRightIcon, yxShowBottomLine, yxShowLeft.
 */
public class YxTitleBarBase extends RelativeLayout {

    private final LinearLayout leftView;
    private final ImageView leftIconView;
    private final TextView titleView;
    private final LinearLayout rightView;
    private final TextView rightTitleView;
    private final ImageView rightIconView;
    private final View bottomView;

    public YxTitleBarBase(Context context) {
        this(context, null);
    }

    public YxTitleBarBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxTitleBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One dp in whole pixels, rounded once and then multiplied; at density 2.75 it becomes 3,
        // so 44dp comes out as 132 px rather than 121.
        int dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        setMinimumHeight(44 * dp);
        // Only a background from XML or a style survives; otherwise the bar is white.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = new LinearLayout(context);
        leftView.setId(R.id.uikit_title_left);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(14 * dp, 0, 14 * dp, 0);
        leftIconView = new ImageView(context);
        leftIconView.setId(R.id.uikit_title_left_icon);
        leftIconView.setImageResource(R.drawable.uikit_ic_back);
        leftView.addView(leftIconView, new LinearLayout.LayoutParams(20 * dp, 20 * dp));
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, 44 * dp);
        leftLp.addRule(ALIGN_PARENT_START);
        leftLp.addRule(CENTER_VERTICAL);
        addView(leftView, leftLp);
        // Default back behaviour; setting another listener on getLeftView() replaces it, and
        // nothing happens when no Activity is found.
        leftView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        titleView = new TextView(context);
        titleView.setId(R.id.uikit_title_text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, 44 * dp);
        titleLp.addRule(CENTER_IN_PARENT);
        // Together with single line and end ellipsis, a title wider than 220dp is cut with an
        // ellipsis at that width.
        titleView.setMaxWidth(220 * dp);
        addView(titleView, titleLp);

        rightView = new LinearLayout(context);
        rightView.setId(R.id.uikit_title_right);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(14 * dp, 0, 14 * dp, 0);
        rightTitleView = new TextView(context);
        rightTitleView.setId(R.id.uikit_title_right_text);
        rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTitleView.setTextColor(Color.parseColor("#333333"));
        // The right text and icon start GONE and appear only through their XML attributes or the
        // getters below.
        rightTitleView.setVisibility(GONE);
        rightView.addView(rightTitleView);
        rightIconView = new ImageView(context);
        rightIconView.setId(R.id.uikit_title_right_icon);
        rightIconView.setVisibility(GONE);
        rightView.addView(rightIconView, new LinearLayout.LayoutParams(20 * dp, 20 * dp));
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, 44 * dp);
        rightLp.addRule(ALIGN_PARENT_END);
        rightLp.addRule(CENTER_VERTICAL);
        addView(rightView, rightLp);

        bottomView = new View(context);
        bottomView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Half a dp but never below one pixel: dp 3 gives 3 / 2 = 1 px, dp 1 gives 0 and is raised
        // to 1.
        LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp / 2));
        lineLp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomView, lineLp);

        // attrs is null when the bar is created from code, and then the defaults above stay.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YxTitleBar);
            // An absent yxTitle yields null, which leaves the title empty.
            setTitle(a.getString(R.styleable.YxTitleBar_yxTitle));
            String rightTitle = a.getString(R.styleable.YxTitleBar_yxRightTitle);
            if (!TextUtils.isEmpty(rightTitle)) {
                rightTitleView.setText(rightTitle);
                rightTitleView.setVisibility(VISIBLE);
            }
            int leftIcon = a.getResourceId(R.styleable.YxTitleBar_yxLeftIcon, 0);
            if (leftIcon != 0) {
                leftIconView.setImageResource(leftIcon);
            }
            int rightIcon = a.getResourceId(R.styleable.YxTitleBar_yxRightIcon, 0);
            if (rightIcon != 0) {
                rightIconView.setImageResource(rightIcon);
                rightIconView.setVisibility(VISIBLE);
            }
            // The divider and the back area are both shown unless their attribute is explicitly
            // false.
            bottomView.setVisibility(a.getBoolean(R.styleable.YxTitleBar_yxShowBottomLine, true) ? VISIBLE : GONE);
            leftView.setVisibility(a.getBoolean(R.styleable.YxTitleBar_yxShowLeft, true) ? VISIBLE : GONE);
            // The TypedArray goes back to the system pool once read and must not be used after
            // this.
            a.recycle();
        }
    }

    /**
     * Wrapping its content the bar keeps its own height (44dp plus padding): the divider is aligned to the
     * parent's bottom, which would otherwise stretch a wrap_content RelativeLayout over all the space offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with dp 3 and no padding, a wrap_content or AT_MOST height becomes exactly 132
        // px; an EXACTLY spec from the parent is kept unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight() + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        // Walks down wrapper base contexts until an Activity turns up; an application context, or
        // any chain without an Activity, ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public View getLeftView() {
        return leftView;
    }

    public ImageView getLeftIconView() {
        return leftIconView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getRightView() {
        return rightView;
    }

    /** the right text; shown as soon as it gets a text */
    public TextView getRightTitleView() {
        // Makes the text visible even while it is still empty, so asking for it without setting a
        // text leaves an empty view in the layout.
        rightTitleView.setVisibility(VISIBLE);
        return rightTitleView;
    }

    /** the right icon; shown as soon as it is asked for */
    public ImageView getRightIconView() {
        // Visibility is switched on at every call, even if no image is ever set.
        rightIconView.setVisibility(VISIBLE);
        return rightIconView;
    }

    public View getBottomView() {
        return bottomView;
    }
}
