/*
 * Describes one follow-read sentence with its text, translation, explanation, audio URL and spoken
 * count, plus an EnglishFollowReadAudioResult holding its score. Dialog turns list these objects,
 * and all getters return fields unchanged, so a response without a result key gives a null result.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 英语-跟读-句子详情
 */
public class EnglishFollowReadSentenceDetail implements Serializable {
    @SerializedName("audio_url")
    private String audioUrl;
    // 解释
    private String explanation;
    private long id;
    // 评测结果
    private EnglishFollowReadAudioResult result;
    /**
     * Typed String here but int in EnglishFollowReadWordDetail for the same speaking_times key, so
     * code handling both kinds must convert between them.
     */
    @SerializedName("speaking_times")
    private String speakTime;
    private String text;
    private String translation;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getExplanation() {
        return explanation;
    }

    public long getId() {
        return id;
    }

    public EnglishFollowReadAudioResult getResult() {
        return result;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public String getText() {
        return text;
    }

    public String getTranslation() {
        return translation;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setResult(EnglishFollowReadAudioResult result) {
        this.result = result;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
