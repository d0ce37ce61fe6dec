/*
 * The authorisation code is final: the constructor sets it once and getCode returns it exactly as
 * passed, null included.
 */
package com.allalix.hfs.event;

/**
 * EventBus event: WeChat authorised the sign-in for the tutoring (辅导) login; carries the
 * authorisation code that the login request sends to the server.
 */
public class FdLoginEvent {

    private final String code;

    public FdLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
