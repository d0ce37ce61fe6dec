/*
 * Starts phone-based password recovery: the user requests an SMS code, enters it, and on success
 * is sent to ResetPwdActivity with a token. onClick dispatches button taps by view id, either to
 * the presenter or to local help dialogs. The presenter answers through onCodeSent,
 * onMsgTokenReceived and closePage. A single lazily created TimeCount drives the resend countdown
 * on the code button and is cancelled in onDestroy.
 */
package com.allalix.user.pwd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allalix.button.YxButton;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.user.R;
import com.allalix.user.pwd.presenter.ForgetPwdContract;
import com.allalix.user.pwd.presenter.ForgetPwdPresenter;
import com.allalix.utils.TimeCount;
import com.allalix.utils.ToastUtils;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View, View.OnClickListener {

    ForgetPwdContract.Presenter presenter;

    private YxButton verifyCodeButton;

    private EditText phoneInput;
    private EditText verifyCodeInput;

    /**
     * Created on the first successful send and reused after that; set back to null in onDestroy.
     */
    private TimeCount timer;

    private void sendVerifyCode() {
        String phoneNumber = phoneInput.getText().toString();

        // The number is passed untrimmed and unchecked; the second argument is always an empty
        // string here.
        presenter.sendSmsCode(phoneNumber, "");
    }

    private void initViews() {
        phoneInput = (EditText)findViewById(R.id.et_phone_number);
        verifyCodeInput = (EditText) findViewById(R.id.et_verifucode);
        verifyCodeButton = (YxButton) findViewById(R.id.btn_get_verifycode);
        verifyCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.tv_not_receive_verifycode).setOnClickListener(this);
        findViewById(R.id.tv_find_pwd_question).setOnClickListener(this);
    }

    private void showNoReceiveCodeDialog() {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text, null);
        builder.setTitle(R.string.no_receive_verifycode_question_title)
                .setView(view)
                .setPositiveButton(R.string.i_know, null);

        TextView contentTV =  (TextView) view.findViewById(R.id.message);
        contentTV.setText(R.string.no_receive_verifycode_cause);
        contentTV.setGravity(Gravity.LEFT);
        // Scrolling lets a long explanation fit inside the dialog's text view.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());

        builder.create().show();
    }

    /**
     * Despite its name, this does not close the screen; it only shows the find-password help
     * dialog, built the same way as the no-code dialog.
     */
    @Override
    public void closePage() {
        YxAlertDialog.Builder builder = new YxAlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog_text, null);
        builder.setTitle(R.string.forgot_pwd_question_title)
                .setView(view)
                .setPositiveButton(R.string.i_know, null);

        TextView contentTV =  (TextView) view.findViewById(R.id.message);
        contentTV.setText(R.string.forgot_pwd_question_cause);
        contentTV.setGravity(Gravity.LEFT);
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());

        builder.create().show();
    }

    @Override
    public void onMsgTokenReceived(String msgToken, String phoneNumber) {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra(ResetPwdActivity.PHONE_TOKEN_KEY, msgToken);
        intent.putExtra(ResetPwdActivity.PHONE_NUMBER_KEY, phoneNumber);
        startActivity(intent);
        // Finishing removes this screen, so pressing back on the reset screen does not return to
        // code entry.
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_get_verifycode) {//验证码点击
            sendVerifyCode();
        } else if (id == R.id.btn_next) {//下一步按钮
            String phoneNumber = phoneInput.getText().toString();
            String verifyCode = verifyCodeInput.getText().toString();
            // Only codes of exactly six characters reach the presenter; '12345' or '1234567' show
            // the toast instead. The characters are not checked to be digits.
            if (! TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6) {
                presenter.verifyCode(phoneNumber, verifyCode);
            } else {
                ToastUtils.show(this, "验证码必须6位");
            }
        } else if (id == R.id.tv_find_pwd_question) {//忘记密码点击
            presenter.showFindPwdQuestion();
        } else if (id == R.id.tv_not_receive_verifycode) {//收不到验证码点击
            showNoReceiveCodeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("dl_wjmm_self_in");
        setContentView(R.layout.activity_forgetpwd);

        initViews();

        presenter = new ForgetPwdPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks from updating the button of a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onCodeSent() {
        if (timer == null) {
            // 60000 ms in total with 500 ms ticks; the button shows the first format string while
            // counting and the second label when the countdown ends.
            timer = new TimeCount(60000L, 500L, verifyCodeButton, "%1$s秒", "重新验证");
        }
        // Cancelling before start means a repeated send restarts the countdown from the full 60
        // seconds.
        timer.cancel();
        timer.start();
    }
}
