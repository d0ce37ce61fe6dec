/*
 * Holds one exam result as serializable state. It has summary values such as name, elapsed time,
 * max, avg, min, rank and submit time, the caller's own score beside totalScore, and a list of
 * QuestionsBean entries. Each entry carries its options, myAnswer, answer, right, rightRate and
 * pic. Every member is a plain getter or setter, and QuestionsBean adds a toString that prints its
 * fields. String fields start as "" and lists as empty ArrayLists, so readers see no null until a
 * setter is passed one.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityExamQuestion implements Serializable{

    private              String               name          = "";
    private              int                  elapsedTime   = 0;
    /**
     * max, avg and min are kept as strings, not numbers, so callers must parse them before doing
     * any arithmetic.
     */
    private              String               max           = "";
    private              String               avg           = "";
    private              String               min           = "";

    public String getName() {
        return name;
    }

    private              String               rank          = "";
    private              String               submitTime    = "";
    /**
     * Has no initializer, so isMember, ksCount, myScore and totalScore start at false and zero
     * until their setters run.
     */
    private              boolean              isMember;
    private              int                  ksCount;
    private              float                myScore;
    private              long                 totalScore;

    private              List<QuestionsBean>  questions = new ArrayList<>();

    public String getAvg() {
        return avg;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getKsCount() {
        return ksCount;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public float getMyScore() {
        return myScore;
    }



    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public String getRank() {
        return rank;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public long getTotalScore() {
        return totalScore;
    }

    /**
     * The getter isIsMember and the setter setIsMember form a JavaBeans property named isMember,
     * matching the field; renaming either one changes the property name that bean-based tools see.
     */
    public boolean isIsMember() {
        return isMember;
    }


    public void setAvg(String avg) {
        this.avg = avg;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setKsCount(int ksCount) {
        this.ksCount = ksCount;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMyScore(float myScore) {
        this.myScore = myScore;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTotalScore(long totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Holds one question. options and pic are string lists, while myAnswer, answer and right are
     * single strings that nothing in this class compares.
     */
    public static class QuestionsBean implements Serializable{

        private String       name     = "";
        private List<String> options  = new ArrayList<>();
        private String       myAnswer = "";
        private String       answer   = "";
        private String       right    = "";
        private String rightRate = "";
        private List<String> pic      = new ArrayList<>();

        public String getAnswer() {
            return answer;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public String getName() {
            return name;
        }

        public List<String> getOptions() {
            return options;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getRight() {
            return right;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }


        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        @Override
        public String toString() {
            // Prints name, options, myAnswer, answer, right and pic, leaving rightRate out of the
            // text. Lists print through their own toString, so options ["A","B"] gives options=[A,
            // B].
            return "QuestionsBean{" +
                    "name='" + name + '\'' +
                    ", options=" + options +
                    ", myAnswer='" + myAnswer + '\'' +
                    ", answer='" + answer + '\'' +
                    ", right='" + right + '\'' +
                    ", pic=" + pic +
                    '}';
        }
    }
}
