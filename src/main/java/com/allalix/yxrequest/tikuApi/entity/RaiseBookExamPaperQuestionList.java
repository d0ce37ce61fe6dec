/*
 * Holds an exam paper's question list under a string id. Each ExamPaperQuestion carries an Answer,
 * a difficulty, image and data URLs, and a list of Knowledge entries. Each Knowledge in turn lists
 * Video items, so the data nests as paper, then question, then knowledge, then video.
 * @SerializedName maps snake_case keys such as data_urls and image_url onto the fields. None of
 * these classes overrides toString, so logging them prints the default class-name-and-hash form.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.BaseVideo;

import java.io.Serializable;
import java.util.List;

public class RaiseBookExamPaperQuestionList implements Serializable {

    /**
     * A String here, unlike the int id in KnowledgeContent.
     */
    private String id;
    private List<ExamPaperQuestion> questions;

    public String getId() {
        return id;
    }

    public List<ExamPaperQuestion> getQuestions() {
        return questions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestions(List<ExamPaperQuestion> questions) {
        this.questions = questions;
    }

    public static class ExamPaperQuestion implements Serializable {

        private Answer answer;
        /**
         * The JSON key is data_urls while the field and its accessors use dataUrl, so keep the
         * annotation if the field is renamed.
         */
        @SerializedName("data_urls")
        private List<String> dataUrl;
        /**
         * Float stored as received; no range is checked here.
         */
        private float difficulty;
        @SerializedName("image_url")
        private String imageUrl;
        private List<Knowledge> knowledges;
        private String name;
        /**
         * Question type is kept as a raw string; no parsing or validation happens in this class.
         */
        private String type;

        public Answer getAnswer() {
            return answer;
        }

        public List<String> getDataUrl() {
            return dataUrl;
        }

        public float getDifficulty() {
            return difficulty;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<Knowledge> getKnowledges() {
            return knowledges;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setAnswer(Answer answer) {
            this.answer = answer;
        }

        public void setDataUrl(List<String> dataUrl) {
            this.dataUrl = dataUrl;
        }

        public void setDifficulty(float difficulty) {
            this.difficulty = difficulty;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setKnowledges(List<Knowledge> knowledges) {
            this.knowledges = knowledges;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class Answer implements Serializable {

        /**
         * Nested list of strings mirroring two levels of JSON arrays, with no flattening.
         */
        private List<List<String>> contents;
        private String type;

        public List<List<String>> getContents() {
            return contents;
        }

        public String getType() {
            return type;
        }

        public void setContents(List<List<String>> contents) {
            this.contents = contents;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class Knowledge implements Serializable {
        /**
         * chance and score are floats read as sent; a missing key leaves 0.
         */
        private float chance;
        private long id;
        private String name;
        private float score;
        /**
         * Uses the Video nested in this class, not KnowledgeContent.Video.
         */
        private List<Video> videos;

        public float getChance() {
            return chance;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        public List<Video> getVideos() {
            return videos;
        }

        public void setChance(float chance) {
            this.chance = chance;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setVideos(List<Video> videos) {
            this.videos = videos;
        }
    }

    /**
     * Adds a long id over BaseVideo, and its setter also takes a long.
     */
    public static class Video extends BaseVideo {

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
