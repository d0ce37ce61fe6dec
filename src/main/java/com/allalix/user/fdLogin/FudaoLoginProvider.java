/*
 * Registered under a route path as the FudaoLoginApi service. Both queries answer locally and at
 * once as single-item Flowables, without any network call. login stores the token through
 * HfsCommonPref, where AuthPresenter's requestToken reads it back. loginEnabled lets callers
 * switch that storing off.
 */
package com.allalix.user.fdLogin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.api.FudaoLoginApi;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.Flowable;

/**
 * The tutoring ("AI 辅导") side of a login: it signs in with the tutoring token of the account, which is
 * kept so that the authorisation page (AuthActivity) can hand it to the tutoring app.
 */
@Route(path = "/user/fudaoLogin")
public class FudaoLoginProvider implements FudaoLoginApi {

    /**
     * Starts enabled. While it is false, login only reports failure.
     */
    private boolean loginEnabled = true;

    @Override
    public void init(Context context) {
    }

    @Override
    public void setLoginEnabled(boolean enabled) {
        loginEnabled = enabled;
    }

    /** Whether the phone is the account signed in on this device. */
    @Override
    public Flowable<Boolean> isPhoneRegistered(String phone) {
        AccountDb account = HfsCommonPref.getAccountDb();
        // Compares against the account of the stored AccountDb rather than asking a server. A null
        // account or an empty phone gives false.
        return Flowable.just(account != null && !TextUtils.isEmpty(phone) && phone.equals(account.getAccount()));
    }

    @Override
    public Flowable<YxHttpResult> login(String fdToken) {
        YxHttpResult result = new YxHttpResult();
        // A disabled login or an empty token fails with code -1, and nothing is stored. Otherwise
        // the token is saved and the code is 0.
        if (!loginEnabled || TextUtils.isEmpty(fdToken)) {
            result.setCode(-1);
            result.setMsg("辅导登录失败");
        } else {
            HfsCommonPref.saveFdToken(fdToken);
            result.setCode(0);
        }
        return Flowable.just(result);
    }
}
