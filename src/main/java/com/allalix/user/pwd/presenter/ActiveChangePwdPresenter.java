/*
 * Checks a new password and its repeat locally, then sends it to the server through UserTask and
 * reports the result to the view. The format check comes first, so a malformed password is
 * reported even when the two entries differ. A successful response also overwrites the locally
 * stored password before the view hears of it.
 */
package com.allalix.user.pwd.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.user.UserTask;
import com.allalix.utils.CommonUtils;

public class ActiveChangePwdPresenter implements ActiveChangePwdContract.Presenter {

    private ActiveChangePwdContract.View view;

    public ActiveChangePwdPresenter(ActiveChangePwdContract.View view) {
        this.view = view;
    }

    @Override
    public void changePwd(String phone, String newPwd, String repeatPwd) {
        if (!CommonUtils.isValidPassword(newPwd)) {
            DialogUtil.showMessageDialog(view.getContext(), "密码需由8-20位字母、数字、符号组成");
            return;
        }

        if (!TextUtils.equals(newPwd, repeatPwd)) {
            DialogUtil.showMessageDialog(view.getContext(), "两次输入不一致");
            return;
        }
        view.showLoading();
        view.addDisposable(new UserTask().setPassword(phone, newPwd)
                .map(yxHttpResult -> {
                    // Keep the locally stored password in sync after a successful change
                    if (yxHttpResult.isSuccess()) {
                        String account = HfsCommonPref.getAccount();
                        // The row is found by the account saved in preferences, not by the phone
                        // argument, and this update runs inside the stream before onResult is
                        // called.
                        AccountDaoImpl.INSTANCE.updatePassword(account, newPwd);
                    }
                    return yxHttpResult;
                })
                .compose(YxSchedulers.applySchedulers())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult>() {

                    @Override
                    public void onResult(YxHttpResult yxHttpResult) {
                        if (yxHttpResult.isSuccess()) {
                            view.onChangePwdSuccess();
                        } else {
                            // On a server-side failure the result shows its own message.
                            yxHttpResult.showMessage(view.getContext());
                        }
                    }
                }));
    }
}
