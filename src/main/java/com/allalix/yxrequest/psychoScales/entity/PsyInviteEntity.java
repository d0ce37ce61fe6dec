package com.allalix.yxrequest.psychoScales.entity;

import java.io.Serializable;

/**
 * A psychological test invitation, identified by its number.
 */
public class PsyInviteEntity implements Serializable {
    private String no;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
