package com.allalix.yxrequest.psychoScales.request;

import java.io.Serializable;

/**
 * Body with the answers of a psychological test.
 */
public class AnswersReq implements Serializable {
}
