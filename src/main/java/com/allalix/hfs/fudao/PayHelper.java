/*
 * Runs one purchase. startPay may first load repayment info, then shows a PayDialog that reports
 * back to this object. The chosen pay type becomes payThrough, and submitPayRequest sends
 * payRequest to the payments backend. A complete response succeeds at once; otherwise the response
 * goes to the WeChat or Alipay route of a new PayIml. Each success path ends in notifyPaySuccess.
 * payRequest is changed in place by the coin checkbox and by submitPayRequest, so the one object
 * carries the user's choices to the server.
 */
package com.allalix.hfs.fudao;

import android.text.TextUtils;
import android.widget.Toast;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.api.PayIml;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.membercenter.enums.UseStudyCoin;
import com.allalix.hfs.mine.task.PaymentsTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.request.VoSendPayReq;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *  设置 支付结果回调，无网络或支付失败提示设置
 */
public class PayHelper implements PayDialog.OnPayDialogResultInterface {

    private BaseActivity activity;
    /**
     * Holds the dialog's code, which is 0 until a type is chosen; in handlePaymentsResult, 14
     * takes the WeChat route and any other value takes Alipay.
     */
    private int payThrough = 0;
    private VoSendPayReq payRequest;
    private PayDialog payDialog;
    private PaymentsTask paymentsTask = new PaymentsTask();
    private PaymentsResult paymentsResult;
    private float payAmount;
    private Function0<Unit> onPaySuccess;

    public PayHelper(BaseActivity activity, VoSendPayReq payRequest, float payAmount, Function0<Unit> onPaySuccess) {
        this.activity = activity;
        this.payRequest = payRequest;
        this.payAmount = payAmount;
        this.onPaySuccess = onPaySuccess;
    }

    /**
     * Each payment attempt gets a new PayIml whose success callback routes to notifyPaySuccess.
     */
    private PayIml createPayApi() {
        return new PayIml()
                .setSuccessCallback(() -> {
                    notifyPaySuccess();
                    return Unit.INSTANCE;
                });
    }

    /**
     * 调用支付成功的结果回调
     */
    private void notifyPaySuccess() {
        // The callback and the toast are both skipped when either activity or onPaySuccess is
        // null.
        if (onPaySuccess != null && activity != null) {
            onPaySuccess.invoke();
            Toast.makeText(activity, "购买成功", Toast.LENGTH_SHORT).show();
        }
    }


    private void payWithResult() {
        createPayApi()
                .payByWechat(paymentsResult, activity);
    }

    /**
     * 选择支付方式
     */
    private void showPayDialog(boolean useXuebi) {
        // The dialog shows price 0 when getNote is null and payAmount otherwise.
        payDialog = new PayDialog(activity, this)
                .setUseXuebi(useXuebi)
                .configurePrice(
                        payRequest.getNote() == null ? 0 : payAmount,
                        (isChecked, kr) -> {
                            if (payRequest != null) {
                                // Checking applies kr coins with the Some mode; unchecking resets
                                // the request to 0 and None, so no stale deduction remains.
                                if (isChecked) {
                                    payRequest.setStudyCoinCount(kr);
                                    payRequest.setUseStudyCoin(UseStudyCoin.Some.getValue());
                                } else {
                                    payRequest.setStudyCoinCount(0f);
                                    payRequest.setUseStudyCoin(UseStudyCoin.None.getValue());
                                }
                            }
                            return Unit.INSTANCE;
                        }
                );
    }

    private void requestPayment(boolean rePayment) {
        if (activity != null) {
            // A repayment first loads repayment info behind a loading dialog; doFinally hides the
            // loader on success, error or cancel.
            if (rePayment) {
                activity.showLoadingDialog(R.string.progressloading, false);
                activity.addDisposable(new PaymentsTask().getRePaymentInfo()
                        .doFinally(() -> {
                            activity.hideProgress();
                        })
                        .subscribeWith(new YxSubscriber<YxHttpResult<RePaymentInfo>>() {
                            @Override
                            public void onResult(YxHttpResult<RePaymentInfo> paymentsResultYxHttpResult) {
                                // A null result or a nonzero code ends the flow with no dialog and
                                // no message.
                                if (paymentsResultYxHttpResult == null || paymentsResultYxHttpResult.getCode() != 0) {
                                    return;
                                }
                                RePaymentInfo rePaymentInfo = paymentsResultYxHttpResult.getData();
                                // The info is saved to preferences before the dialog opens; only
                                // this path turns the study-coin row on.
                                HfsCommonPref.saveRePaymentInfo(rePaymentInfo);
                                showPayDialog(true);
                                // dismissDialog is the call that puts the dialog on screen.
                                payDialog.dismissDialog();
                            }
                        }));
            } else {
                showPayDialog(false);
                payDialog.dismissDialog();
            }
        }
    }

    public void startPay(boolean rePayment) {
        if (HfsApp.getInstance().isStudentClient()) {
            return;
        }
        if (activity != null) {
            requestPayment(rePayment);
        }
    }
    /**
     * 提交支付请求
     */
    public void submitPayRequest() {
        if (payRequest == null) {
            return;
        }
        // Just before each submission the coupon is cleared and the IP and the chosen pay type are
        // stamped on the request.
        payRequest.setCouponId("");
        payRequest.setIp(CommonUtils.getIpAddress());
        payRequest.setPayThrough(payThrough);
        activity.addDisposable(paymentsTask.submitPayment(payRequest)
                .compose(YxSchedulers.applySchedulers())
                .subscribeWith(new YxSubscriber<YxHttpResult<PaymentsResult>>() {

                    @Override
                    public void onResult(YxHttpResult<PaymentsResult> paymentsResultYxHttpResult) {
                        if (paymentsResultYxHttpResult.isSuccess()) {
                            // A complete result needs no third-party payment and succeeds at once;
                            // otherwise the returned data drives WeChat or Alipay.
                            if (paymentsResultYxHttpResult.getData().isComplete()) {
                                notifyPaySuccess();
                            } else {
                                handlePaymentsResult(paymentsResultYxHttpResult.getData());
                            }
                        } else {
                            Toast.makeText(activity, paymentsResultYxHttpResult.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void handlePaymentsResult(PaymentsResult paymentsResult) {
        this.paymentsResult = paymentsResult;
        // The route depends on payThrough as last set by onPayTypeSelected.
        if (payThrough == 14) {
            payWithResult();
        } else {
            final String alipayArg = paymentsResult.getAlipayArg();
            if (!TextUtils.isEmpty(alipayArg)) {
                payWithAlipay(alipayArg);
            } else {
                // An empty Alipay argument produces a network-error toast instead of opening
                // Alipay.
                Toast.makeText(activity, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void payWithAlipay(String arg) {
        createPayApi()
                .payByAlipay(arg, activity);
    }

    @Override
    public void onPayTypeSelected(int payType) {
        // Stored before submitting because submitPayRequest copies payThrough into the request.
        payThrough = payType;
        submitPayRequest();
    }

}
