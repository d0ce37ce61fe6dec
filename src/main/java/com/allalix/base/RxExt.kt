/*
 * Adds a subscribe helper that delivers Flowable events on the Android main thread, with no-op
 * stubs as the default callbacks.
 */
package com.allalix.base

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

val onNextStub: (Any) -> Unit = {}
val onErrorStub: (Throwable) -> Unit = {}
val onCompleteStub: () -> Unit = {}
val onFinallyStub: () -> Unit = {}

fun <T : Any> Flowable<T>.uiSubscribeBy(
    onError: (Throwable) -> Unit = onErrorStub,
    onComplete: () -> Unit = onCompleteStub,
    onFinally: () -> Unit = onFinallyStub,
    onNext: (T) -> Unit = onNextStub
): Disposable = observeOn(AndroidSchedulers.mainThread())
    .doFinally {
        // Runs once after onError or onComplete, and also when the subscription is disposed.
        onFinally()
    }
    .subscribeBy(onError, onComplete, onNext)
