/*
 * Models one element of KnowledgeBaseService.getBooks as a three-level tree: a subject holds press
 * versions, and each press version holds books with a long id and a name. No getter here guards
 * against a null list, unlike KnowledgeTimeLine.getTimeline.
 */
package com.allalix.yxrequest.knowledgeBase.entity;

import java.io.Serializable;
import java.util.List;

public class SubjectBook implements Serializable{


    private int subject;
    private String subjectName;
    private List<PressVersionsBean> pressVersions;

    /**
     * This returns null when the list was never set, so callers must check it before iterating.
     */
    public List<PressVersionsBean> getPressVersions() {
        return pressVersions;
    }

    public int getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setPressVersions(List<PressVersionsBean> pressVersions) {
        this.pressVersions = pressVersions;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Groups the books under one press version name for the enclosing subject.
     */
    public static class PressVersionsBean implements Serializable{
        private String pressVersionName;
        private List<BooksBean> books;

        /**
         * Like pressVersions, this may be null, and it is returned without any copy.
         */
        public List<BooksBean> getBooks() {
            return books;
        }

        public String getPressVersionName() {
            return pressVersionName;
        }

        public void setBooks(List<BooksBean> books) {
            this.books = books;
        }

        public void setPressVersionName(String pressVersionName) {
            this.pressVersionName = pressVersionName;
        }
    }

    /**
     * This is a sibling static class rather than one nested in PressVersionsBean, which refers to
     * it only through its books list.
     */
    public static class BooksBean implements Serializable{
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
}
