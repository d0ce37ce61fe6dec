/*
 * Sets a new password in one of two ways: with an SMS code and a repeated entry, or with a token
 * from an earlier verification step. Both check the password format locally first, send the view
 * the same success callback, and otherwise show the result's message.
 */
package com.allalix.user.pwd.presenter;

import android.text.TextUtils;

import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.UserTask;
import com.allalix.utils.CommonUtils;

public class ResetPwdPresenter implements ResetPwdContract.Presenter {

    private ResetPwdContract.View view;

    private UserTask userTask;

    public ResetPwdPresenter(ResetPwdContract.View view) {
        this.view = view;
        userTask = new UserTask();
    }

    @Override
    public void resetPwd(String phone, String code, String newPwd, String repeatPwd) {
        // The format check runs before the match check, so a malformed password is reported even
        // when the two entries differ.
        if (!CommonUtils.isValidPassword(newPwd)) {
            DialogUtil.showMessageDialog(view.getContext(), "密码需由8-20位字母、数字、符号组成");
            return;
        }

        if (!TextUtils.equals(newPwd, repeatPwd)) {
            DialogUtil.showMessageDialog(view.getContext(), "两次输入不一致");
            return;
        }
        // The confirm event is logged only after both local checks pass.
        UmengEvent.onEvent(view.getContext(), "uc_wjmm_czmm_Bqr");
        view.showLoading();
        // The server request carries only the code and the new password.
        view.addDisposable(userTask
                .resetPassword(code, newPwd)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {

                    @Override
                    public void onResult(YxHttpResult yxHttpResult) {
                        if (yxHttpResult.isSuccess()) {
                            view.onResetSuccess();
                        } else {
                            yxHttpResult.showMessage(view.getContext());
                        }
                    }
                })
        );
    }

    @Override
    public void setPwdByToken(String token, String newPwd) {
        // Unlike resetPwd there is no repeat entry to compare, so only the format is checked.
        if (!CommonUtils.isValidPassword(newPwd)) {
            DialogUtil.showMessageDialog(view.getContext(), "密码需由8-20位字母、数字、符号组成");
            return;
        }

        view.showLoading();
        // The token goes through the same UserTask.setPassword call that ActiveChangePwdPresenter
        // makes with a phone.
        view.addDisposable(userTask
                .setPassword(token, newPwd)
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {

                    @Override
                    public void onResult(YxHttpResult yxHttpResult) {
                        if (yxHttpResult.isSuccess()) {
                            view.onResetSuccess();
                        } else {
                            yxHttpResult.showMessage(view.getContext());
                        }
                    }
                })
        );
    }
}
