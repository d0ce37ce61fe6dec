package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

/**
 * Publication status of an exam.
 */
public class ExamPublishStatus implements Serializable {
}
