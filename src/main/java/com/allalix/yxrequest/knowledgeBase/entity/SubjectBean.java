package com.allalix.yxrequest.knowledgeBase.entity;

import java.io.Serializable;

/**
 * Pairs an int subject code, the same type as the subject parameter of getTimeline and getBooks,
 * with its name, as one element of getSubjects.
 */
public class SubjectBean implements Serializable{


    private int subject;
    private String subjectName;

    public int getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
