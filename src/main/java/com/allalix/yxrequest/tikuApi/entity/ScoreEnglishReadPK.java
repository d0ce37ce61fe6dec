/*
 * Models one item with grade, press version, subject, type and period strings, an int id, a trace
 * list of strings and a Reco. The Reco holds text, an audio link, a translation, an id, a speaking
 * count and a type. Gson annotations map press_version, audio_url and speaking_times onto
 * camelCase fields. Getters return stored values, so an unset reco or trace reads as null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreEnglishReadPK implements Serializable {

    private String grade;
    private int id;
    /**
     * Mapped from the JSON key press_version.
     */
    @SerializedName("press_version")
    private String pressVersion;
    private String subject;
    private String type;
    private String period;
    private Reco reco;
    /**
     * A list of strings taken as given; nothing here reads or orders it.
     */
    private List<String> trace;

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getPeriod() {
        return period;
    }

    public String getPressVersion() {
        return pressVersion;
    }

    public Reco getReco() {
        return reco;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getTrace() {
        return trace;
    }

    public String getType() {
        return type;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPressVersion(String pressVersion) {
        this.pressVersion = pressVersion;
    }

    public void setReco(Reco reco) {
        this.reco = reco;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTrace(List<String> trace) {
        this.trace = trace;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared without static, so it is an inner class: creating one with new needs an enclosing
     * instance, written outer.new Reco(), and each Reco keeps a hidden reference to that instance,
     * which is also written out when the Reco is serialized.
     */
    public class Reco implements Serializable {
        private String text;
        @SerializedName("audio_url")
        private String audioUrl;
        private String translation;
        private int id;
        /**
         * speaking_times lands in speakTime, a count kept as an int.
         */
        @SerializedName("speaking_times")
        private int speakTime;
        private String type;

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getId() {
            return id;
        }

        public int getSpeakTime() {
            return speakTime;
        }

        public String getText() {
            return text;
        }

        public String getTranslation() {
            return translation;
        }

        public String getType() {
            return type;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSpeakTime(int speakTime) {
            this.speakTime = speakTime;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
