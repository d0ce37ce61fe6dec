/*
 * Models the timeline response of KnowledgeBaseService.getTimeline and setTimelineBook. It holds
 * the selected book's id, name and press version, an int flag, a current index, and an ordered
 * list of TimelineBean knowledge-point entries. None of the setters check values, and getTimeline
 * guards against a missing list.
 */
package com.allalix.yxrequest.knowledgeBase.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KnowledgeTimeLine implements Serializable{


    private String pressVersionName;
    private String bookName;
    private int flag;
    /**
     * Nothing checks this against the list size: with an index of 5 and 3 entries,
     * getTimeline().get(5) throws IndexOutOfBoundsException, so callers must range-check first.
     */
    private int currentTimelineIndex;
    /**
     * This is a long, the same type as SubjectBook.BooksBean id.
     */
    private long bookId;
    private List<TimelineBean> timeline;

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getCurrentTimelineIndex() {
        return currentTimelineIndex;
    }

    public int getFlag() {
        return flag;
    }

    public String getPressVersionName() {
        return pressVersionName;
    }

    /**
     * When timeline is null, each call returns a new empty list that is never stored, so anything
     * added to it is lost. A non-null list is returned itself, so changes to it are visible
     * through this object.
     */
    public List<TimelineBean> getTimeline() {
        return timeline == null ? new ArrayList<>() : timeline;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCurrentTimelineIndex(int currentTimelineIndex) {
        this.currentTimelineIndex = currentTimelineIndex;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPressVersionName(String pressVersionName) {
        this.pressVersionName = pressVersionName;
    }

    public void setTimeline(List<TimelineBean> timeline) {
        this.timeline = timeline;
    }

    /**
     * Describes one knowledge point on the timeline along with its chapter name, importance and
     * practice state.
     */
    public static class TimelineBean implements Serializable{
        private long knowledgeId;
        private String knowledgeName;
        /**
         * No range is enforced, so the float is whatever the response or a setter supplies.
         */
        private float masteryLevel;
        private int importance;
        private boolean hasPracticed;
        private String chapterName;

        public String getChapterName() {
            return chapterName;
        }

        public int getImportance() {
            return importance;
        }

        public long getKnowledgeId() {
            return knowledgeId;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public float getMasteryLevel() {
            return masteryLevel;
        }

        public boolean isHasPracticed() {
            return hasPracticed;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setHasPracticed(boolean hasPracticed) {
            this.hasPracticed = hasPracticed;
        }

        public void setImportance(int importance) {
            this.importance = importance;
        }

        public void setKnowledgeId(long knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setMasteryLevel(float masteryLevel) {
            this.masteryLevel = masteryLevel;
        }
    }
}
