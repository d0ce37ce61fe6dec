/*
 * Drives the login screen: it validates input, calls the user requests, and maps each server
 * result code to one view callback. Every successful path goes through onLoggedIn, whether it is a
 * password login, a one-key check of a known number, or WeChat with a bound account. onLoggedIn
 * stores the account and login info and resets the DAO session, then either asks for a password
 * change or loads the user snapshot followed by the login data before reporting success. Each
 * request shows progress, dismisses it in doFinally, and hands its disposable to the view's
 * addDisposable.
 */
package com.allalix.user.start.presenter;

import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.hfs.start.SplashTask;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.CompanionUserTask;
import com.allalix.user.UserTask;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ConfigUtils;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;
import com.allalix.yxrequest.enums.LoginType;
import com.allalix.yxrequest.users.entity.CheckPhoneResult;
import com.allalix.yxrequest.users.entity.LoginInfo;

/**
 * Phone/account + password login with remembered accounts, and the one-key registration that starts
 * with a carrier (JVerification) token.
 */
public class LoginPresenter implements LoginContract.Presenter {

    /** The account must activate its phone first. */
    public static final int CODE_NEED_VERIFY = 4042;
    /** The school of this account does not allow the app. */
    public static final int CODE_SCHOOL_NOT_ALLOWED = 4043;

    private final LoginContract.View view;
    private final UserTask userTask;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        this.userTask = new UserTask();
    }

    @Override
    public void loadAccounts() {
        view.showAccounts(AccountDaoImpl.INSTANCE.getAllAccounts());
    }

    @Override
    public void login(String account, String password) {
        // An empty account or password stops with a toast before any progress or request, so
        // nothing needs dismissing.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(view.getContext(), "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(view.getContext(), "请输入密码");
            return;
        }
        view.showProgress();
        view.addDisposable(userTask.login(account, password)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<LoginInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<LoginInfo> result) {
                        int code = result.getCode();
                        // Codes 0, 10 and 11 all count as a login, but only with data; a success
                        // code with null data falls through every branch to showMessage.
                        if ((code == 0 || code == 10 || code == 11) && result.getData() != null) {
                            // The typed account and password are what get remembered, not the
                            // login name the server returns.
                            onLoggedIn(account, password, LoginType.HFS.getValue(), result.getData());
                        } else if (code == CODE_NEED_VERIFY) {
                            view.onNeedVerifyCode();
                        } else if (code == CODE_SCHOOL_NOT_ALLOWED) {
                            view.onSchoolNotAllowed();
                        } else {
                            result.showMessage(view.getContext());
                        }
                    }
                }));
    }

    @Override
    public void login(String account, String token, String password) {
        // Any non-null account or password means a normal login, so this overload falls back to
        // the two-argument one and ignores the token. Only both null starts the one-key path.
        if (account != null || password != null) {
            login(account, password);
            return;
        }
        // one-key registration: the carrier token gives the phone number and a ticket
        view.showProgress();
        view.addDisposable(userTask.checkPhoneByJgToken(token)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<CheckPhoneResult>>() {
                    @Override
                    public void onResult(YxHttpResult<CheckPhoneResult> result) {
                        CheckPhoneResult data = result.getData();
                        if (!result.isSuccess() || data == null) {
                            result.showMessage(view.getContext());
                            return;
                        }
                        // Both a user id and a cookie mean the number already has an account; if
                        // either is missing, registration goes on with the ticket.
                        if (!TextUtils.isEmpty(data.getUserId()) && !TextUtils.isEmpty(data.getCookie())) {
                            // the number already has an account: that is a login
                            LoginInfo info = new LoginInfo();
                            info.setUserId(data.getUserId());
                            info.setPhone(data.getPhone());
                            info.setCookie(data.getCookie());
                            info.setRoleType(data.getRoleType());
                            info.setStudentId(data.getStudentId());
                            info.setLoginName(data.getPhone());
                            // The phone serves as both account and login name, and the remembered
                            // password is empty because the user typed none.
                            onLoggedIn(data.getPhone(), "", LoginType.HFS.getValue(), info);
                        } else {
                            view.onTicketReceived(data.getPhone(), data.getTicket());
                        }
                    }
                }));
    }

    @Override
    public void loginByWechat(String code) {
        // The WeChat code is traded for an account; one without a bound phone must bind one first.
        view.showProgress();
        view.addDisposable(userTask.loginByWechat(code)
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<LoginInfo>>() {
                    @Override
                    public void onResult(YxHttpResult<LoginInfo> result) {
                        LoginInfo data = result.getData();
                        // Three outcomes. A user id means a finished login. Success with data but
                        // no user id means the WeChat account has no phone, and the data goes to
                        // the bind screen. Anything else switches the page back to password mode
                        // and shows the server message.
                        if (result.isSuccess() && data != null && !TextUtils.isEmpty(data.getUserId())) {
                            onLoggedIn(data.getLoginName(), "", LoginType.WECHAT.getValue(), data);
                        } else if (result.isSuccess() && data != null) {
                            view.onNeedBindPhone(data);
                        } else {
                            view.setPasswordLoginMode(true);
                            result.showMessage(view.getContext());
                        }
                    }
                }));
    }

    /**
     * The remembered account is saved with the current time, the login type and the user id, then
     * the login info, and then the DAO session is reset, all before any further request.
     */
    private void onLoggedIn(String account, String password, int loginType, LoginInfo info) {
        AccountDb accountDb = new AccountDb(account, password, System.currentTimeMillis(), true, loginType, null,
                info.getUserId());
        AccountDaoImpl.INSTANCE.saveAccount(accountDb);
        HfsCommonPref.saveLoginInfo(info);
        HfsApp.resetDaoSession();
        // A required password change stops here: no snapshot is fetched and onLoginSuccess is not
        // called; the view takes over through onUpdatePasswordCheck.
        if (info.isNeedUpdatePassword()) {
            view.onUpdatePasswordCheck(true);
            return;
        }
        // the user snapshot (membership, bound child) and the login data (home page, profile) come first
        view.showProgress();
        // Navigation uses this activity as its context, then the bind screen is closed so Back
        // does not return to it.
        view.addDisposable(new SplashTask().fetchUserSnapshot()
                .flatMap(r -> new CompanionUserTask().getLoginData())
                .doFinally(() -> view.dismissProgress())
                .subscribeWith(new YxSubscriber<YxHttpResult<LoginRespData>>() {
                    @Override
                    public void onResult(YxHttpResult<LoginRespData> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            HfsCommonPref.saveLoginResp(result.getData());
                        }
                        // Success is reported whenever onResult runs, even if no login data came
                        // back.
                        view.onLoginSuccess();
                    }
                }));
    }

    @Override
    public void deleteAccount(AccountDb account) {
        if (account == null) {
            return;
        }
        // The stored record is removed by its user id, not by account name, and the view gets back
        // the same object it passed in.
        AccountDaoImpl.INSTANCE.deleteByUserId(account.getUserId());
        view.onAccountDeleted(account);
    }

    @Override
    public void setNotifyEnabled(boolean isRelease) {
        // debug switch of the login page: release host on/off
        ConfigUtils.setHostRelease(isRelease);
    }
}
