/*
 * Posts a BindLoadEvent on the default EventBus to request the bind-loading screen. It posts only
 * when HfsApp reports isCheckedBind and the top activity's simple class name doesn't contain
 * BindLoadingActivity, so nothing is posted while that screen is on top.
 */
package com.allalix.hfs.utils;

import android.app.Activity;
import android.content.Context;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.BindLoadEvent;

import org.greenrobot.eventbus.EventBus;

public class ToLoading {

    Context context;

    public ToLoading(Context context) {
        this.context = context;
    }

    /**
     * 展示加载页面
     */
    public void showBindLoading() {
        if (!HfsApp.getInstance().isCheckedBind()) {
            return;
        }
        Activity activity = BaseActivity.getTopActivity();
        if (activity != null) {
            if (activity.getClass().getSimpleName().contains("BindLoadingActivity")) {
                return;
            }
        }
        EventBus.getDefault().post(new BindLoadEvent());
    }

}
