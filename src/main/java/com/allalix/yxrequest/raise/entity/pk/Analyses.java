/*
 * Bundles one practice's data: its id, a knowledge id and name, an int subject code, a list of
 * AnalysisEntity and a list of QuestionEntity. The fields are only set and read, and no logic
 * links them.
 */
package com.allalix.yxrequest.raise.entity.pk;

import com.allalix.yxrequest.raise.entity.question.AnalysisEntity;
import com.allalix.yxrequest.raise.entity.question.QuestionEntity;

import java.io.Serializable;
import java.util.List;

public class Analyses implements Serializable {

    private String id;//练习（pk）id
    private int knowledgeId;
    private String knowledgeName;
    /**
     * Subject is an int here, while Practice keeps subject as a String, so the two cannot be
     * copied into each other without a conversion.
     */
    private int subject;
    /**
     * Nothing checks that analysis and questions have the same length or order, so code that pairs
     * them by index must check this itself.
     */
    private List<AnalysisEntity> analysis;
    private List<QuestionEntity> questions;

    public List<AnalysisEntity> getAnalysis() {
        return analysis;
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

    public List<QuestionEntity> getQuestions() {
        return questions;
    }

    public int getSubject() {
        return subject;
    }

    public void setAnalysis(List<AnalysisEntity> analysis) {
        this.analysis = analysis;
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

    public void setQuestions(List<QuestionEntity> questions) {
        this.questions = questions;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

}
