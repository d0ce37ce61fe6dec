/*
 * Describes one follow-read word: its text, phonetic transcription, translation, category, audio
 * URL, spoken count and an EnglishFollowReadAudioResult with its score. It mirrors the sentence
 * detail but adds phonetic and category, and every getter returns its field unchanged, so absent
 * keys yield null or 0.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 英语-跟读-单词详情
 */
public class EnglishFollowReadWordDetail implements Serializable {
    @SerializedName("audio_url")
    private String audioUrl;
    // 单词分类（例：subject）
    private String category;
    private long id;
    // 音标
    private String phonetic;
    /**
     * The same result type the sentence detail uses; null when the response carries none.
     */
    private EnglishFollowReadAudioResult result;
    /**
     * Parsed as an int, so a non-numeric speaking_times value makes Gson fail rather than keep the
     * text.
     */
    @SerializedName("speaking_times")
    private int speakTimes;

    // 单词
    private String text;
    // 释义
    private String translation;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCategory() {
        return category;
    }

    public long getId() {
        return id;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public EnglishFollowReadAudioResult getResult() {
        return result;
    }

    public int getSpeakTimes() {
        return speakTimes;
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

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setResult(EnglishFollowReadAudioResult result) {
        this.result = result;
    }

    public void setSpeakTimes(int speakTimes) {
        this.speakTimes = speakTimes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
