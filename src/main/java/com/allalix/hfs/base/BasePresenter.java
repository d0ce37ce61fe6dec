/*
 * Keeps the view it was given at construction; addDisposable passes each subscription on to that
 * view, or disposes it at once when there is no view.
 */
package com.allalix.hfs.base;

import io.reactivex.disposables.Disposable;

/**
 * Base presenter: the subscriptions it starts are handed to its view, which disposes them when
 * the screen goes away.
 */
public class BasePresenter {

    protected BaseView baseView;

    public BasePresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    public BaseView getBaseView() {
        return baseView;
    }

    protected void addDisposable(Disposable disposable) {
        if (baseView != null) {
            baseView.addDisposable(disposable);
        } else if (disposable != null) {
            disposable.dispose();
        }
    }
}
