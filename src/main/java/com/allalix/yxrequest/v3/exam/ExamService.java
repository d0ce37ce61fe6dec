/*
 * Retrofit interface for the exam report endpoints: exam and paper overviews, joint-exam (liankao)
 * reports, same-group comparisons, score trends, question lists and lost points, knowledge
 * statistics, gossip reports, and the member and non-member guide pages. Callers fill {examId} and
 * {paperId} through Path parameters, and filters such as groupType, start and limit through Query
 * parameters. Many calls also pass a checkYlt boolean, which Retrofit sends as a header whose
 * value is true or false. Each call returns a Flowable of the YxHttpResult from the networkmodule
 * package, a different wrapper class from the one CityExamService imports.
 */
package com.allalix.yxrequest.v3.exam;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.exam.entity.ExamKnowledge;
import com.allalix.yxrequest.exam.entity.PaperAnswer;
import com.allalix.yxrequest.exam.entity.PaperKnowledge;
import com.allalix.yxrequest.exam.entity.TeacherComment;
import com.allalix.yxrequest.exam.entity.Trend;
import com.allalix.yxrequest.messages.entity.ScoreEvaluationDetail;
import com.allalix.yxrequest.v3.exam.entity.ExamBrief;
import com.allalix.yxrequest.v3.exam.entity.ExamOverView;
import com.allalix.yxrequest.v3.exam.entity.ExamPaperAnalysis;
import com.allalix.yxrequest.v3.exam.entity.ExamPaperKnowledgeState;
import com.allalix.yxrequest.v3.exam.entity.ExamPaperQuestionLostAnalysis;
import com.allalix.yxrequest.v3.exam.entity.ExamPaperQuestionScore;
import com.allalix.yxrequest.v3.exam.entity.ExamPublishStatus;
import com.allalix.yxrequest.v3.exam.entity.GossipReportsOverview;
import com.allalix.yxrequest.v3.exam.entity.GossipReportsProgressRank;
import com.allalix.yxrequest.v3.exam.entity.GuideM1;
import com.allalix.yxrequest.v3.exam.entity.GuideM2D1;
import com.allalix.yxrequest.v3.exam.entity.GuideM2D2;
import com.allalix.yxrequest.v3.exam.entity.GuideM3D1;
import com.allalix.yxrequest.v3.exam.entity.GuideM3D2;
import com.allalix.yxrequest.v3.exam.entity.GuideM3D3;
import com.allalix.yxrequest.v3.exam.entity.GuideM3D4;
import com.allalix.yxrequest.v3.exam.entity.HistoryExam;
import com.allalix.yxrequest.v3.exam.entity.ItemQuesScore;
import com.allalix.yxrequest.v3.exam.entity.LianKaoAnalysis;
import com.allalix.yxrequest.v3.exam.entity.LianKaoReport;
import com.allalix.yxrequest.v3.exam.entity.LianKaoSingleOverview;
import com.allalix.yxrequest.v3.exam.entity.M3Choice;
import com.allalix.yxrequest.v3.exam.entity.PaperQuestionDetail;
import com.allalix.yxrequest.v3.exam.entity.SameGroupAnalysis;
import com.allalix.yxrequest.v3.exam.entity.ScoreTrend;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.example")
public interface ExamService {

