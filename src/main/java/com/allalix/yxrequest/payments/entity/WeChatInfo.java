package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

/**
 * Arguments of a WeChat payment.
 */
public class WeChatInfo implements Serializable {
}
