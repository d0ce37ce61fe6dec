package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;

/**
 * The free gifts of members for one virtual good.
 */
public class MemberFreeGifts implements Serializable {
}
