/*
 * Declares the Retrofit calls for the wrong-question book: fetch a question's detail by qid, add
 * or delete one, read the remaining quota, mark a question, tag exported questions, predict
 * knowledge points and look up knowledge names. Each returns a Flowable wrapping YxHttpResult, so
 * nothing is sent until it is subscribed to.
 */
package com.allalix.yxrequest.apptools;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://wrongbook.example/")
public interface WrongQuesToolService {

    String cuotiPath = "/xdbx/cuoti";
    String detailPath = "/xdbx/cuoti/detail";
    String remainRightPath = "/xdbx/cuoti/remain-right";
    String cuotiBasePath = "/xdbx/cuoti";
    String questionMarkPath = "/xdbx/cuoti/question/mark";
    String exportTagPath = "/xdbx/cuoti/export-tag";
    String knowledgePredictPath = "/xdbx/cuoti/knowledge_predict";
    String knowledgesNamesPath = "/xdbx/cuoti/knowledges_names";

    @GET(detailPath) Flowable<YxHttpResult<WrongQues>> getWrongQues(@Query("qid") String qid);

    /**
     * Posts the whole WrongQues as the body; the reply's data is a String.
     */
    @POST(cuotiPath) Flowable<YxHttpResult<String>> addWrongQues(@Body WrongQues ques);

    @DELETE(cuotiPath) Flowable<YxHttpResult> deleteWrongQues(@Query("qid") String qid);

    @GET(remainRightPath) Flowable<YxHttpResult<RemainRightResult>> getRemainRight();

    @POST(questionMarkPath) Flowable<YxHttpResult> markQuestion(@Body QuesMarkReq req);

    @POST(exportTagPath) Flowable<YxHttpResult> exportTag(@Body ExportTagReq req);

    /**
     * The reply maps string keys to lists of rows, each row a list of untyped values, so callers
     * must cast each element.
     */
    @POST(knowledgePredictPath) Flowable<YxHttpResult<HashMap<String, List<List<Object>>>>> predictKnowledge(
            @Body PredictReq req);

    @POST(knowledgesNamesPath)
    Flowable<YxHttpResult<List<KnowledgeChildren>>> getKnowledgeNames(@Body OcrNames names);
}
