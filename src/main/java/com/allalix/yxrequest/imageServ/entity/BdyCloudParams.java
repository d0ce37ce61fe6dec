/*
 * Carries the post-policy response from ImageService: six string values covering bucket, access
 * key, host, policy, signature and key prefix. Each value has a plain getter and setter with no
 * validation.
 */
package com.allalix.yxrequest.imageServ.entity;

import java.io.Serializable;

public class BdyCloudParams implements Serializable{

    /**
     * Every field starts as null and stays null unless it is set, so callers must check each value
     * before using it.
     */
    private String bucket;
    private String accessKey;
    private String host;
    private String policy;
    private String signature;
    private String keyPrefix;

    public String getAccessKey() {
        return accessKey;
    }

    public String getBucket() {
        return bucket;
    }

    public String getHost() {
        return host;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
