/*
 * Describes one video record: its id, name, subject, a data URL string, a view count and the
 * knowledge points it covers. Values come in through the setters or deserialization, and nothing
 * is computed.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.raise.entity.WeakKnowledgePointInfo;

import java.io.Serializable;
import java.util.List;

public class FunnyVideo implements Serializable{

    /**
     * Gson reads this field from the JSON key data_url and viewTimes from view_times; the other
     * fields use their own names as keys.
     */
    @SerializedName("data_url")
    private String dataUrl;
    private long id;
    /**
     * Uses the KnowledgePoint type nested in WeakKnowledgePointInfo, not either of the
     * KnowledgePoint classes in this package.
     */
    private List<WeakKnowledgePointInfo.KnowledgePoint> knowledges;
    private String name;
    private String subject;
    @SerializedName("view_times")
    private int viewTimes;

    public String getDataUrl() {
        return dataUrl;
    }

    public long getId() {
        return id;
    }

    public List<WeakKnowledgePointInfo.KnowledgePoint> getKnowledges() {
        return knowledges;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKnowledges(
            List<WeakKnowledgePointInfo.KnowledgePoint> knowledges) {
        this.knowledges = knowledges;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }
}
