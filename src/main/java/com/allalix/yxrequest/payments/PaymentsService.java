/*
 * Declares the Retrofit requests for the payments host: orders, coupons, goods lists, study coins,
 * live-card records, third-party prepay parameters and balances. Each annotated method maps a path
 * constant and its @Path, @Query and @Body arguments to one HTTP call. The call's wrapped result
 * is emitted through a Flowable. Most paths are built by appending to paymentsPath or to
 * paymentPath, so one constant can serve several requests with different query sets. The default
 * methods at the end issue no requests of their own; each delegates to one annotated method.
 */
package com.allalix.yxrequest.payments;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.payments.entity.AccountBalance;
import com.allalix.yxrequest.payments.entity.ChargeRecords;
import com.allalix.yxrequest.payments.entity.CoinRecords;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.CourseCoupons;
import com.allalix.yxrequest.payments.entity.FudaoGoodList;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.payments.entity.LiveCardRecords;
import com.allalix.yxrequest.payments.entity.MemberCodeVerification;
import com.allalix.yxrequest.payments.entity.PayMentsStatus;
import com.allalix.yxrequest.payments.entity.PaymentCancle;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.PointMails;
import com.allalix.yxrequest.payments.entity.PrepayParams;
import com.allalix.yxrequest.payments.entity.ReportCoupons;
import com.allalix.yxrequest.payments.entity.ReportGoodList;
import com.allalix.yxrequest.payments.entity.UseCoupon;
import com.allalix.yxrequest.payments.request.AddOrderNoteReq;
import com.allalix.yxrequest.payments.request.CouponGroupReq;
import com.allalix.yxrequest.payments.request.CouponReq;
import com.allalix.yxrequest.payments.request.MemberCodeReq;
import com.allalix.yxrequest.payments.request.VoSendCombinationPayReq;
import com.allalix.yxrequest.payments.request.VoSendPayReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit resolves a path that starts with a slash against the host root, and a path without one
 * against the base URL's own path. Every constant here except thirdPartyExamsPath starts with a
 * slash.
 */
@BaseUrl(baseUrl = "https://payments.example/")
public interface PaymentsService {
    /**
     * The trailing slash lets constants append a bare segment, so "coupons" becomes
     * "/v2/payments/coupons". submitPayment posts to this exact string, slash included.
     * systemCouponsReceivesPath and thirdPartyExamsPath are written out in full instead of being
     * built from this prefix.
     */
    String paymentsPath = "/v2/payments/";
    String paymentPath = paymentsPath + "{paymentId}";

    /**
     * 折学币记录
     */
    String studyCoinRecordsPath = paymentsPath + "study-coin-records";

    /**
     * 折学币余额
     */
    String studyCoinPath = paymentsPath + "study-coin";

    /**
     * 直播卡消课记录
     */
    String liveCourseConsumingRecordsPath = paymentsPath + "live-course-debit-cards/{liveCourseDebitCardId}/consuming-records";

    /**
     * 课程打包购买
     */
    String batchPurchasePath = paymentsPath + "batch-purchase";

    /**
     * 优惠券列表
     */
    String couponsPath = paymentsPath + "coupons";

    /**
     * 优惠券
     */
    String couponPath = paymentsPath + "coupon";

    /**
     * 已领取的优惠券
     */
    String couponReceivesPath = paymentsPath + "coupons/receives";

    /**
     * 优惠券使用
     */
    String couponUsesPath = paymentsPath + "coupons/uses";

    /**
     * 会员包密码验证
     */
    String memberCodeVerificationPath = paymentsPath + "member-code-verification";

    /**
     * 订单列表
     */
    String chargeRecordsPath = paymentsPath + "charge-records";

    /**
     * 商品列表
     */
    String goodsListPath = paymentsPath + "goods-list";

    /**
     * 辅导商品
     */
    String fudaoGoodsPath = paymentsPath + "goods/fudao-goods";

    /**
     * 订单备注
     */
    String chargeRecordNotesPath = paymentsPath + "charge-records/{transId}/notes";

    /**
     * 第三方支付状态
     */
    String thirdPartyPayStatusPath = paymentPath + "/third-party-pay-status";

    /**
     * 第三方支付参数
     */
    String thirdPartyPrepayParamsPath = paymentPath + "/third-party-prepay-params";

    /**
     * 积分商品
     */
    String pointMallGoodsPath = paymentsPath + "goods/point-mall";

    /**
     * 课程优惠券
     */
    String couponGroupsPath = paymentsPath + "couponGroups";

