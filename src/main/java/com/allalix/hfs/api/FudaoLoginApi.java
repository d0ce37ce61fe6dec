package com.allalix.hfs.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Flowable;

/**
 * ARouter provider; the phone check reports its answer asynchronously as a Flowable.
 */
public interface FudaoLoginApi extends IProvider {
    void setLoginEnabled(boolean enabled);

    Flowable<Boolean> isPhoneRegistered(String phone);

    /** Logs the tutoring side in with the token of this account (WeChatBindPhoneCodePresenter). */
    Flowable<com.allalix.networkmodule.request.YxHttpResult> login(String fdToken);
}
