/*
 * Holds the result callbacks of one payment and delivers one outcome per payByWechat or
 * payByAlipay call. The setters return this for chaining, and each alias writes the same field as
 * its main setter, so the last one set wins. Outcomes pass through answer, which maps the result
 * code to a callback with the order-list callback as fallback; the static test result is shared by
 * every instance.
 */
package com.allalix.hfs.api;

import android.app.Activity;

import com.allalix.hfs.utils.WXUtil;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.payments.entity.PrepayParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Starts a payment (WeChat Pay or Alipay) for an order the server prepared and reports the
 * outcome through the callbacks: success, cancel, failure (with a code), or "open the order
 * list".
 * <p>
 * Stand-in for the payment SDKs: this build carries no payment SDK result page (no WeChat Pay
 * result activity, no Alipay SDK), so no payment can complete here; every payment answers
 * "cancelled" (after telling the user when WeChat is not installed). A test may set
 * {@link #setTestResult(Integer)} to have the next payments answer otherwise.
 */
public class PayIml {

    /**
     * Result codes answer dispatches on; any other code is handled like RESULT_FAILED and reaches
     * the error callback with its value.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILED = -1;
    public static final int RESULT_CANCELLED = -2;

    /**
     * Static, so a value set once governs every instance until it is reset to null.
     */
    private static Integer testResult;

    /**
     * Each is null until set; answer skips a missing callback or falls back to orderListCallback.
     */
    private Function0<Unit> successCallback;
    private Function0<Unit> cancelCallback;
    private Function1<Integer, Unit> errorCallback;
    private Function0<Unit> orderListCallback;

    /** For tests only: the answer of the next payments (null restores "cancelled"). */
    public static void setTestResult(Integer result) {
        testResult = result;
    }

    public PayIml setSuccessCallback(Function0<Unit> callback) {
        this.successCallback = callback;
        return this;
    }

    public PayIml setOnSuccess(Function0<Unit> callback) {
        return setSuccessCallback(callback);
    }

    public PayIml onSuccess(Function0<Unit> callback) {
        return setSuccessCallback(callback);
    }

    public PayIml setCancelCallback(Function0<Unit> callback) {
        this.cancelCallback = callback;
        return this;
    }

    public PayIml onCancel(Function0<Unit> callback) {
        return setCancelCallback(callback);
    }

    public PayIml setErrorCallback(Function1<Integer, Unit> callback) {
        this.errorCallback = callback;
        return this;
    }

    /**
     * Wraps the no-argument callback so the code is dropped; it replaces any error callback set
     * earlier, since both paths write errorCallback.
     */
    public PayIml setOnFailed(final Function0<Unit> callback) {
        return setErrorCallback(code -> callback.invoke());
    }

    public PayIml onFailure(Function0<Unit> callback) {
        return setOnFailed(callback);
    }

    public PayIml setOnOrderList(Function0<Unit> callback) {
        this.orderListCallback = callback;
        return this;
    }

    public PayIml onOrderList(Function0<Unit> callback) {
        return setOnOrderList(callback);
    }

    /** Pays the prepared order with WeChat Pay. */
    public void payByWechat(PrepayParams params, Activity activity) {
        // Missing order data or activity fails at once, whatever the test result.
        if (params == null || activity == null) {
            answer(RESULT_FAILED);
            return;
        }
        // The install hint shows only when no test result is set.
        if (testResult == null && !WXUtil.isWeChatInstalled(activity)) {
            ToastUtils.showToast(activity, "请先安装微信");
        }
        answer(testResult == null ? RESULT_CANCELLED : testResult);
    }

    public void wxPay(PrepayParams params, Activity activity) {
        payByWechat(params, activity);
    }

    public void prepay(PrepayParams params, Activity activity) {
        payByWechat(params, activity);
    }

    /** Pays with Alipay using the order string the server signed. */
    public void payByAlipay(String orderInfo, Activity activity) {
        if (orderInfo == null || activity == null) {
            answer(RESULT_FAILED);
            return;
        }
        // Unlike the WeChat path, there is no install check here.
        answer(testResult == null ? RESULT_CANCELLED : testResult);
    }

    public void aliPay(String orderInfo, Activity activity) {
        payByAlipay(orderInfo, activity);
    }

    public void alipay(String orderInfo, Activity activity) {
        payByAlipay(orderInfo, activity);
    }

    /**
     * Success runs only successCallback; cancel runs cancelCallback, or orderListCallback if none;
     * any other code runs errorCallback with the code, or orderListCallback if none. E.g. a test
     * result of 5 with only an order-list callback set opens the order list; with no callbacks at
     * all, nothing happens.
     */
    private void answer(int result) {
        if (result == RESULT_SUCCESS) {
            if (successCallback != null) {
                successCallback.invoke();
            }
        } else if (result == RESULT_CANCELLED) {
            if (cancelCallback != null) {
                cancelCallback.invoke();
            } else if (orderListCallback != null) {
                orderListCallback.invoke();
            }
        } else if (errorCallback != null) {
            errorCallback.invoke(result);
        } else if (orderListCallback != null) {
            orderListCallback.invoke();
        }
    }
}
