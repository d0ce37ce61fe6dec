/*
 * Front for the payment, user-center and credit-mall HTTP services used by the mine screens. Each
 * method builds one request, passing fixed arguments where the caller has no choice, and composes
 * YxSchedulers.applySchedulers() onto the returned Flowable. Coupons are reduced to a plain list,
 * and a cancellation passes through PaymentCancelCheckFunction. The other methods hand back the
 * raw YxHttpResult for callers to check.
 */
package com.allalix.hfs.mine.task;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.ChargeRecords;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.CoinRecords;
import com.allalix.yxrequest.payments.entity.GoodList;
import com.allalix.yxrequest.payments.entity.LiveCardRecords;
import com.allalix.yxrequest.payments.entity.MemberCodeVerification;
import com.allalix.yxrequest.payments.entity.PayMentsStatus;
import com.allalix.yxrequest.payments.entity.PaymentCancle;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.PointMails;
import com.allalix.yxrequest.payments.entity.PrepayParams;
import com.allalix.yxrequest.payments.entity.UseCoupon;
import com.allalix.yxrequest.payments.request.CouponReq;
import com.allalix.yxrequest.payments.request.MemberCodeReq;
import com.allalix.yxrequest.payments.request.VoSendCombinationPayReq;
import com.allalix.yxrequest.payments.request.VoSendPayReq;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PaymentsTask {

    /**
     * All three fields are created through ServiceCreator when the object is built. The
     * three-argument constructor assigns over them afterwards, because field initializers run
     * before a constructor body.
     */
    private PaymentsService paymentsService = ServiceCreator.create(PaymentsService.class);
    private UserCenterService userCenterService = ServiceCreator.create(UserCenterService.class);
    private CreditMallService creditMallService = ServiceCreator.create(CreditMallService.class);

    public PaymentsTask() {
    }

    /**
     * Lets a caller supply its own service instances. It does not skip the ServiceCreator calls in
     * the field initializers; it only replaces their results.
     */
    public PaymentsTask(PaymentsService paymentsService, UserCenterService userCenterService,
                        CreditMallService creditMallService) {
        this.paymentsService = paymentsService;
        this.userCenterService = userCenterService;
        this.creditMallService = creditMallService;
    }

    /**
     * The coupons (red packets) the user has received on this device type; a failed request gives
     * an empty list.
     */
    public Flowable<List<Coupons>> getCoupons() {
        // A successful result with a null payload is treated like a failure, so each result that
        // arrives becomes a list rather than null.
        return paymentsService.getReceiveCoupons(1)
                .map(result -> result.isSuccess() && result.getData() != null
                        ? result.getData() : (List<Coupons>) new ArrayList<Coupons>())
                .compose(YxSchedulers.applySchedulers());
    }

    /**
     * The user's function vouchers, keyed by the virtual good they unlock.
     */
    public Flowable<YxHttpResult<Map<VirtualGoodCode, CreditTickets>>> getVirtualGoodTickets() {
        return creditMallService.getTicketList().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecords() {
        return paymentsService.getChargeRecordsSorted(1).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<GoodList>> getGoodList() {
        return paymentsService.getGoodList().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<RePaymentInfo>> getRePaymentInfo() {
        return userCenterService.getRePaymentInfo().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<MemberCodeVerification>> verifyMemberCode(String code) {
        // The code is wrapped in a MemberCodeReq body; useCoupon does the same with a CouponReq.
        return paymentsService.verifyMemberCode(new MemberCodeReq(code)).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<RePaymentInfo>> getRePaymentInfoSnapshot() {
        return userCenterService.getRePaymentInfoSnapshot().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<Float>> getStudyCoinBalance() {
        return paymentsService.getStudyCoin(1).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<List<CoinRecords>>> getCoinRecords() {
        return paymentsService.getCoinRecords(1).compose(YxSchedulers.applySchedulers());
    }

    /**
     * The same fixed 1 that getChargeRecords, getStudyCoinBalance and getCoinRecords pass is
     * inserted here as the third argument, between the paging values and type.
     */
    public Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecordsPage(int start, int count, int type) {
        return paymentsService.getChargeRecordsPage(start, count, 1, type).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<List<LiveCardRecords>>> getLiveCardRecords(String goodNo) {
        return paymentsService.getLiveCardRecords(goodNo).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PayMentsStatus>> getPaymentStatus(String orderNo) {
        return paymentsService.getPaymentStatus(orderNo).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PointMails>> getPointMails() {
        return paymentsService.getPointMails().compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<UseCoupon>> useCoupon(String couponCode) {
        return paymentsService.useCoupon(new CouponReq(couponCode)).compose(YxSchedulers.applySchedulers());
    }

    /**
     * Only the time range comes from the caller; the leading -1, 20 and 1 are the same for every
     * call.
     */
    public Flowable<YxHttpResult<List<ChargeRecords>>> getChargeRecordsForPeriod(int startTime, int endTime) {
        return paymentsService.getChargeRecordsForPeriod(-1, 20, 1, startTime, endTime).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PaymentsResult>> submitPayment(VoSendPayReq payReq) {
        return paymentsService.sendPay(payReq).compose(YxSchedulers.applySchedulers());
    }

    /**
     * Alias of submitPayment; both names issue the same request.
     */
    public Flowable<YxHttpResult<PaymentsResult>> sendPay(VoSendPayReq payReq) {
        return submitPayment(payReq);
    }

    public Flowable<YxHttpResult<PaymentsResult>> submitCombinationPayment(VoSendCombinationPayReq combinationPayReq) {
        return paymentsService.sendCombinationPay(combinationPayReq).compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PaymentCancle>> cancelPayment(String couponId) {
        // The map step runs on the raw service result before applySchedulers is composed, and it
        // hands the same object on unchanged.
        return paymentsService.cancelPayment(couponId)
                .map(PaymentCancelCheckFunction.INSTANCE)
                .compose(YxSchedulers.applySchedulers());
    }

    public Flowable<YxHttpResult<PrepayParams>> getPrepayParams(String orderId, int channel) {
        return paymentsService.getPrepayParams(orderId, channel).compose(YxSchedulers.applySchedulers());
    }



}
