/*
 * Wraps one page of wrong questions together with its counters, as the result of getWrongItems. A
 * null question list is hidden from readers by returning an empty list instead.
 */
package com.allalix.yxrequest.wrongItems.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WrongItem implements Serializable {
    private WrongItemInfo info;
    private List<WrongDetail> questions;

    public WrongItemInfo getInfo() {
        return info;
    }

    public List<WrongDetail> getQuestions() {
        // When questions is null, a new empty list is returned on each call and never stored, so
        // items added to it are lost and setQuestions must attach a real list. A non-null list is
        // returned as it is.
        return questions == null ? new ArrayList<>() : questions;
    }

    public void setInfo(WrongItemInfo info) {
        this.info = info;
    }

    public void setQuestions(List<WrongDetail> questions) {
        this.questions = questions;
    }

    /**
     * WrongItemInfo holds three int counters, all, finish and next, which read 0 until set.
     * Nothing here relates them to one another.
     */
    public static class WrongItemInfo implements Serializable{
        private int all;
        private int finish;
        private int next;

        public int getAll() {
            return all;
        }

        public int getFinish() {
            return finish;
        }

        public int getNext() {
            return next;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setNext(int next) {
            this.next = next;
        }
    }
}
