/*
 * Adds an exam id and a paper id to the start request; subject, device type and plan type still
 * come from the parent.
 */
package com.allalix.yxrequest.raise.request;

public class NewStartSpecificsReq extends StartSpecificsReq {

    private String examId;
    private String paperId;

    public NewStartSpecificsReq(int subject, int type, String examId, String paperId) {
        // The parent sets deviceType to 1 here, before the two ids are stored.
        super(subject, type);
        setExamId(examId);
        setPaperId(paperId);
    }

    public String getExamId() {
        return examId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

}
