/*
 * Builds the knowledge-prediction request body: grade, subject, top_k defaulting to 3, a label-id
 * flag defaulting to true, and a map with one question entry under a fixed key, filled through
 * setQues.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PredictReq implements Serializable {

    private String grade = "";
    private String subject = "";
    private int top_k = 3;
    private boolean is_label_id = true;
    private HashMap<String, Value> data;

    public PredictReq() {

    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public int getTop_k() {
        return top_k;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setQues(String ques) {
        // Recreates the map whenever it is null or lacks the fixed key, so the get below never
        // returns null.
        if (data == null || !data.containsKey("12345678")) {
            data = new HashMap<>();
            data.put("12345678", new Value());
        }
        data.get("12345678").setQuestion(ques);
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Question entry; opts and answers stay empty lists.
     */
    private static class Value implements Serializable {
        private String question = "";

        private final List<?> opts = new ArrayList<>();
        private final List<?> answers = new ArrayList<>();

        public Value() {
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
