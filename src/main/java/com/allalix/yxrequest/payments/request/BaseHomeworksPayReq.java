/*
 * Holds a homework order's note: grade, an int student level, homework type and a list of Subject
 * entries, where each Subject carries a book version and a list of Book entries with an id and a
 * name. Every part is a plain bean with getters and setters and no checks, and the nested types
 * are Serializable so the whole tree serializes along with BaseNote.
 */
package com.allalix.yxrequest.payments.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseNote so an instance can be set as VoSendPayReq's note; values are stored exactly as
 * given.
 */
public class BaseHomeworksPayReq extends BaseNote {

    private String grade;
    private int studentLevel;
    private String homeworkType;
    /**
     * Starts as an empty list, but the four-argument constructor and setSubjects store whatever
     * list they get, null included, so it is non-null only for instances built with the no-arg
     * constructor and left alone.
     */
    private List<Subject> subjects = new ArrayList<>();

    public BaseHomeworksPayReq(String grade, int studentLevel, String homeworkType, List<Subject> subjects) {
        this.grade = grade;
        this.studentLevel = studentLevel;
        this.homeworkType = homeworkType;
        this.subjects = subjects;
    }

    public String getGrade() {
        return grade;
    }

    public String getHomeworkType() {
        return homeworkType;
    }

    public int getStudentLevel() {
        return studentLevel;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this request.
     */
    public List<Subject> getSubjects() {
        return subjects;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }

    public void setStudentLevel(int studentLevel) {
        this.studentLevel = studentLevel;
    }

    public void setSubjects(List<Subject> subjects) {
        this.subjects = subjects;
    }

    public static class Subject implements Serializable {

        private String subject;
        private String bookVersion;
        private List<Book> books = new ArrayList<>();

        public String getBookVersion() {
            return bookVersion;
        }

        public List<Book> getBooks() {
            return books;
        }

        public String getSubject() {
            return subject;
        }

        public void setBookVersion(String bookVersion) {
            this.bookVersion = bookVersion;
        }

        public void setBooks(List<Book> books) {
            this.books = books;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

    }

    public static class Book implements Serializable{

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Leaves grade and homeworkType null, studentLevel 0 and subjects an empty list.
     */
    public BaseHomeworksPayReq() {
    }
}
