/*
 * Serializable data holder for one paper's answer pictures: a top-level list of picture URLs, a
 * flag, and a list of per-question entries. Each entry carries its own score, full mark, type,
 * picture URLs and two lists of marks, one of MarkInfo and one of MarkInfoNew. Nothing here
 * computes anything: every getter returns the stored field as is, so a null list comes back as
 * null and callers must check it.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class PaperAnswerPicture implements Serializable {

    /**
     * The accessors are named isIsExam2/setIsExam2, so accessor-based property naming sees
     * IsExam2, while field-based mapping uses isExam2.
     */
    private boolean isExam2;
    private List<QuestionsBean> questions;
    private List<String> url;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public List<String> getUrl() {
        return url;
    }

    public boolean isIsExam2() {
        return isExam2;
    }

    public void setIsExam2(boolean isExam2) {
        this.isExam2 = isExam2;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    /**
     * One question's result within the paper. It is Serializable like the outer class so the whole
     * graph can be serialized, which also needs the MarkInfo and MarkInfoNew elements to be
     * serializable at runtime.
     */
    public static class QuestionsBean implements Serializable {
        /**
         * score : 2
         * type : 2
         * manfen : 2
         * url : []
         * id : ff8080815146756c01516439cf763c9c
         * name : 第1小题单选
         * remark : []
         */

        private float score;
        /**
         * score and manfen are floats so fractional points survive, while type is a plain int
         * code.
         */
        private int type;
        private float manfen;
        private String id;
        private String name;
        private List<String> url;
        /**
         * remark and remark2 hold marks in two element types, and nothing here keeps them in step,
         * so either one may be null or empty on its own.
         */
        private List<MarkInfo> remark;
        private List<MarkInfoNew> remark2;

        public String getId() {
            return id;
        }

        public float getManfen() {
            return manfen;
        }

        public String getName() {
            return name;
        }

        public List<MarkInfo> getRemark() {
            return remark;
        }

        public List<MarkInfoNew> getRemark2() {
            return remark2;
        }

        public float getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(List<MarkInfo> remark) {
            this.remark = remark;
        }

        public void setRemark2(List<MarkInfoNew> remark2) {
            this.remark2 = remark2;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
