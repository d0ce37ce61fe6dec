package com.allalix.yxrequest.config.entity;

import java.io.Serializable;

/**
 * 每个考试的单独配置项目
 * 单独的值设置大于全局值
 */
public class ExamConfig implements Serializable{
    //classRank =2,需要考试的情况下才显示班级排名
    private int classRank;
    //考试编号  默认值为空
    private String examId;
    //年级排名      gradeRank   int 2 需要考试 1 不需要
    private int gradeRank;
    //班级平均分 classAvg  int  2 需要显示 1 不需要
    private int classAvg;
    //年级平均分    gradeAvg  int  2 需要显示 1 不需要
    private int gradeAvg;
    //看答案拍照  answerPic int   2 需要显示 1 不需要
    private int answerPic;
    //成绩分层    scoreStage int   2 需要显示 1 不需要
    private int scoreStage;
    //欢乐PK      examPK int   2 需要显示 1 不需要
    private int examPK;
    //越考越好      cross int   2 需要显示 1 不需要
    private int cross;
    //冲刺模拟     simulation int   2 需要显示 1 不需要
    private int simulation;
    //八卦解读     gossipReport int   2 需要显示 1 不需要
    private int gossipReport;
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
    //考试分析报告  examAnalysisReport int   2 需要显示 1 不需要
    private int examAnalysisReport;
    //小白快答    xb answer int   2 需要显示 1 不需要
    private int xbAnswer;
    //点评试卷 paperinspection int   2 需要显示 1 不需要
    private int paperInspection;
    //是否显示成绩(大考显示配置)    score int   2 需要显示 1 不需要
    private int score;
    //是否显示(大考显示配置)   show int   2 需要显示 1 不需要
    private int show;
    //成绩类型
    private int scoreType;
    //排名类型
    private int rankType;
    //稳定性排名
    private int stageRank;

    /**
     * Defaults mirror the school-wide ones: rankings start at 1 and every other switch at 2, with
     * rankType 4. stageRank is left at 0, so it never equals show's default of 2 until it is set.
     */
    public ExamConfig(){
        classRank = 1;
        gradeRank = 1;
        classAvg = 2;
        gradeAvg = 2;
        answerPic = 2;
        scoreStage = 2;
        examPK = 2;
        cross = 2;
        simulation = 2;
        gossipReport = 2;
        liankaoReport = 2;
        liankaoReportRank = 2;
        liankaoReportAvg = 2;
        liankaoReportMax = 2;
        liankaoReportStage = 2;
        examAnalysisReport = 2;
        xbAnswer = 2;
        paperInspection = 2;
        score = 2;
        show = 2;
        scoreType = 2;
        rankType = 4;
    }
    
    
    public int getClassRank() {
        return classRank;
    }
    
    /**
     * Defaults to null. SchoolConfig never matches a null or empty id, so such an entry is
     * unreachable.
     */
    public String getExamId() {
        return examId;
    }
    
    public int getGradeRank() {
        return gradeRank;
    }
    
    public int getLiankaoReportRank() {
        return liankaoReportRank;
    }

    /**
     * Defaults to 4. SchoolConfig replaces it with 1 when the matching ranking is hidden.
     */
    public int getRankType() {
        return rankType;
    }

    public int getScoreType() {
        return scoreType;
    }

    /**
     * Defaults to 0 because the constructor does not set it.
     */
    public int getStageRank() {
        return stageRank;
    }
    
    /**
     * Each isXxx compares the switch with the fixed value 2, independent of this config's show
     * field.
     */
    public boolean isAnswerPic() {
        return answerPic == 2;
    }
    
    public boolean isClassAvg() {
        return classAvg == 2;
    }
    
    public boolean isCross() {
        return cross == 2;
    }
    
    public boolean isExamAnalysisReport() {
        return examAnalysisReport == 2;
    }
    
    public boolean isExamPK() {
        return examPK == 2;
    }
    
    public boolean isGossipReport() {
        return gossipReport == 2;
    }
    
    public boolean isGradeAvg() {
        return gradeAvg == 2;
    }
    
    public boolean isLiankaoReport() {
        return liankaoReport == 2;
    }
    
    public boolean isLiankaoReportAvg() {
        return liankaoReportAvg == 2;
    }
    
    public boolean isLiankaoReportMax() {
        return liankaoReportMax == 2;
    }
    
    public boolean isLiankaoReportRank() {
        return liankaoReportRank == 2;
    }
    
    public boolean isLiankaoReportStage() {
        return liankaoReportStage == 2;
    }
    
    public boolean isPaperInspection() {
        return paperInspection == 2;
    }
    
    /**
     * SchoolConfig.getScoreType uses this to force scoreType to 1 when scores are hidden for this
     * exam.
     */
    public boolean isScore() {
        return score == 2;
    }
    
    public boolean isScoreStage() {
        return scoreStage == 2;
    }
    
    public boolean isSimulation() {
        return simulation == 2;
    }
    
    public boolean isXbAnswer() {
        return xbAnswer == 2;
    }

    public void setAnswerPic(int answerPic) {
        this.answerPic = answerPic;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public void setStageRank(int stageRank) {
        this.stageRank = stageRank;
    }
}
