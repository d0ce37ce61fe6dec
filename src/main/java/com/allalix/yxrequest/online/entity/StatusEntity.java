/*
 * Request body for YuejuanService.updateStatus; it carries only the paper id.
 */
package com.allalix.yxrequest.online.entity;

import java.io.Serializable;

public class StatusEntity implements Serializable {
    private String paperid;

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }
}
