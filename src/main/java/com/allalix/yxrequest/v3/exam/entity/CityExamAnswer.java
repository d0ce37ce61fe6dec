/*
 * Carries one submitted answer sheet as plain serializable state: a paper id, an elapsed time and
 * a list of name and answer pairs held in AnswersBean. Data only moves in and out through getters,
 * setters and the AnswersBean constructor, with no logic between them.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityExamAnswer implements Serializable{

    private        long                elapsedTime;
    private        long              paperId;
    /**
     * Starts as an empty ArrayList, so getAnswers returns a usable list until setAnswers replaces
     * it, possibly with null.
     */
    private        List<AnswersBean> answers = new ArrayList<>();

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getPaperId() {
        return paperId;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * Takes an int that widens into the long field, so values written here stay inside int range
     * even though getElapsedTime returns a long.
     */
    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public static class AnswersBean implements Serializable{

        private String name   = "";
        private String answer = "";

        public AnswersBean(String name, String answer) {
            this.name = name;
            this.answer = answer;
        }


        public String getAnswer() {
            return answer;
        }

        public String getName() {
            return name;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
