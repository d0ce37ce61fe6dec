/*
 * Final step of one-click registration. It reads the phone and ticket that start passed in and
 * lets the user type a password twice. Once the first entry passes CommonUtils.isPasswordValid and
 * both entries match, it calls registerOneClick with the password, phone and ticket. Outcomes come
 * back through the callbacks inherited from BaseRegisterActivity.
 */
package com.allalix.user.start.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.allalix.button.YxButton;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.ui.CustomInputPwdView;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.R;
import com.allalix.user.start.presenter.RegisterPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.yxdnaui.YxTitleBar1b;

import kotlin.Unit;

public class RegisterPwdSettingActivity extends BaseRegisterActivity {

    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_TICKET = "key_ticket";

    private CustomInputPwdView pwdInput;
    private CustomInputPwdView pwdConfirmInput;
    private String phone;
    private String ticket;
    private YxButton commitButton;
    private RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_pwd_setting);
        YxTitleBar1b yxTitleBar1b = (YxTitleBar1b) findViewById(R.id.yxTitle);
        // Hides the title bar's bottom view on this screen.
        yxTitleBar1b.findViewById(R.id.view_bottom).setVisibility(View.GONE);
        pwdInput = findViewById(R.id.pwd1);
        pwdConfirmInput = findViewById(R.id.pwd2);
        phone = getIntent().getStringExtra(KEY_PHONE);
        ticket = getIntent().getStringExtra(KEY_TICKET);

        registerPresenter = new RegisterPresenter(this);

        commitButton = findViewById(R.id.btnCommit);

        commitButton.setOnClickListener((View v) -> {
            // Format is checked before equality, so an invalid first entry shows the 8-20
            // character rule even when the two entries also differ.
            if (!CommonUtils.isPasswordValid(pwdInput.getPwd())) {
                DialogUtil.showTipDialog(this,
                        "密码需由8-20位字母、数字、符号组成");
                return;
            }
            if (!TextUtils.equals(pwdInput.getPwd(), pwdConfirmInput.getPwd())) {
                DialogUtil.showTipDialog(this,
                        "两次输入不一致");
                return;
            }
            registerPresenter.registerOneClick(pwdInput.getPwd(), phone, ticket);
        });

        pwdInput.setOnTextChangedListener((Editable editable) -> {
            // Both fields run the same rule, so typing in either one re-evaluates it: commit is
            // enabled only while both are non-empty, and validity is left to the click handler.
            // Unit.INSTANCE is returned because the listener is a Kotlin function type.
            commitButton.setEnabled(!TextUtils.isEmpty(pwdInput.getPwd()) && !TextUtils.isEmpty(pwdConfirmInput.getPwd()));
            return Unit.INSTANCE;
        });

        pwdConfirmInput.setOnTextChangedListener((Editable editable) -> {
            commitButton.setEnabled(!TextUtils.isEmpty(pwdInput.getPwd()) && !TextUtils.isEmpty(pwdConfirmInput.getPwd()));
            return Unit.INSTANCE;
        });
    }

    public static void start(BaseActivity activity, String phone, String ticket) {
        Intent intent = new Intent(activity, RegisterPwdSettingActivity.class);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_TICKET, ticket);

        // Started for a result with request code 1011, so the phone returned by the
        // already-registered dialog reaches the starting activity's onActivityResult.
        activity.startActivityForResult(intent, 1011);
    }

    @Override
    protected void onChangeNumber() {

    }
}
