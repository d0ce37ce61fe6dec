package com.allalix.yxrequest.knowledgeBase.request;

import java.io.Serializable;

/**
 * Body of the knowledge time line settings.
 */
public class TimeLineConfigReq implements Serializable {
}
