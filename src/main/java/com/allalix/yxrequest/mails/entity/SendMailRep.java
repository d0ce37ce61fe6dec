package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;

/**
 * Answer to sending a mail.
 */
public class SendMailRep implements Serializable {
}
