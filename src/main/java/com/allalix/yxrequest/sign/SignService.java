/*
 * Declares one Retrofit endpoint that posts an ExamIdReq body to /v2/sign/exam.
 */
package com.allalix.yxrequest.sign;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.shopping.request.ExamIdReq;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

@BaseUrl(baseUrl = "https://api.example")
public interface SignService {

    String examPath = "/v2/sign/exam";

    /**
     * YxHttpResult is used as a raw type, so no payload type is declared for the response.
     */
    @POST(examPath)
    Flowable<YxHttpResult>signExam(@Body ExamIdReq examIdReq);
}
