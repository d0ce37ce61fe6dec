package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

/**
 * The analysis a non-member chose for an exam.
 */
public class M3Choice implements Serializable {
}
