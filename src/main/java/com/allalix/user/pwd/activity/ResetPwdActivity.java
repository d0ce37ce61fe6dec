/*
 * Sets a new password for a phone number after SMS verification, using the token and number passed
 * in by ForgetPwdActivity. The confirm button sends both typed passwords, the number and the token
 * to the presenter. onResetSuccess then opens the login screen in a fresh task.
 */
package com.allalix.user.pwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.user.R;
import com.allalix.user.pwd.presenter.ResetPwdContract;
import com.allalix.user.pwd.presenter.ResetPwdPresenter;
import com.allalix.utils.ToastUtils;

public class ResetPwdActivity extends BaseActivity implements ResetPwdContract.View {

    ResetPwdContract.Presenter presenter;

    private EditText pwdInput;
    private EditText confirmPwdInput;
    private String phoneToken;
    private String phoneNumber;

    /**
     * Extra keys the launcher must use; a missing extra leaves its field null, and it is passed on
     * as is.
     */
    public final static String PHONE_TOKEN_KEY = "phone_token";
    public final static String PHONE_NUMBER_KEY = "phone_number";
    private void initViews() {
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_pwd_again);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String pwd = pwdInput.getText().toString();
            String confirmPwd = confirmPwdInput.getText().toString();

            // The texts are sent raw and untrimmed, with no local match or format check.
            presenter.resetPwd(phoneNumber, phoneToken, pwd, confirmPwd);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("dl_czmm_self_in");
        setContentView(R.layout.activity_reset_pwd);

        phoneToken = getIntent().getStringExtra(PHONE_TOKEN_KEY);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER_KEY);

        presenter = new ResetPwdPresenter(this);

        initViews();
    }

    @Override
    public void onResetSuccess() {
        ToastUtils.show(this, "重置密码成功，请用新密码登录！");
        Postcard postcard = ARouter.getInstance()
                .build("/app/loginActivity");
        // completion resolves the route path to its target class, so a plain explicit Intent can
        // be built instead of navigating through the postcard.
        LogisticsCenter.completion(postcard);
        Class destination = postcard.getDestination();
        Intent intent = new Intent(this, destination);
        // NEW_TASK with CLEAR_TASK clears the existing task, so this screen is not left behind
        // even though finish() is not called.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
