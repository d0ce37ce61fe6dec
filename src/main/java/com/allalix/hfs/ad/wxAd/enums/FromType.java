/*
 * Names where a WeChat sign-in began; getValue gives the text carried as the auth request state,
 * so the reply can be matched to its start.
 */
package com.allalix.hfs.ad.wxAd.enums;

/**
 * Where a WeChat sign-in was started; it travels as the state of the WeChat auth request.
 */
public enum FromType {
    WECHATE_LOGIN("wechat_login"),
    WECHATE_FD_LOGIN("wechat_fd_login");

    private final String value;

    FromType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
