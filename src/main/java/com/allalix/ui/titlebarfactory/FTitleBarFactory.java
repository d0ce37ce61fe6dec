/*
 * Swaps the type-E right text button for the type-A icon button while keeping, unchanged, the tab
 * selection colours and WHITE body styling inherited from ETitleBarFactory.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;
import android.widget.ImageView;

import com.allalix.ui.R;

/**
 * 左右切换的标题栏(带icon)
 */

public class FTitleBarFactory extends ETitleBarFactory {

    private ImageView iv_right_a;

    @Override
    public View createView() {
        return super.createView(R.layout.view_titlebar_right_type_a);
    }

    /**
     * Needs the icon bound by onViewInflated, so call it only after setup.
     */
    public FTitleBarFactory setIconResource4(int resId) {
        iv_right_a.setImageResource(resId);
        return this;
    }

    @Override
    public void onViewInflated(View view) {
        iv_right_a = (ImageView) view.findViewById(R.id.yx_btn_right_a);
        iv_right_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener() != null) {
                    getClickListener().onRightClick();
                }
            }
        });
    }
}
