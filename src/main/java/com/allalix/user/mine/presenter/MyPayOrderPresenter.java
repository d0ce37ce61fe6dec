/*
 * Drives a paged list of charge records and the cancelling of payment orders. loadChargeRecords
 * passes page, size and status to the payments task, checks the result through YxResultChecker,
 * and chooses a list, no-more or no-data view by response code. cancelOrder sends the trade number
 * and notifies the view only when the result reports success.
 */
package com.allalix.user.mine.presenter;

import com.allalix.hfs.base.BasePresenter;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.nodata.NoDataView;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.YxResultChecker;
import com.allalix.yxrequest.creditmall.CreditMallService;
import com.allalix.yxrequest.payments.PaymentsService;
import com.allalix.yxrequest.payments.entity.ChargeRecords;
import com.allalix.yxrequest.payments.entity.PaymentCancle;
import com.allalix.yxrequest.userCenter.UserCenterService;

import java.util.List;

public class MyPayOrderPresenter extends BasePresenter implements PaymentContract.MyPayOrderPresenter {
    private PaymentsTask paymentsTask;
    private PaymentContract.MyPayOrderView view;

    public MyPayOrderPresenter(PaymentContract.MyPayOrderView view){
        super(view.getPresenterHost());
        this.view = view;
        paymentsTask = new PaymentsTask(ServiceCreator.create(PaymentsService.class),ServiceCreator.create(UserCenterService.class),ServiceCreator.create(CreditMallService.class));
    }

    @Override
    public void loadChargeRecords(int status,int nextPage, int pageSize) {
        // The arguments are reordered here: the task takes page and size before status, while this
        // method receives status first.
        addDisposable(paymentsTask.getChargeRecordsPage(nextPage, pageSize, status).doFinally(() -> {
            // Offset 0 (the first page) marks a refresh, so the loading indicator is told whether
            // to reset or append.
            view.showLoading(nextPage == 0);
        }).compose(YxResultChecker.resultTransformer(true)).subscribeWith(new YxSubscriber<YxHttpResult<List<ChargeRecords>>>() {
            @Override
            public void onResult(YxHttpResult<List<ChargeRecords>> result) {
                // Code 0 replaces the list on the first page and appends on later pages. Code 1
                // shows the no-more state on page 0, but on later pages it still appends the
                // returned data. For example, nextPage 2 with code 1 calls
                // showChargeRecords(false, data).
                if(result.getCode() == 0){
                    view.showChargeRecords( nextPage == 0,result.getData());
                }else if(result.getCode() == 1){
                    if(nextPage == 0){
                        view.showNoMoreRecords(true);
                    }else{
                        view.showChargeRecords(false,result.getData());
                    }

                }
                else if(result.getCode() == -1){
                    // Code -1 shows a NoDataView built on the view. Any other code leaves the
                    // screen unchanged.
                    new NoDataView(view).show();
                }
            }
        }));
    }

    @Override
    public void cancelOrder(String outTradeNo) {
        addDisposable(paymentsTask.cancelPayment(outTradeNo).compose(YxResultChecker.resultTransformer(true)).subscribeWith(new YxSubscriber<YxHttpResult<PaymentCancle>>() {
            @Override
            public void onResult(YxHttpResult<PaymentCancle> paymentCancleYxHttpResult) {
                if(paymentCancleYxHttpResult.isSuccess()){
                    view.onCancelSuccess();
                }
            }
        }));
    }
}
