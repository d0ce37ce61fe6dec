/*
 * Holds a list of GroupsBean entries (each with max, min and stuNum), an int myIndex and the
 * student's score as a String. It is a plain Serializable bean in which only getMyScoreS adjusts
 * its value, turning null into an empty string.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class LianKaoAnalysis implements Serializable {
    private List<GroupsBean> groups;
    /**
     * Stored as given; nothing here checks that it is a valid position in groups.
     */
    private int myIndex;
    private String myScoreS;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public int getMyIndex() {
        return myIndex;
    }

    public String getMyScoreS() {
        return myScoreS == null ? "" : myScoreS;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    public void setMyIndex(int myIndex) {
        this.myIndex = myIndex;
    }

    /**
     * Sets myScoreS; null is allowed and reads back as an empty string from getMyScoreS.
     */
    public void setMyScore(String myScoreS) {
        this.myScoreS = myScoreS;
    }

    public static class GroupsBean implements Serializable {
        /**
         * max keeps fractions as a float, while min is an int and cannot hold one.
         */
        private float max;
        private int min;
        private int stuNum;

        public float getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }

        public int getStuNum() {
            return stuNum;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setStuNum(int stuNum) {
            this.stuNum = stuNum;
        }
    }
}
