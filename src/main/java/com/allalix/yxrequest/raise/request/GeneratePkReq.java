/*
 * Request body holding a subject id, a knowledge id and a device type, all set through the
 * constructor and changeable later by setters.
 */
package com.allalix.yxrequest.raise.request;

import java.io.Serializable;

public class GeneratePkReq implements Serializable {

    private int subject; /*科目id*/
    private long knowledgeId; /*knowledge_id*/

    public GeneratePkReq(int subject, long knowledgeId, int deviceType) {
        this.subject = subject;
        this.knowledgeId = knowledgeId;
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public int getSubject() {
        return subject;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    /**
     * Declared after the methods but still an ordinary field; the constructor assigns it, so its
     * place in the class changes nothing.
     */
    private int deviceType;
}
