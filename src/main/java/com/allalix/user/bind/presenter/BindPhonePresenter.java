/*
 * Validates a phone number and runs the two steps of binding it to the account: requesting a
 * verification code, then submitting the phone with that code. Each step shows a progress dialog,
 * registers its request with the view's disposables and dismisses the dialog in doFinally, so the
 * dialog closes on success, error or disposal alike. Server code 4048 on the send step passes the
 * result to CaptchaHelper, whose callback calls sendCaptcha again with the solved captcha, and
 * code 4044 is reported as the number already being registered.
 */
package com.allalix.user.bind.presenter;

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
import com.allalix.yxrequest.users.entity.CaptchaData;

import io.reactivex.functions.Action;

public class BindPhonePresenter implements BindPhoneContract.Presenter {

    /**
     * The view is the only source of Context here, and the captcha helper is built from the same
     * view so its dialog appears on that screen.
     */
    private BindPhoneContract.View view;
    private UserTask userTask;
    private CaptchaHelper captchaHelper;

    public BindPhonePresenter(BindPhoneContract.View view) {
        this.view = view;
        userTask = new UserTask();
        captchaHelper = new CaptchaHelper(view);
    }

    @Override
    public void sendCaptcha(String phone, final String captcha) {
        UmengEvent.onEvent(view.getContext(), "uc_wjmm_Byzm");
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showMessage(view.getContext(), "请输入11位手机号");
        } else if (!CommonUtils.isValidPhone(phone)) {
            DialogUtil.showMessage(view.getContext(), "输入手机格式有误");
        } else {
            view.showProgressDialog(view.getContext().getString(R.string.progressloading));
            // doFinally runs after completion, error or disposal, so the progress dialog opened
            // above never stays up after the request ends.
            view.addDisposable(userTask.sendBindPhoneCaptcha(phone, captcha).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    view.dismissProgress();
                }
            }).subscribeWith(new YxSubscriber<YxHttpResult<CaptchaData>>() {
                @Override
                public void onResult(YxHttpResult<CaptchaData> result) {
                    if (result.isSuccess()) {
                        // The same success is tracked under a different event name for the parent
                        // client and the student client.
                        if (HfsApp.getInstance().isParentClient()) {
                            UmengEvent.onEvent(view.getContext(), "uc_jz_yx_bdsjh_Byzm");
                        } else {
                            UmengEvent.onEvent(view.getContext(), "uc_xs_yx_bdsjh_Byzm");
                        }
                        view.onCodeSent();
                    } else if(result.getCode() == 4044){
                        DialogUtil.showMessage(view.getContext(),"手机号已被注册");
                    }else if(result.getCode() == 4048){
                        // A captcha is required; send again once it has been solved
                        captchaHelper.showCaptcha(view.getContext(), phone, result,
                                (newPhone, newCaptcha) -> sendCaptcha(newPhone, newCaptcha));
                        // Returning here skips dismissDialog below, so the captcha helper is not
                        // told to close while the user still has to solve the captcha; every other
                        // outcome falls through to it.
                        return;
                    }else {
                        result.showMessage(view.getContext());
                    }
                    captchaHelper.dismissDialog();
                }
            }));
        }
    }

    @Override
    public void bindPhone(final String phone, String code) {
        UmengEvent.onEvent(view.getContext(), "uc_wjmm_Bxyb");
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showMessage(view.getContext(), "请输入11位手机号");
        } else if (!CommonUtils.isValidPhone(phone)) {
            DialogUtil.showMessage(view.getContext(), "输入手机格式有误");
        } else if (TextUtils.isEmpty(code)) {
            DialogUtil.showMessage(view.getContext(), "请输入验证码");
        } else {
            view.showProgressDialog(view.getContext().getString(R.string.progressloading));
            // Unlike the send step, this request is composed with the shared schedulers before
            // doFinally and subscribeWith are attached.
            view.addDisposable(userTask.bindPhone(phone, code)
                    .compose(YxSchedulers.applySchedulers())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            view.dismissProgress();
                        }
                    })
                    .subscribeWith(new YxSubscriber<YxHttpResult>() {
                        @Override
                        public void onResult(YxHttpResult result) {
                           if (result.isSuccess()) {
                                // Success hands the bound number back to the view; 4044 gets a
                                // fixed message and any other failure shows the server's own
                                // message.
                                view.showPhoneHint(phone);
                           } else if(result.getCode() == 4044){
                                DialogUtil.showMessage(view.getContext(),"手机号已被注册");
                            } else {
                                result.showMessage(view.getContext());
                            }
                        }
                    }));
        }
    }

}
