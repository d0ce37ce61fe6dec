/*
 * Holds the result of the download-info GET as a serializable record: a download status code, a
 * file URL string, two long timestamps, and the name, subject and type of the download. All fields
 * are read and written through plain accessors without checks.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;

public class WrongDownInfo implements Serializable {
    /**
     * beginTime and fileUtime are primitive longs, so they read 0 until set, and no unit is
     * applied here.
     */
    private long beginTime;
    /**
     * The file URL is kept as a raw string and is neither parsed nor checked here.
     */
    private String ctbFileUrl;
    /**
     * downloadStatus is an int code that callers compare themselves, and it reads 0 before being
     * set.
     */
    private int downloadStatus;
    private long fileUtime;
    private String name;
    private String subject;
    private int type;

    public long getBeginTime() {
        return beginTime;
    }

    public String getCtbFileUrl() {
        return ctbFileUrl;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public long getFileUtime() {
        return fileUtime;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCtbFileUrl(String ctbFileUrl) {
        this.ctbFileUrl = ctbFileUrl;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setFileUtime(long fileUtime) {
        this.fileUtime = fileUtime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }
}
