/*
 * Loads point goods and submits payments through one PaymentsTask built from three network
 * services, then reports successful results to the contract view. Each request is registered with
 * the base presenter's addDisposable and checked by YxResultChecker before onResult runs.
 * Unsuccessful results never reach the view callbacks here.
 */
package com.allalix.user.exchange.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.PointMails;
import com.allalix.yxrequest.payments.request.VoSendPayReq;
import com.allalix.yxrequest.userCenter.UserCenterService;

/**
 * <p>学生虚拟商品兑换</p>
 */
public class ConsumePaymentPresenter extends BasePresenter implements
        ConsumePaymentContract.Presenter {
    private PaymentsTask paymentsTask;

    private ConsumePaymentContract.View view;

    public ConsumePaymentPresenter(ConsumePaymentContract.View view) {
        super(view);
        this.view = view;

        // One task instance, created with the presenter, serves both calls.
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class), ServiceCreator.create(CreditMallService
                .class));
    }

    @Override
    public void loadPointGoods() {
        addDisposable(paymentsTask.getPointMails().compose(YxResultChecker.checkResult
                (true))
                .subscribeWith(new YxSubscriber<YxHttpResult<PointMails>>() {
                    @Override
                    public void onResult(YxHttpResult<PointMails> sferent) {
                        if (sferent.isSuccess()) {
                            view.showPointGoods(sferent.getData().getPointGoods());
                        }
                    }
                }));
    }

    @Override
    public void sendPayment(VoSendPayReq voSendPayReq) {
        // doFinally dismisses progress on success, error or disposal. This method never shows
        // progress, so the caller is expected to have shown it first.
        addDisposable(paymentsTask.submitPayment(voSendPayReq).compose(YxSchedulers.applySchedulers())
                .compose(YxResultChecker.checkResult(true))
                .doFinally(() -> {
                    view.dismissProgress();
                })
                .subscribeWith(new YxSubscriber<YxHttpResult<PaymentsResult>>() {
                    @Override
                    public void onResult(YxHttpResult<PaymentsResult> sferent) {
                        // Only a successful result passes its data to the view; any other result
                        // stops here.
                        if (sferent.isSuccess()) {
                            view.showPaymentResult(sferent.getData());
                        }
                    }
                }));
    }
}
