/*
 * Describes a ranking list for one subject that links a current paper id to a previous one, with
 * one RankListBean entry per student. The outer object only stores the two ids, the subject and
 * the list. Each RankListBean carries current and previous rank and score side by side, plus
 * progress figures. No value is computed here: rankProgress and progressStarNum are stored as
 * supplied rather than derived from curRank and preRank, and every setter overwrites without
 * checks.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;
import java.util.List;

public class GossipReportsProgressRank implements Serializable {
    private String currentPaperId;
    private String previousPaperId;
    /**
     * Stored and returned by reference, so a caller that changes the list after setRankList or
     * getRankList changes this object; null when never set.
     */
    private java.util.List<RankListBean> rankList;
    private String subject;

    public String getCurrentPaperId() {
        return currentPaperId;
    }

    public String getPreviousPaperId() {
        return previousPaperId;
    }

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public String getSubject() {
        return subject;
    }

    public void setCurrentPaperId(String currentPaperId) {
        this.currentPaperId = currentPaperId;
    }

    public void setPreviousPaperId(String previousPaperId) {
        this.previousPaperId = previousPaperId;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Declared static, so entries hold no reference to an outer GossipReportsProgressRank and can
     * be built and serialized on their own.
     */
    public static class RankListBean implements Serializable {
        private String className;
        private int curRank;
        private float curScore;
        private boolean isMember;
        private String name;
        private String nickName;
        /**
         * Held as a float, unlike the int curRank, so comparing the two widens curRank to float.
         */
        private float preRank;
        private float preScore;
        private int progressStarNum;
        /**
         * Independent of curRank and preRank; nothing here keeps it equal to their difference, so
         * each changed value needs its own setter call.
         */
        private int rankProgress;
        private String stuId;

        public String getClassName() {
            return className;
        }

        public int getCurRank() {
            return curRank;
        }

        public float getCurScore() {
            return curScore;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public float getPreRank() {
            return preRank;
        }

        public float getPreScore() {
            return preScore;
        }

        public int getProgressStarNum() {
            return progressStarNum;
        }

        public int getRankProgress() {
            return rankProgress;
        }

        public String getStuId() {
            return stuId;
        }

        /**
         * The field is itself named isMember, so the boolean getter prefix yields isIsMember;
         * property-based tools still see the property as isMember, matching setIsMember.
         */
        public boolean isIsMember() {
            return isMember;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCurRank(int curRank) {
            this.curRank = curRank;
        }

        public void setCurScore(float curScore) {
            this.curScore = curScore;
        }

        public void setIsMember(boolean isMember) {
            this.isMember = isMember;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPreRank(float preRank) {
            this.preRank = preRank;
        }

        public void setPreScore(float preScore) {
            this.preScore = preScore;
        }

        public void setProgressStarNum(int progressStarNum) {
            this.progressStarNum = progressStarNum;
        }

        public void setRankProgress(int rankProgress) {
            this.rankProgress = rankProgress;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }
    }
}
