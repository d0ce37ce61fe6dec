package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

/**
 * The reward received for a task.
 */
public class TaskReward implements Serializable {
}
