/*
 * Decides which score and ranking features a school displays, optionally per exam. Each per-exam
 * query first calls getExamConfig to find an ExamConfig with a matching examId in examConfigs. If
 * one is found its value wins; otherwise the school-wide field is used. School-wide switches are
 * mostly compared with the show field, while ExamConfig switches are compared with 2 inside
 * ExamConfig. getRankType and getScoreType go further and return 1 when the matching rank or score
 * display is off.
 */
package com.allalix.yxrequest.config.entity;

import android.text.TextUtils;

import com.allalix.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class SchoolConfig implements Serializable {
    /**
     * Keys passed as configType to getRankType, which show() matches to pick the class, grade,
     * stage or liankaoReportRank switch; any other key counts as shown.
     */
    public static final String CONFIG_TYPE_CLASS = "config_type_class";
    public static final String CONFIG_TYPE_GRADE = "config_type_grade";
    public static final String CONFIG_TYPE_STAGE = "config_type_stage";
    public static final String CONFIG_TYPE_LIAN_KAO_REPORT = "config_type_lian_kao_report";

    /**
     * Rank type codes; getRankType forces its result to 1, the value of CONFIG_SHIELD, when a rank
     * kind is hidden.
     */
    public static final int CONFIG_SHIELD = 1;
    public static final int CONFIG_RANK = 2;
    public static final int CONFIG_RANK_DEFEAT = 3;
    public static final int CONFIG_RANK_DENG_DI = 4;
    // 分数
    public static final int CONFIG_SCORE = 2;
    // 等第
    public static final int CONFIG_SCORE_LEVEL = 3;

    /**
     * School-wide classRank, returned raw by getClassRank and compared with show by isClassRank
     * when no exam override exists; the constructor sets 1, so with show at 2 class rank starts
     * hidden.
     */
    private int classRank;
    //考试隐藏，值为10000时生效
    private long examHidden;
    //年级排名      gradeRank   int 2 需要显示 1 不需要
    private int gradeRank;
    /**
     * Both cache times default to 0 in the constructor and only pass through their accessors
     * unchanged.
     */
    private int vipCacheTime;
    private int noVipCacheTime;
    //班级平均分 classAvg  int  2 需要显示 1 不需要
    private int classAvg;
    //年级平均分    gradeAvg  int  2 需要显示 1 不需要
    private int gradeAvg;
    //看答案拍照  answerPic int   2 需要显示 1 不需要
    private int answerPic;
    //联考报告     liankaoReport    int   2 需要显示 1 不需要
    private int liankaoReport;
    //联考报告排名  liankaoReportRank int   2 需要显示 1 不需要
    private int liankaoReportRank;
    //联考报告平均  liankaoReportAvg int   2 需要显示 1 不需要
    private int liankaoReportAvg;
    //联考报告最高  liankaoReportMax int   2 需要显示 1 不需要
    private int liankaoReportMax;
    //联考报告分层  liankaoReportStage int   2 需要显示 1 不需要
    private int liankaoReportStage;
    //点评阅卷
    private int scoreComment;
    //考试分析报告  examAnalysisReport int   2 需要显示 1 不需要
    private int examAnalysisReport;
    //成绩分层    scoreStage int   2 需要显示 1 不需要
    private int scoreStage;
    //稳定性排名  stageRank
    private int stageRank;
    //欢乐PK      examPK int   2 需要显示 1 不需要
    private int examPK;
    //越考越好      cross int   2 需要显示 1 不需要
    private int cross;
    //冲刺模拟     simulation int   2 需要显示 1 不需要
    private int simulation;

    //八卦解读     gossipReport int   2 需要显示 1 不需要
    private int gossipReport;
    /**
     * cuotibenAccess and homeworkMaster have no per-exam override; isCuotibenAccess and
     * isHomeworkMaster compare them with show.
     */
    private int cuotibenAccess;
    private int homeworkMaster;

    //第三方订阅广告配置, ==2显示
    private int parentThirdAd;
    /**
     * Like parentThirdAd, read by showStudentThirdAd against the literal 2 rather than show.
     */
    private int studentThirdAd;
    //是否显示(大考显示配置)    score int   2 需要显示 1 不需要
    private int score;
    //点评试卷 paperinspection int   2 需要显示 1 不需要
    private int paperInspection;
    //是否显示(大考显示配置)   show int   2 需要显示 1 不需要
    private int show;
    /**
     * parentPay is tested against a literal 2 in isParentPayShow, while exportLossPointsGroup is
     * tested against show in isShowExportLossPointGroup.
     */
    private int parentPay;
    private int exportLossPointsGroup;

    /**
     * Created here and again in the constructor; setScoreLevel may later replace it with null,
     * which isScoreLevel checks for.
     */
    private ScoreLevel scoreLevel = new ScoreLevel();
    /**
     * fudaoSignUp, like exerciseHouse, draw, studentSyVipActivation, studentAd and parentAd below,
     * is a school-wide switch that its check method compares with show.
     */
    private int fudaoSignUp;

    //练习库开关
    private int exerciseHouse;

    //扭蛋机
    private int draw;

    //学生端-首页弹出-VIP激活-小实星
    private int studentSyVipActivation;

    private int studentAd;
    private int parentAd;

    /**
     * School-wide defaults (2 and 4) used when an exam has no override; getScoreType and
     * getRankType can still return 1 when the matching display is off.
     */
    private int scoreType;
    private int rankType;
    /**
     * Per-exam overrides, searched linearly by getExamConfig; the list starts null, and null or
     * empty means every query uses the school-wide fields.
     */
    private List<ExamConfig> examConfigs;

    /**
     * Seeds the defaults. show is 2, classRank and gradeRank are 1, rankType is 4, and nearly
     * every other switch is 2, so a bare instance reports class and grade rank hidden and most
     * features shown. examHidden and examConfigs stay at 0 and null.
     */
    public SchoolConfig(){
        classRank = 1;
        this.vipCacheTime = 0;
        this.noVipCacheTime = 0;
        gradeRank = 1;
        classAvg = 2;
        gradeAvg = 2;
        answerPic = 2;
        liankaoReport = 2;
        liankaoReportRank = 2;
        liankaoReportAvg = 2;
        liankaoReportMax = 2;
        liankaoReportStage = 2;
        scoreComment = 2;

        examAnalysisReport = 2;
        scoreStage = 2;
        stageRank = 2;
        examPK = 2;
        cross = 2;
        simulation = 2;

        gossipReport = 2;
        cuotibenAccess = 2;
        homeworkMaster = 2;

        parentThirdAd = 2;
        studentThirdAd = 2;

        score = 2;
        paperInspection = 2;
        show = 2;
        parentPay = 2;
        exportLossPointsGroup = 2;
        scoreLevel = new ScoreLevel();
        fudaoSignUp = 2;
        exerciseHouse = 2;
        draw = 2;
        studentSyVipActivation = 2;

        studentAd = 2;
        parentAd = 2;
        scoreType = 2;
        rankType = 4;
    }


    /**
     * Compares with the literal 2, so this result does not depend on show.
     */
    public boolean isParentPayShow(){
        //开通选课为 1 ，开通为 2
        return parentPay == 2;
    }


    /**
     * Both third-party ad checks also use the literal 2 instead of show.
     */
    public boolean showParentThirdAd() { return parentThirdAd == 2; }

    public boolean showStudentThirdAd() { return studentThirdAd == 2; }

    // 等第
    public boolean isScoreLevel(){
        // True only when scoreLevel is non-null and ListUtils.isEmpty finds its levels non-empty.
        // The setter can store null, so the null check matters.
        return !(scoreLevel == null || ListUtils.isEmpty(scoreLevel.getLevels()));
    }

    /**
     * Compares with the show field, not a literal; with constructor defaults both are 2, so this
     * returns true.
     */
    public boolean isFudaoSignUpShow() {
        return fudaoSignUp == show;
    }

    public ScoreLevel getScoreLevel() {
        return scoreLevel;
    }

    /**
     * These ad, exercise and export checks each return true when their switch equals show.
     */
    public boolean isShowStuAd() {
        return studentAd == show;
    }

    public boolean isShowParAd() {
        return parentAd == show;
    }

    public boolean isExerciseHouseShow() {
        return exerciseHouse == show;
    }

    public boolean isShowExportLossPointGroup() {
        return exportLossPointsGroup == show;
    }

    /**
     * Returns the first ExamConfig whose examId equals the argument, or null. A null or empty
     * examId, a null or empty list, or no match all give null, which every caller reads as "use
     * the school-wide value".
     */
    private ExamConfig getExamConfig(String examId) {
        if (examId == null || examId.equals("")) {
            return null;
        }
        if (examConfigs != null && examConfigs.size() > 0) {
            for (ExamConfig examConfig : examConfigs) {
                // TextUtils.equals accepts nulls, so an entry with a null examId never matches;
                // with duplicate ids the earliest entry wins.
                if (TextUtils.equals(examConfig.getExamId(),examId)) {
                    return examConfig;
                }
            }
        }
        return null;
    }

    /**
     * Raw grade rank switch, taken from the override when one exists, else the school's, for
     * isGradeRank to compare with show.
     */
    private int getGradeRank(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? gradeRank : examConfig.getGradeRank();
    }

    /**
     * Compares show with the override's stageRank if one exists, else with the school's.
     * ExamConfig's constructor leaves stageRank at 0, so an override without stageRank set gives
     * false while show is 2, whereas the school default of 2 gives true.
     */
    public boolean isStageRank(String examId) {
        int rank;
        ExamConfig examConfig = getExamConfig(examId);
        if (examConfig == null) {
            rank = stageRank;
        } else {
            rank = examConfig.getStageRank();
        }
        return show == rank;
    }

    /**
     * Returns the raw int rather than a boolean; isClassRank builds on it.
     */
    public int getClassRank(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? classRank : examConfig.getClassRank();
    }

    /**
     * Takes rankType from the override or the school, then forces 1 if show() reports that rank
     * kind hidden. Example with defaults and no override: CONFIG_TYPE_CLASS sees classRank 1
     * against show 2 and returns 1, while CONFIG_TYPE_STAGE sees stageRank 2 and returns 4.
     */
    public int getRankType(String examId, String configType) {
        ExamConfig examConfig = getExamConfig(examId);
        int rankType = examConfig == null ? this.rankType : examConfig.getRankType();

        // 该类排名不显示时按屏蔽处理
        if (!show(examConfig, examId, configType)) {
            rankType = 1;
        }
        return rankType;
    }

    /**
     * When examConfig is null, each branch calls the matching is…(examId) method, which repeats
     * the lookup, finds nothing again and compares the school field with show. Otherwise the
     * override's raw value is compared with show at the end.
     */
    private boolean show(ExamConfig examConfig, String examId, String configType) {
        int rank;
        // A null configType makes this String switch throw NullPointerException, so callers must
        // pass a non-null key.
        switch (configType) {
            case CONFIG_TYPE_CLASS:
                if (examConfig == null) {
                    return isClassRank(examId);
                }
                rank = examConfig.getClassRank();
                break;
            case CONFIG_TYPE_GRADE:
                if (examConfig == null) {
                    return isGradeRank(examId);
                }
                rank = examConfig.getGradeRank();
                break;
            case CONFIG_TYPE_STAGE:
                if (examConfig == null) {
                    return isStageRank(examId);
                }
                rank = examConfig.getStageRank();
                break;
            case CONFIG_TYPE_LIAN_KAO_REPORT:
                if (examConfig == null) {
                    return isLiankaoReportRank(examId);
                }
                rank = examConfig.getLiankaoReportRank();
                break;
            // Unknown keys count as shown, so getRankType keeps the looked-up rankType for them.
            default:
                return true;
        }
        // Override values here are raw ints compared with this school's show, not the literal 2
        // that the ExamConfig is… methods use.
        return rank == show;
    }

    /**
     * Same shape as getRankType, applied to scores. With defaults, score 2 equals show 2, so the
     * result is 2, CONFIG_SCORE. A school score of 1 would make it 1.
     */
    public int getScoreType(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        int scoreType = examConfig == null ? this.scoreType : examConfig.getScoreType();
        // The override path uses ExamConfig.isScore, which tests for the literal 2, while the
        // school path tests against show.
        boolean showScore = examConfig == null ? score == show : examConfig.isScore();
        if (!showScore) {
            scoreType = 1;
        }
        return scoreType;
    }

    /**
     * Cache time accessors store and return the value unchanged.
     */
    public int getVipCacheTime() {
        return vipCacheTime;
    }

    public void setVipCacheTime(int vipCacheTime) {
        this.vipCacheTime = vipCacheTime;
    }

    public int getNoVipCacheTime() {
        return noVipCacheTime;
    }

    public void setNoVipCacheTime(int noVipCacheTime) {
        this.noVipCacheTime = noVipCacheTime;
    }

    /**
     * True when the class rank chosen by getClassRank, whether from the override or the school,
     * equals show.
     */
    public boolean isClassRank(String examId) {
        return show == getClassRank(examId);
    }

    public List<ExamConfig> getExamConfigs() {
        return examConfigs;
    }

    /**
     * Exposes the long examHidden as a boolean; any other value, including the default 0, gives
     * false.
     */
    public boolean getExamHidden() {
        return examHidden == 10000;
    }

    public boolean isGradeRank(String examId) {
        return show == getGradeRank(examId);
    }
    
    /**
     * This and the following per-exam checks share one pattern. With an override they return the
     * ExamConfig is… result, which tests for 2. Without one they compare the school field with
     * show.
     */
    public boolean isLiankaoReportRank(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? liankaoReportRank == show : examConfig.isLiankaoReportRank();
    }

    public boolean isLiankaoReportAvg(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? liankaoReportAvg == show : examConfig.isLiankaoReportAvg();
    }

    public boolean isLiankaoReportMax(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? liankaoReportMax == show : examConfig.isLiankaoReportMax();
    }

    public boolean isLiankaoReportStage(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? liankaoReportStage == show : examConfig.isLiankaoReportStage();
    }

    public boolean isClassAvg(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? classAvg == show : examConfig.isClassAvg();
    }

    public boolean isGradeAvg(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? gradeAvg == show : examConfig.isGradeAvg();
    }

    public boolean isAnswerPic(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? answerPic == show : examConfig.isAnswerPic();
    }

    public boolean isLiankaoReport(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? liankaoReport == show : examConfig.isLiankaoReport();
    }
    
    public boolean isPaperInspection(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null ? paperInspection == show : examConfig.isPaperInspection();
    }
    
    public boolean isScore(String examId) {
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? score == show: examConfig.isScore();
    }

    /**
     * draw and studentSyVipActivation have no per-exam override and follow show.
     */
    public boolean isShowDraw() {
        return draw == show;
    }

    public boolean isShowStudentSyVipActivation() {
        return studentSyVipActivation == show;
    }

    public boolean isExamAnalysisReport(String examId){
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? examAnalysisReport == show: examConfig.isExamAnalysisReport();
    }

    public boolean isScoreStage(String examId){
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? scoreStage == show: examConfig.isScoreStage();
    }

    public boolean isExamPK(String examId){
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? examPK == show: examConfig.isExamPK();
    }

    public boolean isCross(String examId){
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? cross == show: examConfig.isCross();
    }

    public boolean isSimulation(String examId){
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? simulation == show: examConfig.isSimulation();
    }

    public boolean isGossipReport(String examId){
        ExamConfig examConfig = getExamConfig(examId);
        return examConfig == null? gossipReport == show: examConfig.isGossipReport();
    }

    public boolean isCuotibenAccess() {
        return cuotibenAccess == show;
    }

    public boolean isHomeworkMaster() {
        return homeworkMaster == show;
    }

    /**
     * Sets only the school-wide rankType; overrides carry their own through
     * ExamConfig.setRankType.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * scoreComment is only stored here and returned by getScoreComment; no check method reads it.
     */
    public void setScoreComment(int scoreComment) {
        this.scoreComment = scoreComment;
    }

    /**
     * Accepts null, which makes isScoreLevel return false and getScoreLevel return null.
     */
    public void setScoreLevel(ScoreLevel scoreLevel) {
        this.scoreLevel = scoreLevel;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    /**
     * Sets the school-wide stageRank used by isStageRank and show() when no exam override exists.
     */
    public void setStageRank(int stageRank) {
        this.stageRank = stageRank;
    }

    public int getScoreComment() {
        return scoreComment;
    }

    public void setParentThirdAd(int parentThirdAd) {
        this.parentThirdAd = parentThirdAd;
    }

    public void setStudentThirdAd(int studentThirdAd) {
        this.studentThirdAd = studentThirdAd;
    }
}
