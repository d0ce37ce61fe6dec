/*
 * Loads the CoinRecords list and hands it to the coin-records view. The constructor registers with
 * BasePresenter through the view's disposable host and builds a PaymentsTask from three
 * ServiceCreator proxies. loadCoinRecords runs the task's request through
 * YxResultChecker.checkResult(true), subscribes, and forwards only the response data to
 * showCoinRecords.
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
import com.allalix.yxrequest.payments.entity.CoinRecords;
import com.allalix.yxrequest.userCenter.UserCenterService;

import java.util.List;

public class CoinRecordsPresenter extends BasePresenter implements PaymentContract.CoinRecordsPresenter {

    private PaymentContract.CoinRecordsView view;
    private PaymentsTask paymentsTask;


    /**
     * The view must not be null, because its disposable host is read in the super call before the
     * field is assigned.
     */
    public CoinRecordsPresenter(PaymentContract.CoinRecordsView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadCoinRecords() {
        // subscribeWith returns the subscriber itself, and addDisposable hands it to
        // BasePresenter, which holds the host given to super. Only onResult is overridden; every
        // other outcome is left to YxSubscriber.
        addDisposable(paymentsTask.getCoinRecords()
        .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<List<CoinRecords>>>() {
                    @Override
                    public void onResult(YxHttpResult<List<CoinRecords>> result) {
                        // getData() is passed on with no null or empty check, so showCoinRecords
                        // must cope with a missing or empty list.
                        view.showCoinRecords(result.getData());
                    }
                }));
    }
}
