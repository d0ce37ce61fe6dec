/*
 * Adds the checks that presenters use to the network library's result envelope. isSuccess means
 * code 0, and haveData also requires non-null data. showMessage toasts the server message.
 * defaultResult builds a failed result with code -1 and a fixed message for calls that got no
 * response.
 */
package com.allalix.networkmodule.request;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The API envelope as the app's presenters read it: success is code 0.
 */
public class YxHttpResult<T> extends com.allalix.network.YxHttpResult<T> {

    public boolean isSuccess() {
        return getCode() == 0;
    }

    /**
     * Success with a non-null data part.
     */
    public boolean haveData() {
        return isSuccess() && getData() != null;
    }

    public String getMessage() {
        return getMsg();
    }

    /**
     * Toasts the server's message, if it gave one.
     */
    public void showMessage(Context context) {
        if (context != null && !TextUtils.isEmpty(getMsg())) {
            Toast.makeText(context, getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The failed result used where a request gave no answer.
     */
    public static <T> YxHttpResult<T> defaultResult() {
        YxHttpResult<T> result = new YxHttpResult<>();
        // -1 is not 0, so isSuccess and haveData both return false for this result.
        result.setCode(-1);
        result.setMsg("数据或网络异常,请稍后再试!");
        return result;
    }
}
