/*
 * Holds the details of one question: its content Block, comment and description as KbLatex lists,
 * difficulty, subject, period and type, the knowledge points it tests, and the exam papers that
 * refer to it along with a reference count. Each nested KnowledgePoint carries a list of videos,
 * and each ReferExamPaper places a paper by province, city, school and year. The only behavior is
 * in KnowledgePoint.getVideos, which never returns null; everything else is plain storage.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.raise.entity.latex.Block;
import com.allalix.yxrequest.raise.entity.latex.KbLatex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KbQuestionDetail implements Serializable{

    /**
     * Holds one Block object rather than a list; comment and description below are lists of
     * KbLatex parts.
     */
    private Block blocks;
    private List<KbLatex> comment;
    private List<KbLatex> description;
    private int difficulty;
    private long id;
    /**
     * Refers to the nested KnowledgePoint declared below, not the one in ExamPaperQuestionList.
     */
    private List<KnowledgePoint> knowledges;
    private String period;
    /**
     * Gson fills these two fields from refer_exampapers and refer_times. referTimes is stored
     * separately and is not checked against the size of the list.
     */
    @SerializedName("refer_exampapers")
    private List<ReferExamPaper> referExampapers;
    @SerializedName("refer_times")
    private int referTimes;
    private String subject;
    private String type;

    public Block getBlocks() {
        return blocks;
    }

    public List<KbLatex> getComment() {
        return comment;
    }

    public List<KbLatex> getDescription() {
        return description;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public long getId() {
        return id;
    }

    public List<KnowledgePoint> getKnowledges() {
        return knowledges;
    }

    public String getPeriod() {
        return period;
    }

    public List<ReferExamPaper> getReferExampapers() {
        return referExampapers;
    }

    public int getReferTimes() {
        return referTimes;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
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

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKnowledges(List<KnowledgePoint> knowledges) {
        this.knowledges = knowledges;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setReferExampapers(List<ReferExamPaper> referExampapers) {
        this.referExampapers = referExampapers;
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

    public static class KnowledgePoint implements Serializable{

        /**
         * The knowledge point id is an int, while the question id above is a long.
         */
        private int id;
        private String name;
        private List<RaiseBookExamPaperQuestionList.Video> videos;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * When videos is null, this creates an empty list and stores it, so every call returns a
         * non-null list and later calls get that same list. After setVideos(null), the next call
         * simply creates a fresh empty list.
         */
        public List<RaiseBookExamPaperQuestionList.Video> getVideos() {
            if (videos == null) {
                videos = new ArrayList<>();
            }
            return videos;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideos(
                List<RaiseBookExamPaperQuestionList.Video> videos) {
            this.videos = videos;
        }
    }

    /**
     * One exam paper that contains this question, identified by id and name and placed by
     * province, city, school name and year.
     */
    public static class ReferExamPaper implements Serializable{

        private String city;
        private long id;
        private String name;
        private String province;
        /**
         * Gson reads this field from the JSON key sch_name.
         */
        @SerializedName("sch_name")
        private String schName;
        /**
         * year is a plain int with no range check, and it stays 0 when no value is set.
         */
        private int year;

        public String getCity() {
            return city;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getSchName() {
            return schName;
        }

        public int getYear() {
            return year;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSchName(String schName) {
            this.schName = schName;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
