/*
 * Supplies a title bar with one text button on the right. createView inflates the type-B layout
 * through the base class, whose onViewInflated hook binds the text view, forwards its clicks as
 * onRightClick and styles it by type. The setters then change that same text view, so they only
 * work once it has been inflated. The hide and show methods do nothing if called earlier.
 */
package com.allalix.ui.titlebarfactory;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allalix.ui.R;
import com.allalix.ui.YxDisplayUtil;

/**
 * 标题栏右侧支持一个文字B
 */

public class BTitleBarFactory extends TitleBarFactory {

    private TextView tv_right_b;

    public BTitleBarFactory setText2(String text) {
        tv_right_b.setText(text);
        return this;
    }

    @Override
    public View createView() {
        return super.createView(R.layout.view_titlebar_right_type_b);
    }

    /**
     * 设置文字宽度(单位dp)
     * @param width 要设置的宽度的dp值
     */
    private void setWidth(int width) {
        // The width arrives in dp and is converted to pixels by YxDisplayUtil.dpToPx before it is
        // stored in the existing layout params; setLayoutParams is called again so the new width
        // is applied.
        ViewGroup.LayoutParams lp = tv_right_b.getLayoutParams();
        lp.width = YxDisplayUtil.dpToPx(getContext(), width);
        tv_right_b.setLayoutParams(lp);
    }

    /**
     * A plain colour set here replaces the colour state list chosen by type in onViewInflated, so
     * it must be called after setup.
     */
    public BTitleBarFactory setTextColor2(int color) {
        tv_right_b.setTextColor(color);
        return this;
    }

    @Override
    public void onViewInflated(View view) {
        tv_right_b = (TextView) view.findViewById(R.id.yx_btn_right_b);
        tv_right_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener() != null) {
                    getClickListener().onRightClick();
                }
            }
        });
        // Sizes are in sp, and only B_2 uses 14 while the others use 17. B_1, B_2 and unknown
        // types share the b12 selector on a WHITE bar; B_3 and B_4 share the b3 selector and
        // differ only in a YELLOW versus RED background.
        switch (getType()) {
            case B_1:
                tv_right_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv_right_b.setTextColor(getContext().getResources().getColorStateList(R.drawable.yx_titlebar_b12_selector));
                setColor(TitleBarColor.WHITE);
                break;
            case B_2:
                tv_right_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_right_b.setTextColor(getContext().getResources().getColorStateList(R.drawable.yx_titlebar_b12_selector));
                setColor(TitleBarColor.WHITE);
                break;
            case B_3:
                tv_right_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv_right_b.setTextColor(getContext().getResources().getColorStateList(R.drawable.yx_titlebar_b3_selector));
                setColor(TitleBarColor.YELLOW);
                break;
            case B_4:
                tv_right_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv_right_b.setTextColor(getContext().getResources().getColorStateList(R.drawable.yx_titlebar_b3_selector));
                setColor(TitleBarColor.RED);
                break;
            default:
                tv_right_b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                tv_right_b.setTextColor(getContext().getResources().getColorStateList(R.drawable.yx_titlebar_b12_selector));
                setColor(TitleBarColor.WHITE);
                break;
        }
    }
    /**
     * Does nothing if the text view has not been bound yet.
     */
    public BTitleBarFactory hideRightButton() {
        if (tv_right_b != null) {
            tv_right_b.setVisibility(View.GONE);
        }
        return this;
    }

    public BTitleBarFactory showRightButton() {
        if (tv_right_b != null) {
            tv_right_b.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
