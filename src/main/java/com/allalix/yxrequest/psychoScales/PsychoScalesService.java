/*
 * Declares the Retrofit endpoints for psychological scales: listing scales, creating one, reading
 * its questions or status, submitting answers, claiming the finish reward, reading the parent
 * report and sending a notification. Every call except listing and creating addresses one scale
 * through the {no} path segment, so callers need a scale number from a list, latest-status or
 * create call first. Each method returns an RxJava Flowable, which sends the request only on
 * subscription and needs an RxJava call adapter registered with Retrofit.
 */
package com.allalix.yxrequest.psychoScales;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.psychoScales.entity.PsyInviteEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyReportEntity;
import com.allalix.yxrequest.psychoScales.entity.PsyTestEntity;
import com.allalix.yxrequest.psychoScales.entity.PsychoGift;
import com.allalix.yxrequest.psychoScales.entity.PsychoPostResult;
import com.allalix.yxrequest.psychoScales.entity.PsychologicalAssessment;
import com.allalix.yxrequest.psychoScales.entity.PsychologyTest;
import com.allalix.yxrequest.psychoScales.entity.Pyscho;
import com.allalix.yxrequest.psychoScales.request.AnswersReq;
import com.allalix.yxrequest.psychoScales.request.ScaleReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

@BaseUrl(baseUrl = "https://api-gateway.example")
public interface PsychoScalesService {

    /**
     * Interface fields are implicitly public static final, so these strings are compile-time
     * constants usable inside the annotations.
     */
    String listPath = "/v2/psycho-scales/my-scales/list";
    String answersPath = "/v2/psycho-scales/my-scales/{no}/answers";
    String finishGiftPath = "/v2/psycho-scales/my-scales/{no}/finish-gift";
    /**
     * getScaleDetail and getScaleStatus both GET this path; the same response is parsed into
     * Pyscho or PsychoPostResult depending on which method is called.
     */
    String statusPath = "/v2/psycho-scales/my-scales/{no}/status/";
    /**
     * The id query is fixed inside the constant, so every call sends the same value and the method
     * takes no arguments.
     */
    String latestStatusPath = "/v2/psycho-scales/my-scales/latest-status?id=1";
    String scalesPath = "/v2/psycho-scales/my-scales";
    String parentReportPath = "/v2/psycho-scales/my-scales/{no}/result/parent";
    String notificationPath = "/v2/psycho-scales/my-scales/{no}/notification";
    /**
     * The scaleProgress and sort values are fixed in the path, so callers cannot change this
     * list's filter or order.
     */
    String inProgressListPath = "/v2/psycho-scales/my-scales/list?scaleProgress=2&sort=1";

    /**
     * 获取全部的心理测评
     */
    @GET(listPath)
    Flowable<YxHttpResult<List<PsychologicalAssessment>>> listScales();

    /***
     * 心理测评答案提交
     */
    @POST(answersPath)
    Flowable<YxHttpResult<PsychoPostResult>> submitAnswers(@Body AnswersReq answersReq, @Path("no") String no);

    /**
     * 领取完成奖励
     */
    @POST(finishGiftPath)
    Flowable<YxHttpResult<PsychoGift>> claimFinishGift(@Path("no") String no);

    /**
     * 获取量表详情（题目/结果）
     */
    @GET(statusPath)
    Flowable<YxHttpResult<Pyscho>> getScaleDetail(@Path("no") String no);

    /**
     * 获取量表的状态、量表结果
     */
    @GET(statusPath)
    Flowable<YxHttpResult<PsychoPostResult>> getScaleStatus(@Path("no") String no);

    /**
     * 查看进行中的任务（一条）
     */
    @GET(latestStatusPath)
    Flowable<YxHttpResult<PsyTestEntity>> getLatestStatus();

    /**
     * 查看全部进行中的任务
     */
    @GET(inProgressListPath)
    Flowable<YxHttpResult<List<PsychologyTest>>> listInProgressScales();

    /**
     * 创建量表
     */
    @POST(scalesPath)
    Flowable<YxHttpResult<PsyInviteEntity>> createScale(@Body ScaleReq scaleReq);

    /**
     * 家长查看报告
     */
    @GET(parentReportPath)
    Flowable<YxHttpResult<PsyReportEntity>> getParentReport(@Path("no") final String no);

    /**
     * 发通知
     */
    @POST(notificationPath)
    Flowable<YxHttpResult<PsyInviteEntity>> sendNotification(@Path("no") final String no);
}
