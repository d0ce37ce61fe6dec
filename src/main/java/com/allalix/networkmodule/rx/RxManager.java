/*
 * Gathers RxJava subscriptions in one shared CompositeDisposable so they can be cancelled
 * together. clear() cancels the current ones and keeps accepting new ones, while dispose() ends
 * the container for good.
 */
package com.allalix.networkmodule.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public RxManager() {
    }

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Disposes the subscriptions added so far; the manager stays usable.
     */
    public void clear() {
        compositeDisposable.clear();
    }

    public void dispose() {
        // Once the container is disposed, it disposes any later add at once instead of holding it.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

}
