/*
 * Declares what a presenter needs from its screen, then maps many alternative method names onto it
 * with default methods. An implementer supplies only the five abstract methods, and every default
 * funnels into one of them.
 */
package com.allalix.hfs.base;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * The view side of a presenter: it owns the subscriptions the presenter starts and shows
 * progress and messages for it.
 */
public interface BaseView {

    void addDisposable(Disposable disposable);

    Context getViewContext();

    void showToast(String msg);

    void showDefaultProgress();

    void hideProgress();

    default void dismissProgress() {
        hideProgress();
    }

    default void showProgress() {
        showDefaultProgress();
    }

    default void showError(String msg) {
        showToast(msg);
    }

    default void showMessage(String msg) {
        // Null or empty text shows nothing, unlike showError and toast, which pass any string
        // straight to showToast.
        if (msg != null && !msg.isEmpty()) {
            showToast(msg);
        }
    }

    default void toast(String msg) {
        showToast(msg);
    }

    default void showLoading() {
        showDefaultProgress();
    }

    default void hideLoading() {
        hideProgress();
    }

    default void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    default Context getContext() {
        return getViewContext();
    }

    /** Kotlin callers use view.context(). */
    default Context context() {
        return getViewContext();
    }

    default void showProgress(String message) {
        // The message is dropped. Every message-taking progress variant ends here and shows the
        // default progress.
        showDefaultProgress();
    }

    default void showLoading(String message) {
        showProgress(message);
    }

    default void showProgressDialog(String message) {
        showProgress(message);
    }

    default void showProgressMessage(String message) {
        showProgress(message);
    }

    default void showProgressWithMessage(String message) {
        showProgress(message);
    }

    /** The view a presenter is bound to (callers use several names for it). */
    default BaseView getOwner() {
        // This and the three methods below all return this view itself, so each name gives the
        // same object.
        return this;
    }

    default BaseView getPresenterHost() {
        return this;
    }

    default BaseView getDisposableHost() {
        return this;
    }

    default BaseView getPresenterContext() {
        return this;
    }

}
