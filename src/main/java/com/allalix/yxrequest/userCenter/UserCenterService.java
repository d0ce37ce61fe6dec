/*
 * Declares Retrofit requests to the user-center endpoints, each returning an RxJava Flowable that
 * wraps the answer in YxHttpResult. Requests with a body serialize either a request object or a
 * Map. Some paths serve more than one request, such as the two identical payment-info reads. The
 * default methods at the end only forward to those requests and add no behaviour of their own.
 */
package com.allalix.yxrequest.userCenter;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;
import com.allalix.yxrequest.userCenter.entity.UserTag;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * The base address comes from this project annotation, not from the paths below, which all begin
 * with /v2/user-center.
 */
@BaseUrl(baseUrl = "https://api.service.example/")
public interface UserCenterService {

    // ---- used by com.allalix.user.mine.task.UserCenterTask (children, phone, avatar, cards) ----
    @retrofit2.http.GET("/v2/user-center/related-students")
    Flowable<YxHttpResult<java.util.List<com.allalix.yxrequest.userCenter.entity.RelatedStudents>>> getRelatedStudents();

    /** Makes this related child the current one (ChildrenInfoActivity switches children with it); answers that child. */
    @retrofit2.http.PUT("/v2/user-center/related-students/{studentId}")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.RelatedStudents>> removeRelatedStudent(
            @retrofit2.http.Path("studentId") String studentId);

    /**
     * GET and PUT share this path; both answer a LinkedStudentBean, the PUT after applying its Map
     * body, which Gson serializes as a JSON object of the map's entries.
     */
    @retrofit2.http.GET("/v2/user-center/linked-student")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.UserSnapshot.LinkedStudentBean>> getLinkedStudent();

    /** body: identityType (xuehao / kaohao), identityCode */
    @retrofit2.http.PUT("/v2/user-center/linked-student")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.UserSnapshot.LinkedStudentBean>> updateBindStudentInfo(
            @retrofit2.http.Body java.util.Map<String, Object> body);

    /**
     * The request object is serialized as the JSON body, and the answer is a VerifyCodeInfo.
     */
    @retrofit2.http.POST("/v2/user-center/verify-code")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.VerifyCodeInfo>> sendVerifyCode(
            @retrofit2.http.Body com.allalix.yxrequest.userCenter.request.GetVerifyCodeReq req);

    /**
     * Answers a full UserSnapshot, the same type that getUserSnapshot returns.
     */
    @retrofit2.http.PUT("/v2/user-center/public-info")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.UserSnapshot>> updatePublicInfo(
            @retrofit2.http.Body com.allalix.yxrequest.userCenter.request.UserPublicInfoReq req);

    /** body: cardNo, studentId */
    @retrofit2.http.POST("/v2/user-center/score-card")
    Flowable<YxHttpResult> bindScoreCard(@retrofit2.http.Body java.util.Map<String, Object> body);

    /** 学生画像（年级、性别、学习阶段） */
    @retrofit2.http.PUT("/v2/user-center/custom-profile")
    Flowable<YxHttpResult> updateCustomProfile(@retrofit2.http.Body com.allalix.yxrequest.userCenter.request.CustomProfileReq req);

    /** Claims the user's 开班 reward package. */
    @retrofit2.http.POST("/v2/user-center/kb-reward")
    Flowable<YxHttpResult> receiveKbReward();

    /**
     * Fields in an interface are implicitly static final, so these strings are constants that
     * annotations can use; two methods below share paymentInfoPath.
     */
    String userTagPath = "/v2/user-center/user-tag";
    String paymentInfoPath = "/v2/user-center/payment-info";

    @GET(paymentInfoPath)
    Flowable<YxHttpResult<RePaymentInfo>> getPaymentInfo();

    @GET(userTagPath)
    Flowable<YxHttpResult<UserTag>> getUserTag();

    /**
     * Same path and result type as getPaymentInfo, so the two send identical requests;
     * getRePaymentInfo and getRePaymentInfoSnapshot each reach this endpoint through one of them.
     */
    @GET(paymentInfoPath)
    Flowable<YxHttpResult<RePaymentInfo>> fetchPaymentInfo();

    @GET("/v2/user-center/user-snapshot")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.UserSnapshot>> getUserSnapshot();

    /**
     * This overload adds each map entry as a query parameter on the same snapshot path; an empty
     * map gives the same request as the no-argument form, and a null key or value makes Retrofit
     * throw.
     */
    @GET("/v2/user-center/user-snapshot")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.UserSnapshot>> getUserSnapshot(
            @retrofit2.http.QueryMap java.util.Map<String, String> params);

    @GET("/v2/user-center/avatars")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.UserAvatarListEntity>> getUserAvatars();

    @GET("/v2/user-center/member-use-info")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.MemberUseInfo>> getMemberUseInfo();

    /**
     * Declared with the raw YxHttpResult, so the profile read here has no typed payload, unlike
     * most reads in this interface.
     */
    @GET("/v2/user-center/custom-profile")
    Flowable<YxHttpResult> getUserProfile();

    @GET("/v2/user-center/wx-ads")
    Flowable<YxHttpResult<com.allalix.yxrequest.userCenter.entity.WxAdsInfo>> getWxAdsInfo();

    /**
     * GET and POST share the wx-ads path: the GET answers WxAdsInfo, and the POST sends a WxAdsReq
     * body and gets an untyped result.
     */
    @retrofit2.http.POST("/v2/user-center/wx-ads")
    Flowable<YxHttpResult> requestWxAds(@retrofit2.http.Body com.allalix.yxrequest.userCenter.request.WxAdsReq req);

    // The names the tasks call; each is the request above that does that work.

    default Flowable<YxHttpResult<RePaymentInfo>> getRePaymentInfo() {
        return getPaymentInfo();
    }

    default Flowable<YxHttpResult<RePaymentInfo>> getRePaymentInfoSnapshot() {
        // Goes through fetchPaymentInfo, whose request is identical to getPaymentInfo's, so this
        // method and getRePaymentInfo send the same request.
        return fetchPaymentInfo();
    }

    default Flowable<YxHttpResult> saveCustomProfile(com.allalix.yxrequest.userCenter.request.CustomProfileReq req) {
        // saveCustomProfile and updateCustomProfile are interchangeable; both send a PUT to
        // custom-profile with the given body.
        return updateCustomProfile(req);
    }
}
