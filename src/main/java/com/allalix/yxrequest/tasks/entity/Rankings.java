/*
 * Carries the response of getRankings. The top-level fields repeat the entry fields className,
 * schoolName, pointsNumber and rankingPlace, and add gradeName and timeLeft. rankingList holds the
 * board's entries as nested RankingList objects, and both levels implement Serializable so the
 * whole object graph serializes together.
 */
package com.allalix.yxrequest.tasks.entity;

import java.io.Serializable;
import java.util.List;

public class Rankings implements Serializable {

    /**
     * className : string
     * gradeName : string
     * pointsNumber : 0
     * rankingList : [{"avatar":"string","className":"string","isSelf":true,"nickName":"string","pointsNumber":0,"rankingPlace":0,"realName":"string","schoolName":"string"}]
     * rankingPlace : 0
     * schoolName : string
     * timeLeft : 0
     */

    private String className;
    private String gradeName;
    private int pointsNumber;
    private int rankingPlace;
    private String schoolName;
    /**
     * An int with no unit stated in this class; it is stored exactly as received.
     */
    private int timeLeft;
    /**
     * Null when it is never set, and the getter returns this same list instance, so changes made
     * through it alter this object.
     */
    private List<RankingList> rankingList;

    public String getClassName() {
        return className;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getPointsNumber() {
        return pointsNumber;
    }

    public List<RankingList> getRankingList() {
        return rankingList;
    }

    public int getRankingPlace() {
        return rankingPlace;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setPointsNumber(int pointsNumber) {
        this.pointsNumber = pointsNumber;
    }

    public void setRankingList(List<RankingList> rankingList) {
        this.rankingList = rankingList;
    }

    public void setRankingPlace(int rankingPlace) {
        this.rankingPlace = rankingPlace;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTimeLeft(int timeLeft) {
        this.timeLeft = timeLeft;
    }

    /**
     * Despite its name, each instance is a single board entry, and rankingList holds a List of
     * them. It is static nested and Serializable so that entries serialize together with the outer
     * Rankings.
     */
    public static class RankingList implements Serializable {
        /**
         * avatar : string
         * className : string
         * isSelf : true
         * nickName : string
         * pointsNumber : 0
         * rankingPlace : 0
         * realName : string
         * schoolName : string
         */

        private String avatar;
        private String className;
        /**
         * The field keeps the key name isSelf, while the accessors isSelf() and setSelf follow the
         * boolean bean convention, so a property-based mapper would see a property named self.
         */
        private boolean isSelf;
        private String nickName;
        private int pointsNumber;
        private int rankingPlace;
        /**
         * Both realName and nickName are kept; which one is shown is decided outside this class.
         */
        private String realName;
        private String schoolName;

        public String getAvatar() {
            return avatar;
        }

        public String getClassName() {
            return className;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPointsNumber() {
            return pointsNumber;
        }

        public int getRankingPlace() {
            return rankingPlace;
        }

        public String getRealName() {
            return realName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public boolean isSelf() {
            return isSelf;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPointsNumber(int pointsNumber) {
            this.pointsNumber = pointsNumber;
        }

        public void setRankingPlace(int rankingPlace) {
            this.rankingPlace = rankingPlace;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        /**
         * Assigns without "this." because the parameter is named self, so it does not shadow the
         * field.
         */
        public void setSelf(boolean self) {
            isSelf = self;
        }
    }
}
