/*
 * Fetches the study-coin balance and passes the raw response to the Xuebi view. The presenter
 * follows the same construction as the other payment presenters: BasePresenter on the view's
 * disposable host, then its own PaymentsTask.
 */
package com.allalix.hfs.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.contract.PaymentContract;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.userCenter.UserCenterService;

public class XuebiPresenter extends BasePresenter implements PaymentContract.XuebiPresenter {

    private PaymentContract.XuebiView view;
    private PaymentsTask paymentsTask;

    public XuebiPresenter(PaymentContract.XuebiView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadXuebiBalance() {
        // No YxResultChecker step is applied, and the whole YxHttpResult<Float> reaches
        // showXuebiBalance. The view must therefore inspect the response and handle a missing
        // balance itself.
        addDisposable(paymentsTask.getStudyCoinBalance()
        .subscribeWith(new YxSubscriber<YxHttpResult<Float>>() {
            @Override
            public void onResult(YxHttpResult<Float> result) {
                view.showXuebiBalance(result);
            }
        }));
    }
}
