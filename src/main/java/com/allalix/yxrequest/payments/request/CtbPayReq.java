/*
 * Note made of a ConfigBean and a list of PapersBean. ConfigBean holds cuotiMode, a difficulty and
 * a RecoQuesCountBean with three question counts, and each paper names a subject, an exam id and a
 * paper id. It extends BaseNote so it can be set as VoSendPayReq's note. Config, its
 * question-count object and the papers list all start non-null, so a fresh instance can be filled
 * in through the getters without building children first.
 */
package com.allalix.yxrequest.payments.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CtbPayReq extends BaseNote{

    /**
     * Created eagerly so getConfig().getRecoQuesCount() works on a new instance; setConfig(null)
     * removes that guarantee.
     */
    private ConfigBean config = new ConfigBean();
    private List<PapersBean> papers = new ArrayList<>();

    public ConfigBean getConfig() {
        return config;
    }

    /**
     * Returns the live list, so adding PapersBean entries to it fills this request directly.
     */
    public List<PapersBean> getPapers() {
        return papers;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setPapers(List<PapersBean> papers) {
        this.papers = papers;
    }

    public static class ConfigBean implements Serializable {

        /**
         * Also created eagerly, so setting counts on a fresh ConfigBean needs no separate
         * construction.
         */
        private RecoQuesCountBean recoQuesCount = new RecoQuesCountBean();
        private int cuotiMode;
        private int recoQuesDifficulty;

        public int getCuotiMode() {
            return cuotiMode;
        }

        public RecoQuesCountBean getRecoQuesCount() {
            return recoQuesCount;
        }

        public int getRecoQuesDifficulty() {
            return recoQuesDifficulty;
        }

        public void setCuotiMode(int cuotiMode) {
            this.cuotiMode = cuotiMode;
        }

        public void setRecoQuesCount(RecoQuesCountBean recoQuesCount) {
            this.recoQuesCount = recoQuesCount;
        }

        public void setRecoQuesDifficulty(int recoQuesDifficulty) {
            this.recoQuesDifficulty = recoQuesDifficulty;
        }

        /**
         * All three counts default to 0 and accept any int, negatives included, since the setters
         * only assign.
         */
        public static class RecoQuesCountBean implements Serializable {

            private int choiceQues;
            private int fillQues;
            private int bigQues;

            public int getBigQues() {
                return bigQues;
            }

            public int getChoiceQues() {
                return choiceQues;
            }

            public int getFillQues() {
                return fillQues;
            }

            public void setBigQues(int bigQues) {
                this.bigQues = bigQues;
            }

            public void setChoiceQues(int choiceQues) {
                this.choiceQues = choiceQues;
            }

            public void setFillQues(int fillQues) {
                this.fillQues = fillQues;
            }
        }
    }

    /**
     * examId and paperId are ints here, while VoSendPayReq keeps examId and PaperDownloadNote
     * keeps paper_id as strings, so moving a value between them needs String.valueOf or
     * Integer.parseInt, and parseInt throws NumberFormatException on non-numeric text.
     */
    public static class PapersBean implements Serializable {

        private String subject;
        private int examId;
        private int paperId;

        public int getExamId() {
            return examId;
        }

        public int getPaperId() {
            return paperId;
        }

        public String getSubject() {
            return subject;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }
}
