/*
 * Retrofit interface for exam endpoints under /v2/exam on the host named in BaseUrl, each emitting
 * a YxHttpResult through a Flowable. The path constants are built from examPath, and methods fill
 * the {examId}, {studentId} and {commentId} placeholders through @Path. Extra inputs go as @Query
 * parameters or as a @Body object. The calls cover simulation, cross info, classmate comparison
 * and its switch, thanking or giving flowers to a comment, daily free chances, and the defeat
 * ratio for the last significant exam.
 */
package com.allalix.yxrequest.exam;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.config.entity.FreeChance;
import com.allalix.yxrequest.exam.entity.ClassStudent;
import com.allalix.yxrequest.exam.entity.ComparedRecord;
import com.allalix.yxrequest.exam.entity.Comparison;
import com.allalix.yxrequest.exam.entity.CrossInfo;
import com.allalix.yxrequest.exam.entity.CrossRecord;
import com.allalix.yxrequest.exam.entity.LastExamBeat;
import com.allalix.yxrequest.exam.entity.PkSwitch;
import com.allalix.yxrequest.exam.entity.SimulateInfo;
import com.allalix.yxrequest.exam.request.CoinFloatReq;
import com.allalix.yxrequest.exam.request.CrossInfoReq;
import com.allalix.yxrequest.exam.request.PkReq;
import com.allalix.yxrequest.exam.request.SimulationReq;
import com.allalix.yxrequest.exam.request.StatusReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://exam-api.example")
public interface ExamServiceV2 {

    String examPath = "/v2/exam";
    /**
     * Both simulation methods share this path; GET reads the current info and POST submits a
     * SimulationReq.
     */
    String simulationPath = examPath + "/{examId}/simulation";
    String crossPath = examPath + "/{examId}/cross";
    String comparedRecordPath = examPath + "/{examId}/compared-record";
    String studentComparisonPath = examPath + "/{examId}/students/{studentId}/comparison";
    String classStudentsInfoPath = examPath + "/{examId}/class-students-info";
    /**
     * This constant and the next hold the same path; getPkSwitch uses it with GET and
     * updateComparisonSwitch uses it with PUT.
     */
    String comparisonSwitchPath = examPath + "/{examId}/comparison/switch";
    String comparisonSwitchStatusPath = examPath + "/{examId}/comparison/switch";
    /**
     * Has no {examId} placeholder, so getLastExamBeat takes no arguments.
     */
    String lastSignificantExamDefeatRatioPath = examPath + "/last-significant-exam/defeat-ratio";
    String thankCommentPath = examPath + "/{examId}/comments/{commentId}/thank";
    String flowerCommentPath = examPath + "/{examId}/comments/{commentId}/flower";
    String dailyFreeChancesPath = examPath + "/tickets/daily-free-chances";

    @GET(lastSignificantExamDefeatRatioPath)
    Flowable<YxHttpResult<LastExamBeat>> getLastExamBeat();

    /**
     * The argument named translateType is sent under the query key code.
     */
    @GET(dailyFreeChancesPath)
    Flowable<YxHttpResult<FreeChance>> getFreeChance(@Query("code") int translateType);


    @GET(simulationPath)
    Flowable<YxHttpResult<SimulateInfo>> getSimulateInfo(@Path("examId") String examId);

    @POST(simulationPath)
    Flowable<YxHttpResult<SimulateInfo>> submitSimulation(@Path("examId") String examId, @Body SimulationReq simulationReq);

    /**
     * Uses the raw YxHttpResult type, so any data in the response has no declared type.
     */
    @PUT(comparisonSwitchStatusPath)
    Flowable<YxHttpResult> updateComparisonSwitch(@Path("examId") String examId, @Body StatusReq flag);

    @GET(comparisonSwitchPath)
    Flowable<YxHttpResult<PkSwitch>> getPkSwitch(@Path("examId") String examId);

    /**
     * Sends no body; the examId and commentId in the path are the only inputs.
     */
    @POST(thankCommentPath)
    Flowable<YxHttpResult> thankComment(@Path("examId") String examId, @Path("commentId") String commentId);

    /**
     * The current class name and the score are sent as query parameters, and the score is a float.
     */
    @GET(crossPath)
    Flowable<YxHttpResult<CrossInfo>> getCrossInfo(@Path("examId") String examId, @Query("curClassName") String curClassName, @Query("score") float score);

    /**
     * Unlike thankComment, this call sends a CoinFloatReq body, and the response data is a Float.
     */
    @POST(flowerCommentPath)
    Flowable<YxHttpResult<Float>> flowerComment(@Path("examId") String examId, @Path("commentId") String commentId, @Body CoinFloatReq coinReq);

    /**
     * Same path as getCrossInfo; POST with a CrossInfoReq body returns a CrossRecord instead of
     * CrossInfo.
     */
    @POST(crossPath)
    Flowable<YxHttpResult<CrossRecord>> submitCross(@Path("examId") String examId, @Body CrossInfoReq crossReq);

    /**
     * 提交 pk
     */
    @POST(studentComparisonPath)
    Flowable<YxHttpResult<Comparison>> submitComparison(@Path("examId") String examId,
                                                        @Path("studentId") String studentId, @Body PkReq pkReq);

    /**
     * needScore is sent under the query key withPkInfo.
     */
    @GET(classStudentsInfoPath)
    Flowable<YxHttpResult<List<ClassStudent>>> getClassStudentsWithPk(@Path("examId") String examId,
                                                         @Query("withPkInfo") boolean needScore);

    /**
     * Same path as getClassStudentsWithPk but with no withPkInfo query parameter.
     */
    @Deprecated
    @GET(classStudentsInfoPath)
    Flowable<YxHttpResult<List<ClassStudent>>> getClassStudents(@Path("examId") String examId);

    /**
     * 历次pk比较结果
     */
    @GET(comparedRecordPath)
    Flowable<YxHttpResult<ComparedRecord>> getComparedRecord(@Path("examId") String examId);

}
