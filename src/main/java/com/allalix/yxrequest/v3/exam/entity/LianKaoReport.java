/*
 * Gathers the figures for one report: the student's score, rank and rank-part values, the same for
 * a group level, highest scores with where they came from, schools with the highest average,
 * per-school attendance, and per-subject highest scores. Several figures exist both as an int or
 * float and as a String field ending in S; the class sets each independently and never converts
 * between them. Only getMyScoreS and SubjectHighestScoreBean.getScoreS replace null with an empty
 * string, and every other getter returns its field as stored.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class LianKaoReport implements Serializable {
    /**
     * Held only as text, with no numeric average field here, so any arithmetic on it needs parsing
     * by the caller.
     */
    private String avgS;
    private String groupHighestComeFrom;
    private String groupHighestScoreS;
    /**
     * groupRank, groupRankPart and groupRankS are three separate fields; setting one does not
     * update the others.
     */
    private int groupRank;
    private String groupRankPart;
    private String groupRankS;
    /**
     * Stored by reference and null until set; getHighestAvgSchools does not substitute an empty
     * list.
     */
    private List<String> highestAvgSchools;
    private String manfenHighestComeFrom;
    private String manfenHighestScoreS;
    private String myScoreS;
    /**
     * raiseRank is an int and raiseScore a float; both are stored as given, with no sign or range
     * check.
     */
    private int raiseRank;
    private float raiseScore;
    /**
     * Like groupRank and groupRankS, rank and rankS must be set separately to stay in step.
     */
    private int rank;
    private String rankPart;
    private String rankS;
    private List<SchoolListBean> schoolList;
    private List<SubjectHighestScoreBean> subjectHighestScore;

    public String getAvgS() {
        return avgS;
    }

    public String getGroupHighestComeFrom() {
        return groupHighestComeFrom;
    }

    public String getGroupHighestScoreS() {
        return groupHighestScoreS;
    }

    public int getGroupRank() {
        return groupRank;
    }

    public String getGroupRankPart() {
        return groupRankPart;
    }

    public String getGroupRankS() {
        return groupRankS;
    }

    public List<String> getHighestAvgSchools() {
        return highestAvgSchools;
    }

    public String getManfenHighestComeFrom() {
        return manfenHighestComeFrom;
    }

    public String getManfenHighestScoreS() {
        return manfenHighestScoreS;
    }

    public String getMyScoreS() {
        // The empty string lets callers concatenate or display the score directly, while the other
        // String getters here can still return null.
        return myScoreS == null ? "" : myScoreS;
    }

    public int getRaiseRank() {
        return raiseRank;
    }

    public float getRaiseScore() {
        return raiseScore;
    }

    public int getRank() {
        return rank;
    }

    public String getRankPart() {
        return rankPart;
    }

    public String getRankS() {
        return rankS;
    }

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public List<SubjectHighestScoreBean> getSubjectHighestScore() {
        return subjectHighestScore;
    }

    public void setAvgS(String avgS) {
        this.avgS = avgS;
    }

    public void setGroupHighestComeFrom(String groupHighestComeFrom) {
        this.groupHighestComeFrom = groupHighestComeFrom;
    }

    public void setGroupHighestScoreS(String groupHighestScoreS) {
        this.groupHighestScoreS = groupHighestScoreS;
    }

    public void setGroupRank(int groupRank) {
        this.groupRank = groupRank;
    }

    public void setGroupRankPart(String groupRankPart) {
        this.groupRankPart = groupRankPart;
    }

    public void setGroupRankS(String groupRankS) {
        this.groupRankS = groupRankS;
    }

    public void setHighestAvgSchools(List<String> highestAvgSchools) {
        this.highestAvgSchools = highestAvgSchools;
    }

    public void setManfenHighestComeFrom(String manfenHighestComeFrom) {
        this.manfenHighestComeFrom = manfenHighestComeFrom;
    }

    public void setManfenHighestScoreS(String manfenHighestScoreS) {
        this.manfenHighestScoreS = manfenHighestScoreS;
    }

    public void setMyScoreS(String myScoreS) {
        this.myScoreS = myScoreS;
    }

    public void setRaiseRank(int raiseRank) {
        this.raiseRank = raiseRank;
    }

    public void setRaiseScore(float raiseScore) {
        this.raiseScore = raiseScore;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankPart(String rankPart) {
        this.rankPart = rankPart;
    }

    public void setRankS(String rankS) {
        this.rankS = rankS;
    }

    public void setSchoolList(List<SchoolListBean> schoolList) {
        this.schoolList = schoolList;
    }

    public void setSubjectHighestScore(List<SubjectHighestScoreBean> subjectHighestScore) {
        this.subjectHighestScore = subjectHighestScore;
    }

    /**
     * Static nested, so entries stand alone without a LianKaoReport instance.
     */
    public static class SubjectHighestScoreBean implements Serializable {
        private String school;
        private String scoreS;
        private String subject;

        public String getSchool() {
            return school;
        }

        public String getScoreS() {
            // Turns null into an empty string, as getMyScoreS does; school and subject still
            // return null when unset.
            return scoreS == null ? "" : scoreS;
        }

        public String getSubject() {
            return subject;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public void setScoreS(String scoreS) {
            this.scoreS = scoreS;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    /**
     * attendStuNum defaults to 0 when never set, which looks the same as a real zero.
     */
    public static class SchoolListBean implements Serializable {
        private int attendStuNum;
        private String schoolName;

        public int getAttendStuNum() {
            return attendStuNum;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setAttendStuNum(int attendStuNum) {
            this.attendStuNum = attendStuNum;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
