/*
 * Callback that receives the failed request's URL and the throwable that ended it.
 */
package com.allalix.okhttp.listener;

/**
 * Told when a request fails for network reasons.
 */
public interface OnNetworkExceptionListener {
    void onNetworkException(String url, Throwable throwable);
}
