/*
 * Serves the red-packet screen with three independent requests on one PaymentsTask: repayment
 * info, verification of an exchange code, and the user's coupon list. Each is registered with
 * BasePresenter through addDisposable. The first two pass through YxResultChecker and unwrap
 * getData(). The coupon request shows a progress indicator and receives the list directly. Every
 * callback checks that the view is non-null before using it.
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
import com.allalix.yxrequest.payments.entity.MemberCodeVerification;
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import java.util.List;

public class MyRedPacketPresenter extends BasePresenter implements PaymentContract.MyRedPacketPresenter {
    private PaymentContract.MyRedPacketView view;

    private PaymentsTask paymentsTask;

    public MyRedPacketPresenter(PaymentContract.MyRedPacketView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadRedPacketCoupons() {
        // This is the same getRePaymentInfo chain with checkResult(true) used by
        // GetPaymentInfoPresenter; here the data goes to showRepaymentInfo.
        addDisposable(paymentsTask.getRePaymentInfo()
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<RePaymentInfo> result) {
                        if (view != null) {
                            view.showRepaymentInfo(result.getData());
                        }
                    }
                })
        );
    }

    @Override
    public void exchangeRedPacket(String code) {
        // The code string is forwarded unchanged to verifyMemberCode and checked with the
        // no-argument checkResult(). The verification data, whatever its content, is handed to the
        // view for display.
        addDisposable(paymentsTask.verifyMemberCode(code)
                .compose(YxResultChecker.checkResult())
                .subscribeWith(new YxSubscriber<YxHttpResult<MemberCodeVerification>>() {
                    @Override
                    public void onResult(YxHttpResult<MemberCodeVerification> result) {
                        if (view != null) {
                            view.showMemberCodeVerification(result.getData());
                        }
                    }
                }));
    }

    @Override
    public void loadMyRedPackets() {
        view.showProgress();
        // The subscriber is typed List<Coupons>, so getCoupons emits the list itself rather than a
        // YxHttpResult; that is why no YxResultChecker step appears here. doFinally hides the
        // progress shown just above, whether the request succeeds, fails or is disposed.
        addDisposable(paymentsTask.getCoupons()
                .doFinally(() -> view.hideProgress())
                .subscribeWith(new YxSubscriber<List<Coupons>>() {
                    @Override
                    public void onResult(List<Coupons> result) {
                        if (view != null) {
                            // The list is passed on as received, without a null or empty check.
                            view.showMyRedPackets(result);
                        }
                    }
                }));
    }

}
