/*
 * Handles the intents WeChat sends back after a sign-in request. onCreate and onNewIntent pass
 * each intent to the IWXAPI, which calls onResp, and onResp turns a successful SendAuth answer
 * into an EventBus event chosen by its state. A failure ends in a toast and posts no event.
 */
package com.brideza.banxue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.ad.wxAd.enums.FromType;
import com.allalix.hfs.event.FdLoginEvent;
import com.allalix.hfs.event.WxLoginEvent;
import com.allalix.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's answer to the sign-in request of WXUtil.sendAuthRequest: the auth code goes to the
 * login screen that asked (its state names it): the tutoring authorisation (FdLoginEvent) or the
 * account login (WxLoginEvent).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, HfsApp.getInstance().getWxId());
        api.handleIntent(getIntent(), this);
        // The activity closes right after handing the intent on, so the login screen learns the
        // result only through the posted event.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest answer.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type is dropped silently.
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        if (auth.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showToast(this, auth.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录" : "微信授权失败");
            return;
        }
        // equals is called on the known value, so a null state matches nothing. A state that
        // matches neither login drops the code without a toast.
        if (FromType.WECHATE_FD_LOGIN.getValue().equals(auth.state)) {
            EventBus.getDefault().post(new FdLoginEvent(auth.code));
        } else if (FromType.WECHATE_LOGIN.getValue().equals(auth.state)) {
            EventBus.getDefault().post(new WxLoginEvent(auth.code));
        }
    }
}
