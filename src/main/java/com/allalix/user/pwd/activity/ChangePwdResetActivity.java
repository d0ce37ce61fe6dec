/*
 * Changes the signed-in account's password, either as a forced first-login step or as an ordinary
 * action, chosen by the IS_LOGIN intent flag. Three text watchers keep trimmed copies of the old,
 * new and confirm fields and enable the confirm button only when all three are non-empty. Pressing
 * confirm re-reads the new and confirm fields, checks that they match and pass
 * CommonUtils.isValidPassword, then asks the presenter to set the password. onResetSuccess stores
 * the new password locally and routes to login.
 */
package com.allalix.user.pwd.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.ui.YxButton;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.R;
import com.allalix.user.pwd.presenter.ResetPwdContract;
import com.allalix.user.pwd.presenter.ResetPwdPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.YxTitleBar3a;

public class ChangePwdResetActivity  extends BaseActivity implements ResetPwdContract.View {

    ResetPwdContract.Presenter presenter;

    /**
     * True in first-login mode, which hides the back icon, offers a skip link and makes the back
     * key do nothing.
     */
    private boolean isLogin;

    private YxTitleBar3a titleBar;
    private TextView pwdTipView;
    private LinearLayout originPwdLayout;

    private EditText originPwdInput;
    private EditText newPwdInput;
    private EditText confirmPwdInput;

    /**
     * Latest field values kept by the watchers; each is null until its field is first edited,
     * which TextUtils.isEmpty treats as empty.
     */
    private String originPwd;
    private String newPwd;
    private String confirmPwd;

    public final static String IS_LOGIN = "isLogin";
    private YxButton confirmButton;

    /**
     * One watcher per field; the view id given at construction decides which cached string it
     * updates, and any id that is neither the old nor the confirm field counts as the new password
     * field.
     */
    class InnerTextWatchListener implements TextWatcher {

        private int viewId;

        public InnerTextWatchListener(int viewId) {
            this.viewId = viewId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (viewId == originPwdInput.getId()) {
                originPwd = s.toString().trim();
            } else if (viewId == confirmPwdInput.getId()) {
                confirmPwd = s.toString().trim();
            } else {
                newPwd = s.toString().trim();
            }
            // Example: old 'abc', new 'x' and confirm still null gives false, so the button stays
            // unclickable and dimmed with the c01_a50 colour.
            if (!TextUtils.isEmpty(originPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
                confirmButton.setClickable(true);
                confirmButton.setTextColor(getResources().getColor(R.color.c01));
            } else {
                confirmButton.setClickable(false);
                confirmButton.setTextColor(getResources().getColor(R.color.c01_a50));
            }
        }
    }

    private void initViews() {
        originPwdLayout = (LinearLayout) findViewById(R.id.ll_origin_pwd);
        isLogin = getIntent().getBooleanExtra(IS_LOGIN, false);
        titleBar = (YxTitleBar3a) findViewById(R.id.title);
        pwdTipView = (TextView) findViewById(R.id.pwd_tip_tv);
        if (isLogin) {
            titleBar.getTitleView().setText("修改初始密码");
            pwdTipView.setText("初始密码无法保障您的隐私，建议先修改您的初始密码");
            titleBar.getLeftIconView().setVisibility(View.GONE);
            titleBar.getRightTitleView().setText("跳过");
            titleBar.getRightTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip keeps the current password, runs ThirdInitUtils.init, opens the main
                    // screen and closes this one.
                    ThirdInitUtils.init();
                    ARouter.getInstance()
                            .build("/app/mainActivity")
                            .navigation(ChangePwdResetActivity.this);
                    finish();
                }
            });
            titleBar.getRightTitleView().setTextColor(ContextCompat.getColor(this, R.color.r01));
        } else {
            pwdTipView.setVisibility(View.GONE);
            titleBar.getRightTitleView().setText("");
            titleBar.getLeftIconView().setVisibility(View.VISIBLE);
            titleBar.getTitleView().setText("修改密码");
        }
        originPwdInput = (EditText)findViewById(R.id.origin_pwd);
        newPwdInput = (EditText) findViewById(R.id.et_pwd);
        confirmPwdInput = (EditText) findViewById(R.id.et_pwd_again);
        confirmButton = (YxButton) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengEvent.onEvent(ChangePwdResetActivity.this, "uc_xgmm_Bqr");
                // Re-reads both fields untrimmed, replacing the watchers' trimmed copies, so a
                // typed space counts in the match and format checks.
                newPwd = newPwdInput.getText().toString();
                confirmPwd = confirmPwdInput.getText().toString();
                // A mismatch is reported first; the format rule is checked only when both entries
                // agree, and only then is the request sent.
                if (!TextUtils.equals(newPwd, confirmPwd)) {
                    DialogUtil.showMessageDialog(getContext(),"两次输入不一致" );
                } else if (!CommonUtils.isValidPassword(confirmPwd)){
                    DialogUtil.showMessageDialog(getContext(), "密码需由8-20位字母、数字、符号组成");
                } else {
                    // originPwd comes from the watcher, so it is trimmed, unlike the new password.
                    presenter.setPwdByToken(originPwd, confirmPwd);
                }
            }
        });
        // setOnClickListener makes a view clickable, so the button is disabled only after the
        // listener is attached; swapping the order would leave it enabled while the fields are
        // empty.
        confirmButton.setClickable(false);
        confirmButton.setTextColor(getResources().getColor(R.color.c01_a50));
        newPwdInput.addTextChangedListener(new InnerTextWatchListener(newPwdInput.getId()));
        confirmPwdInput.addTextChangedListener(new InnerTextWatchListener(confirmPwdInput.getId()));
        originPwdInput.addTextChangedListener(new InnerTextWatchListener(originPwdInput.getId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_reset_pwd);

        presenter = new ResetPwdPresenter(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In first-login mode the back key is consumed, so leaving takes either skip or a
        // successful change.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLogin) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResetSuccess() {
        // Saves confirmPwd, the last value written by the confirm click or a later edit of that
        // field, as the stored password of the current login account, then sends the user to
        // login.
        AccountDaoImpl.INSTANCE.updatePassword(HfsCommonPref.getLoginAccount(), confirmPwd);
        ToastUtils.show(this, "修改密码成功，请用新密码登录！");
        HfsApp.getInstance()
                .getIntentHelp()
                .toLogin(this, false);

    }
}
