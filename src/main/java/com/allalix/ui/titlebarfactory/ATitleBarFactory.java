/*
 * Supplies a title bar whose right side holds one clickable icon: createView inflates the type-A
 * layout into the shared container, and the onViewInflated hook binds the icon, forwards its
 * clicks as onRightClick and picks the bar colour from the configured type.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;
import android.widget.ImageView;

import com.allalix.ui.R;

/**
 * 标题栏右侧支持一个图标A
 */

public class ATitleBarFactory extends TitleBarFactory {

    private ImageView iv_right_a;

    @Override
    public View createView() {
        return super.createView(R.layout.view_titlebar_right_type_a);
    }

    /**
     * Only works after createView, because the icon field is bound in onViewInflated.
     */
    public ATitleBarFactory setIconResource2(int resId) {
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
        // A_2 and A_3 select RED and YELLOW, while A_1 and any other type fall back to WHITE.
        switch (getType()) {
            case A_1:
                setColor(TitleBarColor.WHITE);
                break;
            case A_2:
                setColor(TitleBarColor.RED);
                break;
            case A_3:
                setColor(TitleBarColor.YELLOW);
                break;
            default:
                setColor(TitleBarColor.WHITE);
                break;
        }
    }
}
