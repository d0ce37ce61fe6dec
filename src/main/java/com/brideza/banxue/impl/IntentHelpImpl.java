/*
 * Provides app-level navigation and session actions for the shared intent-help base: opening a
 * prize by its type, opening customer service with a fixed scene id, and ending the session.
 * toLogin and revokeAuthorization return at once when no user is logged in. Otherwise both clear
 * cookies, user info and the login flag and stop push. toLogin also stops the heartbeat and
 * restarts the app at the login route in a fresh task.
 */
package com.brideza.banxue.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.AbstractIntentHelp;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseView;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.score.enums.ExamPage;
import com.allalix.hfs.utils.HeartBeatUtil;
import com.allalix.push.YxPush;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.activities.entity.Prize;

public class IntentHelpImpl extends AbstractIntentHelp {

    /**
     * Scene id that openCustomerService passes to openQuickStart.
     */
    private final String sceneId = "6480646b68256322c7d37356";

    @Override
    public void openPrize(Context context, Prize prize) {
        Intent intent = null;
        // Only the two HTML types build an intent. CommonHtml appends "/" and the activity id, so
        // url "u" with id "7" opens "u/7". Native opens paper analysis only for url "999", and
        // then context must be a BaseView. Coupon and TasteUpgrade do nothing, and other types
        // show an upgrade toast.
        switch (prize.getType()) {
            case RawHtml:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", prize.getActivityUrl());
                break;
            case CommonHtml:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", prize.getActivityUrl() + "/"
                        + prize.getActivityId());
                break;
            case Native:
                if (TextUtils.equals("999", prize.getActivityUrl())) {
                    examApi.openExamPage((BaseView) context, ExamPage.PAPER_ANALYSIS);
                }
                break;
            case Coupon:
            case TasteUpgrade:
                break;
            default:
                Toast.makeText(context, "请升级最新版查看活动！", Toast.LENGTH_SHORT).show();
                break;
        }

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void openCustomerService(Context context) {
        openQuickStart(context, sceneId);
    }

    @Override
    public void toLogin(Context context, boolean shouldShowHint) {
        if (!HfsApp.isUserLogin()) {
            return;
        }
        HfsApp.clearCookie();
        HfsApp.clearUserInfo();
        HfsApp.setIsLogin(false);
        YxPush.instance.unbindUser();
        YxPush.instance.stop();
        if (shouldShowHint) {
            ToastUtils.showShort(context, "登录状态异常");
        }
        HeartBeatUtil.INSTANCE.stop();
        // LogisticsCenter.completion resolves the route to its activity class, so a plain Intent
        // can carry NEW_TASK and CLEAR_TASK. These flags make login the only activity left in the
        // task.
        Postcard postcard = ARouter.getInstance().build("/app/companionLoginActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(context, postcard.getDestination());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void revokeAuthorization(Context context) {
        if (!HfsApp.isUserLogin()) {
            return;
        }
        // Unlike toLogin, this also resets the privacy-agreed flag, but it neither stops the
        // heartbeat nor opens login.
        CommonSPCache.setPrivacyAgreed(false);
        HfsApp.clearCookie();
        HfsApp.clearUserInfo();
        HfsApp.setIsLogin(false);
        YxPush.instance.unbindUser();
        YxPush.instance.stop();
    }
}
