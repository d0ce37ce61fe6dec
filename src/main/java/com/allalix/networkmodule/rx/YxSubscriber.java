package com.allalix.networkmodule.rx;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subclasses implement one of the value callbacks; errors go to the crash reporter and completion does nothing.
 */
public abstract class YxSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * Ignores every value, but its errors are still reported.
     */
    public static <T> YxSubscriber<T> empty(){
        return new YxSubscriber<T>() {
            @Override
            public void onValue(T value) {

            }
        };
    }

    public static <T> YxSubscriber<T> emptySubscriber() {
        return empty();
    }

    @Override
    public void onError(Throwable t) {
        // Any failure inside the reporter is swallowed, so onError itself never throws.
        try {
            CrashReport.postCatchedException(t);
        } catch (Exception ingore) {

        }
    }

    @Override
    public void onNext(T t) {
        onValue(t);
    }

    @Override
    public void onComplete() {

    }


    /**
     * Each value goes to the first of onValue, onResult, onSuccess, onCallback that the subclass
     * overrides.
     */
    public void onValue(T value) {
        onResult(value);
    }

    public void onResult(T result) {
        onSuccess(result);
    }

    public void onSuccess(T result) {
        onCallback(result);
    }

    public void onCallback(T result) {
    }

}