    /**
     * Joint-exam overview for a whole exam. For examId 42 and groupType 1, fetchLianKaoReport
     * requests /v3/exam/42/liankao-report/overview?groupType=1 and also sends the checkYlt header.
     */
    public static final String liankaoReportOverviewPath = "/v3/exam/{examId}/liankao-report/overview";
    /**
     * Whole-exam joint-exam same-group analysis. Its method takes only checkYlt and examId, with
     * no groupType query.
     */
    public static final String liankaoReportSameGroupAnalysisPath = "/v3/exam/{examId}/liankao-report/same-group-analysis";
    /**
     * Single-paper joint-exam overview. It is the one path here whose paper segment is the
     * singular paper rather than papers, and the server receives exactly this string. Both
     * placeholders are filled and groupType follows as a query.
     */
    public static final String liankaoSinglePaperReportOverviewPath = "/v3/exam/{examId}/paper/{paperId}/liankao-report/overview";
    /**
     * Paper-level counterpart of the joint-exam same-group path. Both placeholders must be filled,
     * and like the exam-level version it takes no groupType.
     */
    public static final String liankaoPaperReportSameGroupAnalysisPath = "/v3/exam/{examId}/papers/{paperId}/liankao-report/same-group-analysis";
    /**
     * Question list for one paper, answered by a List of ItemQuesScore. Retrofit throws
     * IllegalArgumentException when a Path value such as examId or paperId is null, so callers
     * must supply both.
     */
    public static final String paperQuestionListPath = "/v3/exam/{examId}/papers/{paperId}/question-list";
    /**
     * Question detail for one paper. It has the same examId and paperId shape as the list path,
     * but the response is a single PaperQuestionDetail rather than a list.
     */
    public static final String paperQuestionDetailPath = "/v3/exam/{examId}/papers/{paperId}/question-detail";
    /**
     * Answer picture for a paper. pid goes in the query string, so examId 42, paperId 7 and pid 9
     * give /v3/exam/42/papers/7/answer-picture?pid=9, and this call sends no checkYlt header.
     */
    public static final String paperAnswerPicturePath = "/v3/exam/{examId}/papers/{paperId}/answer-picture";
    /**
     * Trends for important exams. This is a fixed path with no placeholders or query values,
     * answered by a List of Trend.
     */
    public static final String importantExamTrendsPath = "/v3/exam/important-exam-trends";
    /**
     * Teacher comments, paged by an item offset rather than a page number. start 20 with limit 10
     * is sent as /v3/exam/comments?start=20&limit=10.
     */
    public static final String examCommentsPath = "/v3/exam/comments";
    /**
     * Score evaluation report. Here the report segment comes before {examId}, the reverse of the
     * order in examOverviewPath, and the response is ScoreEvaluationDetail from the messages
     * package.
     */
    public static final String examReportOverviewPath = "/v3/exam/report/{examId}/overview";
    /**
     * Per-paper knowledge-point counts. {paperId} follows {examId} directly with no papers
     * segment, so examId 42 and paperId 7 give /v3/exam/42/7/knowledge-analysis.
     */
    public static final String examPaperKnowledgeAnalysisPath = "/v3/exam/{examId}/{paperId}/knowledge-analysis";
    public static final String examKnowledgeAnalysisPath = "/v3/exam/{examId}/knowledge-analysis";
    /**
     * Publish status for one exam. It takes just examId and returns ExamPublishStatus.
     */
    public static final String examPublishStatusPath = "/v3/exam/{examId}/publish-status";
    public static final String examsPath = "/v3/exam";
    /**
     * Student's exam history, paged by start and limit like the comments path. The body is a
     * single HistoryExam object, not a list.
     */
    public static final String examListPath = "/v3/exam/list";
    /**
     * Exam brief. withSubPapers is an int query rather than a boolean, so passing 1 sends
     * ?withSubPapers=1.
     */
    public static final String examBriefPath = "/v3/exam/{examId}/brief";

    /**
     * Gossip report overview for a whole exam. It returns GossipReportsOverview, the same type as
     * the paper-level path below, and none of the gossip calls send checkYlt.
     */
    public static final String examGossipReportsOverviewPath = "/v3/exam/{examId}/gossip-reports/overview";
    /**
     * Paper-level gossip overview, with paperId added to the path and the same response type as
     * the exam-level one.
     */
    public static final String paperGossipReportsOverviewPath = "/v3/exam/{examId}/papers/{paperId}/gossip-reports/overview";
    /**
     * Progress and regression ranking for a whole exam, filtered by groupType as a query value.
     */
    public static final String examGossipProgressRankPath = "/v3/exam/{examId}/gossip-reports/progress-rank";
    /**
     * Paper-level progress ranking. fetchPaperGossipProgressRank fills both placeholders and
     * appends groupType.
     */
    public static final String paperGossipProgressRankPath = "/v3/exam/{examId}/papers/{paperId}/gossip-reports/progress-rank";
    /**
     * Exam overview, answered by ExamOverView and sent with the checkYlt header. The path has
     * {examId} directly after /v3/exam, unlike examReportOverviewPath.
     */
    public static final String examOverviewPath = "/v3/exam/{examId}/overview";
    /**
     * Same-group comparison for a whole exam. The level variant below returns the same
     * SameGroupAnalysis type, so only the path tells the two results apart.
     */
    public static final String examSameGroupAnalysisPath = "/v3/exam/{examId}/same-group-analysis";
    /**
     * Level-ratio version of the exam same-group comparison. It takes the same checkYlt, examId
     * and groupType arguments.
     */
    public static final String examSameGroupLevelAnalysisPath = "/v3/exam/{examId}/same-group-level-analysis";

