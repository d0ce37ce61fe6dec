/*
 * Holds one page of exam listings: an isOfficial flag, a next flag and a list of ExamsBean
 * entries. Each entry is a paper with id, name, description, time, ksCount, type, hot and can
 * values. Only getExams has logic, replacing a null list with an empty one.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityExams implements Serializable{

    private boolean              isOfficial;
    private List<ExamsBean>      exams = new ArrayList<>();
    /**
     * Set through setNext and read through isNext; nothing in this class derives it from the size
     * or contents of the list.
     */
    private boolean              next;

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }

    /**
     * Stores the new empty list back into the field, so later calls return the same instance and
     * items added by the caller stay. A setExams(null) is undone on the next call.
     */
    public List<ExamsBean> getExams() {
        if(exams == null){
            exams = new ArrayList<>();
        }
        return exams;
    }

    public boolean isIsOfficial() {
        return isOfficial;
    }

    public void setExams(List<ExamsBean> exams) {
        this.exams = exams;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    /**
     * Unlike the outer class, these fields have no initializers, so name, description and time
     * stay null until their setters run.
     */
    public static class ExamsBean implements Serializable{

        private long paperId;

        private String name;
        private String description;

        public int getCan() {
            return can;
        }

        public String getDescription() {
            return description;
        }

        public int getHot() {
            return hot;
        }

        public long getKsCount() {
            return ksCount;
        }

        public String getName() {
            return name;
        }

        public long getPaperId() {
            return paperId;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        private String time;
        private long   ksCount;
        private int type;
        private int hot;
        private int can;


        public void setCan(int can) {
            this.can = can;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setKsCount(long ksCount) {
            this.ksCount = ksCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaperId(long paperId) {
            this.paperId = paperId;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
