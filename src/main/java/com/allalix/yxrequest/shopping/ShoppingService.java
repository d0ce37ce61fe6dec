/*
 * Declares Retrofit POST endpoints under /v2/shopping. Each endpoint sends a request object as the
 * body and returns a Flowable of YxHttpResult wrapping an Integer. The interface is marked
 * deprecated, so the compiler warns wherever it is used.
 */
package com.allalix.yxrequest.shopping;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.shopping.request.ExamIdReq;
import com.allalix.yxrequest.shopping.request.PaperIdReq;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Deprecated
@BaseUrl(baseUrl = "https://api.example")
public interface ShoppingService {

    /**
     * Interface fields are implicitly static final, which makes these strings compile-time
     * constants, as annotation values require.
     */
    String analysisPath = "/v2/shopping/analysis";

    String simulationPath = "/v2/shopping/simulation";

    String comparisonPath = "/v2/shopping/comparison";

    String crossClassPath = "/v2/shopping/cross-class";

    String fullAnalysisPath = "/v2/shopping/full-analysis";


    @POST(simulationPath)
    Flowable<YxHttpResult<Integer>> simulate(@Body ExamIdReq coupons);

    /**
     * isCoinFloat is added as a query parameter next to the body, so a value of 1 posts to
     * /v2/shopping/full-analysis?isCoinFloat=1.
     */
    @POST(fullAnalysisPath)
    Flowable<YxHttpResult<Integer>> fullAnalysis(@Body ExamIdReq coupons, @Query("isCoinFloat") int isCoinFloat);

    /**
     * This is the only endpoint here that takes a PaperIdReq body; the others take ExamIdReq.
     */
    @POST(analysisPath)
    Flowable<YxHttpResult<Integer>> analyze(@Body PaperIdReq coupons);

    @POST(comparisonPath)
    Flowable<YxHttpResult<Integer>> compare(@Body ExamIdReq coupons);

    @POST(crossClassPath)
    Flowable<YxHttpResult<Integer>> crossClass(@Body ExamIdReq coupons);
}