    /**
     * Paper-level same-group comparison. It needs both placeholders plus groupType and returns
     * SameGroupAnalysis.
     */
    public static final String paperSameGroupAnalysisPath = "/v3/exam/{examId}/papers/{paperId}/same-group-analysis";
    /**
     * Level-ratio version of the paper same-group comparison, with the same arguments and response
     * type as the path above.
     */
    public static final String paperSameGroupLevelAnalysisPath = "/v3/exam/{examId}/papers/{paperId}/same-group-level-analysis";


    /**
     * Score trends. This path has no {examId} placeholder, so fetchScoreTrends sends examId as a
     * query, giving /v3/exam/trends?examId=42&groupType=1 for 42 and 1.
     */
    public static final String examTrendsPath = "/v3/exam/trends";
    /**
     * Per-subject trends for one paper. It returns the same List of ScoreTrend as the exam trends
     * path but takes no groupType.
     */
    public static final String paperSubjectTrendsPath = "/v3/exam/{examId}/papers/{paperId}/subject-trends";

    /**
     * Member guide, answered by GuideM1. Among the score-report guide and selection calls, this
     * one's method is the one that sends the checkYlt header.
     */
    public static final String membersGuidePath = "/v3/exam/{examId}/score-reports/members/guide";
    /**
     * Non-member guide for good students, answered by GuideM2D1. The normal-student path below
     * answers with GuideM2D2.
     */
    public static final String notMembersGoodStudentGuidePath = "/v3/exam/{examId}/score-reports/not-members/guide/good-student";
    public static final String notMembersNormalStudentGuidePath = "/v3/exam/{examId}/score-reports/not-members/guide/normal-student";
    /**
     * The four purchase-guide paths each have their own response type: good level GuideM3D1, bad
     * level GuideM3D2, best subject GuideM3D3 and worst subject GuideM3D4. A path and its method's
     * type therefore change together.
     */
    public static final String purchaseGuideGoodLevelPath = "/v3/exam/{examId}/score-reports/not-members/purchase-guide/good-level";
    public static final String purchaseGuideBadLevelPath = "/v3/exam/{examId}/score-reports/not-members/purchase-guide/bad-level";
    public static final String purchaseGuideBestSubjectShiningPointPath = "/v3/exam/{examId}/score-reports/not-members/purchase-guide/best-subject-shining-point";
    public static final String purchaseGuideWorstSubjectBadPointPath = "/v3/exam/{examId}/score-reports/not-members/purchase-guide/worst-subject-bad-point";
    /**
     * This path is shared by a POST that submits the non-member analysis choice and a GET that
     * reads it back, so only the HTTP method tells the two calls apart.
     */
    public static final String notMembersAnalysisSelectionPath = "/v3/exam/{examId}/score-reports/not-members/analysis-selection";
    /**
     * Brief analysis of all papers in an exam, filtered by groupType and sent with checkYlt.
     */
    public static final String examPapersAnalysisPath = "/v3/exam/{examId}/papers-analysis";
    /**
     * Lost-point analysis for one paper, answered by ExamPaperQuestionLostAnalysis.
     */
    public static final String paperQuestionsLostPath = "/v3/exam/{examId}/papers/{paperId}/questions-lost";
    /**
     * Knowledge-point statistics for one paper, answered by a List of ExamPaperKnowledgeState. It
     * is separate from examPaperKnowledgeAnalysisPath, which has no papers segment and returns
     * PaperKnowledge.
     */
    public static final String paperKnowledgeStatPath = "/v3/exam/{examId}/papers/{paperId}/knowledge-stat";
    /**
     * Scoring rate for each question on one paper, answered by a List of ExamPaperQuestionScore.
     */
    public static final String paperQuestionsScorePath = "/v3/exam/{examId}/papers/{paperId}/questions-score";

    /**
     * 获取试卷题目列表
     *
     * @param examId  考试ID
     * @param paperId 试卷ID
     * @return
     */
    @GET(paperQuestionListPath)
    Flowable<YxHttpResult<List<ItemQuesScore>>> fetchPaperQuestionList(@Header("checkYlt") boolean checkYlt,
                                                                       @Path("examId") String examId,
                                                                       @Path("paperId") String paperId);


