/*
 * Describes one wrong question as returned inside WrongItem.questions: its answers, scores, class
 * and grade figures, knowledge points, notes, pictures and marks. Two nested static types carry
 * the knowledge points and their videos. Every accessor reads or writes its field directly without
 * copying or checks, so lists passed in or handed out are shared with the caller.
 */
package com.allalix.yxrequest.wrongItems.entity;

import com.allalix.yxrequest.BaseVideo;

import java.io.Serializable;
import java.util.List;

/**
 * Each instance is one entry of the questions list that WrongItem returns for a getWrongItems
 * call.
 */
public class WrongDetail implements Serializable {
    private String answer;
    /**
     * Each class or grade figure is split across an int manfen, an int num and a float score.
     * Callers must combine them themselves, since nothing here relates them.
     */
    private int classManfen;
    private int classNum;
    private float classScore;
    private String examId;
    private String examName;
    /**
     * examTime is a raw long, and no unit or time zone is applied here.
     */
    private long examTime;
    private int examType;
    private int gradeManfen;
    private int gradeNum;
    private float gradeScore;
    /**
     * knowledge holds plain strings while knowledges holds KnowledgeDetail objects with ids and
     * videos, and the two lists are set independently.
     */
    private List<String> knowledge;
    private List<KnowledgeDetail> knowledges;
    private int master;
    private String myAnswer;
    /**
     * The accessors for this field are named getMyAnswerArr and setMyAnswerArr. A mapper that uses
     * bean property names therefore sees myAnswerArr, while one that reads fields sees myAnswers.
     */
    private List<String> myAnswers;
    private String name;
    private boolean notSelect;
    private List<String> notePics;
    private String noteText;
    /**
     * paperId is a String here, while SelfCityExams and JoinCityExamReq use a long.
     */
    private String paperId;
    private List<String> pictures;
    private String questionId;
    private int questionType;
    private float realScore;
    /**
     * remark and remark2 hold different element types, MarkInfo and MarkInfoNew, and are set
     * separately, so filling one leaves the other unchanged.
     */
    private List<MarkInfo> remark;
    private List<MarkInfoNew> remark2;
    private float score;
    private int type;
    private String shortName;
    private String semesterName;
    /**
     * xbAnswers is a list of lists of strings; WrongExportModel uses the same shape, so it can be
     * passed across without reshaping.
     */
    private List<List<String>> xbAnswers;

    public String getAnswer() {
        return answer;
    }

    public int getClassManfen() {
        return classManfen;
    }

    public int getClassNum() {
        return classNum;
    }

    public float getClassScore() {
        return classScore;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public long getExamTime() {
        return examTime;
    }

    public int getExamType() {
        return examType;
    }

    public int getGradeManfen() {
        return gradeManfen;
    }

    public int getGradeNum() {
        return gradeNum;
    }

    public float getGradeScore() {
        return gradeScore;
    }

    public List<String> getKnowledge() {
        return knowledge;
    }

    public List<KnowledgeDetail> getKnowledges() {
        return knowledges;
    }

    public int getMaster() {
        return master;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    /**
     * Returns the myAnswers list itself, which may be null when nothing was set.
     */
    public List<String> getMyAnswerArr() {
        return myAnswers;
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

    public String getPaperId() {
        return paperId;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public float getRealScore() {
        return realScore;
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

    public String getSemesterName() {
        return semesterName;
    }

    public String getShortName() {
        return shortName;
    }

    public int getType() {
        return type;
    }

    public List<List<String>> getXbAnswers() {
        return xbAnswers;
    }

    /**
     * Uses the is prefix because notSelect is a primitive boolean, and it reads false until
     * setNotSelect(true) is called.
     */
    public boolean isNotSelect() {
        return notSelect;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClassManfen(int classManfen) {
        this.classManfen = classManfen;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public void setClassScore(float classScore) {
        this.classScore = classScore;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setGradeManfen(int gradeManfen) {
        this.gradeManfen = gradeManfen;
    }

    public void setGradeNum(int gradeNum) {
        this.gradeNum = gradeNum;
    }

    public void setGradeScore(float gradeScore) {
        this.gradeScore = gradeScore;
    }

    public void setKnowledge(List<String> knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledges(List<KnowledgeDetail> knowledges) {
        this.knowledges = knowledges;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setMyAnswerArr(List<String> myAnswers) {
        this.myAnswers = myAnswers;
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

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setRealScore(float realScore) {
        this.realScore = realScore;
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

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXbAnswers(List<List<String>> xbAnswers) {
        this.xbAnswers = xbAnswers;
    }

    /**
     * Static nested, so it can be built without a WrongDetail instance. Each knowledge point
     * carries a String id, a name and its own list of videos.
     */
    public static class KnowledgeDetail implements Serializable {

        private String id;
        private String name;
        private List<VideoData> videos;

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
     * Adds a String id and its accessors to what BaseVideo already provides.
     */
    public static class VideoData extends BaseVideo {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
