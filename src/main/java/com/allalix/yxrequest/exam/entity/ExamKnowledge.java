/*
 * Groups a list of PaperKnowledge entries under a subject and a paperId. The list is returned
 * exactly as set, so it is null until setKnowledges runs.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;
import java.util.List;

public class ExamKnowledge implements Serializable {

    private String subject;
    private String paperId;
    private List<PaperKnowledge> knowledges;

    public List<PaperKnowledge> getKnowledges() {
        return knowledges;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show through
     * getKnowledges.
     */
    public void setKnowledges(List<PaperKnowledge> knowledges) {
        this.knowledges = knowledges;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
