package com.allalix.networkmodule.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class YxSchedulers {


    /**
     * Passes Schedulers.b() to the first call and the Android main thread to the second; each call
     * builds a new transformer.
     */
    public static <T> FlowableTransformer<T, T> ioToMainThread() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.c(Schedulers.b())
                    .a(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as ioToMainThread, except the second call also receives Schedulers.b().
     */
    public static <T> FlowableTransformer<T, T> ioToIo() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.c(Schedulers.b())
                    .a(Schedulers.b());
            }
        };

    }


}
