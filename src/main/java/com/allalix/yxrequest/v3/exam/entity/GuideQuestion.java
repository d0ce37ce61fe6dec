package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

/**
 * A question the exam guide points out.
 */
public class GuideQuestion implements Serializable {
}
