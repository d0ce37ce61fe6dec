/*
 * Holds one exam's summary as serializable state: id, name, time, type, mode, rank strings, scores
 * before and after grading, manfen values, star, sign status, visibility, badge codes and
 * per-paper PaperOverView entries. Most members are plain accessors. A few getters turn null
 * strings or lists into empty values, and getGradeRankClass maps a stored int code onto the
 * GradeRankClass enum.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.allalix.yxrequest.enums.ExamType;
import com.allalix.yxrequest.v3.enums.ExamMode;
import com.allalix.yxrequest.v3.enums.GradeRankClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试概览中单次考试信息
 */
public class ExamOverView implements Serializable{

    /**
     * Has the same value, -1, as the initial star, so comparing getStar() with it tells whether
     * star still holds that starting value.
     */
    public static final int NOT_SHOW_START = -1;

    private List<Integer> badge;

    public List<Integer> getBadge() {
        // When badge is null, returns a new empty list without storing it, so items added to that
        // result are lost; only a list passed to setBadge keeps changes.
        return badge == null ? new ArrayList<Integer>() : badge;
    }

    private String           classRankS;

    private String                examId;

    /**
     * A raw code with no setter in this class; getGradeRankClass is its only reader here.
     */
    private int gradeRankClass;

    private String                gradeRankS;

    public String getGradeRankS() {
        return gradeRankS == null ? "" : gradeRankS;
    }

    public String getClassRankS() {
        return classRankS == null ? "" : classRankS;
    }

    public String getExamId() {
        return examId;
    }

    public GradeRankClass getGradeRankClass() {
        // Walks every constant in declaration order and returns the first whose getCode equals the
        // stored int. If no constant carries that code, SHIELD is returned instead of null.
        GradeRankClass[] grcs = GradeRankClass.values();
        for (int i = 0; i < grcs.length; i++) {
            if (grcs[i].getCode() == gradeRankClass) {
                return grcs[i];
            }
        }
        return GradeRankClass.SHIELD;
    }

    public String getGroupRankS() {
        return groupRankS;
    }

    public float getManfen() {
        return manfen;
    }

    public float getManfenBeforeGrading() {
        return manfenBeforeGrading;
    }

    public ExamMode getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public List<PaperOverView> getPapers() {
        return papers;
    }

    public String getScoreBeforeGradingS() {
        return scoreBeforeGradingS == null ? "": scoreBeforeGradingS;
    }

    /**
     * Unlike getScoreBeforeGradingS, getGradeRankS and getClassRankS, this getter and
     * getGroupRankS return the field as is, null included.
     */
    public String getScoreS() {
        return scoreS;
    }

    public int getSignStatus() {
        return signStatus;
    }

    private float            star = -1F;


    public float getStar() {
        return star;
    }

    public long getTime() {
        return time;
    }

    public ExamType getType() {
        return type;
    }

    public int getVisible() {
        return visible;
    }

    private String                groupRankS;
    private float             manfen;
    private float             manfenBeforeGrading;
    private ExamMode          mode;
    private String           name;
    private List<PaperOverView> papers;
    private String                scoreBeforeGradingS;
    private String                scoreS;
    private int             signStatus;
    private long            time;
    private ExamType type;
    private int              visible;

    public void setClassRankS(String classRankS) {
        this.classRankS = classRankS;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setGradeRankS(String gradeRankS) {
        this.gradeRankS = gradeRankS;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setManfenBeforeGrading(float manfenBeforeGrading) {
        this.manfenBeforeGrading = manfenBeforeGrading;
    }

    public void setMode(ExamMode mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPapers(List<PaperOverView> papers) {
        this.papers = papers;
    }

    public void setScoreBeforeGradingS(String scoreBeforeGradingS) {
        this.scoreBeforeGradingS = scoreBeforeGradingS;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(ExamType type) {
        this.type = type;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public void setBadge(List<Integer> badge) {
        this.badge = badge;
    }


}
