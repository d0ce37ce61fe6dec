/*
 * Holds the shared title bar views so the factories can reach them: the root and content views,
 * the title text, the icon, the bar layout and the right-hand container. Its setters are filled in
 * from outside, and each getter returns null until its setter has been called.
 */
package com.allalix.ui.titlebarfactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 公共的view
 */

public class TitleBarBaseView {

    private View rootView;

    private View contentView;

    private TextView tvTitle;

    private ImageView ivIcon;

    private RelativeLayout rlTitleBar;

    private LinearLayout llContainer;

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public View getContentView() {
        return contentView;
    }

    public LinearLayout getContainer() {
        return llContainer;
    }

    public View getRootView() {
        return rootView;
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public ImageView getIcon() {
        return ivIcon;
    }

    public RelativeLayout getBar() {
        return rlTitleBar;
    }

    public void setIcon(ImageView icon) {
        ivIcon = icon;
    }

    public void setTitle(TextView title) {
        tvTitle = title;
    }

    public void setContainer(LinearLayout container) {
        llContainer = container;
    }

    public void setBar(RelativeLayout bar) {
        rlTitleBar = bar;
    }

    /** hides the right-side actions and returns the bar, the view whose height the overlay keeps free */
    public View hideRightContainer() {
        // Skips the hide when no container was set and falls back to the bar layout when no root
        // view was set, so the result is null only if neither was provided.
        if (llContainer != null) {
            llContainer.setVisibility(View.GONE);
        }
        return rootView != null ? rootView : rlTitleBar;
    }
}
