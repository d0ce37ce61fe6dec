/*
 * Holds one element of the list returned by ImageService.checkBdyKeys: a key string paired with a
 * long meta value.
 */
package com.allalix.yxrequest.imageServ.entity;

import java.io.Serializable;

public class BdyCheckKeyResult implements Serializable {
    private String key;
    private long meta;

    public String getKey() {
        return key;
    }

    public long getMeta() {
        return meta;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMeta(long meta) {
        this.meta = meta;
    }
}