    /**
     * 获取联考分析报告概览
     *
     * @param examId
     * @param groupType
     * @return
     */
    @GET(liankaoReportOverviewPath)
    Flowable<YxHttpResult<LianKaoReport>> fetchLianKaoReport(@Header("checkYlt") boolean checkYlt,
                                                             @Path("examId") String examId,
                                                             @Query("groupType") int groupType);


    /**
     * 获取联考报告同类分析
     *
     * @param examId 考试ID
     */
    @GET(liankaoReportSameGroupAnalysisPath)
    Flowable<YxHttpResult<LianKaoAnalysis>> fetchLianKaoSameGroupAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                          @Path("examId") String examId);

    /**
     * 获取单科联考分析概览
     *
     * @param examId    考试ID
     * @param paperId   试卷ID
     * @param groupType 类型
     * @return
     */
    @GET(liankaoSinglePaperReportOverviewPath)
    Flowable<YxHttpResult<LianKaoSingleOverview>> fetchSinglePaperLianKaoOverview(@Header("checkYlt") boolean checkYlt,
                                                                                  @Path("examId") String examId,
                                                                                  @Path("paperId") String paperId,
                                                                                  @Query("groupType") int groupType);

    /**
     * 获取单科报告同类分析
     *
     * @param examId
     * @param paperId
     * @return
     */
    @GET(liankaoPaperReportSameGroupAnalysisPath)
    Flowable<YxHttpResult<LianKaoAnalysis>> fetchPaperLianKaoSameGroupAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                               @Path("examId") String examId,
                                                                               @Path("paperId") String paperId);


    /**
     * 获取试卷题目详情
     *
     * @param examId
     * @param paperId
     * @return
     */
    @GET(paperQuestionDetailPath)
    Flowable<YxHttpResult<PaperQuestionDetail>> fetchPaperQuestionDetail(@Header("checkYlt") boolean checkYlt,
                                                                         @Path("examId") String examId,
                                                                         @Path("paperId") String paperId);

    /**
     * 获取答案图
     *
     * @param examId   考试ID
     * @param paperId  考试paperId
     * @param pid
     * @return
     */
    @GET(paperAnswerPicturePath)
    Flowable<YxHttpResult<PaperAnswer>> fetchPaperAnswerPicture(@Path("examId") String examId,
                                                                @Path("paperId") String paperId,
                                                                @Query("pid") String pid);



    /**
     * 获取重要考试的走势数据
     *
     * @return
     */
    @GET(importantExamTrendsPath)
    Flowable<YxHttpResult<List<Trend>>> fetchImportantExamTrends();



    /**
     * 获取老师评语, get方式
     *
     * @param start 起始index
     * @return
     */
    @GET(examCommentsPath)
    Flowable<YxHttpResult<List<TeacherComment>>> fetchTeacherComments(@Query("start") int start, @Query("limit") int limit);


    /**
     * 获取某个考试的报告
     *
     * @param examId 考试ID
     * @return
     */
    @GET(examReportOverviewPath)
    Flowable<YxHttpResult<ScoreEvaluationDetail>> fetchExamScoreEvaluationDetail(@Path("examId") String examId);

    /**
     * 某个考试试卷的知识点数量分析
     *
     * @param examId  考试ID
     * @param paperId 物理paperId
     * @return
     */
    @GET(examPaperKnowledgeAnalysisPath)
    Flowable<YxHttpResult<List<PaperKnowledge>>> fetchExamPaperKnowledgeAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                                 @Path("examId") String examId,
                                                                                 @Path("paperId") String paperId);


    /**
     * 某个考试的知识点数量分析
     *
     * @param examId 考试ID
     * @return
     */
    @Deprecated
    @GET(examKnowledgeAnalysisPath)
    Flowable<YxHttpResult<List<ExamKnowledge>>> fetchExamKnowledgeAnalysis(@Path("examId") String examId);


    /**
     * 查看考试公布状态
     *
     * @param examId 考试ID
     * @return
     */
    @GET(examPublishStatusPath)
    Flowable<YxHttpResult<ExamPublishStatus>> fetchExamPublishStatus(@Path("examId") String examId);

    /**
     * 获取学生的考试列表
     *
     * @param start 起始index
     * @param limit 数量
     * @return
     */
    @GET(examListPath)
    Flowable<YxHttpResult<HistoryExam>> fetchHistoryExams(@Query("start") int start, @Query("limit") int limit);

    /**
     * 获取考试摘要
     *
     * @param examId        考试ID
     * @param withSubPapers 是否包含子考试
     * @return
     */
    @GET(examBriefPath)
    Flowable<YxHttpResult<ExamBrief>> fetchExamBrief(@Path("examId") String examId, @Query("withSubPapers") int withSubPapers);


    /**
     * 获取考试的聊聊报告概览
     *
     * @param examId 考试ID
     * @return
     */
    @GET(examGossipReportsOverviewPath)
    Flowable<YxHttpResult<GossipReportsOverview>> fetchExamGossipReportsOverview(@Path("examId") String examId);


    /**
     * 获取某个考试中某张试卷的聊聊报告概览
     *
     * @param examId  考试ID
     * @param paperId 试卷ID
     * @return
     */
    @GET(paperGossipReportsOverviewPath)
    Flowable<YxHttpResult<GossipReportsOverview>> fetchPaperGossipReportsOverview(@Path("examId") String examId, @Path("paperId") String paperId);


    /**
     * 获取考试的聊聊报告进步/退步排名信息
     *
     * @param examId    考试ID
     * @param groupType 考试类型
     * @return
     */
    @GET(examGossipProgressRankPath)
    Flowable<YxHttpResult<GossipReportsProgressRank>> fetchExamGossipProgressRank(@Path("examId") String examId, @Query("groupType") int groupType);

    /**
     * 获取考试的聊聊报告进步/退步排名信息
     *
     * @param examId    考试ID
     * @param paperId   试卷ID
     * @param groupType 考试类型
     * @return
     */
    @GET(paperGossipProgressRankPath)
    Flowable<YxHttpResult<GossipReportsProgressRank>> fetchPaperGossipProgressRank(@Path("examId") String examId, @Path("paperId") String paperId, @Query("groupType") int groupType);


    /**
     * 考试报告概览
     *
     * @param examId
     * @return
     */
    @GET(examOverviewPath)
    Flowable<YxHttpResult<ExamOverView>> fetchExamOverview(@Header("checkYlt") boolean checkYlt, @Path("examId") String examId);


    /**
     * 某次考试的同类对比分析
     *
     * @param examId
     * @param groupType
     * @return
     */
    @GET(examSameGroupAnalysisPath)
    Flowable<YxHttpResult<SameGroupAnalysis>> fetchExamSameGroupAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                         @Path("examId") String examId,
                                                                         @Query("groupType") int groupType);

    /**
     * 同类对比水平比例分析, 考试
     *
     * @param examId
     * @param groupType
     * @return
     */
    @GET(examSameGroupLevelAnalysisPath)
    Flowable<YxHttpResult<SameGroupAnalysis>> fetchExamSameGroupLevelAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                              @Path("examId") String examId,
                                                                              @Query("groupType") int groupType);

    /**
     * 某张试卷的同类对比分析
     *
     * @param examId
     * @param paperId
     * @param groupType
     * @return
     */
    @GET(paperSameGroupAnalysisPath)
    Flowable<YxHttpResult<SameGroupAnalysis>> fetchPaperSameGroupAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                          @Path("examId") String examId,
                                                                          @Path("paperId") String paperId,
                                                                          @Query("groupType") int groupType);

    /**
     * 同类对比水平比例分析, paper
     *
     * @param examId
     * @param paperId
     * @param groupType
     * @return
     */
    @GET(paperSameGroupLevelAnalysisPath)
    Flowable<YxHttpResult<SameGroupAnalysis>> fetchPaperSameGroupLevelAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                               @Path("examId") String examId,
                                                                               @Path("paperId") String paperId,
                                                                               @Query("groupType") int groupType);

    /**
     * 获取考试得分走势
     *
     * @param examId
     * @param groupType
     * @return
     */
    @GET(examTrendsPath)
    Flowable<YxHttpResult<List<ScoreTrend>>> fetchScoreTrends(@Header("checkYlt") boolean checkYlt,
                                                              @Query("examId") String examId,
                                                              @Query("groupType") int groupType);

    /**
     * 成绩单各学科分数走势
     *
     * @param examId
     * @param paperId
     * @return
     */
    @GET(paperSubjectTrendsPath)
    Flowable<YxHttpResult<List<ScoreTrend>>> fetchPaperSubjectTrends(@Header("checkYlt") boolean checkYlt,
                                                                     @Path("examId") String examId,
                                                                     @Path("paperId") String paperId);


    /**
     * 会员解读
     *
     * @param examId
     * @return
     */
    @GET(membersGuidePath)
    Flowable<YxHttpResult<GuideM1>> fetchMembersGuide(@Header("checkYlt") boolean checkYlt,
                                                      @Path("examId") String examId);

    /**
     * 非会员-优秀
     *
     * @param examId
     * @return
     */
    @GET(notMembersGoodStudentGuidePath)
    Flowable<YxHttpResult<GuideM2D1>> fetchNotMembersGoodStudentGuide(@Path("examId") String examId);

    /**
     * 非会员-中下
     *
     * @param examId
     * @return
     */
    @GET(notMembersNormalStudentGuidePath)
    Flowable<YxHttpResult<GuideM2D2>> fetchNotMembersNormalStudentGuide(@Path("examId") String examId);

    /**
     * 非会员-领取优秀级方案
     *
     * @param examId
     * @return
     */
    @GET(purchaseGuideGoodLevelPath)
    Flowable<YxHttpResult<GuideM3D1>> fetchPurchaseGuideGoodLevel(@Path("examId") String examId);


    /**
     * 非会员-领取待提升级方案
     *
     * @param examId
     * @return
     */
    @GET(purchaseGuideBadLevelPath)
    Flowable<YxHttpResult<GuideM3D2>> fetchPurchaseGuideBadLevel(@Path("examId") String examId);

    /**
     * 非会员-领取最强学科方案
     *
     * @param examId
     * @return
     */
    @GET(purchaseGuideBestSubjectShiningPointPath)
    Flowable<YxHttpResult<GuideM3D3>> fetchPurchaseGuideBestSubjectShiningPoint(@Path("examId") String examId);

    /**
     * 非会员-领取劣势学科方案
     *
     * @param examId
     * @return
     */
    @GET(purchaseGuideWorstSubjectBadPointPath)
    Flowable<YxHttpResult<GuideM3D4>> fetchPurchaseGuideWorstSubjectBadPoint(@Path("examId") String examId);

    /**
     * Posts the choice as the request body, converted by the body converter of the Retrofit
     * instance. The raw YxHttpResult has no type argument, so any payload in the reply stays
     * untyped.
     */
    @POST(notMembersAnalysisSelectionPath)
    Flowable<YxHttpResult> submitNotMembersAnalysisSelection(@Path("examId") String examId, @Body M3Choice m3Choice);

    /**
     * Reads back the stored choice from the same path, this time parsed into M3Choice.
     */
    @GET(notMembersAnalysisSelectionPath)
    Flowable<YxHttpResult<M3Choice>> fetchNotMembersAnalysisSelection(@Path("examId") String examId);

    /**
     * 获取考试所有试卷简析
     *
     * @param examId
     * @return
     */
    @GET(examPapersAnalysisPath)
    Flowable<YxHttpResult<ExamPaperAnalysis>> fetchExamPapersAnalysis(@Header("checkYlt") boolean checkYlt,
                                                                      @Path("examId") String examId,
                                                                      @Query("groupType") int groupType);

    /**
     * 获取考试试卷丢分点
     *
     * @param examId
     * @param paperId
     * @return
     */
    @GET(paperQuestionsLostPath)
    Flowable<YxHttpResult<ExamPaperQuestionLostAnalysis>> fetchPaperQuestionsLost(@Header("checkYlt") boolean checkYlt,
                                                                                  @Path("examId") String examId,
                                                                                  @Path("paperId") String paperId);

    /**
     * 获取试卷知识点统计
     *
     * @return
     */
    @GET(paperKnowledgeStatPath)
    Flowable<YxHttpResult<List<ExamPaperKnowledgeState>>> fetchExamPaperKnowledgeStats(@Header("checkYlt") boolean checkYlt,
                                                                                       @Path("examId") String examId,
                                                                                       @Path("paperId") String paperId);

    /**
     * 获取各题得分率
     *
     * @param examId
     * @param paperId
     * @return
     */
    @GET(paperQuestionsScorePath)
    Flowable<YxHttpResult<List<ExamPaperQuestionScore>>> fetchPaperQuestionsScore(@Header("checkYlt") boolean checkYlt,
                                                                                  @Path("examId") String examId,
                                                                                  @Path("paperId") String paperId);


}
