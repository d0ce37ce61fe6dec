/*
 * Bundles an id, text, type, audio format, sample rate and audio string for a read-audio request;
 * Gson writes audioType and sampleRate under audio_type and sample_rate.
 */
package com.allalix.yxrequest.tikuApi.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReadAudioReq implements Serializable{

    private long id;
    private String type;
    private String text;
    @SerializedName("audio_type")
    private String audioType;
    @SerializedName("sample_rate")
    private String sampleRate;
    private String audio;

    /**
     * The second argument is text and the third is type, the reverse of the field order; both are
     * strings, so swapping them still compiles.
     */
    public ReadAudioReq(long id, String text, String type, String audioType, String sampleRate, String audio){
        this.id = id;
        this.text = text;
        this.type = type;
        this.audioType = audioType;
        this.sampleRate = sampleRate;
        this.audio = audio;

    }

    public String getAudio() {
        return audio;
    }

    public String getAudioType() {
        return audioType;
    }

    public long getId() {
        return id;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

}
