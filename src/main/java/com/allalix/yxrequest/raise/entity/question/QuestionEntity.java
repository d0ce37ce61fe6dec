/*
 * Carries one question without its result: knowledge point, id, type, difficulty, the level before
 * and after, and a Practice payload, passed between Android components by Parcel or Java
 * serialization. Unlike the analysis entity it has no score, correctness flag or answer list.
 * writeToParcel fixes the field order, and the protected Parcel constructor, reached through
 * CREATOR, reads that same order back.
 */
package com.allalix.yxrequest.raise.entity.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.allalix.yxrequest.raise.entity.latex.Practice;

import java.io.Serializable;

/**
 * 问题实体类
 */
public class QuestionEntity implements Serializable, Parcelable {

    private long knowledgeId;
    private String knowledgeName;
    private long questionId;
    private String type;
    private int difficulty;
    private int levelBefore;
    private int levelAfter;
    /**
     * Stored as a Serializable inside the parcel rather than as a Parcelable, so its full object
     * graph is Java-serialized each time this entity is parcelled.
     */
    private Practice questionObj;

    public int getDifficulty() {
        return difficulty;
    }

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

    public long getQuestionId() {
        return questionId;
    }

    public Practice getQuestionObj() {
        return questionObj;
    }

    public String getType() {
        return type;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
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

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionObj(Practice questionObj) {
        this.questionObj = questionObj;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // knowledgeId, knowledgeName, questionId, type, difficulty, levelBefore, levelAfter and
        // questionObj are parcelled, so they survive a parcel round trip as with Java
        // serialization.
        dest.writeLong(this.knowledgeId);
        dest.writeString(this.knowledgeName);
        dest.writeLong(this.questionId);
        dest.writeString(this.type);
        dest.writeInt(this.difficulty);
        // Both levels are ints, so swapping them here or in the constructor would not fail but
        // would silently exchange the two values.
        dest.writeInt(this.levelBefore);
        dest.writeInt(this.levelAfter);
        dest.writeSerializable(this.questionObj);
    }

    public QuestionEntity() {
    }

    /**
     * The parcel carries no field names, only values in sequence, so any change to writeToParcel
     * needs the same change here.
     */
    protected QuestionEntity(Parcel in) {
        this.knowledgeId = in.readLong();
        this.knowledgeName = in.readString();
        this.questionId = in.readLong();
        this.type = in.readString();
        this.difficulty = in.readInt();
        this.levelBefore = in.readInt();
        this.levelAfter = in.readInt();
        // The slot holds null if questionObj was null when written, and the cast then yields null.
        this.questionObj = (Practice) in.readSerializable();
    }

    public static final Parcelable.Creator<QuestionEntity> CREATOR = new Parcelable.Creator<QuestionEntity>() {
        @Override
        public QuestionEntity createFromParcel(Parcel source) {
            return new QuestionEntity(source);
        }

        @Override
        public QuestionEntity[] newArray(int size) {
            return new QuestionEntity[size];
        }
    };
}
