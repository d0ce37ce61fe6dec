/*
 * Validates a phone number, asks the server for a verification code, then binds the phone and
 * fetches the user's data again. Both public methods show a tip and stop when the phone is empty
 * or malformed. Otherwise they show a progress message, hand the subscription to the view, and
 * dismiss progress when the request ends. Binding chains three requests (bind, user snapshot,
 * school config), and the page is finished only when the last one delivers. Sending a code may
 * open a captcha dialog through the helper, and a solved captcha triggers another send.
 */
package com.allalix.user.bind.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.CaptchaHelper;
import com.allalix.user.UserTask;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.userRegister.entity.ActiveInfo;
import com.allalix.yxrequest.users.entity.CaptchaData;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class ActiveBindPhonePresenter implements ActiveBindPhoneContract.Presenter {

    /**
     * Supplies the context for tips and progress, and receives every subscription this presenter
     * starts.
     */
    private ActiveBindPhoneContract.View view;

    private UserTask userTask;
    /**
     * Opens the image-captcha dialog on code 4048 and is told to close it after any other reply.
     */
    private CaptchaHelper captchaHelper;

    public ActiveBindPhonePresenter(ActiveBindPhoneContract.View view) {
        this.view = view;
        this.userTask = new UserTask();
        captchaHelper = new CaptchaHelper(view);
    }

    @Override
    public void bindPhone(String phone, String verifyCode) {
        // Checks run in order and only the first failing one shows a tip. Nothing is sent until
        // the phone and code are both present and the phone passes the format check.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showTip(view.getContext(), "请输入11位手机号");
        } else if (!CommonUtils.isPhoneNumber(phone)) {
            DialogUtil.showTip(view.getContext(), "输入手机格式有误");
        } else if (TextUtils.isEmpty(verifyCode)) {
            DialogUtil.showTip(view.getContext(), "请输入验证码");
        } else {
            view.showProgressMessage(view.getContext().getString(com.allalix.hfs.R.string.progressloading));
            view.addDisposable(userTask.activeBindPhone(phone, verifyCode)
                    .compose(YxSchedulers.applySchedulers())
                    .flatMap(new Function<YxHttpResult<ActiveInfo>, Flowable<YxHttpResult<UserSnapshot>>>() {
                        @Override
                        public Flowable<YxHttpResult<UserSnapshot>> apply(YxHttpResult<ActiveInfo> result) throws Exception {
                            // A zero code means the bind worked, and only then are the snapshot
                            // and config fetched.
                            if (result.getCode() == 0) {
                                return ActiveBindPhonePresenter.this.userTask.getUserSnapshot().compose(YxSchedulers.applySchedulers());
                            } else {
                                if (result.getCode() == 4044) {
                                    DialogUtil.showTip(view.getContext(), "手机号已被注册");
                                } else {
                                    result.showMessage(view.getContext());
                                }
                            }
                            // A failed bind returns an empty flow, so the chain completes with no
                            // item. onResult and finishPage never run, and doFinally still removes
                            // the progress message.
                            return Flowable.empty();
                        }
                    }).flatMap(new Function<YxHttpResult<UserSnapshot>, Flowable<YxHttpResult<SchoolConfig>>>() {
                        @Override
                        public Flowable<YxHttpResult<SchoolConfig>> apply(YxHttpResult<UserSnapshot> result) throws Exception {
                            // The snapshot reply is not inspected: the school config is requested
                            // for any snapshot item that arrives.
                            return ActiveBindPhonePresenter.this.userTask.getSchoolConfig().compose(YxSchedulers.applySchedulers());
                        }
                    })
                    .doFinally(() -> view.dismissProgress())
                    .subscribeWith(new YxSubscriber<YxHttpResult<SchoolConfig>>() {
                        @Override
                        public void onResult(YxHttpResult<SchoolConfig> result) {
                            // Reached only after the bind, snapshot and config requests have each
                            // emitted an item.
                            view.finishPage();
                        }
                    })
            );
        }
    }

    @Override
    public void sendCaptcha(String phone, String imageCode) {
        // Only the phone is validated. The image code is passed on as given, even when empty.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showTip(view.getContext(), "请输入11位手机号");
        } else if (!CommonUtils.isPhoneNumber(phone)) {
            DialogUtil.showTip(view.getContext(), "输入手机格式有误");

        } else {
            view.showProgressMessage(view.getContext().getString(com.allalix.hfs.R.string.progressloading));
            view.addDisposable(userTask.sendActiveCaptcha(phone, imageCode)
                    .doFinally(() -> view.dismissProgress())
                    .subscribeWith(new YxSubscriber<YxHttpResult<CaptchaData>>() {
                        @Override
                        public void onResult(YxHttpResult<CaptchaData> result) {
                            // On success an analytics event is logged, its name chosen by whether
                            // the app runs as the parent client, and the view is told the code
                            // went out.
                            if (result.isSuccess()) {

                                if (HfsApp.getInstance().isParentClient()) {
                                    UmengEvent.onEvent(view.getContext(), "uc_jz_jhzh_Byzm");
                                } else {
                                    UmengEvent.onEvent(view.getContext(), "uc_xs_jhzh_Byzm");
                                }

                                view.showCodeSent();
                            } else {
                                if (result.getCode() == 4044) {
                                    DialogUtil.showTip(view.getContext(), "手机号已被注册");
                                } else if (result.getCode() == 4048) {
                                    // an image captcha is required; the request is sent again once it is solved
                                    captchaHelper.showCaptcha(view.getContext(), phone, result, (captcha, sign) -> sendCaptcha(captcha, sign));
                                    // Returning here skips dismissDialog below, so the captcha
                                    // dialog stays open until a later reply.
                                    return;
                                } else {
                                    result.showMessage(view.getContext());
                                }
                            }
                            // Every reply except 4048 closes the captcha dialog, whether the code
                            // was sent or an error tip was shown.
                            captchaHelper.dismissDialog();
                        }
                    }));
        }
    }
}
