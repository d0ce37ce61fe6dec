/*
 * Holds Gson's result for one chapter's answers: a list of named answer blocks, each with its
 * answer split into segments of KbLatex items.
 */
package com.allalix.yxrequest.homeworkApi.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.raise.entity.latex.KbLatex;

import java.io.Serializable;
import java.util.List;

/**
 * 作业大师答案
 */
public class HomeworkAnswerChapterList implements Serializable {

    public static class HomeworkAnswerChapter implements Serializable {
        /**
         * The outer list holds segments and each inner list holds the KbLatex items of one
         * segment. The JSON key answers_mobile is mapped here because it differs from the field
         * name.
         */
        @SerializedName("answers_mobile")
        private List<List<KbLatex>> answersMobile;//答案（list分段）
        private String name;//类型名称

        public List<List<KbLatex>> getAnswersMobile() {
            return answersMobile;
        }

        public String getName() {
            return name;
        }

        public void setAnswersMobile(List<List<KbLatex>> answersMobile) {
            this.answersMobile = answersMobile;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * chapter
     */
    private List<HomeworkAnswerChapter> chapters;

    public List<HomeworkAnswerChapter> getChapters() {
        return chapters;
    }

    public void setChapters(List<HomeworkAnswerChapter> chapters) {
        this.chapters = chapters;
    }
}
