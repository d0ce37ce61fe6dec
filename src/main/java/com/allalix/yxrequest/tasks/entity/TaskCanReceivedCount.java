package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

/**
 * How many task rewards can be received.
 */
public class TaskCanReceivedCount implements Serializable {
}
