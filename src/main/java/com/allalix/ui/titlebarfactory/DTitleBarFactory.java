/*
 * Configures the switchable two-tab title bar without a right button, adding text colouring to the
 * inherited tab selection and picking line and background colours by type.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;

import com.allalix.ui.R;

/**
 * 左右切换的标题栏(不带icon)
 */

public class DTitleBarFactory extends SwitchTitleBarFactory {

    @Override
    public View createBody() {
        return super.createBody();
    }

    @Override
    public void select(int position) {
        super.select(position);
        // The selected tab gets c01 and the other gets c01_50; for example, select(1) colours the
        // left text c01_50 and the right text c01.
        if (position == 0) {
            setTextColors(getContext().getResources().getColor(R.color.c01), getContext().getResources().getColor(R.color.c01_50));
        } else {
            setTextColors(getContext().getResources().getColor(R.color.c01_50), getContext().getResources().getColor(R.color.c01));
        }
    }

    @Override
    public void onBodyCreated(View view) {
        // The super call selects the left tab through the overridden select, so the text colours
        // are set before the type switch; the default case leaves the line colour unset.
        super.onBodyCreated(view);
        switch (getType()) {
            case D_1:
                setLineColor(getContext().getResources().getColor(R.color.c01));
                setColor(TitleBarColor.RED);
                break;
            case D_2:
                setLineColor(getContext().getResources().getColor(R.color.c01));
                setColor(TitleBarColor.YELLOW);
                break;
            default:
                setColor(TitleBarColor.RED);
                break;
        }
    }

}
