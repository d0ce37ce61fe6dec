package com.allalix.yxrequest.enums;

/**
 * 文 件 名:   LoginType.java
 * 描     述: 登录类型1空中课堂 2小程序 3 b端
 */
public enum LoginType {
    /**
     * The int value is what is sent; keep it in step with the numbering in the header comment.
     */
    HFS(1),WECHAT(2),B_PORT(3);

    int value;
    LoginType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
