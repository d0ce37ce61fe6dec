package com.allalix.yxrequest.userRegister.request;

import java.io.Serializable;

/**
 * Body binding a phone number to an imported user.
 */
public class BindPhoneReq implements Serializable {
}
