/*
 * On create, the page subscribes to UserTask.getUserSnapshot. Whether the request succeeds or
 * fails, it schedules goMain on a main-looper handler after WAIT_MS. goMain opens the main screen
 * by its route path and closes this page. onDestroy removes a pending goMain, so leaving early
 * does not open the main screen later.
 */
package com.allalix.user.bind.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.R;
import com.allalix.user.UserTask;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

/**
 * Shown after the school of a new child was submitted: the user snapshot is loaded again, so the
 * app holds the student that the binding found, then the app goes on to the main screen.
 */
public class BindLoadingActivity extends BaseActivity {

    /** How long the "checking" page stays before the main screen opens. */
    private static final long WAIT_MS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single field, so onDestroy can remove exactly this Runnable from the handler.
     */
    private final Runnable goMain = () -> {
        ARouter.getInstance().build("/app/mainActivity").navigation(this);
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bind_loading);
        addDisposable(new UserTask().getUserSnapshot()
                .subscribeWith(new YxSubscriber<YxHttpResult<UserSnapshot>>() {
                    @Override
                    public void onResult(YxHttpResult<UserSnapshot> result) {
                        // The reply is not inspected, so any reply leads to the same delayed move.
                        // For example, a reply at 400 ms opens the main screen at about 1900 ms.
                        handler.postDelayed(goMain, WAIT_MS);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber's error handling runs first, then the same delayed
                        // move on.
                        super.onError(t);
                        handler.postDelayed(goMain, WAIT_MS);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goMain);
        super.onDestroy();
    }
}
