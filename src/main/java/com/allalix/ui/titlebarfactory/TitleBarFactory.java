/*
 * Base for the title bar factories, holding the context, type, click listener and shared views
 * that subclasses read. Callers set these first, and then setup runs createView followed by
 * createBody. A subclass's createView passes its layout to createView(int), which inflates it,
 * adds it to the shared right-hand container and calls onViewInflated so the subclass can bind and
 * style its views. setColor applies a colour scheme to the shared icon, title, bar background and
 * content view.
 */
package com.allalix.ui.titlebarfactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.allalix.ui.R;

/**
 * 标题栏(只支持一个)
 */

public class TitleBarFactory extends ITitleBar {

    private Context context;

    private View view;

    private TitleBarType type;

    private TitleBarClickListener clickListener;

    private TitleBarBaseView baseView;

    @Override
    public TitleBarFactory setText(String text) {
        // Requires setBaseView first, since the title view comes from the shared base view.
        baseView.getTitle().setText(text);
        return this;
    }

    public TitleBarFactory setTitle(String text) {
        return setText(text);
    }

    public TitleBarFactory setBackgroundResource2(int backgroundResource) {
        baseView.getBar().setBackgroundResource(backgroundResource);
        return this;
    }


    public TitleBarBaseView getBaseView() {
        return baseView;
    }

    public Context getContext() {
        return context;
    }

    public TitleBarClickListener getClickListener() {
        return clickListener;
    }

    public TitleBarType getType() {
        return type;
    }

    public TitleBarFactory hideIcon(){
        baseView.getIcon().setVisibility(View.GONE);
        return this;
    }

    public TitleBarFactory hideContainer(){
        baseView.getContainer().setVisibility(View.GONE);
        return this;
    }

    /**
     * No-op hook that createView(int) calls right after the inflated layout joins the container.
     */
    public void onViewInflated(View view){
    }

    /**
     * Right-side views are inflated before the body, so styling done in a body hook runs last and
     * overrides styling from the right-side hook; the base createView returns null, so a plain
     * factory adds nothing.
     */
    public void setup() {
        createView();
        createBody();
    }

    public TitleBarFactory showIcon(){
        baseView.getIcon().setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarFactory showContainer(){
        baseView.getContainer().setVisibility(View.VISIBLE);
        return this;
    }

    public void setType(TitleBarType type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 设置不同状态的标题及颜色
     *
     * @param color 对应TitleBarColor
     */
    public void setColor(TitleBarColor color) {
        // RED, YELLOW and BLUE share one scheme that hides the content view, and WHITE uses
        // another that shows it. Each passes its enum value, a colour resource id, as the bar
        // background.
        switch (color) {
            case RED:
            case YELLOW:
            case BLUE:
                baseView.getIcon().setImageResource(R.drawable.nav_button_back1_selector);
                baseView.getTitle().setTextColor(context.getResources().getColor(R.color.c01));
                setBackgroundResource2(color.getValue());
                baseView.getContentView().setVisibility(View.GONE);
                break;
            case WHITE:
                baseView.getIcon().setImageResource(R.drawable.nav_button_back2_selector);
                baseView.getTitle().setTextColor(context.getResources().getColor(R.color.r11));
                setBackgroundResource2(color.getValue());
                baseView.getContentView().setVisibility(View.VISIBLE);
                break;
            default:
                setBackgroundResource2(TitleBarColor.WHITE.getValue());
                break;
        }
    }

    public TitleBarFactory setIconResource(int iconDrawableResourceId){
        // Zero is ignored and leaves the current icon in place.
        if (iconDrawableResourceId != 0){
            baseView.getIcon().setImageResource(iconDrawableResourceId);
        }
        return this;
    }

    private TitleBarFactory addContainerView(View view){
        // Every inflated right-side view is appended to the shared container, so repeated
        // createView calls add more views.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        baseView.getContainer().addView(view, lp);
        return this;
    }

    /**
     * Each constant wraps a colour resource id that setColor uses as the bar background.
     */
    public enum TitleBarColor {
        WHITE(R.color.c01),
        YELLOW(R.color.y04),
        RED(R.color.r01),
        BLUE(R.color.b01);

        private int value;

        TitleBarColor(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public void setBaseView(TitleBarBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public TitleBarFactory setClickListener(TitleBarClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public View createView(int layout){
        // The view is stored, then added to the container before onViewInflated runs, so subclass
        // hooks see it already attached.
        view = LayoutInflater.from(context).inflate(layout, null, false);
        addContainerView(view);
        onViewInflated(view);
        return view;
    }

    @Override
    public View createView(Context context) {
        return super.createView(context);
    }

    @Override
    public View createView(Context context, int type) {
        return null;
    }

    /**
     *
     * @param visible true 时隐藏标题栏区间；false 时显示
     * @return
     */
    public TitleBarFactory setBarVisible(boolean visible){
        // Hooks that call setColor during setup also set this visibility, so a call made before
        // setup can be overwritten.
        baseView.getContentView().setVisibility(visible ? View.GONE : View.VISIBLE);
        return this;
    }
}
