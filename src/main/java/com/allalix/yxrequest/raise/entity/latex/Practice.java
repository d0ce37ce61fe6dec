/*
 * Carries one practice item: KbLatex lists for description and comment, knowledge points,
 * identifying strings, one Block, two float scores, a reference count and a list of
 * ReferExampaper. Gson annotations map two snake_case JSON keys onto camelCase fields, while the
 * other fields are matched by their own names. Apart from that mapping, the class only stores
 * values through getters and setters.
 */
package com.allalix.yxrequest.raise.entity.latex;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.raise.entity.WeakKnowledgePointInfo;

import java.io.Serializable;
import java.util.List;

public class Practice implements Serializable {
    private List<KbLatex> description;
    private List<KbLatex> comment;
    /**
     * Uses the nested KnowledgePoint type declared inside WeakKnowledgePointInfo, so changes to
     * that nested class affect what this list can hold.
     */
    private List<WeakKnowledgePointInfo.KnowledgePoint> knowledges;
    private String type;
    private String id;
    private String period;
    private String subject;
    /**
     * This is a single Block, not a list, even though the name is plural; the lists live inside
     * Block itself.
     */
    private Block blocks;
    /**
     * No range is enforced on these floats here, and they read 0.0 when never set.
     */
    private float difficulty;
    private float quality;
    /**
     * Without this annotation Gson would look for the key "referTimes". The Java field can be
     * renamed safely as long as the annotation value stays "refer_times", and the same holds for
     * referExampapers below.
     */
    @SerializedName("refer_times")
    private int referTimes;
    @SerializedName("refer_exampapers")
    private List<ReferExampaper> referExampapers;

    public int getReferTimes() {
        return referTimes;
    }

    public Block getBlocks() {
        return blocks;
    }

    public List<KbLatex> getComment() {
        return comment;
    }

    public List<KbLatex> getDescription() {
        return description;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public List<WeakKnowledgePointInfo.KnowledgePoint> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<WeakKnowledgePointInfo.KnowledgePoint> knowledges) {
        this.knowledges = knowledges;
    }

    public String getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public float getQuality() {
        return quality;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public List<ReferExampaper> getReferExampapers() {
        return referExampapers;
    }

    public void setReferExampapers(List<ReferExampaper> referExampapers) {
        this.referExampapers = referExampapers;
    }

    public void setBlocks(Block blocks) {
        this.blocks = blocks;
    }

    public void setComment(List<KbLatex> comment) {
        this.comment = comment;
    }

    public void setDescription(List<KbLatex> description) {
        this.description = description;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setReferTimes(int referTimes) {
        this.referTimes = referTimes;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }
}
