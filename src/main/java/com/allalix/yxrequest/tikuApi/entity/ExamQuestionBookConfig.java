/*
 * Models a nested configuration tree: a book holds periods, each period holds subjects, each
 * subject holds press versions and each press version holds grades. Each child-list getter returns
 * a new empty ArrayList when its field is null, so callers can walk every level without null
 * checks. Items added to such a returned list are not kept, so lists must be stored through the
 * setters. Name getters return "" for null, while keys are returned as stored.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamQuestionBookConfig implements Serializable {

    /**
     * The tree root; getBook returns it as stored, so it is null until set and callers reach the
     * periods only after checking it.
     */
    private ExamQuestionBookConfigBook book;

    public ExamQuestionBookConfigBook getBook() {
        return book;
    }

    public void setBook(ExamQuestionBookConfigBook book) {
        this.book = book;
    }

    /**
     * Leaf level of the tree; unlike the other levels it carries an int id and has no children.
     */
    public static class ExamQuestionBookConfigGrade implements Serializable {

        private int id;
        private String key;
        private String name;

        public int getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ExamQuestionBookConfigPressVersion implements Serializable {

        private List<ExamQuestionBookConfigGrade> children;
        private String key;
        private String name;

        public List<ExamQuestionBookConfigGrade> getChildren() {
            // A fresh list is built on every call while children is null, so two calls return
            // different empty lists.
            return children == null ? new ArrayList<ExamQuestionBookConfigGrade>() : children;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setChildren(List<ExamQuestionBookConfigGrade> children) {
            this.children = children;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ExamQuestionBookConfigSubject implements Serializable {

        private List<ExamQuestionBookConfigPressVersion> children;
        private String key;
        private String name;

        public List<ExamQuestionBookConfigPressVersion> getChildren() {
            return children == null ? new ArrayList<ExamQuestionBookConfigPressVersion>() : children;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setChildren(List<ExamQuestionBookConfigPressVersion> children) {
            this.children = children;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Level directly under the book; its subjects are reached through getChildren.
     */
    public static class ExamQuestionBookConfigPeriod implements Serializable {

        private List<ExamQuestionBookConfigSubject> children;
        private String key;
        private String name;

        public List<ExamQuestionBookConfigSubject> getChildren() {
            return children == null ? new ArrayList<ExamQuestionBookConfigSubject>() : children;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setChildren(List<ExamQuestionBookConfigSubject> children) {
            this.children = children;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds only the period list, with no key or name of its own.
     */
    public static class ExamQuestionBookConfigBook implements Serializable {
        private List<ExamQuestionBookConfigPeriod> children;

        public List<ExamQuestionBookConfigPeriod> getChildren() {
            // Same null rule as the lower levels: an absent period list reads as empty rather than
            // null.
            return children == null ? new ArrayList<ExamQuestionBookConfigPeriod>() : children;
        }

        public void setChildren(List<ExamQuestionBookConfigPeriod> children) {
            this.children = children;
        }
    }
}
