/*
 * Holds an exam's numeric id, its name and an event time kept as a String.
 */
package com.allalix.yxrequest.students.entity;

import java.io.Serializable;

public class GradeLastExam implements Serializable{

    /**
     * The time is stored as text, and this class does no parsing, so any date handling or ordering
     * is up to the caller.
     */
    private String eventTime;
    private long examId;
    private String name;

    public String getEventTime() {
        return eventTime;
    }

    public long getExamId() {
        return examId;
    }

    public String getName() {
        return name;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setExamId(long examId) {
        this.examId = examId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
