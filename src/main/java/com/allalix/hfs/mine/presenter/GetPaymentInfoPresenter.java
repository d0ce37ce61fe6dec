/*
 * Requests RePaymentInfo and passes it to the payment-info view. The constructor ties the
 * presenter to the view's disposable host and creates a PaymentsTask from the payments,
 * user-center and credit-mall services. loadPaymentInfo chains getRePaymentInfo through
 * YxResultChecker.checkResult(true) and delivers the data to showPaymentInfo inside the
 * subscriber's onResult.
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
import com.allalix.yxrequest.userCenter.UserCenterService;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

public class GetPaymentInfoPresenter extends BasePresenter implements PaymentContract.GetPaymentInfoPresenter {
    private PaymentContract.GetPaymentInfoView view;
    private PaymentsTask paymentsTask;


    public GetPaymentInfoPresenter(PaymentContract.GetPaymentInfoView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadPaymentInfo() {
        // MyRedPacketPresenter.loadRedPacketCoupons issues this same request and checker chain;
        // only the view method that receives the data differs.
        addDisposable(paymentsTask.getRePaymentInfo()
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<RePaymentInfo> result) {
                        // Only the view reference is guarded; the RePaymentInfo from getData()
                        // reaches showPaymentInfo unchecked.
                        if (view != null) {
                            view.showPaymentInfo(result.getData());
                        }
                    }
                })
        );
    }
}
