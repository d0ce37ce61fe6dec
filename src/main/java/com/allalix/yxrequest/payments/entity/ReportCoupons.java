package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

/**
 * The report coupons of a good type.
 */
public class ReportCoupons implements Serializable {
}
