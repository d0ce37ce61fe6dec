/*
 * Loads LiveCardRecords for a caller-supplied tag and shows them in the live-card view. The
 * presenter registers the view's disposable host with BasePresenter and owns a PaymentsTask built
 * from three ServiceCreator proxies. Each loadLiveCardRecords call starts a separate subscription
 * that is added to the base presenter, checked with YxResultChecker.checkResult(), and ends by
 * passing the list to showLiveCardRecords.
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
import com.allalix.yxrequest.payments.entity.LiveCardRecords;
import com.allalix.yxrequest.userCenter.UserCenterService;

import java.util.List;

public class LiveCardRecordPresenter extends BasePresenter implements PaymentContract.LiveCardRecordPresenter {

    private PaymentContract.LiveCardRecordView view;
    private PaymentsTask paymentsTask;


    public LiveCardRecordPresenter(PaymentContract.LiveCardRecordView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadLiveCardRecords(String tag) {
        addDisposable(paymentsTask.getLiveCardRecords(tag)
        .compose(YxResultChecker.checkResult())
        .subscribeWith(new YxSubscriber<YxHttpResult<List<LiveCardRecords>>>() {
            @Override
            public void onResult(YxHttpResult<List<LiveCardRecords>> result) {
                // The list goes to the view without a null or empty check.
                view.showLiveCardRecords(result.getData());
            }
        }));
    }
}
