/*
 * Carries one period's practice counts (questions, right and wrong) along with a per-difficulty
 * breakdown held in DifficultyInfo entries. Like the other period items, it is tagged by dateType
 * and targetType and bounded by startTime and endTime with a time label. No totals are computed or
 * checked, and every accessor only reads or writes its field.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;
import java.util.List;

public class IntelligentExerciseCountItem implements Serializable{

    private int dateType;
    private long endTime;
    /**
     * The three counts are set separately and never reconciled. For example, practiceQuestionCount
     * 10, practiceRightCount 7 and practiceWrongCount 2 are stored as they are, even though right
     * plus wrong is 9, not 10.
     */
    private int practiceQuestionCount;
    private int practiceRightCount;
    private int practiceWrongCount;
    private long startTime;
    private int targetType;
    private String time;
    /**
     * This is null until setDifficultyInfos is called, and its per-difficulty counts are not
     * summed into the top-level counts.
     */
    private List<DifficultyInfo> difficultyInfos;

    public int getDateType() {
        return dateType;
    }

    public List<DifficultyInfo> getDifficultyInfos() {
        return difficultyInfos;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPracticeQuestionCount() {
        return practiceQuestionCount;
    }

    public int getPracticeRightCount() {
        return practiceRightCount;
    }

    public int getPracticeWrongCount() {
        return practiceWrongCount;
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

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDifficultyInfos(List<DifficultyInfo> difficultyInfos) {
        this.difficultyInfos = difficultyInfos;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPracticeQuestionCount(int practiceQuestionCount) {
        this.practiceQuestionCount = practiceQuestionCount;
    }

    public void setPracticeRightCount(int practiceRightCount) {
        this.practiceRightCount = practiceRightCount;
    }

    public void setPracticeWrongCount(int practiceWrongCount) {
        this.practiceWrongCount = practiceWrongCount;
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
     * Static nested, so it can exist without an outer item. rightCount is not limited to
     * questionCount: 3 right out of 2 questions would be stored unchanged.
     */
    public static class DifficultyInfo implements Serializable{

        private int difficulty;
        private int questionCount;
        private int rightCount;

        public int getDifficulty() {
            return difficulty;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getRightCount() {
            return rightCount;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public void setRightCount(int rightCount) {
            this.rightCount = rightCount;
        }
    }
}
