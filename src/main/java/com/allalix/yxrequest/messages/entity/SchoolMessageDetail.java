package com.allalix.yxrequest.messages.entity;

import java.io.Serializable;

/**
 * Detail of a school message.
 */
public class SchoolMessageDetail implements Serializable {
}
