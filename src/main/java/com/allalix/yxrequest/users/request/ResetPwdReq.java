package com.allalix.yxrequest.users.request;

import java.io.Serializable;

/**
 * Body of a password reset.
 */
public class ResetPwdReq implements Serializable {
}
