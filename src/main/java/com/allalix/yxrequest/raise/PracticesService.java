/*
 * Declares the Retrofit endpoints of the practice feature: weak and practised knowledge points,
 * mentoring and specific-topic practices, the improve plan with its exercise statistics, and PK
 * challenges that are generated, joined, answered and analysed. Several methods share one path and
 * differ only in HTTP verb, body type or query parameters, so a path constant alone does not
 * identify a call. Path-templated methods take an id that Retrofit URL-encodes into the segment.
 * Most methods return RxJava Flowables sent on subscription; the guide post and the two response
 * submissions return Retrofit Calls run by the caller.
 */
package com.allalix.yxrequest.raise;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.raise.entity.ErrorExerciseCountItem;
import com.allalix.yxrequest.raise.entity.ExamJoinNum;
import com.allalix.yxrequest.raise.entity.ExerciseResultItem;
import com.allalix.yxrequest.raise.entity.ImprovePlan;
import com.allalix.yxrequest.raise.entity.IntelligentExerciseCountItem;
import com.allalix.yxrequest.raise.entity.IntelligentSubjectOverView;
import com.allalix.yxrequest.raise.entity.KnowledgePointSizeDetail;
import com.allalix.yxrequest.raise.entity.PractiseRecord;
import com.allalix.yxrequest.raise.entity.SubjectPractice;
import com.allalix.yxrequest.raise.entity.WeakKnowledgePointInfo;
import com.allalix.yxrequest.raise.entity.WeakestKnowledge;
import com.allalix.yxrequest.raise.entity.pk.Analyses;
import com.allalix.yxrequest.raise.entity.pk.GeneratePk;
import com.allalix.yxrequest.raise.entity.pk.JoinPk;
import com.allalix.yxrequest.raise.entity.pk.PkBrief;
import com.allalix.yxrequest.raise.entity.pk.PkList;
import com.allalix.yxrequest.raise.entity.pk.Submit;
import com.allalix.yxrequest.raise.entity.question.AnalysisEntity;
import com.allalix.yxrequest.raise.entity.question.QuestionEntity;
import com.allalix.yxrequest.raise.entity.question.Specific;
import com.allalix.yxrequest.raise.request.GeneratePkReq;
import com.allalix.yxrequest.raise.request.GuideReq;
import com.allalix.yxrequest.raise.request.ImprovePlanReq;
import com.allalix.yxrequest.raise.request.NewStartSpecificsReq;
import com.allalix.yxrequest.raise.request.StartSpecificsReq;
import com.allalix.yxrequest.raise.request.SubjectReq;
import com.allalix.yxrequest.raise.request.SubmitPkReq;
import com.allalix.yxrequest.raise.request.SubmitReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api-gateway.example")
public interface PracticesService {
    /**
     * listPks and listPksByKnowledge both query this path; the second only adds knowledgeId.
     */
    String pkListPath = "/v2/practices/pk/list";
    String pkParticipatorPath = "/v2/practices/pk/{practicePkId}/participator";
    String pkDetailPath = "/v2/practices/pk/{practicePkId}/detail";
    String pkAnalysesPath = "/v2/practices/pk/{practicePkId}/analyses";
    String pkSubmissionPath = "/v2/practices/pk/{practicePkId}/submission";
    /**
     * Sits under the /v2/mapi prefix rather than /v2/practices like the other PK paths.
     */
    String pkBriefPath = "/v2/mapi/practices/pk/{practicePkId}/brief";
    String joinNumPath = "/v2/practices/join-num";
    String weakKnowledgesPath = "/v2/practices/weak-knowledges";
    String practisedKnowledgesPath = "/v2/practices/practised-knowledges";
    /**
     * Same endpoint text as weakKnowledgesPath without the leading slash, so Retrofit resolves it
     * against the base URL's path instead of the host root; with a host-only base URL both reach
     * the same address.
     */
    String weakKnowledgesRelativePath = "v2/practices/weak-knowledges";
    String specificsOverviewPath = "/v2/practices/specifics/overview";
    String specificsSubjectItemsPath = "/v2/practices/specifics/subject-items";
    String specificsQuestionsPath = "/v2/practices/specifics/{practiceId}/questions";
    String specificsAnalysesPath = "/v2/practices/specifics/{practiceId}/analyses";
    /**
     * Shared by listFinishedPractices and listFinishedPracticesByExam; only the second sends
     * examId.
     */
    String finishedPracticePath = "/v2/practices/specifics/finished-practice";
    /**
     * startNewSpecifics and startSpecifics both POST here and differ only in the request body type
     * they serialize.
     */
    String specificsPath = "/v2/practices/specifics";
    String specificsDetailPath = "/v2/practices/specifics/{practiceId}/detail";
    String specificsGuidePath = "/v2/practices/specifics/guide";
    String specificsResponsePath = "/v2/practices/specifics/{practiceId}/response";
    String mentoringsListPath = "/v2/practices/mentorings/list";
    String mentoringsQuestionsPath = "/v2/practices/mentorings/{practiceId}/questions";
    String mentoringsAnalysesPath = "/v2/practices/mentorings/{practiceId}/analyses";
    String mentoringsResponsePath = "/v2/practices/mentorings/{practiceId}/response";
    /**
     * The cuotiben, question and knowledge sub-paths of the improve plan all take the same
     * spanType and targetType query pair.
     */
    String cuotibenPath = "/v2/practices/improve-plan/cuotiben";
    String improvePlanQuestionPath = "/v2/practices/improve-plan/question";
    String improvePlanKnowledgePath = "/v2/practices/improve-plan/knowledge";
    String improvePlanOverallKnowledgePath = "/v2/practices/improve-plan/overall-knowledge";
    /**
     * These three constants hold one path; updateImprovePlan, createImprovePlan and
     * listImprovePlans are told apart only by PATCH, POST and GET.
     */
    String improvePlanPatchPath = "/v2/practices/improve-plan";
    String improvePlanPostPath = "/v2/practices/improve-plan";
    String improvePlanListPath = "/v2/practices/improve-plan";
    String improvePlanInvitationPath = "/v2/practices/improve-plan/invitation";
    String weakestKnowledgesPath =  "/v2/practices/weakest-knowledges";
    /**
     * generatePk POSTs here to create a PK; joinPk, getPkDetail, getPkAnalyses, submitPkResponse
     * and getPkBrief then address it by practicePkId.
     */
    String pkPath = "/v2/practices/pk";

