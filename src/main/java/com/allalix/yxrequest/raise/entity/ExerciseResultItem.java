/*
 * Describes one period's exercise result: the float canRaise, the practiceKnowledgeCount, and a
 * list of KnowledgeInfo entries that each hold a knowledge id and name with a before and an after
 * level. It has the same dateType, targetType, startTime, endTime and time fields as the other
 * period items in this package. Accessors only pass values through.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;
import java.util.List;

public class ExerciseResultItem implements Serializable{

    /**
     * canRaise is a float and starts at 0.0f, and no setter here bounds its range.
     */
    private float canRaise;
    private int dateType;
    private long endTime;
    /**
     * This stays null until setKnowledgeInfos is called, so callers must check for null before
     * iterating. practiceKnowledgeCount is set separately and is not derived from this list's
     * size.
     */
    private List<KnowledgeInfo> knowledgeInfos;
    private int practiceKnowledgeCount;
    private long startTime;
    private int targetType;
    private String time;

    public float getCanRaise() {
        return canRaise;
    }

    public int getDateType() {
        return dateType;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<KnowledgeInfo> getKnowledgeInfos() {
        return knowledgeInfos;
    }

    public int getPracticeKnowledgeCount() {
        return practiceKnowledgeCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getTime() {
        return time;
    }

    public void setCanRaise(float canRaise) {
        this.canRaise = canRaise;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getKnowledgeInfos.
     */
    public void setKnowledgeInfos(List<KnowledgeInfo> knowledgeInfos) {
        this.knowledgeInfos = knowledgeInfos;
    }

    public void setPracticeKnowledgeCount(int practiceKnowledgeCount) {
        this.practiceKnowledgeCount = practiceKnowledgeCount;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested, so it holds no reference to an enclosing ExerciseResultItem and can be built
     * and serialized alone. levelBefore and levelAfter are independent ints: for example, 2 and 4
     * are kept as is, and no difference is computed here.
     */
    public static class KnowledgeInfo implements Serializable{

        private long knowledgeId;
        private String knowledgeName;
        private int levelAfter;
        private int levelBefore;

        public long getKnowledgeId() {
            return knowledgeId;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public int getLevelAfter() {
            return levelAfter;
        }

        public int getLevelBefore() {
            return levelBefore;
        }

        public void setKnowledgeId(long knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public void setLevelAfter(int levelAfter) {
            this.levelAfter = levelAfter;
        }

        public void setLevelBefore(int levelBefore) {
            this.levelBefore = levelBefore;
        }
    }
}
