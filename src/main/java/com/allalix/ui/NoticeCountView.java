/*
 * Badge view holding three indicators from one inflated layout: a red dot, a count badge and an
 * alert icon. initView looks up the views, applies optional backgrounds, padding and text color
 * from XML attributes, and then hides the dot and the count. Callers set the count with
 * setSchoolNoticeCount. They drive the dot with setTypeNoticeCount, which keeps a count per type
 * and shows the dot while any type is above zero.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class NoticeCountView extends RelativeLayout {
    /**
     * 圆点红点
     */
    public static final int TYPE_CIRCLE = 0;
    /**
     * 最右侧红点
     */
    public static final int TYPE_SCHOOL = 2;

    /**
     * Limits the type argument of setTypeNoticeCount to the constants above at compile time;
     * source retention means it leaves nothing at runtime.
     */
    @IntDef({TYPE_CIRCLE,TYPE_SCHOOL})
    @Retention(RetentionPolicy.SOURCE)

    public  @interface CIRCLE_TYPE {

    }
    /**
     * 圆点红点
     */
    private TextView circleNoticeView;

    /**
     * 最右侧红点
     */
    private TextView schoolNoticeView;

    /**
     * 长得想叹号
     */
    private ImageView alertView;

    private RelativeLayout rootLayout;

    /**
     * Latest count for each notice type; putting the same type again replaces its value.
     */
    private Map<Integer,Integer> typeCounts = new HashMap<>();



    public NoticeCountView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NoticeCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NoticeCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        LayoutInflater.from(context).inflate(R.layout.yx_notice_count_view, this, true);
        circleNoticeView = (TextView) findViewById(R.id.tv_notice_circle);
        schoolNoticeView = (TextView) findViewById(R.id.tv_notice_count);
        alertView = (ImageView) findViewById(R.id.iv_notice);
        rootLayout= (RelativeLayout) findViewById(R.id.root);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NoticeCountView, defStyleAttr, 0);

        if (typedArray.hasValue(R.styleable.NoticeCountView_noticeCountViewBg)) {
            Drawable value = typedArray.getDrawable(R.styleable.NoticeCountView_noticeCountViewBg);
            schoolNoticeView.setBackgroundDrawable(value);
        }

        if (typedArray.hasValue(R.styleable.NoticeCountView_noticeCircleViewBg)) {
            Drawable value = typedArray.getDrawable(R.styleable.NoticeCountView_noticeCircleViewBg);
            circleNoticeView.setBackgroundDrawable(value);
        }
        if (typedArray.hasValue(R.styleable.NoticeCountView_noticeAlertBg)) {
            Drawable value = typedArray.getDrawable(R.styleable.NoticeCountView_noticeAlertBg);
            alertView.setImageDrawable(value);
        }
        // Padding is applied only when the right padding attribute is set. The left value then
        // defaults to 0 if absent, and top and bottom padding are set to 0.
        if (typedArray.hasValue(R.styleable.NoticeCountView_noticePaddingRight)) {
            int paddingRight = (int) typedArray.getDimension(R.styleable.NoticeCountView_noticePaddingRight, 0);
            int paddingLeft = (int) typedArray.getDimension(R.styleable.NoticeCountView_noticePaddingLeft, 0);

            rootLayout.setPadding(paddingLeft,0,paddingRight,0);
        }

        // Without a color attribute the count text is black.
        ColorStateList textColor = typedArray.getColorStateList(R.styleable.NoticeCountView_noticeCountTextColor);
        schoolNoticeView.setTextColor(textColor == null ?
                ColorStateList.valueOf(Color.BLACK) : textColor);
        typedArray.recycle();

        // Both indicators start hidden until a positive count arrives.
        setCircleNoticeCount(0);
        setSchoolNoticeCount(0);

    }

    private void setCircleNoticeCount(int count) {
        // Only visibility changes here; a count of zero or less hides the dot.
        circleNoticeView.setVisibility(count > 0 ? VISIBLE : GONE);
    }
    public void setAlertViewIcon(@DrawableRes int icon) {
        alertView.setImageResource(icon);
    }

    public final void setSchoolNoticeCount(int count) {
        schoolNoticeView.setVisibility(count > 0 ? VISIBLE : GONE);
        // Counts above 99 read "99+": 150 shows "99+", while 42 shows "42".
        schoolNoticeView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * Recomputes dot visibility over all stored types: after type 0 gets 3 and type 2 gets 0 the
     * dot shows, and it hides again once type 0 is set to 0.
     */
    public void setTypeNoticeCount(@CIRCLE_TYPE int type,int count) {
        typeCounts.put(type, count);
        circleNoticeView.setVisibility(hasAnyNotice() ? VISIBLE : GONE);
    }

    private boolean hasAnyNotice() {
        // Stops at the first positive count; an empty map gives false.
        for (Map.Entry<Integer, Integer> entry : typeCounts.entrySet()) {
            if (entry.getValue() > 0) return true;
        }
        return false;
    }
}
