/*
 * Red notice view built from an inflated layout holding a dot image and a count text. initView
 * sets the count text's first visibility from the showNoticeCount attribute and sets its text to
 * "0". After that, setNoticeCount alone controls the count text: it stores the value and shows it
 * whenever it is above zero.
 */
package com.allalix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoticeRedView extends FrameLayout {

    private ImageView circleView;

    private TextView countView;

    /**
     * Last value passed to setNoticeCount; 0 until the first call.
     */
    private int noticeCount;

    public NoticeRedView(@NonNull Context context) {
        this(context, null);
    }

    public NoticeRedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeRedView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(R.layout.yx_notice_red_view, this, true);
        circleView = root.findViewById(R.id.notice_circle_iv);
        countView = root.findViewById(R.id.notice_count_tv);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NoticeRedView, defStyleAttr, 0);
        boolean showNoticeCount = typedArray.getBoolean(R.styleable.NoticeRedView_showNoticeCount, false);

        // This only sets the initial state; the next setNoticeCount call overrides it.
        if (showNoticeCount) {
            countView.setVisibility(VISIBLE);
        } else {
            countView.setVisibility(GONE);
        }
        countView.setText("0");
        typedArray.recycle();
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
        // No upper cap: 150 shows "150", while 0 or a negative count hides the text.
        countView.setVisibility(noticeCount > 0 ? VISIBLE : GONE);
        countView.setText(String.valueOf(noticeCount));
    }
}
