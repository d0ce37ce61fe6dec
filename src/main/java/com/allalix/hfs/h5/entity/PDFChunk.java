/*
 * Serializable value object carrying one piece of a paper's PDF: a status code, a string payload,
 * the counts that place it among the others (index, total, size, chunkSize), and the subject and
 * paper id that name it. Its three string getters turn a null field into "", so callers can
 * concatenate them without null checks.
 */
package com.allalix.hfs.h5.entity;

import java.io.Serializable;

public class PDFChunk implements Serializable {

    private long chunkSize;

    private int code;
    private String data = "";
    private int index;
    private String paperId;
    private int size;
    private String subject;
    private int total;

    public long getChunkSize() {
        return this.chunkSize;
    }

    public int getCode() {
        return this.code;
    }

    public String getData() {
        return this.data == null ? "" : this.data;
    }

    public int getIndex() {
        return this.index;
    }

    public String getPaperId() {
        return this.paperId == null ? "" : this.paperId;
    }

    /**
     * Joins the null-safe subject and paper id with a dash: subject "math" and id "p7" give
     * "math-p7", and an unset subject gives "-p7".
     */
    public String getPaperPdfPath() {
        return getSubject() + "-" + getPaperId();
    }

    public int getSize() {
        return this.size;
    }

    public String getSubject() {
        return this.subject == null ? "" : this.subject;
    }

    public int getTotal() {
        return this.total;
    }

    public void setChunkSize(long chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
