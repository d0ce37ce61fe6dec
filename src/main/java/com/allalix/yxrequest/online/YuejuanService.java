/*
 * Declares Retrofit endpoints for one exam paper: two POST calls send an AnswerEntity or a
 * StatusEntity as the request body, and two GET calls read the paper structure and its time window
 * by paper id. Every call sends the same hfs-app-token header, so callers must have that token
 * before any request. Each method returns a cold Flowable, and the request runs only when it is
 * subscribed.
 */
package com.allalix.yxrequest.online;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.online.entity.AnswerEntity;
import com.allalix.yxrequest.online.entity.PaperTime;
import com.allalix.yxrequest.online.entity.QuestionsAndOriginal;
import com.allalix.yxrequest.online.entity.StatusEntity;
import com.allalix.yxrequest.online.entity.YueJuanHttpResult;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://grading-api.example")
public interface YuejuanService {
    String answerUploadPath = "/v370/upload/online/answer";
    String structurePath = "/v370/structure/online";
    String paperTimePath = "/v370/online/paper/time";
    String statusPath = "/v370/online/status";

    /**
     * Returns the raw YueJuanHttpResult, whose getMessage prefers that class's own message field
     * over the inherited msg.
     */
    @POST(answerUploadPath)
    Flowable<YueJuanHttpResult> uploadAnswer(@Header
                                                     ("hfs-app-token") String  hfsToken,
                                             @Body
                                   AnswerEntity answerEntity
    );
    @POST(statusPath)
    Flowable<YxHttpResult> updateStatus(@Header("hfs-app-token") String hfsToken,
                                             @Body
                                             StatusEntity status);

    /**
     * The query name is lowercase paperid here but paperId in LineExamService; names are sent
     * exactly as written, so changing the spelling changes the request.
     */
    @GET(structurePath)
    Flowable<YxHttpResult<QuestionsAndOriginal>> getStructure(@Header("hfs-app-token")
                                                             String token, @Query("paperid") String paperId);

    @GET(paperTimePath)
    Flowable<YxHttpResult<PaperTime>> getPaperTime(@Header("hfs-app-token")
                                                   String token, @Query("paperid") String paperId);
}
