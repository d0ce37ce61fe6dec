/*
 * Offers two login paths that share one agreement flag. In the SMS path the phone is validated,
 * XdLoginPresenter sends the code and VCodePresenter checks it. In the one-tap path a
 * JVerificationInterface token goes to XdLoginPresenter. Both presenters share a single
 * CompanionUserTask. Sending a code starts a 60-second lock on the get-code button, and a failed
 * send re-enables it. Either path ends in setLoading, which records the login and routes to one of
 * two home pages.
 */
package com.allalix.user.start.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.RouterTable;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.user.CompanionUserTask;
import com.allalix.user.R;
import com.allalix.user.start.presenter.VCodeContract;
import com.allalix.user.start.presenter.VCodePresenter;
import com.allalix.user.start.presenter.XdLoginContract;
import com.allalix.user.start.presenter.XdLoginPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.companionUser.request.VCodeReqData;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * XDBX login (the page the splash opens): phone + SMS code, or one tap with the carrier number
 * (JVerification token). After login the home page is the member or the basic one, as the account's
 * data says (showPreviousUI).
 */
@Route(path = "/app/companionLoginActivity")
public class CompanionLoginActivity extends BaseActivity implements XdLoginContract.View, VCodeContract.View {

    /**
     * Length of the resend lock in seconds; it is multiplied into milliseconds when the timer is
     * built.
     */
    private static final int CODE_SECONDS = 60;

    private XdLoginPresenter loginPresenter;
    private VCodePresenter vCodePresenter;
    private EditText phoneEt;
    private EditText codeEt;
    private TextView getCodeTv;
    private ImageView agreementIv;
    /**
     * Starts from the stored privacy choice and is flipped by the agreement row; code login and
     * one tap both check it first.
     */
    private boolean agreed;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_companion_login);
        CompanionUserTask task = new CompanionUserTask();
        loginPresenter = new XdLoginPresenter(this, task);
        vCodePresenter = new VCodePresenter(this, task);
        phoneEt = findViewById(R.id.et_companion_phone);
        codeEt = findViewById(R.id.et_companion_code);
        getCodeTv = findViewById(R.id.tv_companion_get_code);
        agreementIv = findViewById(R.id.iv_companion_agreement);
        agreed = HfsCommonPref.isPrivacyAgreed();
        showAgreement();
        findViewById(R.id.ll_companion_agreement).setOnClickListener(v -> {
            agreed = !agreed;
            showAgreement();
        });
        findViewById(R.id.tv_companion_license).setOnClickListener(v -> openWeb(Constants.userLicenseUrl));
        findViewById(R.id.tv_companion_privacy).setOnClickListener(v -> openWeb(Constants.privacyPolicyUrl));
        getCodeTv.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_companion_login).setOnClickListener(v -> loginWithCode());
        findViewById(R.id.tv_companion_one_tap).setOnClickListener(v -> loginOneTap());
    }

    private void showAgreement() {
        agreementIv.setImageResource(agreed ? R.drawable.log_icon_default_yellow : R.drawable.log_icon_gray);
    }

    private void openWeb(String url) {
        android.content.Intent intent = new android.content.Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private boolean checkAgreed() {
        if (!agreed) {
            ToastUtils.showToast(this, "请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    private void sendCode() {
        String phone = phoneEt.getText().toString().trim();
        if (!CommonUtils.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        // The button is disabled before the request so repeated taps cannot send twice;
        // onVCodeSent keeps it disabled for the countdown, and onVCodeFailed re-enables it.
        getCodeTv.setEnabled(false);
        showProgress();
        loginPresenter.sendVCode(phone);
    }

    private void loginWithCode() {
        String phone = phoneEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        if (!CommonUtils.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的手机号");
            return;
        }
        // Only emptiness is checked, so any non-empty code is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        if (!checkAgreed()) {
            return;
        }
        showProgress();
        vCodePresenter.loginWithVCode(new VCodeReqData(phone, code));
    }

    /** One tap with the carrier number; without the service the SMS login stays. */
    private void loginOneTap() {
        if (!checkAgreed()) {
            return;
        }
        showProgress();
        // The SDK is set up lazily. If it is not ready, it is initialized here, and the auth runs
        // from the init callback only when the code is 8000. Any other code hides the progress and
        // points the user to SMS login.
        if (JVerificationInterface.isInitSuccess()) {
            oneTapAuth();
        } else {
            JVerificationInterface.init(getApplication(), (code, msg) -> {
                if (code == 8000) {
                    oneTapAuth();
                } else {
                    hideProgress();
                    ToastUtils.showToast(this, "一键登录暂不可用，请使用验证码登录");
                }
            });
        }
    }

    private void oneTapAuth() {
        // The result is moved onto the UI thread before it touches the presenter or shows toasts.
        // Only code 6000 with non-empty content counts as a token; anything else falls back to the
        // SMS-login toast.
        JVerificationInterface.loginAuth(this, false, (code, content, operator, operatorReturn) -> runOnUiThread(() -> {
            if (code == 6000 && !TextUtils.isEmpty(content)) {
                loginPresenter.loginWithToken(content);
            } else {
                hideProgress();
                ToastUtils.showToast(this, "一键登录暂不可用，请使用验证码登录");
            }
        }), new AuthPageEventListener() {
            // Auth page events are ignored.
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });
    }

    @Override
    public void onVCodeSent() {
        // A previous timer is cancelled so a second send restarts the countdown instead of running
        // two timers on the same button.
        if (timer != null) {
            timer.cancel();
        }
        getCodeTv.setEnabled(false);
        timer = new CountDownTimer(CODE_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 42,700 ms reads as 42s.
                getCodeTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                getCodeTv.setEnabled(true);
                getCodeTv.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void onVCodeFailed() {
        getCodeTv.setEnabled(true);
    }

    /** Logged in: open the home page this account uses. */
    @Override
    public void setLoading(boolean showPreviousUi) {
        // showPreviousUi decides the route: true opens MAIN_PATH and false opens NOVIP_MAIN_PATH.
        // The presenter keeps both flags, and the login is recorded in preferences and HfsApp
        // before navigating.
        loginPresenter.setAutoLogin(true);
        loginPresenter.setShowPreviousUi(showPreviousUi);
        HfsCommonPref.setUserLoggedIn(true);
        HfsApp.setIsLogin(true);
        ARouter.getInstance().build(showPreviousUi ? RouterTable.App.MAIN_PATH : RouterTable.App.NOVIP_MAIN_PATH)
                .navigation(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick touches getCodeTv after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
