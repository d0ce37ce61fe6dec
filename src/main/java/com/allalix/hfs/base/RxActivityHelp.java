/*
 * Starts an activity for a result and returns the outcome as a Flowable, by routing the call
 * through a headless RxFragment attached to the given activity.
 */
package com.allalix.hfs.base;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.allalix.networkmodule.request.YxHttpResult;

import io.reactivex.Flowable;

public class RxActivityHelp {

    static final String TAG = "RxActivityHelp";

    private FragmentActivity activity;

    public RxActivityHelp(FragmentActivity activity) {
        this.activity = activity;
    }

    public Flowable<YxHttpResult> startForResult(Intent intent, int requestCode) {
        RxFragment fragment = getFragment(activity, intent.getAction());
        return fragment.startForResult(intent, requestCode);
    }

    /**
     * Reuses the fragment found under the tag. Otherwise it adds a new one and runs
     * executePendingTransactions, so the fragment is attached before startForResult calls
     * startActivityForResult on it.
     */
    private RxFragment getFragment(final FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxFragment fragment = (RxFragment) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new RxFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

}
