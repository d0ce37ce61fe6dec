/*
 * Holds a group number and a group key as strings, read and written through plain accessors, both
 * starting null.
 */
package com.allalix.yxrequest.config.entity;

import java.io.Serializable;

public class QQGroupInfo implements Serializable {
    private String groupNumber;
    private String groupKey;

    public String getGroupKey() {
        return groupKey;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }
}
