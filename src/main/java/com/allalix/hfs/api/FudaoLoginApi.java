package com.allalix.hfs.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Flowable;

/**
 * ARouter provider; the phone check reports its answer asynchronously as a Flowable.
 */
public interface FudaoLoginApi extends IProvider {
    void setLoginEnabled(boolean enabled);

    Flowable<Boolean> isPhoneRegistered(String phone);
}
