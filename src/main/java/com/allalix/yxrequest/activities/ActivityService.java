/*
 * Declares the Retrofit endpoints for activity features: reading a follower phone, listing
 * function comments, updating an activity's step, submitting diversion data and member reviews,
 * and fetching popup content and prizes. Each method returns an RxJava Flowable that wraps a
 * YxHttpResult, so callers subscribe to run the request. Several methods share one path and differ
 * only in the query parameters they send.
 */
package com.allalix.yxrequest.activities;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.activities.entity.FollowerPhone;
import com.allalix.yxrequest.activities.entity.MemberReview;
import com.allalix.yxrequest.activities.entity.PopContentEntity;
import com.allalix.yxrequest.activities.entity.Prize;
import com.allalix.yxrequest.activities.request.ActivityStateReq;
import com.allalix.yxrequest.activities.request.FuDaoDataReq;
import com.allalix.yxrequest.activities.request.ReviewSubmitDetailReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://gray-api.example")
public interface ActivityService {
    String activityPath = "/v2/mapi/activities";
    String activityIdPath = "/v2/mapi/activities/";
    String functionCommentsListPath = "/v2/mapi/activities/function-comments/list";
    String functionCommentsPath = "/v2/mapi/activities/function-comments";
    String diversionPath = "/v2/mapi/activities/diversion";
    String popupContentPath = "/v2/mapi/activities/popup/content";
    String followerPhonePath = "/v2/mapi/activities/follower/phone";

    @GET(followerPhonePath)
    Flowable<YxHttpResult<FollowerPhone>> getFollowerPhone();

    /**
     * Four methods hit this same list path, and Retrofit adds only the annotated queries. For
     * example, getFunctionCommentList(10) requests
     * /v2/mapi/activities/function-comments/list?limit=10.
     */
    @GET(functionCommentsListPath)
    Flowable<YxHttpResult<MemberReview>> getFunctionCommentList(@Query("limit") int limit);

    /**
     * Recent member reviews for a grade.
     */
    @GET(functionCommentsListPath)
    Flowable<YxHttpResult<MemberReview>> getMemberReview(@Query("gradeId") int gradeId);

    @GET(functionCommentsListPath)
    Flowable<YxHttpResult<MemberReview>> getFunctionCommentListByPoint(@Query("functionPoint") int functionPoint,
                                                                       @Query("limit") int limit);

    @GET(functionCommentsListPath)
    Flowable<YxHttpResult<MemberReview>> getFunctionCommentListByAnchor(@Query("functionPoint") int functionPoint,
                                                                        @Query("limit") int limit,
                                                                        @Query("anchor") String anchor);

    /**
     * The activity id goes in the ActivityStateReq body, not in the path, so the request goes to
     * the path that ends in a slash.
     */
    @PATCH(activityIdPath)
    Flowable<YxHttpResult> updateActivityState(@Body ActivityStateReq req);

    @POST(diversionPath)
    Flowable<YxHttpResult> submitDiversionData(@Body FuDaoDataReq req);

    @POST(functionCommentsPath)
    Flowable<YxHttpResult> submitReviewDetail(@Body ReviewSubmitDetailReq req);

    @GET(popupContentPath)
    Flowable<YxHttpResult<PopContentEntity>> getPopupContent();

    /**
     * This uses the bare activities path and reads the data as a list of prizes.
     */
    @GET(activityPath)
    Flowable<YxHttpResult<List<Prize>>> getPrizes();
}
