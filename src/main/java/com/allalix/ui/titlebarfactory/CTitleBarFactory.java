/*
 * Supplies a title bar whose right side is either one combined text-and-icon button or a container
 * holding a separate text and icon. onViewInflated binds all four views, wires each clickable one
 * to its own listener callback and, from the type, makes exactly one of the two layouts visible.
 * setText3 and setIconResource3 then route to whichever layout is showing, so they depend on that
 * visibility having been set first.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allalix.ui.R;

/**
 * 标题栏右侧支持一个的文字一个图标按钮C
 */

public class CTitleBarFactory extends TitleBarFactory {

    private TextView tv_right_c;
    private ImageView iv_right_icon;
    private TextView tv_right_text;
    private LinearLayout ll_right_container;

    public CTitleBarFactory setText3(String text) {
        // The visibility of the combined button decides the mode: under C_1 the text goes to it,
        // and under C_2 it goes to the separate text view.
        if (tv_right_c.getVisibility() == View.VISIBLE) {
            tv_right_c.setText(text);
        } else {
            tv_right_text.setText(text);
        }
        return this;
    }

    @Override
    public View createView() {
        return super.createView(R.layout.view_titlebar_right_type_c);
    }

    public CTitleBarFactory setIconResource3(int resId) {
        if (tv_right_c.getVisibility() == View.VISIBLE) {
            // In combined mode the icon becomes the button's left compound drawable at its
            // intrinsic size instead of a separate image.
            tv_right_c.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(resId), null, null, null);
        } else {
            iv_right_icon.setImageResource(resId);
        }
        return this;
    }

    /**
     * Affects only the separate text view, so it has no visible effect in the combined C_1 layout,
     * where that view's container is hidden.
     */
    public CTitleBarFactory setTextColor3(int color) {
        tv_right_text.setTextColor(color);
        return this;
    }

    @Override
    public void onViewInflated(View view) {
        tv_right_c = (TextView) view.findViewById(R.id.yx_btn_right_c);
        iv_right_icon = (ImageView) view.findViewById(R.id.yx_btn_right_icon);
        tv_right_text = (TextView) view.findViewById(R.id.yx_btn_right_text);
        ll_right_container = (LinearLayout) view.findViewById(R.id.yx_btn_right_container);
        // The combined button reports onRightClick, the separate icon reports onRightEndClick and
        // the separate text reports onRightStartClick.
        tv_right_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener() != null) {
                    getClickListener().onRightClick();
                }
            }
        });
        iv_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener() != null) {
                    getClickListener().onRightEndClick();
                }
            }
        });
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener() != null) {
                    getClickListener().onRightStartClick();
                }
            }
        });
        // Unknown types behave like C_1.
        switch (getType()) {
            case C_1:
                tv_right_c.setVisibility(View.VISIBLE);
                ll_right_container.setVisibility(View.GONE);
                setColor(TitleBarColor.WHITE);
                break;
            case C_2:
                tv_right_c.setVisibility(View.GONE);
                ll_right_container.setVisibility(View.VISIBLE);
                setColor(TitleBarColor.RED);
                break;
            default:
                tv_right_c.setVisibility(View.VISIBLE);
                ll_right_container.setVisibility(View.GONE);
                setColor(TitleBarColor.WHITE);
                break;
        }
    }
}
