package com.allalix.yxrequest.mails.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A system mail: its text, time, the gifts it carries (receiveStatus 1 not yet received, 2 received) and refund information.
 */
public class BoxInfo implements Serializable {
    private String id;
    private String content;
    private long time;
    private long giftExpireTime;
    private int receiveStatus;
    private List<Gift> gifts;
    private RefundInfo refundInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getGiftExpireTime() {
        return giftExpireTime;
    }

    public void setGiftExpireTime(long giftExpireTime) {
        this.giftExpireTime = giftExpireTime;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Refund progress linked from the mail: the page to open and its process status.
     */
    public static class RefundInfo implements Serializable {
        private String url;
        private int processStatus;

        public String getUrl() {
            return url;
        }

        public int getProcessStatus() {
            return processStatus;
        }
    }
}
