package com.allalix.yxrequest.knowledgeBase.request;

import java.io.Serializable;

/**
 * Body choosing the book of the knowledge time line.
 */
public class SetTimeLineBookReq implements Serializable {
}
