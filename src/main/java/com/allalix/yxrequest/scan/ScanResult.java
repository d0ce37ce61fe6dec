/*
 * Result of a scan with auth, link, params and an int type, exposed only through getters. The
 * class has no setters and no constructor that takes values, so within this code the fields keep
 * their defaults.
 */
package com.allalix.yxrequest.scan;

import java.io.Serializable;

public class ScanResult implements Serializable{

    private String auth;
    private String link;
    private String params;

    /**
     * auth and link read as "" when null, but getParams returns null as is, and getType gives 0
     * when nothing has set type.
     */
    public String getAuth() {
        return auth == null ? "" : auth;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    private int type;
}
