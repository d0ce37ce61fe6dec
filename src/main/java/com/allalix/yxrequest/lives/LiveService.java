/*
 * Declares Retrofit GET endpoints for live-course data, each returning an RxJava Flowable whose
 * item is the decoded body wrapped in YxHttpResult; the interface carries a BaseUrl annotation and
 * keeps its paths as constants.
 */
package com.allalix.yxrequest.lives;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;
import com.allalix.yxrequest.lives.entity.PaymentPopup;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://live-api.example")
public interface LiveService {

    String paymentPopupUrl = "/v2/payments/popup";
    String coursePackOptionsUrl = "/api/v4/micro-course/pack/options";

    @GET(paymentPopupUrl)
    Flowable<YxHttpResult<PaymentPopup>>getPaymentPopup();

    /**
     * Uses the same path as getPaymentPopup and only adds the onlyCoupon query parameter.
     */
    @GET(paymentPopupUrl)
    Flowable<YxHttpResult<PaymentPopup>>getCouponPaymentPopup(
            @Query("onlyCoupon") int onlyCoupon);

    /**
     * 获取课包选项信息接口
     */
    @GET(coursePackOptionsUrl)
    Flowable<YxHttpResult<List<CoursePackOptions>>> getCoursePackOptions();
}
