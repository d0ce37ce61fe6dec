/*
 * Loads the user's coupons for a coupon picker screen. The presenter builds a payments task from
 * three services, subscribes to its coupon stream, and hands each result list to the view. The
 * subscription is registered with addDisposable, inherited from BasePresenter.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.Coupons;
import com.allalix.yxrequest.userCenter.UserCenterService;

import java.util.List;

public class ChoiceRedPacketPresener extends BasePresenter implements PaymentContract.ChoiceRedPacketPresener{
    private PaymentsTask paymentsTask;
    private PaymentContract.ChoiceRedPacketView view;

    public ChoiceRedPacketPresener(PaymentContract.ChoiceRedPacketView view){
        super(view.getPresenterHost());
        this.view = view;

        // The task takes payments, user center and credit mall services, each created by
        // ServiceCreator and passed in this order.
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),ServiceCreator.create(UserCenterService.class),ServiceCreator.create(CreditMallService.class));

    }


    @Override
    public void loadCoupons() {
        addDisposable(paymentsTask.getCoupons().subscribeWith(new YxSubscriber<List<Coupons>>(){

            @Override
            public void onResult(List<Coupons> coupons) {
                if(view != null){
                    view.showCoupons(coupons);
                }
            }
        }));
    }
}
