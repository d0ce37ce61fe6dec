/*
 * Serializable event that names a recharge or purchase by a type string, normally one of the
 * constants below, plus an optional channel; both fields can be changed through the setters.
 */
package com.allalix.hfs.event;

import java.io.Serializable;

public class ReChargeEvent implements Serializable {
    public static final String RECHARGE_POINT_MALL_GOOD = "point_mail";
    public static final String RECHARGE_LIVE = "live";
    public static final String SXB = "sxb";
    public static final String RECHARGE_XUEBI = "xuebi";
    public static final String RECHARGE_VIP = "vip";
    private String type;
    private String channel;

    /**
     * Leaves channel null, so anything reading getChannel must handle a missing channel.
     */
    public ReChargeEvent(String type) {
        this.type = type;
    }

    public ReChargeEvent(String type, String channel) {
        this.type = type;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
    public String getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setType(String type) {
        this.type = type;
    }
}
