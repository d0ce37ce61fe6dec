package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;

/**
 * Answer to sending a verification code.
 */
public class VerifyCodeInfo implements Serializable {
}
