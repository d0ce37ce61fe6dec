/*
 * Models one named entry with a long id, subject and period, plus a KnowledgeTree read from the
 * JSON key knowledge_tree. All getters return fields as stored, so unset fields read as null, or 0
 * for the id.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Knowledge implements Serializable {

    /**
     * A long here, while KnowledgeInfo keeps its id as a String.
     */
    private long id;
    private String name;
    private String subject;
    private String period;
    @SerializedName("knowledge_tree")
    private KnowledgeTree knowledgeTree;

    public long getId() {
        return id;
    }

    public KnowledgeTree getKnowledgeTree() {
        return knowledgeTree;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public String getSubject() {
        return subject;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKnowledgeTree(KnowledgeTree knowledgeTree) {
        this.knowledgeTree = knowledgeTree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
