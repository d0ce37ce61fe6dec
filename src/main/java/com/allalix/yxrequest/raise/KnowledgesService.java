/*
 * Declares the Retrofit endpoints for knowledge-point practice: listing past practices and
 * checking a knowledge point's status by subject, starting a practice, then reading its detail and
 * analyses and submitting responses by practiceId. The reads return RxJava Flowables, sent on
 * subscription, while the submit call returns a Retrofit Call that the caller must execute or
 * enqueue.
 */
package com.allalix.yxrequest.raise;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.raise.entity.PractiseRecord;
import com.allalix.yxrequest.raise.entity.knowledge.KnowledgeStatus;
import com.allalix.yxrequest.raise.entity.question.AnalysisEntity;
import com.allalix.yxrequest.raise.entity.question.Specific;
import com.allalix.yxrequest.raise.request.StartKnowledgeReq;
import com.allalix.yxrequest.raise.request.SubmitReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api-gateway.example")
public interface KnowledgesService {
    String practicesPath = "/v2/practices";
    String knowledgeStatusPath = "/v2/practices/knowledges/status";
    String knowledgeListPath = "/v2/practices/knowledges/list";
    String knowledgesPath = "/v2/practices/knowledges";
    String knowledgeDetailPath = "/v2/practices/knowledges/{practiceId}/detail";
    String knowledgeAnalysesPath = "/v2/practices/knowledges/{practiceId}/analyses";
    String knowledgeResponsePath = "/v2/practices/knowledges/{practiceId}/response";

    @GET(knowledgeListPath)
    Flowable<YxHttpResult<List<PractiseRecord>>> listKnowledgePractises(@Query("subject") int subject);

    /**
     * Retrofit drops a query parameter whose value is null, so a null knowledgeId sends only
     * subject.
     */
    @GET(knowledgeStatusPath)
    Flowable<YxHttpResult<KnowledgeStatus>> getKnowledgeStatus(@Query("subject") int subject,
                                                     @Query("knowledgeId") String knowledgeId);

    @POST(knowledgesPath)
    Flowable<YxHttpResult<Specific>> startKnowledgePractice(@Body StartKnowledgeReq request);

    @GET(knowledgeDetailPath)
    Flowable<YxHttpResult<Specific>> getKnowledgeDetail(@Path("practiceId") String practiceId,
                                                        @Query("deviceType") int deviceType);

    /**
     * The argument named withTrace is sent as the withObjs query parameter.
     */
    @GET(knowledgeAnalysesPath)
    Flowable<YxHttpResult<List<AnalysisEntity>>> getKnowledgeAnalyses(@Path("practiceId") String practiceId,
                                                                      @Query("withObjs") int withTrace,
                                                                      @Query("deviceType")int deviceType);

    /**
     * Returns a raw YxHttpResult, so the body is not parsed into a specific entity type; being a
     * Call, nothing is sent until execute or enqueue runs.
     */
    @POST(knowledgeResponsePath)
    Call<YxHttpResult> submitKnowledgeResponse(@Path("practiceId") String practiceId, @Body SubmitReq req);
}