    /**
     * Returns the nested KnowledgePoint type directly, whereas getWeakKnowledges returns whole
     * WeakKnowledgePointInfo entries.
     */
    @GET(practisedKnowledgesPath)
    Flowable<YxHttpResult<List<WeakKnowledgePointInfo.KnowledgePoint>>> listPractisedKnowledges();

    @GET(weakKnowledgesPath)
    Flowable<YxHttpResult<List<WeakKnowledgePointInfo>>> getWeakKnowledges();

    @GET(mentoringsListPath)
    Flowable<YxHttpResult<List<PractiseRecord>>> listMentoringPractises(@Query("subject") int subject);

    /**
     * spanType and targetType are primitive ints, so both are sent on every call, including a
     * value of 0.
     */
    @GET(cuotibenPath)
    Flowable<YxHttpResult<List<ErrorExerciseCountItem>>> listErrorExercises(@Query("spanType") int spanType,
                                                                            @Query("targetType") int targetType);

    /**
     * start, limit and rule are sent exactly as given; this interface applies no range checks.
     */
    @GET(pkListPath)
    Flowable<YxHttpResult<PkList>> listPks(@Query("subject") int subject,
                                           @Query("start") int start,
                                           @Query("limit") int limit,
                                           @Query("rule") int rule);

    /**
     * Same path and parameters as listPks with an extra long knowledgeId, placed between subject
     * and start.
     */
    @GET(pkListPath)
    Flowable<YxHttpResult<PkList>> listPksByKnowledge(@Query("subject") int subject,
                                                      @Query("knowledgeId") long knowledgeId,
                                                      @Query("start") int start,
                                                      @Query("limit") int limit,
                                                      @Query("rule") int rule);

