/*
 * Combines the switchable two-tab body with a single right-hand text button: setup inflates the
 * type-E right layout through createView and then the tab body through createBody. Tab selection
 * colours the selected label r11 and the other r09. The body always uses the r01 line colour on a
 * WHITE bar.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;
import android.widget.TextView;

import com.allalix.ui.R;

/**
 * 左右切换的标题栏(右侧文字按钮)
 */

public class ETitleBarFactory extends SwitchTitleBarFactory {

    private TextView tv_right_e;

    @Override
    public View createView() {
        return super.createView(R.layout.view_titlebar_right_type_e);
    }

    public ETitleBarFactory setText4(String text) {
        tv_right_e.setText(text);
        return this;
    }

    @Override
    public View createBody() {
        return super.createBody();
    }

    @Override
    public void select(int position) {
        super.select(position);
        if (position == 0) {
            setTextColors(getContext().getResources().getColor(R.color.r11), getContext().getResources().getColor(R.color.r09));
        } else {
            setTextColors(getContext().getResources().getColor(R.color.r09), getContext().getResources().getColor(R.color.r11));
        }
    }

    @Override
    public void onViewInflated(View view) {
        // The right text button reports onRightClick. No colour is set here because onBodyCreated
        // sets it afterwards during setup.
        tv_right_e = (TextView) view.findViewById(R.id.yx_btn_right_e);
        tv_right_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener() != null) {
                    getClickListener().onRightClick();
                }
            }
        });
    }

    @Override
    public void onBodyCreated(View view) {
        super.onBodyCreated(view);
        setLineColor(getContext().getResources().getColor(R.color.r01));
        setColor(TitleBarColor.WHITE);
    }
}
