package com.allalix.yxrequest.marquee.entity;

import java.io.Serializable;

/**
 * One line of the member purchase marquee.
 */
public class MarqueeInfo implements Serializable {
    private String information;

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }
}
