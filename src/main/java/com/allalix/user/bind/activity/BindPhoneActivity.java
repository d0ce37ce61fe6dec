/*
 * BindPhonePresenter does the network work. The code link calls sendCaptcha and the commit button
 * calls bindPhone, both with the trimmed field text. The presenter calls back onCodeSent to start
 * a 60-second countdown on the link, and showPhoneHint once the phone is bound. The timer field is
 * shared by onCodeSent and onDestroy, so a running countdown is stopped when the page goes.
 */
package com.allalix.user.bind.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.bind.presenter.BindPhoneContract;
import com.allalix.user.bind.presenter.BindPhonePresenter;
import com.allalix.utils.ToastUtils;

/**
 * Bind a phone number to the account (SMS code); returns RESULT_OK once bound.
 */
@Route(path = "/user/activity/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View {

    private BindPhonePresenter presenter;
    private EditText phoneEt;
    private EditText codeEt;
    private TextView getCodeTv;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bind_phone);
        presenter = new BindPhonePresenter(this);
        findViewById(R.id.iv_bind_phone_back).setOnClickListener(v -> finish());
        phoneEt = findViewById(R.id.et_bind_phone);
        codeEt = findViewById(R.id.et_bind_phone_code);
        getCodeTv = findViewById(R.id.tv_bind_phone_get_code);
        // The fields are sent as typed (after trimming), with no checks in this class.
        getCodeTv.setOnClickListener(v -> presenter.sendCaptcha(phoneEt.getText().toString().trim(), ""));
        findViewById(R.id.btn_bind_phone_commit).setOnClickListener(v ->
                presenter.bindPhone(phoneEt.getText().toString().trim(), codeEt.getText().toString().trim()));
    }

    @Override
    public void onCodeSent() {
        // A previous countdown is cancelled first, so when a code is resent, two timers never
        // write to the link at once.
        if (timer != null) {
            timer.cancel();
        }
        // The link stays disabled until onFinish, so no other code can be requested during the
        // countdown.
        getCodeTv.setEnabled(false);
        timer = new CountDownTimer(60_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division. For example, 59,400 ms left shows
                // "59s".
                getCodeTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getCodeTv.setEnabled(true);
                // After the countdown, the link is enabled again with a retry label.
                getCodeTv.setText("重新获取");
            }
        }.start();
    }

    /** The phone was bound. */
    @Override
    public void showPhoneHint(String phone) {
        // The bound number goes into the local user cache before the page closes, so pages that
        // read the cache see it.
        UserInfoSPCache.setPhone(phone);
        ToastUtils.showShort(this, "绑定成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so that its ticks no longer touch the views of a destroyed
        // page.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
