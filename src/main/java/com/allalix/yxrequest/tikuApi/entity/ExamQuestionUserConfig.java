package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;

/**
 * The user's settings of exam questions.
 */
public class ExamQuestionUserConfig implements Serializable {
}
