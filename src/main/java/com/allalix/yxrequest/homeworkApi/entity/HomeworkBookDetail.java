/*
 * Models a subject's textbook outline as returned by getSubjectBookDetail. Grade, period, press
 * version and subject sit at the top, over a two-level tree of chapters and the sections inside
 * them. Every field is filled by Gson and none has a default.
 */
package com.allalix.yxrequest.homeworkApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 学科课本大纲
 */
public class HomeworkBookDetail implements Serializable {
    /**
     * Stays null when the response has no chapters key, since nothing initialises it.
     */
    private List<HomeworkBookChapter> chapters;
    private String grade;
    private String period;
    /**
     * The JSON key press_version is mapped explicitly, while the other fields rely on matching
     * field names.
     */
    @SerializedName("press_version")
    private String pressVersion;
    private String subject;

    public List<HomeworkBookChapter> getChapters() {
        return chapters;
    }

    public String getGrade() {
        return grade;
    }

    public String getPeriod() {
        return period;
    }

    public String getPressVersion() {
        return pressVersion;
    }

    public String getSubject() {
        return subject;
    }

    public void setChapters(List<HomeworkBookChapter> chapters) {
        this.chapters = chapters;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPressVersion(String pressVersion) {
        this.pressVersion = pressVersion;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }


    /**
     * First level of the outline. Despite its name, its chapters field holds HomeworkBookSection
     * entries, so the tree reads book, then chapter, then section.
     */
    public static class HomeworkBookChapter implements Serializable {
        private List<HomeworkBookSection> chapters;
        private String name;

        public List<HomeworkBookSection> getChapters() {
            return chapters;
        }

        public String getName() {
            return name;
        }

        public void setChapters(List<HomeworkBookSection> chapters) {
            this.chapters = chapters;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class HomeworkBookSection implements Serializable {
        private String chapterName;
        private String id;
        private String name;

        public String getChapterName() {
            return chapterName;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
