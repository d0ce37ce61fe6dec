/*
 * Carries a completion flag, a payment id and two payment argument values through accessors.
 */
package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

public class PrepayParams implements Serializable {
    private boolean complete;
    private String paymentId;

    /**
     * Never returns null. When no WeChatInfo is set, it returns a new empty one on each call
     * without storing it, so edits to that object are lost.
     */
    public WeChatInfo getWechatArg() {
        if (wechatArg == null) {
            return new WeChatInfo();
        }
        return wechatArg;
    }

    public void setWechatArg(WeChatInfo wechatArg) {
        this.wechatArg = wechatArg;
    }

    private WeChatInfo wechatArg;
    /**
     * The field is alipayArgV2 but its accessors are named alipayArg, so field-based mappers see
     * one key and accessor-based ones see the other.
     */
    private String alipayArgV2;

    public String getAlipayArg() {
        return alipayArgV2;
    }

    public void setAlipayArg(String alipayArg) {
        this.alipayArgV2 = alipayArg;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
