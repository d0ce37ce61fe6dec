/*
 * Serializable per-question breakdown of a paper: counts and display switches for the whole paper,
 * plus a list of QuestionListBean entries. Each entry holds the student's answer text and
 * pictures, teacher notes, score and full mark, class and grade score rates, and the class answer
 * distribution as ClassAnswerDetailsBean rows. It also lists linked knowledge points, each with
 * its own list of VideoData. The display flags are ints, and only show has a boolean view.
 * getQuestionList, getScoreS and getQuestionStatistics guard against null, each in a different way
 * explained at the method.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.allalix.yxrequest.BaseVideo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperQuestionDetail implements Serializable{

    private long wrongCount;//	长	错题数量
    private int show;
    /**
     * wrongShow and allShow are raw ints with no boolean helper, unlike show, so callers compare
     * the values themselves.
     */
    private int wrongShow;//	是	是否展示错题分析
    private int allShow;//	是	是否展示题目分析
    private long qCount;

    /**
     * This is another int flag that no helper interprets.
     */
    private int questionStatUnlocked;// 统计是否解锁
    private String paperId;
    private List<QuestionListBean> questionList;

    public int getAllShow() {
        return allShow;
    }

    public String getPaperId() {
        return paperId;
    }

    public List<QuestionListBean> getQuestionList() {
        // A null list yields a new empty ArrayList on each call, and that list is not stored, so
        // items added to it are lost. To change the contents, call setQuestionList first.
        return questionList == null ? new ArrayList<>() : questionList;
    }

    public int getQuestionStatUnlocked() {
        return questionStatUnlocked;
    }

    public int getShow() {
        return show;
    }

    /**
     * Only the exact value 1 counts as shown; 0, 2 or any other value gives false, while getShow
     * still exposes the raw int.
     */
    public boolean isShow() {
        return show == 1;
    }

    public long getWrongCount() {
        return wrongCount;
    }

    public int getWrongShow() {
        return wrongShow;
    }

    public long getqCount() {
        return qCount;
    }

    public void setAllShow(int allShow) {
        this.allShow = allShow;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionStatUnlocked(int questionStatUnlocked) {
        this.questionStatUnlocked = questionStatUnlocked;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setWrongCount(long wrongCount) {
        this.wrongCount = wrongCount;
    }

    public void setWrongShow(int wrongShow) {
        this.wrongShow = wrongShow;
    }

    public void setqCount(long qCount) {
        this.qCount = qCount;
    }

    /**
     * One question's record. Answer text, answer pictures and teacher notes sit side by side, and
     * a question may carry any subset of them, so most list and string getters can return null;
     * getScoreS and getQuestionStatistics cannot.
     */
    public static class QuestionListBean implements Serializable{
        /**
         * As a primitive int, an absent value reads as 0.
         */
        private int additionalType;//	否	题目的附加类型，为空为普通题目，1为超纲题，2为附加题，0是A卷，1是B卷
        private String id;
        private String name;
        private int difficulty;
        private float score;
        /**
         * scoreS keeps a textual score next to the float score; read it through getScoreS, which
         * never returns null.
         */
        private String scoreS;
        private String answer;
        private String myAnswer;
        private List<String> myAnswerPics; // 用户提交的答案图片
        /**
         * This is nested: each element is itself a list of picture strings, unlike the flat
         * myAnswerPics.
         */
        private List<List<String>> xbAnswerPics;
        private List<String> notePics;//老师批注，
        private String noteText;//老师批注文字
        private List<ClassAnswerDetailsBean> classAnswerDetails;//	否	本题的班级考情列表，包含答案内容、选择人数、以及这个人数所占分数范围
        /**
         * It starts as an empty list, so getKnowledges is non-null on a new object, but
         * setKnowledges can still replace it with null.
         */
        private List<KnowledgeDetail> knowledges = new ArrayList<>();
        /**
         * isWrong is a raw int with no boolean helper, so callers decide which values mean wrong.
         */
        private int isWrong;
        private float manfen;
        private float classScoreRate;//	是	班级得分率，用十进制表示，如70%表示为0.7
        private float gradeScoreRate;//	是	年级得分率，用十进制表示，如70%表示为0.7
        private boolean notSelect;// 是否是未选择题; true为未选题
        private int type;//	1是选择题，2是填空题，3是图片题， 4是解答题， 5是阅读题
        private String questionStatistics;
        private List<String> pictures;
        private List<MarkInfo> remark;
        private List<MarkInfoNew> remark2;


        public int getAdditionalType() {
            return additionalType;
        }

        public String getAnswer() {
            return answer;
        }

        public List<ClassAnswerDetailsBean> getClassAnswerDetails() {
            return classAnswerDetails;
        }

        /**
         * 本题的班级得分率
         * @return float
         */
        public float getClassScoreRate() {
            return classScoreRate;
        }

        public int getDifficulty() {
            return difficulty;
        }

        /**
         * 本题的年级得分率
         * @return float
         */
        public float getGradeScoreRate() {
            return gradeScoreRate;
        }

        public String getId() {
            return id;
        }

        public int getIsWrong() {
            return isWrong;
        }

        public void setIsWrong(int isWrong) {
            this.isWrong = isWrong;
        }

        public List<KnowledgeDetail> getKnowledges() {
            return knowledges;
        }

        public float getManfen() {
            return manfen;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public List<String> getMyAnswerPics() {
            return myAnswerPics;
        }

        public String getName() {
            return name;
        }

        public List<String> getNotePics() {
            return notePics;
        }

        public String getNoteText() {
            return noteText;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public String getQuestionStatistics() {
            // On the first null read, the field is overwritten with an empty string and that
            // string is returned, so the object itself changes. Later reads and serialization then
            // see an empty string instead of null.
            return questionStatistics == null ? (questionStatistics = "") : questionStatistics;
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

        public String getScoreS() {
            // A null score string comes back as empty text, but unlike getQuestionStatistics, the
            // field itself stays null.
            return scoreS == null ? "" : scoreS;
        }

        public int getType() {
            return type;
        }

        public List<List<String>> getXbAnswerPics() {
            return xbAnswerPics;
        }

        public boolean isNotSelect() {
            return notSelect;
        }

        public void setAdditionalType(int additionalType) {
            this.additionalType = additionalType;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setClassAnswerDetails(List<ClassAnswerDetailsBean> classAnswerDetails) {
            this.classAnswerDetails = classAnswerDetails;
        }

        public void setClassScoreRate(float classScoreRate) {
            this.classScoreRate = classScoreRate;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setGradeScoreRate(float gradeScoreRate) {
            this.gradeScoreRate = gradeScoreRate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKnowledges(List<KnowledgeDetail> knowledges) {
            this.knowledges = knowledges;
        }

        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public void setMyAnswerPics(List<String> myAnswerPics) {
            this.myAnswerPics = myAnswerPics;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNotSelect(boolean notSelect) {
            this.notSelect = notSelect;
        }

        public void setNotePics(List<String> notePics) {
            this.notePics = notePics;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public void setQuestionStatistics(String questionStatistics) {
            this.questionStatistics = questionStatistics;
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

        public void setScoreS(String scoreS) {
            this.scoreS = scoreS;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setXbAnswerPics(List<List<String>> xbAnswerPics) {
            this.xbAnswerPics = xbAnswerPics;
        }

        /**
         * One row of the class answer distribution: how many students gave the answer text ans,
         * and the score range they fell in, from rangeMin to rangeMax. In the sample in its doc,
         * 38 students answered ABC with scores from 0 to 2.5.
         */
        public static class ClassAnswerDetailsBean implements Serializable{
            /**
             * number : 38
             * rangeMax : 2.5
             * rangeMin : 0
             * ans : ABC
             */
            private int number;//	是	选择人数
            private float rangeMax;//	是	占本题总分的范围，如果class_answer_details为空，以下三个字段也为空
            /**
             * Both bounds are floats so half points fit, and nothing here checks that rangeMin is
             * not above rangeMax.
             */
            private float rangeMin;
            private String ans;//	是	答案内容

            public String getAns() {
                return ans;
            }

            public int getNumber() {
                return number;
            }

            public float getRangeMax() {
                return rangeMax;
            }

            public float getRangeMin() {
                return rangeMin;
            }

            public void setAns(String ans) {
                this.ans = ans;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setRangeMax(float rangeMax) {
                this.rangeMax = rangeMax;
            }

            public void setRangeMin(float rangeMin) {
                this.rangeMin = rangeMin;
            }
        }

        /**
         * A knowledge point linked to the question, with its id, name and videos; like knowledges,
         * videos starts empty but its setter can store null.
         */
        public static class KnowledgeDetail implements Serializable{

            private String id;
            private String name;
            private List<VideoData> videos = new ArrayList<>();

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<VideoData> getVideos() {
                return videos;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setVideos(List<VideoData> videos) {
                this.videos = videos;
            }
        }

        /**
         * This class adds its own id field and accessors on top of BaseVideo.
         */
        public static class VideoData extends BaseVideo{
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
