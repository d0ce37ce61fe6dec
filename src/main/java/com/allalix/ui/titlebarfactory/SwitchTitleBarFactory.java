/*
 * Builds a centred two-tab switch in place of the title text. createBody inflates the switch
 * layout and hands it to addToContainer, which hides the title, centres the body in the bar, binds
 * its labels, underline views and circle markers, and wires the tab clicks. createBody then calls
 * onBodyCreated, which selects the left tab. Subclasses override select and onBodyCreated to add
 * colours, and the setters assume the body has already been created.
 */
package com.allalix.ui.titlebarfactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalix.ui.R;

/**
 * 切换型标题栏
 */

public class SwitchTitleBarFactory extends TitleBarFactory {

    /**
     * Position values for select: 0 is the left tab and 1 is the right.
     */
    public static final int LEFT_INDEX = 0;
    public static final int RIGHT_INDEX = 1;
    private TextView tv_title_text_left;
    private TextView tv_title_text_right;
    private TextView tv_title_text_left_line;
    private TextView tv_title_text_right_line;
    private TextView iv_left_text_circle;
    private TextView iv_right_text_circle;

    public TitleBarFactory setTexts(String left, String right) {
        tv_title_text_left.setText(left);
        tv_title_text_right.setText(right);
        return this;
    }

    @Override
    public View createBody() {
        // Inflated without a parent. addToContainer must run before onBodyCreated, because the
        // default selection touches the underline views it binds.
        View body = LayoutInflater.from(getContext()).inflate(R.layout.view_titlebar_switch, null, false);
        addToContainer(body);
        onBodyCreated(body);
        return body;
    }

    public TitleBarFactory addToContainer(View body) {
        // The title text is hidden, and the body takes the centre of the bar at full height.
        getBaseView().getTitle().setVisibility(View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        getBaseView().getBar().addView(body, lp);

        tv_title_text_left = (TextView) body.findViewById(R.id.tv_title_text_left);
        tv_title_text_right = (TextView) body.findViewById(R.id.tv_title_text_right);
        tv_title_text_left_line = (TextView) body.findViewById(R.id.tv_title_text_left_line);
        tv_title_text_right_line = (TextView) body.findViewById(R.id.tv_title_text_right_line);
        iv_left_text_circle = (TextView) body.findViewById(R.id.iv_left_text_circle);
        iv_right_text_circle = (TextView) body.findViewById(R.id.iv_right_text_circle);
        // Both circle markers start hidden; setLeftCircleVisible and setRightCircleVisible reveal
        // them.
        iv_left_text_circle.setVisibility(View.GONE);
        iv_right_text_circle.setVisibility(View.GONE);
        body.findViewById(R.id.rl_title_text_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener hears of the click, and select is
                // overridable, so a subclass's recolouring applies on every tap.
                select(LEFT_INDEX);
                if (getClickListener() != null) {
                    getClickListener().onLeftTabClick();
                }
            }
        });
        body.findViewById(R.id.rl_title_text_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(RIGHT_INDEX);
                if (getClickListener() != null) {
                    getClickListener().onRightTabClick();
                }
            }
        });
        return this;
    }

    public void select(int position) {
        // Only 0 shows the left underline; any other value, including a negative one, shows the
        // right one.
        if (position == 0) {
            tv_title_text_left_line.setVisibility(View.VISIBLE);
            tv_title_text_right_line.setVisibility(View.GONE);
        } else {
            tv_title_text_left_line.setVisibility(View.GONE);
            tv_title_text_right_line.setVisibility(View.VISIBLE);
        }
    }

    public TitleBarFactory setLeftCircleColor(int color) {
        iv_left_text_circle.setBackgroundColor(color);
        return this;
    }

    /**
     * Both underlines share one colour, and only the visible one is seen.
     */
    public TitleBarFactory setLineColor(int color) {
        tv_title_text_left_line.setBackgroundColor(color);
        tv_title_text_right_line.setBackgroundColor(color);
        return this;
    }

    public TitleBarFactory setRightCircleColor(int color) {
        iv_right_text_circle.setBackgroundColor(color);
        return this;
    }

    public TitleBarFactory setTextColors(int left, int right) {
        tv_title_text_left.setTextColor(left);
        tv_title_text_right.setTextColor(right);
        return this;
    }

    /**
     * DTitleBarFactory and ETitleBarFactory call this first and then apply their own colours.
     */
    public void onBodyCreated(View body) {
        select(LEFT_INDEX);
    }

    public TitleBarFactory setLeftCircleVisible(boolean visible) {
        iv_left_text_circle.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleBarFactory setRightCircleVisible(boolean visible) {
        iv_right_text_circle.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
