package com.allalix.networkmodule.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Owns one CompositeDisposable; getCompositeDisposable returns this same instance.
 */
public class RxManager {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public RxManager() {
    }

    public void add(Disposable disposable) {
        compositeDisposable.b(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public void dispose() {
        // The call below runs only while the composite does not yet report itself disposed.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.a();
        }
    }

}
