/*
 * Base for the app's screens. A static list of weak references tracks every created activity and
 * is pruned in onDestroy, so getTopActivity and clearTask reach open screens without holding dead
 * ones. Each activity owns two disposable sets, its own and the RxManager's, both cleared in
 * onDestroy, plus a lazily made progress dialog dismissed there too. The other helpers forward
 * analytics events, toasts and dialogs, skipping the work once the activity is finishing.
 */
package com.allalix.hfs.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.allalix.hfs.view.PrivacyDialog;
import com.allalix.networkmodule.rx.RxManager;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base activity of the app: keeps the stack of open activities, owns the Rx subscriptions
 * started for the screen (disposed in onDestroy) and shows progress, toasts and the privacy
 * dialog.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Weak references, so the list never keeps a destroyed activity alive; guarded by its own lock
     * because every static helper touches it.
     */
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final RxManager rxManager = new RxManager();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (ACTIVITIES) {
            ACTIVITIES.add(new WeakReference<>(this));
        }
        // Runs after super.onCreate; subclasses override initImmersionBar to change or skip the
        // status bar setup.
        initImmersionBar();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the subscriptions but leaves the sets usable.
        compositeDisposable.clear();
        rxManager.getCompositeDisposable().clear();
        // A dialog left showing would stay tied to a destroyed activity.
        hideProgress();
        synchronized (ACTIVITIES) {
            // Walks backwards so removing an entry does not shift the ones still to visit; it also
            // drops entries whose activity was collected.
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity a = ACTIVITIES.get(i).get();
                if (a == null || a == this) {
                    ACTIVITIES.remove(i);
                }
            }
        }
    }

    /** The activity most recently created that is still alive, or null. */
    public static Activity getTopActivity() {
        synchronized (ACTIVITIES) {
            // Newest first, skipping finishing activities: with A then B open and B finishing, A
            // is returned.
            for (int i = ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity a = ACTIVITIES.get(i).get();
                if (a != null && !a.isFinishing()) {
                    return a;
                }
            }
        }
        return null;
    }

    /** Finishes every open activity. */
    public static void clearTask() {
        clearTaskExcept(null);
    }

    /** Finishes every open activity but the given one. */
    public static void clearTaskExcept(Activity keep) {
        List<Activity> toFinish = new ArrayList<>();
        // Targets are collected under the lock and finished after it is released, so finish is
        // never called while holding it.
        synchronized (ACTIVITIES) {
            for (WeakReference<Activity> ref : ACTIVITIES) {
                Activity a = ref.get();
                if (a != null && a != keep) {
                    toFinish.add(a);
                }
            }
        }
        for (Activity a : toFinish) {
            a.finish();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null disposable is ignored.
        if (disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /** Subscriptions of helpers working for this screen; they end with it. */
    public RxManager getRxManager() {
        return rxManager;
    }

    /** The analytics event of this page; its opening is counted under it. */
    protected void setEventId(String eventId) {
        // Null or empty ids are ignored; logEvent, recordEvent and trackEvent all end here.
        if (eventId != null && !eventId.isEmpty()) {
            com.allalix.hfs.utils.UmengEvent.onEvent(this, eventId);
        }
    }

    /** Counts an analytics event of this screen. */
    public void logEvent(String eventId) {
        setEventId(eventId);
    }

    public void recordEvent(String eventId) {
        logEvent(eventId);
    }

    public void trackEvent(String eventId) {
        logEvent(eventId);
    }

    /** Counts the event, then starts the screen. */
    public void startActivityWithEvent(android.content.Intent intent, String eventId) {
        // The event is counted before the screen starts, whether or not the start then succeeds.
        logEvent(eventId);
        startActivity(intent);
    }

    /** Shows the message as a toast (a long one when longDuration); nothing for an empty message. */
    public void showMessage(String msg, boolean longDuration) {
        // Unlike showToast, an empty message shows nothing.
        if (!isFinishing() && msg != null && !msg.isEmpty()) {
            Toast.makeText(this, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public Context getContext2() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        if (!isFinishing() && msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showProgress(String msg) {
        if (isFinishing()) {
            return;
        }
        // One dialog per activity, made on first use; later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // An already showing dialog is not shown again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showDefaultProgress() {
        showProgress("加载中...");
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        showProgress(msg);
        // showProgress returns before creating the dialog when the activity is finishing, hence
        // the null check.
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }
    }

    public void showLoadingDialog(int resId, boolean cancelable) {
        showLoadingDialog(getString(resId), cancelable);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Shows the privacy agreement; the listener hears agree or disagree. */
    public void showPrivacyDialog(PrivacyDialog.onClickAgreeListener listener) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        new PrivacyDialog(this, listener).show();
    }
}
