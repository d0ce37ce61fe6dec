/*
 * Models one row of a knowledge or chapter list, built on BaseKnowChildren typed to itself. It
 * carries a question count, score, chance, position and importance, plus display flags for
 * expansion and for first or last place. Its level comes from its own field, and getMapKey
 * combines the inherited id with press version and grade into a lookup key. Related knowledge ids
 * collect in a list through addKnowledgeId.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeChildren extends BaseKnowChildren<KnowledgeChildren> {

    /**
     * String keys and int view types for rows; the ints 1001 to 1004 stay apart from
     * VersionKnowledge.ITEM_TYPE, which is 1005.
     */
    public final static String KEY_KNOWLEDGE = "knowledge";
    public final static String KEY_CHAPTER = "chapter";
    public final static int TYPE_PARENT = 1001;
    public final static int TYPE_CHILD = 1002;
    public final static int TYPE_CHAPTER = 1003;
    public final static int TYPE_CHILD_CONTENT = 1004;

    /**
     * Gson fills this from the JSON key ques_num.
     */
    @SerializedName("ques_num")
    private int quesNum;
    private String subject;
    private int level;
    private float score;
    private float chance;
    private boolean isLast;
    private boolean isFirst;
    private boolean isExpand;
    private String chapterName;
    /**
     * Grade and press version start as "", so for id 7 getMapKey yields "7||" rather than
     * "7|null|null"; a setter passing null brings the "null" text back.
     */
    private String grade = "";
    private String pressVersion = "";
    private int positionId;
    private int importance;
    /**
     * Starts as an empty list, but setKnowledgeIds can replace it with null.
     */
    private List<Long> knowledgeIds = new ArrayList<>();

    public void addKnowledgeId(Long knowledgeId) {
        // When the list was set to null, the id is dropped silently instead of throwing.
        if (knowledgeIds != null) {
            knowledgeIds.add(knowledgeId);
        }
    }

    public float getChance() {
        return chance;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getGrade() {
        return grade;
    }

    public int getImportance() {
        return importance;
    }

    public List<Long> getKnowledgeIds() {
        return knowledgeIds;
    }

    /**
     * Returns the stored level, while VersionKnowledge always reports 0.
     */
    @Override
    public int getLevel() {
        return level;
    }

    /**
     * Joins id, press version and grade with a separator, so id 12 with version "3" and id 1 with
     * version "23" give different keys for an equal grade.
     */
    public String getMapKey() {
        return getId() + "|" + getPressVersion() + "|" + getGrade();
    }

    public int getPositionId() {
        return positionId;
    }

    public String getPressVersion() {
        return pressVersion;
    }

    public int getQuesNum() {
        return quesNum;
    }

    public float getScore() {
        return score;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setChance(float chance) {
        this.chance = chance;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setKnowledgeIds(List<Long> knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setPressVersion(String pressVersion) {
        this.pressVersion = pressVersion;
    }

    public void setQuesNum(int quesNum) {
        this.quesNum = quesNum;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
