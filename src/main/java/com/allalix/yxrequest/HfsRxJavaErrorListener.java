/*
 * Turns any request failure, whatever the URL or exception, into a new result with code -1, null
 * data and a fixed user-facing message, creating a fresh object on each call.
 */
package com.allalix.yxrequest;

import com.allalix.network.RxErrorHandledCallAdapterFactory;
import com.allalix.network.YxHttpResult;

public class HfsRxJavaErrorListener implements RxErrorHandledCallAdapterFactory.RxJavaErrorHandler {
    @Override
    public YxHttpResult handleError(String url, Throwable throwable) {
        YxHttpResult yxHttpResult = new com.allalix.networkmodule.request.YxHttpResult<>();
        yxHttpResult.setCode(-1);
        yxHttpResult.setMsg("数据或网络异常,请稍后再试!");
        yxHttpResult.setData(null);
        return yxHttpResult;
    }
}
