/*
 * Fetches a map of CreditTickets keyed by VirtualGoodCode and shows it in the function view.
 * Construction follows the other payment presenters: register the view's disposable host with
 * BasePresenter, then build a private PaymentsTask. loadFunctions sends the response through the
 * no-argument YxResultChecker.checkResult() rather than the true variant, then forwards the map to
 * showFunctionTickets.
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
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.userCenter.UserCenterService;

import java.util.Map;

public class FunctionPresenter extends BasePresenter implements PaymentContract.FunctionPresenter {
    private PaymentContract.FunctionView view;
    private PaymentsTask paymentsTask;


    /**
     * Each presenter instance builds its own PaymentsTask with fresh service proxies, so no task
     * state is shared with other presenters.
     */
    public FunctionPresenter(PaymentContract.FunctionView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadFunctions() {
        addDisposable(paymentsTask.getVirtualGoodTickets()
        .compose(YxResultChecker.checkResult())
        .subscribeWith(new YxSubscriber<YxHttpResult<Map<VirtualGoodCode, CreditTickets>>>() {
            @Override
            public void onResult(YxHttpResult<Map<VirtualGoodCode, CreditTickets>> result) {
                // The view is assigned once in the constructor and never cleared in this class, so
                // it is used here without a null check.
                view.showFunctionTickets(result.getData());
            }
        }));
    }
}
