/*
 * Summarises one pk without its questions: id, knowledge point id and name, subject code, start
 * and end times, organizer name and participant count. Each field is stored and returned without
 * checks.
 */
package com.allalix.yxrequest.raise.entity.pk;

import java.io.Serializable;

public class PkBrief implements Serializable{

    private String id;
    private int knowledgeId;
    private String knowledgeName;
    private int subject;
    /**
     * These are the same kind of time fields as in JoinPk and PkList.DetailsBean. There is no unit
     * or order check, and both read 0 if unset.
     */
    private long startTime;
    private long endTime;
    private String organizer;
    /**
     * The count is kept as given; it is not derived from any participant list, since this class
     * holds none.
     */
    private int participatorNum;

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getOrganizer() {
        return organizer;
    }

    public int getParticipatorNum() {
        return participatorNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getSubject() {
        return subject;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public void setParticipatorNum(int participatorNum) {
        this.participatorNum = participatorNum;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
