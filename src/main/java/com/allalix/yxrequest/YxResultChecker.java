/*
 * RxJava transformers that inspect each YxHttpResult: successes pass through, while failures have
 * their message shown with the app Context and are then either dropped or passed on. Every public
 * method is an alias for checkSuccessKeeping, with passFailures set to false or to the caller's
 * value.
 */
package com.allalix.yxrequest;

import android.content.Context;

import com.allalix.di.KodeinJava;
import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

public class YxResultChecker {

    public static <T extends YxHttpResult> FlowableTransformer<T, T> checkSuccess() {
        return checkSuccessKeeping(false);
    }

    /**
     * Shows the message of failed results; failed results are passed on only when passFailures is set.
     */
    public static <T extends YxHttpResult> FlowableTransformer<T, T> checkSuccessKeeping(boolean passFailures) {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> flowable) {
                // observeOn comes first so that isSuccess, showMessage and every downstream
                // operator run on the Android main thread.
                return flowable.observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<T, Flowable<T>>() {
                    @Override
                    public Flowable<T> apply(T yxHttpResult) throws Exception {
                        if (!yxHttpResult.isSuccess()) {
                            yxHttpResult.showMessage(KodeinJava.get(Context.class));
                            if (passFailures) {
                                return Flowable.just(yxHttpResult);
                            }
                            // Flowable.empty removes the failed item without signalling an error,
                            // so onNext never sees it and later items still flow.
                            return Flowable.empty();
                        }
                        return Flowable.just(yxHttpResult);
                    }
                });
            }
        };
    }

    /**
     * Drops failed results after showing their message (the same as checkSuccess).
     */
    public static <T extends YxHttpResult> FlowableTransformer<T, T> checkResult() {
        return checkSuccess();
    }

    /**
     * Shows the message of failed results and passes them on when passFailures is set.
     */
    public static <T extends YxHttpResult> FlowableTransformer<T, T> checkResult(boolean passFailures) {
        return checkSuccessKeeping(passFailures);
    }

    /**
     * check, resultTransformer and defaultResultTransformer duplicate the methods above: the
     * no-argument forms drop failures, and resultTransformer(true) keeps them.
     */
    public static <T extends YxHttpResult> FlowableTransformer<T, T> check() {
        return checkSuccess();
    }

    public static <T extends YxHttpResult> FlowableTransformer<T, T> resultTransformer(boolean passFailures) {
        return checkSuccessKeeping(passFailures);
    }

    public static <T extends YxHttpResult> FlowableTransformer<T, T> defaultResultTransformer() {
        return checkSuccess();
    }
}