    /**
     * 系统赠送优惠券
     */
    String systemCouponsReceivesPath = "/v2/mapi/payments/coupons/system-coupons/receives";

    /**
     * 第三方考试
     */
    String thirdPartyExamsPath = "v2/payments/goods/3rd-exams";

    /**
     * 账户余额
     */
    String consumptionBalancePath = paymentsPath + "account/consumptionBalance";

    /**
     * 已领取的优惠券
     */
    @GET(couponReceivesPath)
    Flowable<YxHttpResult<List<Coupons>>> getReceiveCoupons(@Query("deviceType") int deviceType);

    /**
     * 按条件筛选已领取的优惠券
     */
    @GET(couponReceivesPath)
    Flowable<YxHttpResult<List<Coupons>>> getReceiveCouponsByFilter(
            @Query("deviceType") int deviceType,
            @Query("goodType") int goodType,
            @Query("useStatus") int useStatus
    );

    /**
     * 订单列表
     */
    @GET(chargeRecordsPath)
    Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecords(
            @Query("start") int start, @Query("limit") int limit, @Query("sort") int sort, @Query("status") int status);

    /**
     * 订单列表
     */
    @GET(chargeRecordsPath)
    Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecordsByGood(@Query("start") int start,
                                                                       @Query("limit") int limit,
                                                                       @Query("sort") int sort,
                                                                       @Query("status") int status,
                                                                       @Query("good") int good);


    /**
     * 课程优惠券
     */
    @GET(couponGroupsPath)
    Flowable<YxHttpResult<List<CourseCoupons>>> getCourseCoupons(@Query("goodType") int goodType, @Query("goodId") String goodNo);

    /**
     * 系统赠送优惠券
     */
    @POST(systemCouponsReceivesPath)
    Flowable<YxHttpResult> receiveSystemCoupons(@Body CouponGroupReq couponGroupReq);

    /**
     * 领取优惠券
     */
    @POST(couponPath)
    Flowable<YxHttpResult> receiveCoupon(@Body CouponReq couponReq);

    /**
     * 会员包密码验证
     */
    @POST(memberCodeVerificationPath)
    Flowable<YxHttpResult<MemberCodeVerification>> verifyMemberCode(@Body MemberCodeReq memberCodeReq);

    /**
     * 课程打包购买
     */
    @POST(batchPurchasePath)
    Flowable<YxHttpResult<PaymentsResult>> submitBatchPurchase(@Body VoSendCombinationPayReq combinationPayReq);

    /**
     * 提交订单
     */
    @POST(paymentsPath)
    Flowable<YxHttpResult<PaymentsResult>> submitPayment(@Body VoSendPayReq paymentsReq);

    /**
     * 第三方考试详情
     */
    @GET(thirdPartyExamsPath + "/{examId}")
    Flowable<YxHttpResult<ReportGoodList>> getThirdPartyExam(@Path("examId") String examId);

    /**
     * 获取第三方支付参数
     *
     * @param paymentId 订单号
     */
    @GET(thirdPartyPrepayParamsPath)
    Flowable<YxHttpResult<PrepayParams>> getThirdPartyPrepayParams(@Path("paymentId") String paymentId,
                                                                   @Query("deviceType") int deviceType);

    /**
     * 更新订单备注
     */
    @PUT(chargeRecordNotesPath)
    Flowable<YxHttpResult<UseCoupon>> updateChargeRecordNote(@Path("transId") String transId, @Body AddOrderNoteReq req);

    /**
     * 商品列表
     */
    @GET(goodsListPath)
    Flowable<YxHttpResult<GoodList>> getGoodsList();

    /**
     * 折学币交易记录
     */
    @GET(studyCoinRecordsPath)
    Flowable<YxHttpResult<List<CoinRecords>>> getStudyCoinRecords(@Query("sort") int sort);

    /**
     * 优惠券使用
     */
    @POST(couponUsesPath)
    Flowable<YxHttpResult<UseCoupon>> useCoupon(@Body CouponReq couponReq);

    /**
     * 取消订单
     */
    @DELETE(paymentPath)
    Flowable<YxHttpResult<PaymentCancle>> cancelPayment(@Path("paymentId") String paymentId);

    /**
     * 积分商品列表
     */
    @GET(pointMallGoodsPath)
    Flowable<YxHttpResult<PointMails>> getPointMallGoods();

    /**
     * 优惠券列表
     */
    @GET(couponsPath)
    Flowable<YxHttpResult<ReportCoupons>> getCoupons(@Query("goodType") int goodType);


