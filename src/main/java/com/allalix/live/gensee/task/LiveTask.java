/*
 * Wraps the live, payments and famous-course service clients and adds local side effects to their
 * responses. Pack loading caches successful results in UserInfoSPCache. Payment cancellation
 * returns a coupon to the unused state. Both of these apply YxSchedulers before the Flowable
 * reaches the caller.
 */
package com.allalix.live.gensee.task;

import android.text.TextUtils;

import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.room.student.impl.RedPacketImpl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.career.famous.FamousService1;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;
import com.allalix.yxrequest.lives.LiveService;
import com.allalix.yxrequest.lives.entity.LiveParam;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.PaymentCancle;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.request.VoSendPayReq;

import io.reactivex.Flowable;

import java.util.List;

public class LiveTask {

    private LiveService liveService;

    private PaymentsService paymentsService;

    FamousService1 famousService;

    /**
     * Each LiveTask creates its own service instances through ServiceCreator.
     */
    public LiveTask() {

        liveService = ServiceCreator.create(LiveService.class);
        paymentsService = ServiceCreator.create(PaymentsService.class);
        famousService = ServiceCreator.create(FamousService1.class);
    }

    public Flowable<YxHttpResult<List<CoursePackOptions>>> fetchCoursePacks() {
        // The flatMap only caches successful data and re-emits the same result. Failed results
        // reach the subscriber unchanged without touching the cache.
        return liveService.getCoursePackOptions().flatMap(result -> {
            if(result.getCode()==0&&result.getData()!=null) {
                UserInfoSPCache.saveCoursePackOptions(result.getData());
            }
            return Flowable.just(result);
        }).compose(YxSchedulers.applySchedulers());
    }

    /**
     * After a successful cancel that carries a coupon id, that coupon is marked unused in
     * RedPacketImpl before the result is passed on.
     */
    public Flowable<YxHttpResult<PaymentCancle>> cancelPayment(String paymentId) {
        return paymentsService.cancelPayment(paymentId).map(result -> {
            if (result.isSuccess() && !TextUtils.isEmpty(result.getData().getCouponId())) {
                RedPacketImpl.instance.markUnused(result.getData().getCouponId());
            }
            return result;
        }).compose(YxSchedulers.applySchedulers());
    }

    /**
     * Unlike the other calls, this one applies no schedulers, so the caller chooses the threads.
     */
    public Flowable<YxHttpResult<PaymentsResult>> sendPayment(VoSendPayReq voSendPayReq){
        return paymentsService.sendPay(voSendPayReq);
    }

    /**
     * Calls the listener synchronously, first onSuccess with null and then onError with 0. A
     * listener must handle both calls arriving in that order.
     */
    public void fetchLiveParam(OnResponseListener<LiveParam> listener) {
        listener.onSuccess(null);
        listener.onError(0);
    }

    public interface OnResponseListener<T> {

        void onSuccess(T data);

        void onError(int msgId);
    }
}
