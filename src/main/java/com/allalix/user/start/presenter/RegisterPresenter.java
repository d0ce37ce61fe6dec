/*
 * Validates registration input with message dialogs, sends the SMS code, and submits either kind
 * of registration. Both registration calls share one subscriber built by registerSubscriber, so
 * the saved account, login info and login flag are the same whichever path made the account.
 * Sending the code may go through a picture captcha: the helper shows it and calls sendVerifyCode
 * again with the captcha token.
 */
package com.allalix.user.start.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.CaptchaHelper;
import com.allalix.user.UserTask;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.enums.LoginType;
import com.allalix.yxrequest.users.entity.CaptchaData;
import com.allalix.yxrequest.users.entity.LoginInfo;

/**
 * Registration: SMS code to the phone, then phone + code + password; or the one-key ticket + password.
 * A new account is logged in at once (login info and account saved) and goes on to bind a student.
 */
public class RegisterPresenter implements RegisterContract.Presenter {

    /** The phone number already has an account. */
    public static final int CODE_PHONE_REGISTERED = 4001;
    /** The server wants a picture captcha before it sends the SMS. */
    public static final int CODE_NEED_CAPTCHA = 4048;

    private final RegisterContract.View view;
    private final UserTask userTask;
    /**
     * Only used when the server answers CODE_NEED_CAPTCHA.
     */
    private final CaptchaHelper captchaHelper;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        this.userTask = new UserTask();
        this.captchaHelper = new CaptchaHelper(view);
    }

    @Override
    public void showNotReceiveVerifyCode() {
        // Only forwards to the view; nothing is requested.
        view.onInitialized();
    }

    @Override
    public void sendVerifyCode(String phone, String captcha) {
        // The empty check comes first, so an empty field and a malformed number get different
        // messages.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "请输入11位手机号");
            return;
        }
        if (!CommonUtils.isMobile(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "输入手机格式有误");
            return;
        }
        view.showProgress();
        view.addDisposable(userTask.sendRegisterMsg(phone, captcha)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<CaptchaData>>() {
                    @Override
                    public void onResult(YxHttpResult<CaptchaData> result) {
                        // Success is checked before any code. CODE_PHONE_REGISTERED hands the
                        // number to the view, so it can point the user to the existing account.
                        if (result.isSuccess()) {
                            view.onVerifyCodeSent();
                        } else if (result.getCode() == CODE_PHONE_REGISTERED) {
                            view.onPhoneAlreadyRegistered(phone);
                        } else if (result.getCode() == CODE_NEED_CAPTCHA) {
                            // The callback re-enters sendVerifyCode with the phone the helper
                            // returns and the token as captcha, so validation and progress run
                            // again; another CODE_NEED_CAPTCHA answer would show another captcha.
                            captchaHelper.showCaptcha(view.getContext(), phone, result,
                                    (captchaPhone, token) -> sendVerifyCode(captchaPhone, token));
                        } else {
                            result.showMessage(view.getContext());
                        }
                    }
                }));
    }

    @Override
    public void register(String phone, String password, String verifyCode) {
        // Checks run phone, then code, then password, stopping at the first failure with its own
        // dialog.
        if (TextUtils.isEmpty(phone) || !CommonUtils.isMobile(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "输入手机格式有误");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            DialogUtil.showMessageDialog(view.getContext(), "请输入验证码");
            return;
        }
        if (!CommonUtils.isPasswordValid(password)) {
            DialogUtil.showMessageDialog(view.getContext(), "密码需由8-20位字母、数字、符号组成");
            return;
        }
        view.showProgress();
        view.addDisposable(userTask.register(phone, password, verifyCode)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(registerSubscriber(phone, password)));
    }

    @Override
    public void registerOneClick(String password, String phone, String ticket) {
        // Unlike register, nothing is validated before this request.
        view.showProgress();
        view.addDisposable(userTask.registerOneClick(password, phone, ticket)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(registerSubscriber(phone, password)));
    }

    /**
     * On success it saves phone and password as a remembered account of type HFS, stores the login
     * info, resets the DAO session and sets the login flag, all before the view hears of it, so
     * the next screen already sees a logged-in user.
     */
    private YxSubscriber<YxHttpResult<LoginInfo>> registerSubscriber(String phone, String password) {
        return new YxSubscriber<YxHttpResult<LoginInfo>>() {
            @Override
            public void onResult(YxHttpResult<LoginInfo> result) {
                if (result.isSuccess() && result.getData() != null) {
                    LoginInfo info = result.getData();
                    AccountDaoImpl.INSTANCE.saveAccount(new AccountDb(phone, password, System.currentTimeMillis(), true,
                            LoginType.HFS.getValue(), null, info.getUserId()));
                    HfsCommonPref.saveLoginInfo(info);
                    HfsApp.resetDaoSession();
                    HfsApp.setIsLogin(true);
                    view.onRegisterSuccess();
                } else if (result.getCode() == CODE_PHONE_REGISTERED) {
                    view.onPhoneAlreadyRegistered(phone);
                } else {
                    result.showMessage(view.getContext());
                }
            }
        };
    }
}
