/*
 * Lets a user set a password for the phone number passed in the launching intent, then sends them
 * to the main screen. The confirm button hands both typed passwords and the number to the
 * presenter, which reports back through onChangePwdSuccess. The title bar's close button calls the
 * same method, so closing and succeeding end the same way.
 */
package com.allalix.user.pwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.ui.YxTitleBar;
import com.allalix.user.R;
import com.allalix.user.pwd.presenter.ActiveChangePwdContract;
import com.allalix.user.pwd.presenter.ActiveChangePwdPresenter;

public class ActiveChangePwdActivity extends BaseActivity implements ActiveChangePwdContract.View,View.OnClickListener{

    ActiveChangePwdContract.Presenter presenter;

    private EditText pwdInput;
    private EditText confirmPwdInput;

    /**
     * Intent extra key the launcher must use to pass the phone number; if it is absent,
     * phoneNumber stays null and is passed on as is.
     */
    public final static String PHONE_NUMBER_KEY = "phone_number";

    private String phoneNumber;

    private void initTitleBar() {
        YxTitleBar titleBar = (YxTitleBar) findViewById(R.id.title);
        // Close does not simply finish this screen: it takes the success path, so the user lands
        // on the main screen either way.
        titleBar.setLeftButton(R.string.close, (YxTitleBar.OnLeftButtonClickListener) view -> onChangePwdSuccess());
    }

    private void initViews() {
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_pwd_again);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_confirm) {
            String pwd = pwdInput.getText().toString();
            String confirmPwd = confirmPwdInput.getText().toString();

            // The raw, untrimmed texts go straight to the presenter with no local match or format
            // check.
            presenter.changePwd(phoneNumber, pwd, confirmPwd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_change_pwd);

        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER_KEY);

        initTitleBar();
        initViews();

        presenter = new ActiveChangePwdPresenter(this);
    }

    @Override
    public void onChangePwdSuccess() {
        ThirdInitUtils.init();
        Postcard postcard = ARouter.getInstance()
                .build("/app/mainActivity");
        // NEW_TASK with CLEAR_TASK drops the existing task, so back cannot return here; finish()
        // also ends this instance.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        postcard.navigation();
        finish();
    }

}
