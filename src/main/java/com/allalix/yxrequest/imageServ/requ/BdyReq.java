/*
 * Builds the request body for ImageService.checkBdyKeys from a bucket name and a list of keys.
 */
package com.allalix.yxrequest.imageServ.requ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BdyReq implements Serializable {
    private List<String> keys = new ArrayList<>();
    private String bucketName;

    /**
     * This skips duplicates with a linear equals scan, so adding "a", "b", "a" leaves ["a", "b"].
     */
    public void addKey(String s) {
        if (!keys.contains(s)) {
            keys.add(s);
        }
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * The given list is stored as is, so addKey then changes the caller's list, and any duplicates
     * already in it remain.
     */
    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
