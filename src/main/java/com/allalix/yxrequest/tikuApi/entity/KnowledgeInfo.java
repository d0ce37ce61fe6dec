/*
 * Models a knowledge item with a String id, a name, a level and a total count, and the exam
 * questions filed under it. Each question carries image and data links, difficulty, paper date and
 * type, the reference answer and the student's answer. The two answer classes differ in shape:
 * Answer holds a list of lists of strings, StuAnswer a flat list. Gson annotations map the
 * snake_case JSON keys onto the camelCase fields.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KnowledgeInfo implements Serializable {
    private String id;
    private String name;
    @SerializedName("total_num")
    private int totalNum;
    private int level;
    /**
     * ExamQuestion here means the nested KnowledgeInfo.ExamQuestion below, which shadows the
     * top-level ExamQuestion of the same package; the two are different types.
     */
    @SerializedName("exam_questions")
    private List<ExamQuestion> examQuestions;

    public List<ExamQuestion> getExamQuestions() {
        return examQuestions;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setExamQuestions(List<ExamQuestion> examQuestions) {
        this.examQuestions = examQuestions;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Static nested class holding one question; its paper date and paper type stay plain strings
     * and are not parsed.
     */
    public static class ExamQuestion implements Serializable {
        private String name;
        /**
         * Several links per question, alongside the single image_url below.
         */
        @SerializedName("data_urls")
        private List<String> dataUrls;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * An int here, while ExamQuestionFilter.SubjectFilter keeps difficulty values as strings.
         */
        private int difficulty;
        @SerializedName("paper_date")
        private String paperDate;
        @SerializedName("paper_type")
        private String paperType;
        /**
         * answer and stu_answer use different classes, so code comparing them must line up the two
         * shapes itself.
         */
        private Answer answer;
        @SerializedName("stu_answer")
        private StuAnswer stuAnswer;

        public Answer getAnswer() {
            return answer;
        }

        public List<String> getDataUrls() {
            return dataUrls;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getPaperDate() {
            return paperDate;
        }

        public String getPaperType() {
            return paperType;
        }

        public StuAnswer getStuAnswer() {
            return stuAnswer;
        }

        public void setAnswer(Answer answer) {
            this.answer = answer;
        }

        public void setDataUrls(List<String> dataUrls) {
            this.dataUrls = dataUrls;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPaperDate(String paperDate) {
            this.paperDate = paperDate;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public void setStuAnswer(StuAnswer stuAnswer) {
            this.stuAnswer = stuAnswer;
        }
    }

    public static class Answer implements Serializable {

        private String type;
        /**
         * Outer list with an inner list of strings per entry, for example [["A"],["B","C"]] for
         * two entries.
         */
        private List<List<String>> contents;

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

    public static class StuAnswer implements Serializable {
        private String type;
        /**
         * One flat list, unlike Answer.contents.
         */
        private List<String> contents;

        public List<String> getContents() {
            return contents;
        }

        public String getType() {
            return type;
        }

        public void setContents(List<String> contents) {
            this.contents = contents;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
