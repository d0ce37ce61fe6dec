/*
 * Carries a file passed from a web page as four plain fields behind getters and setters, with one
 * check for whether any data came along.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;

/**
 * A file handed over by an H5 page: base64 data, name and extension, and the target (2 QQ, 4 WeChat) to share it to.
 */
public class FileJsInterfaceEntity implements Serializable {
    private int target;
    private String data;
    private String name;
    private String extension;

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * True for both a null and an empty data string, so callers can skip either case with one
     * test.
     */
    public boolean dataIsEmpty() {
        return data == null || data.isEmpty();
    }
}
