/*
 * Sends a coupon code to the server through PaymentsTask.useCoupon and shows the returned
 * UseCoupon data. The presenter registers the view's disposable host with BasePresenter and builds
 * its own task. loadVouchers runs the request through YxResultChecker.checkResult(true) and
 * delivers the data to showUsedCoupon once the view is confirmed non-null.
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
import com.allalix.yxrequest.payments.entity.UseCoupon;
import com.allalix.yxrequest.userCenter.UserCenterService;

public class VouchersPresenter extends BasePresenter implements PaymentContract.VouchersPresenter {
    private PaymentContract.VouchersView view;
    private PaymentsTask paymentsTask;
    public VouchersPresenter(PaymentContract.VouchersView view) {
        super(view.getDisposableHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),
                ServiceCreator.create(UserCenterService.class),
                ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadVouchers(String code) {
        // Despite the method's name, the code is passed unchanged to useCoupon; this class issues
        // no separate voucher-list request.
        addDisposable(paymentsTask.useCoupon(code)
                .compose(YxResultChecker.checkResult(true))
                .subscribeWith(new YxSubscriber<YxHttpResult<UseCoupon>>() {
                    @Override
                    public void onResult(YxHttpResult<UseCoupon> result) {
                        if (view != null) {
                            // Only the view is null-checked; the UseCoupon data from getData() is
                            // forwarded without a check.
                            view.showUsedCoupon(result.getData());
                        }
                    }
                })
        );
    }
}
