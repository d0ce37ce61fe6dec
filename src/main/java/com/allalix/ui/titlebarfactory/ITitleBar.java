/*
 * Declares the hooks a title bar factory builds on. The view creators return null by default, so
 * subclasses override only what they need, while the click listener setter, the title setter and
 * createView(Context, int) must be implemented.
 */
package com.allalix.ui.titlebarfactory;

import android.content.Context;
import android.view.View;

/**
 * 标题栏
 */

abstract class ITitleBar {

    public abstract TitleBarFactory setClickListener(TitleBarClickListener clickListener);

    public View createBody(){
        return null;
    }

    /**
     * 没有参数默认用于（标题栏右侧a,b,c,e,f,g）
     * @return  view
     */
    public View createView(){
        return null;
    }

    /**
     * 参数：addview实例(标题栏的右侧布局部分)
     * @return  view
     */
    public View createView(int layout){
        return null;
    }

    public View createView(Context context){
        return null;
    }

    abstract View createView(Context context, int type);

    public abstract TitleBarFactory setText(String text);
}
