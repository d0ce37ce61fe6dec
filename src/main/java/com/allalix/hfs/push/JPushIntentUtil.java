/*
 * Turns the JSON payload of a push message into an AdData and opens the page it points to on top
 * of the current activity. handlePushIntent records an analytics event and parses the payload, and
 * openAdPage builds the intent through the app's intent helper and starts it.
 */
package com.allalix.hfs.push;

import android.content.Context;
import android.content.Intent;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.config.entity.AdData;


public class JPushIntentUtil {

    public static final String TAG = "JPushIntentUtil";
	
	/**
	 * 处理JPush推送过来的intent
	 */
    public static void handlePushIntent(Context context, String json) {
        UmengEvent.onEvent(context, "kf_zdh_pushxx");
        AdData pushMsg = JsonUtils.fromJson(json, AdData.class);
        if (pushMsg != null) {
            openAdPage(pushMsg);
        }
    }

    private static void openAdPage(AdData data) {
        try {
            // Any failure here, such as no top activity or one that is not a BaseActivity, is
            // swallowed and the push opens nothing.
            BaseActivity topActivity = (BaseActivity) BaseActivity.getTopActivity();
            Intent intent = HfsApp.getInstance().getIntentHelp().prepare(topActivity, data)
                    .createIntent(topActivity, data);
            if(HfsApp.getInstance().isParentClient()){  // 家长端才需要统计
                UmengEvent.onEvent(topActivity,"hfs_parent_jpush_click"); // 家长端推送点击数预估
            }
            if(intent != null){
                // NEW_TASK lets the launch start from outside a normal activity flow, and
                // CLEAR_TOP removes activities above an existing instance of the target.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                topActivity.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }
}
