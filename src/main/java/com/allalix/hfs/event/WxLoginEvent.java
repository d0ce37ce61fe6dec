/*
 * Holds one authorisation code, set once at construction and returned unchanged by getCode for the
 * event's subscriber.
 */
package com.allalix.hfs.event;

/**
 * EventBus event: WeChat authorised the account login (state "wechat_login"); carries the
 * authorisation code the login screen trades for the account.
 */
public class WxLoginEvent {

    private final String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
