/*
 * Holds one answered question's result (knowledge point, question id and type, difficulty, score,
 * level before and after, whether it was correct, the answer list and a Practice payload) and
 * moves it between Android components by Parcel or by Java serialization. writeToParcel and the
 * Parcel constructor form a pair: CREATOR calls the constructor, which must read the fields in
 * exactly the order writeToParcel wrote them. The accessors are plain, with no checks.
 */
package com.allalix.yxrequest.raise.entity.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.allalix.yxrequest.raise.entity.latex.Practice;

import java.io.Serializable;
import java.util.List;

/**
 * 题目实体类
 */
public class AnalysisEntity implements Serializable, Parcelable {

    private long knowledgeId;
    private String knowledgeName;
    private long questionId;
    private String type;
    private int difficulty;
    private float score;
    private int levelBefore;
    private int levelAfter;
    private boolean isCorrect;
    /**
     * Carried through a parcel as a typed list, so each Answer is written by its own Parcelable
     * code and read back with Answer.CREATOR.
     */
    private List<Answer> answers;
    private Practice questionAnswerObj;

    public List<Answer> getAnswers() {
        return answers;
    }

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

    public Practice getQuestionAnswerObj() {
        return questionAnswerObj;
    }

    public long getQuestionId() {
        return questionId;
    }

    public float getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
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

    public void setQuestionAnswerObj(Practice questionAnswerObj) {
        this.questionAnswerObj = questionAnswerObj;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: answers sits between difficulty and score, and the
        // constructor below must read each value in the same slot or every later value is misread.
        dest.writeLong(this.knowledgeId);
        dest.writeString(this.knowledgeName);
        dest.writeLong(this.questionId);
        dest.writeString(this.type);
        dest.writeInt(this.difficulty);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.answers);
        dest.writeFloat(this.score);
        dest.writeInt(this.levelBefore);
        dest.writeInt(this.levelAfter);
        // The flag travels as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.isCorrect ? (byte) 1 : (byte) 0);
        // Practice goes through Java serialization inside the parcel, so its whole object graph
        // must be serializable or writing throws.
        dest.writeSerializable(this.questionAnswerObj);
    }

    public AnalysisEntity() {
    }

    protected AnalysisEntity(Parcel in) {
        this.knowledgeId = in.readLong();
        this.knowledgeName = in.readString();
        this.questionId = in.readLong();
        this.type = in.readString();
        this.difficulty = in.readInt();
        this.answers = in.createTypedArrayList(Answer.CREATOR);
        this.score = in.readFloat();
        this.levelBefore = in.readInt();
        this.levelAfter = in.readInt();
        this.isCorrect = in.readByte() != 0;
        // The cast holds because this slot was written by writeSerializable from a Practice field.
        this.questionAnswerObj = (Practice) in.readSerializable();
    }

    public static final Parcelable.Creator<AnalysisEntity> CREATOR = new Parcelable.Creator<AnalysisEntity>() {
        @Override
        public AnalysisEntity createFromParcel(Parcel source) {
            return new AnalysisEntity(source);
        }

        @Override
        public AnalysisEntity[] newArray(int size) {
            return new AnalysisEntity[size];
        }
    };
}
