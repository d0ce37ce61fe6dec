/*
 * Base for dialog fragments acting as BaseView: it keeps its own subscriptions, cleared when its
 * view is destroyed, and forwards progress to the host activity when that is a BaseActivity.
 */
package com.allalix.hfs.base;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base dialog fragment: a BaseView whose subscriptions end with its view.
 */
public class BaseDialogFragment extends DialogFragment implements BaseView {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear ends the subscriptions but the set stays usable if the view is created again.
        compositeDisposable.clear();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public Context getViewContext() {
        // Null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() != null && msg != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefaultProgress() {
        // Progress shows only in a BaseActivity host; any other host gets nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDefaultProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }
}
