package com.allalix.yxrequest.users.entity;

import java.io.Serializable;

/**
 * The push tags of the user.
 */
public class PushTagInfo implements Serializable {
}
