/*
 * Backs the recharge screen: it lists available coupons and submits either a single or a
 * combination payment through PaymentsTask. The constructor registers the view's disposable host
 * with BasePresenter and builds the task. Both payment methods use
 * YxResultChecker.checkResult(true) and pass the whole YxHttpResult<PaymentsResult> to the same
 * showPaymentResult, so the view sees one result path whichever kind of payment was made.
 */
package com.allalix.hfs.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.request.VoSendCombinationPayReq;
import com.allalix.yxrequest.payments.request.VoSendPayReq;
import com.allalix.yxrequest.userCenter.UserCenterService;

import java.util.List;

public class ReChargeSubPresenter extends BasePresenter implements PaymentContract.ReChargeSubPresenter {

    private PaymentContract.ReChargeSubView view;
    private PaymentsTask paymentsTask;


    public ReChargeSubPresenter(PaymentContract.ReChargeSubView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));

    }

    @Override
    public void loadRechargeOptions() {

        // Unlike loadMyRedPackets, this coupon request shows no progress indicator. The emitted
        // List<Coupons> reaches showCoupons directly.
        addDisposable(paymentsTask.getCoupons().subscribeWith(new YxSubscriber<List<Coupons>>() {
            @Override
            public void onResult(List<Coupons> result) {
                if (view != null) {
                    view.showCoupons(result);
                }
            }
        }));
    }

    @Override
    public void pay(VoSendPayReq voSendPayReq) {
            // The request object is forwarded as built by the caller. Nothing here prevents a
            // second submission while one is still pending.
            addDisposable(paymentsTask.submitPayment(voSendPayReq)
                    .compose(YxResultChecker.checkResult(true))
                    .subscribeWith(new YxSubscriber<YxHttpResult<PaymentsResult>>() {
                        @Override
                        public void onResult(YxHttpResult<PaymentsResult> result) {
                            // The full response wrapper, not getData(), is handed over, so the
                            // view can read the result's fields itself. Unlike showCoupons, this
                            // call has no null check on the view.
                            view.showPaymentResult(result);
                        }
                    })
            );
    }

    @Override
    public void payCombination(VoSendCombinationPayReq payReq) {
        // The combination request goes through the same checker and callback as pay, so the view
        // cannot tell from the callback which method was used.
        addDisposable(paymentsTask.submitCombinationPayment(payReq)
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<PaymentsResult>>() {
                    @Override
                    public void onResult(YxHttpResult<PaymentsResult> result) {
                        view.showPaymentResult(result);
                    }
                }));
    }


}
