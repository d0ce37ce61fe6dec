/*
 * Carries a book id, type, grade and trace list for a chapter request; the constructor sets all
 * four and the getters return them unchanged.
 */
package com.allalix.yxrequest.tikuApi.request;

import java.io.Serializable;
import java.util.List;

public class BookChapterReq implements Serializable{

    private long id;
    private String type;
    private String grade;
    private List<String> trace;

    public BookChapterReq(long id, String type, String grade, List<String> trace){
        this.id = id;
        this.type = type;
        this.grade = grade;
        // The list is stored as given, not copied, so later changes the caller makes to it show in
        // this request.
        this.trace = trace;
    }

    public String getGrade() {
        return grade;
    }

    public long getId() {
        return id;
    }

    public List<String> getTrace() {
        return trace;
    }

    public String getType() {
        return type;
    }

    /**
     * Unlike the other setters, this returns this, so a grade change can be chained onto
     * construction.
     */
    public BookChapterReq setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTrace(List<String> trace) {
        this.trace = trace;
    }

    public void setType(String type) {
        this.type = type;
    }

}
