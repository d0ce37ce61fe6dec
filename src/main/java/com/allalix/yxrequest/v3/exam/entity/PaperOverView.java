/*
 * Serializable overview of one student's result on a paper: scores before and after grading, full
 * marks, teacher comment, extra-question data, cheating and score-conversion flags, and a type bit
 * mask. isAB, isFujia, isNormal and isXuanZuo each test one bit of type against the private TYPE_
 * constants, so a single paper can report several kinds at once. The public constants name values
 * of cheatFlag and transScore, but nothing here checks that the stored ints match them. Apart from
 * the bit tests, members simply store and return fields, and star starts at -1 rather than 0.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.allalix.yxrequest.exam.entity.FuJiaTi;
import com.allalix.yxrequest.exam.entity.TeacherComment;
import com.allalix.yxrequest.v3.enums.SubjectWeakAdvantage;

import java.io.Serializable;

public class PaperOverView implements Serializable{

    /**
     * These are the cheatFlag values: NO_CHEAT 1 and CHEAT 2. A freshly built object holds 0,
     * which is neither, until a value is set.
     */
    public static final int NO_CHEAT = 1;
    public static final int CHEAT = 2;
    /**
     * These name values for transScore: 1 means converted, per getTransScore's doc, and 2 means
     * the plain score. A new object holds 0, which matches neither.
     */
    public static final int SCORE_TRANS = 1;
    public static final int SCROE_NORMAL = 2;
    /**
     * 类型-正常考试
     */
    private static final int TYPE_NORMAL = 0x01;
    /**
     * 类型-选做试卷
     */
    private static final int TYPE_XUANZUO = 0x02;
    /**
     * 类型-附加题试卷
     */
    private static final int TYPE_FUJIA = 0x04;

    /**
     * 类型-AB卷
     */
    private static final int TYPE_AB = 0x08;
    /**
     * This holds the extra-question data; isFujia reads the type bit, not whether this field is
     * null, so the two can disagree.
     */
    private FuJiaTi fujiati;
    /**
     * 是否作弊
     * @see #CHEAT 作弊
     * @see #NO_CHEAT 不作弊
     */
    private int cheatFlag;
    private float cheatOrgScore;
    private int gradingType;
    /**
     * 分数, 小科目该字段为空
     */
    private float score;
    /**
     * 满分, 小科目该字段为空
     */
    private float manfen;
    private String paperId;
    private String name;
    private String subject;
    /**
     * scoreS keeps a string form next to the float score; unlike PaperBrief.getScore, its getter
     * returns null unchanged.
     */
    private String scoreS;
    private int type;
    private int transScore;
    private String scoreBeforeGradingS;
    /**
     * The BeforeGrading values sit beside score and manfen, and the class derives neither set from
     * the other.
     */
    private float manfenBeforeGrading;
    private float scoreBeforeGrading;
    //试卷是否已阅
    private int hasTeacherComment;
    //老师评语
    private TeacherComment comment;
    //作业试卷模式
    private int selectType;
    //作业试卷星级
    private float star=-1;
    //详解中弱项跟优势科目的状态
    private SubjectWeakAdvantage weakAdvantageStatus;

    public int getCheatFlag() {
        return cheatFlag;
    }

    public float getCheatOrgScore() {
        return cheatOrgScore;
    }

    public TeacherComment getComment() {
        return comment;
    }

    public FuJiaTi getFujiati() {
        return fujiati;
    }

    public int getGradingType() {
        return gradingType;
    }

    /**
     * 试卷是否已阅
     * @return 0未阅
     */
    public int getHasTeacherComment() {
        // The raw int is returned as stored, and a new object reads 0, the documented not-reviewed
        // value.
        return hasTeacherComment;
    }

    public float getManfen() {
        return manfen;
    }

    public float getManfenBeforeGrading() {
        return manfenBeforeGrading;
    }

    public String getName() {
        return name;
    }

    public String getPaperId() {
        return paperId;
    }

    public float getScore() {
        return score;
    }

    public float getScoreBeforeGrading() {
        return scoreBeforeGrading;
    }

    public String getScoreBeforeGradingS() {
        return scoreBeforeGradingS;
    }

    public String getScoreS() {
        return scoreS;
    }

    public int getSelectType() {
        return selectType;
    }

    public float getStar() {
        // This returns -1 when no star rating was ever set, since the field starts at -1, which
        // lets callers tell an unset rating from 0.
        return star;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * 是否需要转分. 1 是转分.
     */
    public int getTransScore() {
        return transScore;
    }
    /**
     * 0x01 正常考试
     * 0x02 选做试卷
     * @return int
     */
    public int getType() {
        // type also carries 0x04 for extra-question papers and 0x08 for AB papers, which isFujia
        // and isAB test.
        return type;
    }

    public SubjectWeakAdvantage getWeakAdvantageStatus() {
        return weakAdvantageStatus;
    }

    public boolean isAB() {
        // Bit test example: with type 0x09, 0x09 & 0x08 = 0x08, so isAB is true, and isNormal is
        // also true because 0x09 & 0x01 = 0x01. With type 0, all four checks are false.
        return (type & TYPE_AB) == TYPE_AB;
    }

    public boolean isFujia() {
        return (type & TYPE_FUJIA) == TYPE_FUJIA;
    }
    public boolean isNormal() {
        return (type & TYPE_NORMAL) == TYPE_NORMAL;
    }

    public boolean isXuanZuo() {
        return (type & TYPE_XUANZUO) == TYPE_XUANZUO;
    }

    public void setCheatFlag(int cheatFlag) {
        this.cheatFlag = cheatFlag;
    }

    public void setCheatOrgScore(float cheatOrgScore) {
        this.cheatOrgScore = cheatOrgScore;
    }

    public void setComment(TeacherComment comment) {
        this.comment = comment;
    }

    public void setFujiati(FuJiaTi fujiati) {
        this.fujiati = fujiati;
    }

    public void setGradingType(int gradingType) {
        this.gradingType = gradingType;
    }

    public void setHasTeacherComment(int hasTeacherComment) {
        this.hasTeacherComment = hasTeacherComment;
    }

    public void setManfen(float manfen) {
        this.manfen = manfen;
    }

    public void setManfenBeforeGrading(float manfenBeforeGrading) {
        this.manfenBeforeGrading = manfenBeforeGrading;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreBeforeGrading(float scoreBeforeGrading) {
        this.scoreBeforeGrading = scoreBeforeGrading;
    }

    public void setScoreBeforeGradingS(String scoreBeforeGradingS) {
        this.scoreBeforeGradingS = scoreBeforeGradingS;
    }

    public void setScoreS(String scoreS) {
        this.scoreS = scoreS;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTransScore(int transScore) {
        this.transScore = transScore;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeakAdvantageStatus(SubjectWeakAdvantage weakAdvantageStatus) {
        this.weakAdvantageStatus = weakAdvantageStatus;
    }
}
