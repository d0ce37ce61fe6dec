package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

/**
 * Answer to using a coupon.
 */
public class UseCoupon implements Serializable {
}
