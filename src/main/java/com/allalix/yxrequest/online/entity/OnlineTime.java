package com.allalix.yxrequest.online.entity;

import java.io.Serializable;

/**
 * Server time of the online exam service.
 */
public class OnlineTime implements Serializable {
}