    @POST(pkPath)
    Flowable<YxHttpResult<GeneratePk>> generatePk(@Body GeneratePkReq req);

    /**
     * Raw YxHttpResult: the response body is not parsed into any typed entity.
     */
    @PATCH(improvePlanPatchPath)
    Flowable<YxHttpResult> updateImprovePlan(@Body ImprovePlanReq req);

    /**
     * Same verb and URL as startSpecifics; the two requests differ only in the serialized body.
     */
    @POST(specificsPath)
    Flowable<YxHttpResult<Specific>> startNewSpecifics(@Body NewStartSpecificsReq req);

    @POST(specificsPath)
    Flowable<YxHttpResult<Specific>> startSpecifics(@Body StartSpecificsReq req);

    @POST(improvePlanPostPath)
    Flowable<YxHttpResult> createImprovePlan(@Body SubjectReq req);

    /**
     * Retrofit omits a query parameter whose value is null, so a null examId produces the same
     * request as listFinishedPractices.
     */
    @GET(finishedPracticePath)
    Flowable<YxHttpResult<List<SubjectPractice>>> listFinishedPracticesByExam(@Query("examId") String examId);

    /**
     * Same path as getSpecificsDetailByExam; this variant sends deviceType, that one sends examId.
     */
    @GET(specificsDetailPath)
    Flowable<YxHttpResult<PractiseRecord>> getSpecificsDetail(@Path("practiceId")String practiceId,
                                                              @Query("deviceType") int deviceType);

    @GET(specificsAnalysesPath)
    Flowable<YxHttpResult<List<AnalysisEntity>>> getSpecificsAnalyses(@Path("practiceId") String practiceId,
                                                                      @Query("withObjs") int withObjs,
                                                                      @Query("deviceType") int deviceType);

    /**
     * The argument named path supplies {practicePkId}; Retrofit throws before sending if that path
     * value or the body is null.
     */
    @POST(pkSubmissionPath)
    Flowable<YxHttpResult<Submit>> submitPkResponse(@Path("practicePkId") String path,
                                                    @Body SubmitPkReq submit);

    /**
     * Sends examId instead of deviceType; a null examId is dropped from the query.
     */
    @GET(specificsDetailPath)
    Flowable<YxHttpResult<PractiseRecord>> getSpecificsDetailByExam(@Path("practiceId") String practiceId,
                                                              @Query("examId") String examId);

    /**
     * subject is a String here, unlike the int subject elsewhere, and each of the three query
     * values is left out when null.
     */
    @GET(weakKnowledgesRelativePath)
    Flowable<YxHttpResult<List<WeakKnowledgePointInfo>>> listWeakKnowledgesByExam(@Query("examId") String examId,
                                                                                  @Query("paperId") String paperId,
                                                                                  @Query("subject") String subject);

    /**
     * Returns a Call, so the request is sent only when the caller runs execute or enqueue, and the
     * reply stays an untyped YxHttpResult.
     */
    @POST(specificsGuidePath)
    Call<YxHttpResult> submitSpecificsGuide(@Body GuideReq req);

    /**
     * Takes the body first and practiceId second, the reverse of submitKnowledgeResponse in
     * KnowledgesService.
     */
    @POST(mentoringsResponsePath)
    Call<YxHttpResult> submitMentoringResponse(@Body SubmitReq req, @Path("practiceId") String path);

    @GET(improvePlanOverallKnowledgePath)
    Flowable<YxHttpResult<KnowledgePointSizeDetail>> getImproveOverallKnowledge();

    /**
     * The query name is subjects although a single int is passed.
     */
    @GET(specificsOverviewPath)
    Flowable<YxHttpResult<IntelligentSubjectOverView>> getSpecificsOverview(@Query("subjects") int subjects);

