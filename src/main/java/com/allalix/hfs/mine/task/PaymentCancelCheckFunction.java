/*
 * Stateless map step used by PaymentsTask.cancelPayment; apply returns the very result object it
 * was given, so subscribers see the server's answer.
 */
package com.allalix.hfs.mine.task;

import android.text.TextUtils;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.payments.entity.PaymentCancle;

import io.reactivex.functions.Function;

public final class PaymentCancelCheckFunction implements Function<YxHttpResult<PaymentCancle>,
        YxHttpResult<PaymentCancle>> {

    /**
     * Shared single instance; the private constructor keeps it the only one.
     */
    public static final PaymentCancelCheckFunction INSTANCE = new PaymentCancelCheckFunction();

    private PaymentCancelCheckFunction() {
    }

    @Override
    public final YxHttpResult<PaymentCancle> apply(YxHttpResult<PaymentCancle> yxHttpResult) {
        if (yxHttpResult.getCode() == 0) {
            // 检查结果未被使用
            TextUtils.isEmpty(yxHttpResult.getData().getCouponId());
        }
        return yxHttpResult;
    }
}
