package com.allalix.yxrequest.payments.request;

import java.io.Serializable;

/**
 * Body receiving a group of system coupons.
 */
public class CouponGroupReq implements Serializable {
}