    /**
     * Same spanType and targetType pair as the other improve-plan statistics calls, under the
     * question sub-path.
     */
    @GET(improvePlanQuestionPath)
    Flowable<YxHttpResult<List<IntelligentExerciseCountItem>>> listIntelligentExercises(@Query("spanType") int spanType,
                                                                                        @Query("targetType") int targetType);

    /**
     * Uses the /v2/mapi path, so it does not share a prefix with the other PK calls.
     */
    @GET(pkBriefPath)
    Flowable<YxHttpResult<PkBrief>> getPkBrief(@Path("practicePkId") String practicePkId);

    /**
     * deviceType is a primitive int and is always sent.
     */
    @GET(specificsQuestionsPath)
    Flowable<YxHttpResult<List<QuestionEntity>>> listSpecificsQuestions(@Path("practiceId") String practiceId,
                                                                        @Query("deviceType")int deviceType);

    @GET(mentoringsAnalysesPath)
    Flowable<YxHttpResult<List<AnalysisEntity>>> getMentoringsAnalyses(@Path("practiceId") String practiceId,
                                                                       @Query("withObjs") int withObjs,
                                                                       @Query("deviceType") int deviceType);

    /**
     * Same argument order as submitMentoringResponse: request body, then practiceId.
     */
    @POST(specificsResponsePath)
    Call<YxHttpResult> submitSpecificsResponse(@Body SubmitReq req, @Path("practiceId") String path);

    /**
     * Takes no arguments, so Retrofit sends this POST with an empty request body.
     */
    @POST(improvePlanInvitationPath)
    Flowable<YxHttpResult> createImprovePlanInvitation();


    @GET(specificsSubjectItemsPath)
    Flowable<YxHttpResult<List<SubjectPractice>>> listSubjectPractices(@Query("subject") int subject);

    @GET(improvePlanKnowledgePath)
    Flowable<YxHttpResult<List<ExerciseResultItem>>> listKnowledgeExercises(@Query("spanType") int spanType,
                                                                            @Query("targetType") int targetType);

    /**
     * Returns the nested PkList.DetailsBean for one PK rather than the whole PkList.
     */
    @GET(pkDetailPath)
    Flowable<YxHttpResult<PkList.DetailsBean>> getPkDetail(@Path("practicePkId") String practicePkId);

    /**
     * Mirrors listSpecificsQuestions but under the mentorings path.
     */
    @GET(mentoringsQuestionsPath)
    Flowable<YxHttpResult<List<QuestionEntity>>> listMentoringQuestions(@Path("practiceId") String practiceId,
                                                                        @Query("deviceType") int deviceType);
    /**
     * Takes no parameters, unlike listWeakKnowledgesByExam.
     */
    @GET(weakestKnowledgesPath)
    Flowable<YxHttpResult<List<WeakestKnowledge>>> listWeakestKnowledges();

    /**
     * GET on the shared improve-plan path; subject is the only query parameter and is always sent.
     */
    @GET(improvePlanListPath)
    Flowable<YxHttpResult<List<ImprovePlan>>> listImprovePlans(@Query("subject") int subject);

    /**
     * A null examId is dropped from the query, leaving the request without parameters.
     */
    @GET(joinNumPath)
    Flowable<YxHttpResult<ExamJoinNum>> getExamJoinNum(@Query("examId") String examId);

    @GET(finishedPracticePath)
    Flowable<YxHttpResult<List<SubjectPractice>>> listFinishedPractices();

    /**
     * POST with no body; the PK is identified only through the path.
     */
    @POST(pkParticipatorPath)
    Flowable<YxHttpResult<JoinPk>> joinPk(@Path("practicePkId") String practicePkId);

    /**
     * Returns a single Analyses object from the pk entity package, not the AnalysisEntity list the
     * other analyses endpoints return.
     */
    @GET(pkAnalysesPath)
    Flowable<YxHttpResult<Analyses>> getPkAnalyses(@Path("practicePkId") String practicePkId);
}
