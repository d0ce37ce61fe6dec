package com.allalix.yxrequest.shopping.request;

import java.io.Serializable;

/**
 * Body naming an exam.
 */
public class ExamIdReq implements Serializable {
}
