/*
 * Carries a book configuration: a Book root whose children form the BookConfig tree, plus
 * GradeEntity groups that each pair a name with grade strings. The getters for grades and name
 * store an empty value in place of null, so later calls return that same object, while
 * Book.getChildren returns an unstored empty list instead.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 书本配置
 */
public class BookEntity implements Serializable {
    private Book book;
    private List<GradeEntity> grades = new ArrayList<>();

    public Book getBook() {
        return book;
    }

    public List<GradeEntity> getGrades() {
        // The empty list is stored, so items a caller adds to it are kept.
        if (grades == null) {
            grades = new ArrayList<>();
        }
        return grades;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setGrades(List<GradeEntity> grades) {
        this.grades = grades;
    }

    public static class Book implements Serializable {
        private List<BookConfig> children;

        public List<BookConfig> getChildren() {
            return children == null ? new ArrayList<>() : children;
        }

        public void setChildren(List<BookConfig> children) {
            this.children = children;
        }
    }

    public static class GradeEntity implements Serializable {
        private String name;
        private List<String> grades = new ArrayList<>();

        public List<String> getGrades() {
            if (grades == null) {
                grades = new ArrayList<>();
            }

            return grades;
        }

        public String getName() {
            if (name == null) {
                name = "";
            }
            return name;
        }

        public void setGrades(List<String> grades) {
            this.grades = grades;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
