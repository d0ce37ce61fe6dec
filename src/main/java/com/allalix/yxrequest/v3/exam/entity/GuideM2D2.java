/*
 * Pairs a subject name with a list of Question entries, each holding a name, the student's score
 * and a sameGroupAvg to compare it with. Both classes are plain Serializable beans whose accessors
 * pass values straight through.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class GuideM2D2 implements Serializable {
    /**
     * Stored and returned as the same list reference; null until setQuestions is called.
     */
    private List<Question> questions;
    private String subject;

    public List<Question> getQuestions() {
        return questions;
    }

    public String getSubject() {
        return subject;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Static, so a Question is created and serialized without any GuideM2D2 instance.
     */
    public static class Question implements Serializable {
        private String name;
        private float sameGroupAvg;
        private float score;

        public String getName() {
            return name;
        }

        public float getSameGroupAvg() {
            return sameGroupAvg;
        }

        public float getScore() {
            return score;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSameGroupAvg(float sameGroupAvg) {
            this.sameGroupAvg = sameGroupAvg;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}