    /**
     * 直播卡消课记录
     */
    @GET(liveCourseConsumingRecordsPath)
    Flowable<YxHttpResult<List<LiveCardRecords>>> getLiveCourseConsumingRecords(@Path("liveCourseDebitCardId") String cardId);

    /**
     * Fetches the goods at "/v2/payments/goods/fudao-goods" with no query parameters.
     */
    @GET(fudaoGoodsPath)
    Flowable<YxHttpResult<FudaoGoodList>> getFudaoGoods();

    /**
     * The query key is "isCoinFloat", even though the Java parameter is ifCoinFloat. Because the
     * parameter is a primitive int it is always sent, so 0 goes out as isCoinFloat=0. The balance
     * comes back boxed as a Float.
     */
    @GET(studyCoinPath)
    Flowable<YxHttpResult<Float>> getStudyCoin(@Query("isCoinFloat") int ifCoinFloat);

    /**
     * Uses the same {paymentId} template as the prepay-params requests. Only the last segment
     * differs: "/third-party-pay-status" instead of "/third-party-prepay-params".
     */
    @GET(thirdPartyPayStatusPath)
    Flowable<YxHttpResult<PayMentsStatus>> getThirdPartyPayStatus(@Path("paymentId") String paymentId);

    /**
     * Four requests share chargeRecordsPath and differ only in which query keys they send. This
     * one sends sort alone and leaves start, limit and status out of the URL entirely. The others
     * always send every int they declare, since a primitive can't be null.
     */
    @GET(chargeRecordsPath)
    Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecordsSorted(@Query("sort") int sort);

    /**
     * Reads "/v2/payments/account/consumptionBalance" into an AccountBalance.
     */
    @GET(consumptionBalancePath)
    Flowable<YxHttpResult<AccountBalance>> getAccountBalance();

    /**
     * Charge records created between startTime and endTime.
     */
    @GET(chargeRecordsPath)
    Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecordsForPeriod(@Query("start") int start,
                                                                          @Query("limit") int limit,
                                                                          @Query("sort") int sort,
                                                                          @Query("startTime") int startTime,
                                                                          @Query("endTime") int endTime);

    /**
     * Third-party prepay parameters of a payment for the given pay channel.
     */
    @GET(thirdPartyPrepayParamsPath)
    Flowable<YxHttpResult<PrepayParams>> getPrepayParams(@Path("paymentId") String paymentId,
                                                         @Query("channel") int channel);

    // The names the tasks call; each is the request above that does that work.

    default Flowable<YxHttpResult<GoodList>> getGoodList() {
        // Retrofit runs a default method directly and does not treat it as a request. This one
        // returns the same Flowable as getGoodsList.
        return getGoodsList();
    }

    /**
     * Passes sort straight through to the study-coin-records request.
     */
    default Flowable<YxHttpResult<List<CoinRecords>>> getCoinRecords(int sort) {
        return getStudyCoinRecords(sort);
    }

    /**
     * Keeps the argument order of getChargeRecords: start, limit, sort, status. It adds no good
     * filter and no time range.
     */
    default Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecordsPage(int start, int limit, int sort, int status) {
        return getChargeRecords(start, limit, sort, status);
    }

    /**
     * The card id fills {liveCourseDebitCardId} in the consuming-records path.
     */
    default Flowable<YxHttpResult<List<LiveCardRecords>>> getLiveCardRecords(String cardId) {
        return getLiveCourseConsumingRecords(cardId);
    }

    /**
     * Asks for the third-party pay status of the payment, not the prepay parameters.
     */
    default Flowable<YxHttpResult<PayMentsStatus>> getPaymentStatus(String paymentId) {
        return getThirdPartyPayStatus(paymentId);
    }

    /**
     * Returns the point-mall goods list from "/v2/payments/goods/point-mall".
     */
    default Flowable<YxHttpResult<PointMails>> getPointMails() {
        return getPointMallGoods();
    }

    /**
     * Posts the single-payment body to "/v2/payments/".
     */
    default Flowable<YxHttpResult<PaymentsResult>> sendPay(VoSendPayReq paymentsReq) {
        return submitPayment(paymentsReq);
    }

    /**
     * Posts the combination body to "/v2/payments/batch-purchase" instead of the single-payment
     * path.
     */
    default Flowable<YxHttpResult<PaymentsResult>> sendCombinationPay(VoSendCombinationPayReq combinationPayReq) {
        return submitBatchPurchase(combinationPayReq);
    }
}
