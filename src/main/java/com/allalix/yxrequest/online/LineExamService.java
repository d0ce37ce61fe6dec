/*
 * Declares Retrofit endpoints, each returning an RxJava Flowable of YxHttpResult, for reading the
 * server clock, paging the exam list for a student and fetching a token for one exam paper. The
 * paths are built from one prefix as compile-time constants, which is what lets them appear inside
 * the @GET annotations.
 */
package com.allalix.yxrequest.online;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.online.entity.OnlineExam;
import com.allalix.yxrequest.online.entity.OnlineTime;
import com.allalix.yxrequest.online.entity.YuejuanToken;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://exam-api.example")
public interface LineExamService {
    String examsPath = "/v2/online-exams";
    String examListPath = examsPath + "/list";
    String examTokenPath = examsPath + "/token";
    String serverTimePath = examsPath + "/server_time";

    /**
     * 服务器当前时间
     */
    @GET(serverTimePath)
    Flowable<YxHttpResult<OnlineTime>> getServerTime();

    /**
     * 获取考试列表
     */
    @GET(examListPath)
    Flowable<YxHttpResult<OnlineExam>> getExamList(@Query("start") int start, @Query("limit") int limit,
                                                     @Query("stuid") String stuId);

    /**
     * 获取考试token
     */
    @GET(examTokenPath)
    Flowable<YxHttpResult<YuejuanToken>> getExamToken(@Query("examId") String examId, @Query
            ("paperId") String paperId, @Query("stuid") String stuId);
}
