/*
 * Drives the first step of password recovery: sending an SMS code to a phone and verifying the
 * code the user enters. Both requests check the phone locally before any network call, show
 * progress, and clear it in doFinally. A successful verification hands the server's token and the
 * phone to the view, while a 4048 answer to the send request goes through CaptchaHelper and
 * re-enters sendSmsCode with the captcha token.
 */
package com.allalix.user.pwd.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.CaptchaHelper;
import com.allalix.user.UserTask;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.users.entity.CaptchaData;
import com.allalix.yxrequest.users.entity.MsgToken;

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {

    private ForgetPwdContract.View view;
    private UserTask            userTask;
    private CaptchaHelper  captchaHelper;

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        this.view = view;
        userTask = new UserTask();
        // One CaptchaHelper serves every call, so dismissDialog in a later onResult acts on the
        // same helper that showed the captcha.
        captchaHelper = new CaptchaHelper(view);
    }

    @Override
    public void sendSmsCode(final String phone, String captcha) {
        // The click event is logged before validation, so it also counts attempts with an empty or
        // malformed phone.
        UmengEvent.onEvent(view.getContext(), "uc_wjmm_Byzm");
        // An empty phone gets its own prompt; only a non-empty value is checked against the mobile
        // format.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "请输入11位手机号");
            return;
        }

        if (!CommonUtils.isMobile(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "输入手机格式有误");
            return;
        }

        view.showProgress(view.getContext().getString(R.string.progressloading));
        view.addDisposable(userTask.sendRetrievePwdCode(phone, captcha).doFinally(() -> view.dismissProgress()).subscribeWith(new YxSubscriber<YxHttpResult<CaptchaData>>() {
            @Override
            public void onResult(YxHttpResult<CaptchaData> yxHttpResult) {
                if (yxHttpResult.isSuccess()) {
                    // The success event name depends on whether the app runs as the parent client
                    // or the student client.
                    if (HfsApp.getInstance().isParentClient()) {
                        UmengEvent.onEvent(view.getContext(), "uc_jz_zhmm_Byzm");
                    }else{
                        UmengEvent.onEvent(view.getContext(), "uc_xs_zhmm_Byzm");
                    }
                    view.onCodeSent();
                } else if (yxHttpResult.getCode() == 4048) {
                    // A captcha is required; resend the code once it is verified
                    captchaHelper.showCaptcha(view.getContext(), phone, yxHttpResult,
                            (captchaPhone, token) -> sendSmsCode(captchaPhone, token));
                    // Returning here skips dismissDialog below, so the captcha dialog stays up;
                    // the retry passes the captcha token as the captcha argument and reruns
                    // validation and logging.
                    return;
                } else {
                    ToastUtils.showToast(view.getContext(), yxHttpResult.getMessage());
                }
                // Reached on success or on any failure other than 4048, closing a captcha dialog
                // left open by an earlier retry.
                captchaHelper.dismissDialog();
            }
        }));
    }

    @Override
    public void verifyCode(final String phone, final String smsCode) {
        UmengEvent.onEvent(view.getContext(), "uc_wjmm_Bxyb");
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "请输入11位手机号");
            return;
        }

        if (!CommonUtils.isMobile(phone)) {
            DialogUtil.showMessageDialog(view.getContext(), "输入手机格式有误");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            DialogUtil.showMessageDialog(view.getContext(), "请输入验证码");
            return;
        }

        view.showProgress(view.getContext().getString(R.string.progressloading));

        view.addDisposable(userTask
                .verifyRetrievePwdCode(phone, smsCode)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<MsgToken>>() {
                    @Override
                    public void onResult(YxHttpResult<MsgToken> yxHttpResult) {
                        if (yxHttpResult.isSuccess()) {
                            // A successful response can still carry an empty token, which is
                            // treated as a failed verification.
                            String pwdToken = yxHttpResult.getData().getRetrievingMsgToken();
                            if (!TextUtils.isEmpty(pwdToken)) {
                                // The phone given to this method, not one from the response, is
                                // passed on with the token.
                                view.onMsgTokenReceived(pwdToken, phone);
                            } else {
                                DialogUtil.showMessageDialog(view.getContext(), "验证失败");
                            }
                        } else {
                            yxHttpResult.showMessage(view.getContext());
                        }
                    }
                }));
    }

    @Override
    public void back() {
        // Closing the page is left to the view.
        view.closePage();
    }

    @Override
    public void showFindPwdQuestion() {
        // The explanation text comes from the user module's string resources.
        DialogUtil.showMessageDialog(view.getContext(),
                view.getContext().getString(com.allalix.user.R.string.forgot_pwd_question_cause));
    }
}
