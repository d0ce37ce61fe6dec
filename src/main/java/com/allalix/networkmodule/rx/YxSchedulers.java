package com.allalix.networkmodule.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class YxSchedulers {


    /**
     * Passes Schedulers.io() to the first call and the Android main thread to the second; each call
     * builds a new transformer.
     */
    public static <T> FlowableTransformer<T, T> ioToMainThread() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as ioToMainThread, except the second call also receives Schedulers.io().
     */
    public static <T> FlowableTransformer<T, T> ioToIo() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
            }
        };

    }


    /**
     * Work on the io scheduler, results on the Android main thread (the same as ioToMainThread).
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return ioToMainThread();
    }

    public static <T> FlowableTransformer<T, T> defaultSchedulers() {
        return ioToMainThread();
    }

    public static <T> FlowableTransformer<T, T> ioToMain() {
        return ioToMainThread();
    }

    public static <T> FlowableTransformer<T, T> io_main() {
        return ioToMainThread();
    }

    public static <T> FlowableTransformer<T, T> switchSchedulers() {
        return ioToMainThread();
    }

    /**
     * Work on the io scheduler, results on the Android main thread (its caller, the wrong-question
     * mark, updates the screen with the result).
     */
    public static <T> FlowableTransformer<T, T> ioSchedulers() {
        return ioToMainThread();
    }
}
