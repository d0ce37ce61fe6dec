package com.allalix.yxrequest.wrongItems.request;

import java.io.Serializable;

/**
 * Body marking a wrong question.
 */
public class MarkReq implements Serializable {
}
