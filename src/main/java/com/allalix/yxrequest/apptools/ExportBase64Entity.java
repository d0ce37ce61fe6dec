/*
 * Carries a PDF name, a list of question ids, an upload flag and a URL; the name and id getters
 * return empty values for null, but the URL getter does not.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExportBase64Entity implements Serializable {

    private String pdfName;
    private List<String> qids;
    private int upload;
    private String url;

    public String getPdfName() {
        return pdfName == null ? "" : pdfName;
    }

    public List<String> getQids() {
        return qids == null ? new ArrayList<>() : qids;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when upload equals 1; 0 or any other value reads as false.
     */
    public boolean isUpload() {
        return upload == 1;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setQids(List<String> qids) {
        this.qids = qids;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
