/*
 * Pairs an existing flag with an optional Info record that describes a course and its current
 * session. Both classes are plain Serializable holders: values go in through setters and come out
 * unchanged through getters. Nothing links the flag to whether courseInfo is set.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;

public class GoingSession implements Serializable {

    /**
     * Null until set. Changing existing does not clear or fill it, so a reader must check it
     * separately.
     */
    private Info courseInfo;
    private boolean existing;

    public Info getCourseInfo() {

        return courseInfo;
    }

    public void setCourseInfo(Info courseInfo) {

        this.courseInfo = courseInfo;
    }

    public boolean isExisting() {

        return existing;
    }

    public void setExisting(boolean existing) {

        this.existing = existing;
    }

    /**
     * Static nested, so it can be created and serialized without a GoingSession instance. It
     * repeats the four fields of CoursesOverView and adds currentSessionMtgKey and
     * currentSessionOrder, but the two types are unrelated and do not convert into each other.
     */
    public static class Info implements Serializable {

        private long currentSessionEndTime;
        private String currentSessionMtgKey;
        /**
         * An int that defaults to 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int currentSessionOrder;
        private long currentSessionStartTime;
        private String id;
        private String name;

        public long getCurrentSessionEndTime() {

            return currentSessionEndTime;
        }

        public void setCurrentSessionEndTime(long currentSessionEndTime) {

            this.currentSessionEndTime = currentSessionEndTime;
        }

        public String getCurrentSessionMtgKey() {

            return currentSessionMtgKey;
        }

        public void setCurrentSessionMtgKey(String currentSessionMtgKey) {

            this.currentSessionMtgKey = currentSessionMtgKey;
        }

        public int getCurrentSessionOrder() {

            return currentSessionOrder;
        }

        public void setCurrentSessionOrder(int currentSessionOrder) {

            this.currentSessionOrder = currentSessionOrder;
        }

        public long getCurrentSessionStartTime() {

            return currentSessionStartTime;
        }

        public void setCurrentSessionStartTime(long currentSessionStartTime) {

            this.currentSessionStartTime = currentSessionStartTime;
        }

        public String getId() {

            return id;
        }

        public void setId(String id) {

            this.id = id;
        }

        public String getName() {

            return name;
        }

        public void setName(String name) {

            this.name = name;
        }
    }
}
