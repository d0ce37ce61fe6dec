/*
 * Turns the knowledge-tree node into a book-tree node whose children are further BookConfig nodes,
 * adding a list of grade names and the index of the selected one.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 书本树
 */
public class BookConfig extends BaseKnowChildren<BookConfig> {
    private List<String> grades;
    /**
     * Defaults to the first entry and is not range-checked against grades.
     */
    private int selectedIndex = 0;

    public List<String> getGrades() {
        return grades == null ? new ArrayList<>() : grades;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setGrades(List<String> grades) {
        this.grades = grades;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
