/*
 * Records one downloadable file: its identity, source url, local path, byte counts, a status code,
 * a downloadId, a server timestamp and an attribute value. The STATUS_ constants are six distinct
 * powers of two, so each occupies its own bit and several can be tested at once against one mask.
 * Every field is a plain value kept as set, and the numeric fields start at 0 until assigned.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;

/**
 * Description： 下载文件
 */
public class DownloadFile implements Serializable {

    /**
     * 1 << 0 through 1 << 5 give 1, 2, 4, 8, 16 and 32. For example, STATUS_PENDING |
     * STATUS_RUNNING is 3; then (3 & STATUS_RUNNING) != 0 holds, while (3 & STATUS_PAUSED) is 0.
     */
    public static final int STATUS_PENDING = 1 << 0;
    public static final int STATUS_RUNNING = 1 << 1;
    public static final int STATUS_PAUSED = 1 << 2;
    public static final int STATUS_SUCCESSFUL = 1 << 3;
    public static final int STATUS_FAILED = 1 << 4;
    public static final int STATUS_INIT = 1 << 5;
    /**
     * 文件ID
     */
    private String id;
    /**
     * 文件名
     */
    private String name;
    /**
     * 本地路径
     */
    private String localPath;
    /**
     * 网络地址
     */
    private String url;
    /**
     * 文件大小
     */
    private long size;
    /**
     * 已下载的文件大小
     */
    private long currentSize;
    /**
     * 下载status
     */
    private int status;
    private long downloadId;
    /**
     * 文件的服务器保存时间戳
     */
    private long lastModifyTime;
    /**
     * 属性
     */
    private int attribute;

    /**
     * Independent of size and currentSize: setting any one of them leaves the others unchanged.
     */
    private long totalSize;

    public int getAttribute() {
        return attribute;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getId() {
        return id;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Accepts any int; nothing here restricts it to one of the STATUS_ constants or to a single
     * bit.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
