/*
 * Supplies a title bar with two icon buttons on the right. The factory itself is the click
 * listener for both icons and dispatches by view id, turning the start icon into onRightStartClick
 * and the end icon into onRightEndClick. Every type, G_1 or not, gets the WHITE scheme.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;
import android.widget.ImageView;

import com.allalix.ui.R;

/**
 * 右侧两个按钮图标标题栏
 */

public class GTitleBarFactory extends TitleBarFactory implements View.OnClickListener {

    private ImageView iv_start_icon;

    private ImageView iv_end_icon;

    @Override
    public View createView() {
        return super.createView(R.layout.view_titlebar_right_type_g);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set, and any other view id is ignored.
        if (getClickListener() != null){
            int id = v.getId();
            if (id == R.id.yx_btn_right_start_icon) {
                getClickListener().onRightStartClick();
            } else if (id == R.id.yx_btn_right_end_icon) {
                getClickListener().onRightEndClick();
            }
        }
    }

    @Override
    public void onViewInflated(View view) {
        iv_start_icon = (ImageView) view.findViewById(R.id.yx_btn_right_start_icon);
        iv_end_icon = (ImageView) view.findViewById(R.id.yx_btn_right_end_icon);
        iv_start_icon.setOnClickListener(this);
        iv_end_icon.setOnClickListener(this);
        switch (getType()){
            case G_1:
                setColor(TitleBarColor.WHITE);
                break;
            default:
                setColor(TitleBarColor.WHITE);
                break;
        }
    }

    /**
     * Both icons must already have been bound by onViewInflated.
     */
    public GTitleBarFactory setIconResources(int startIconResource, int endIconResource){
        iv_start_icon.setImageResource(startIconResource);
        iv_end_icon.setImageResource(endIconResource);
        return this;
    }
}
