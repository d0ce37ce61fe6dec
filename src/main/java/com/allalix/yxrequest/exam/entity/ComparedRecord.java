package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;

/**
 * Comparison record of an exam.
 */
public class ComparedRecord implements Serializable {
}
