package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;

/**
 * Points statistics of a period.
 */
public class WeekPoints implements Serializable {
}
