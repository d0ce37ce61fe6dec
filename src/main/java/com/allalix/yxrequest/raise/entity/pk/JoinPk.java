/*
 * Describes a joined pk: knowledge point id and name, a subject code, start and end times, the
 * questions and a practise type. All values pass straight through the getters and setters.
 */
package com.allalix.yxrequest.raise.entity.pk;

import com.allalix.yxrequest.raise.entity.question.QuestionEntity;

import java.io.Serializable;
import java.util.List;

public class JoinPk implements Serializable {

    private String id;
    private int knowledgeId;
    private String knowledgeName;
    private int subject;
    /**
     * The times are raw longs with no unit or order check here. Both read 0 until set, and nothing
     * requires endTime to be later than startTime.
     */
    private long startTime;
    private long endTime;
    private List<QuestionEntity> questions;
    /**
     * Starts at -1 rather than Java's default 0, so an object built through its constructor can
     * tell a type that was never set apart from a real 0.
     */
    private int practiseType = -1;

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

    public int getPractiseType() {
        return practiseType;
    }

    public List<QuestionEntity> getQuestions() {
        return questions;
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

    public void setPractiseType(int practiseType) {
        this.practiseType = practiseType;
    }

    public void setQuestions(List<QuestionEntity> questions) {
        this.questions = questions;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

}
