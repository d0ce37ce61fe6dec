/*
 * Shared behavior for registration screens that act as RegisterContract.View. Subclasses supply
 * their layout and onChangeNumber. This class handles the presenter outcomes: an
 * already-registered phone opens a choice dialog, and a successful registration stores the
 * new-registered flag, runs third-party init and moves on to student binding.
 */
package com.allalix.user.start.activity;

import android.content.Intent;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.start.presenter.RegisterContract;
import com.allalix.user.start.presenter.RegisterPresenter;

public abstract class BaseRegisterActivity extends BaseActivity implements RegisterContract.View {

    protected RegisterPresenter presenter;

    @Override
    public void onInitialized() {

    }

    @Override
    public void onPhoneAlreadyRegistered(final String phone) {
        YxAlertDialog.Builder dialog = new YxAlertDialog.Builder(this);

        dialog.setMessage((CharSequence) "手机号已被注册");
        // Choosing login sends the phone back as "register_num" with RESULT_OK, so a caller that
        // started this screen for a result can switch to login. A null phone becomes "", so the
        // extra is always a string.
        dialog.setPositiveButton(R.string.now_login, (dialog1, which) -> {
            Intent intent = new Intent();
            intent.putExtra("register_num", phone == null ? "" : phone);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Choosing another number hands control to the subclass, which decides what to reset.
        dialog.setNegativeButton(R.string.change_number, (dialog12, which) -> {
            onChangeNumber();
        });

        dialog.create().show();
    }

    protected abstract void onChangeNumber();

    @Override
    public void onVerifyCodeSent() {

    }

    @Override
    public void onRegisterSuccess() {
        CommonSPCache.setNewRegistered(true);
        ThirdInitUtils.init();
        goToBindStudent();
    }

    private void goToBindStudent() {
        Intent intent = new Intent(this, NewBindStudentActivity.class);
        intent.putExtra("is_in_user_center", 0);
        startActivity(intent);
        // Finishing here removes the registration screen, so going back from the bind screen does
        // not return to it.
        finish();
    }
}
