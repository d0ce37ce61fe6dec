/*
 * Reuses PrepayParams unchanged, including getWechatArg's fallback to a new empty WeChatInfo.
 */
package com.allalix.yxrequest.payments.entity;

public class PaymentsResult extends PrepayParams {

}
