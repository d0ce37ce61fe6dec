/*
 * Payload type in the results of AdService.pushAdsLogs and collectMessage. It holds an int limit,
 * zero by default, and a msgId string, null until set.
 */
package com.allalix.yxrequest.ad.entity;

import java.io.Serializable;

public class MsgRespond implements Serializable {

    private int limit;
    private String msgId;

    public int getLimit() {
        return limit;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
