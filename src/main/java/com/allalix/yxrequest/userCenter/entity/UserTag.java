/*
 * Wraps a single user tag string in a Serializable holder; the tag stays null until setUserTag is
 * called.
 */
package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

/**
 * 用户标签
 */

public class UserTag implements Serializable {

    private String userTag;

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }
}
