package com.allalix.yxrequest.payments.entity;

import java.io.Serializable;

/**
 * Answer to a member code verification.
 */
public class MemberCodeVerification implements Serializable {
}
