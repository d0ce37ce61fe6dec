/*
 * Declares the view callbacks and presenter calls of the login screen. The presenter drives each
 * outcome through one callback (login done, phone activation, phone binding, blocked school,
 * one-key ticket, password change) without touching views itself.
 */
package com.allalix.user.start.presenter;

import com.allalix.hfs.base.BaseView;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.yxrequest.users.entity.LoginInfo;

import java.util.List;

/**
 * Contract of the phone + password login (and the one-key registration that starts from it).
 */
public interface LoginContract {

    interface View extends BaseView {

        /** Remembered accounts, most recent first. */
        void showAccounts(List<AccountDb> list);

        void onLoginSuccess();

        /** The account must activate its phone before it may log in. */
        void onNeedVerifyCode();

        void setPasswordLoginMode(boolean isPassword);

        /** WeChat account without a bound phone. */
        void onNeedBindPhone(LoginInfo loginInfo);

        void onSchoolNotAllowed();

        void onAccountDeleted(AccountDb account);

        /** One-key registration: the carrier checked the number; phone and ticket go on to the password page. */
        void onTicketReceived(String phone, String ticket);

        /** The server asks the user to change the password after this login. */
        void onUpdatePasswordCheck(boolean isUpdate);
    }

    interface Presenter {

        void loadAccounts();

        /**
         * Both fields must be filled before the server is called.
         */
        void login(String account, String password);

        /** account + password login, or (account and password null) one-key registration with the carrier token. */
        void login(String account, String token, String password);

        void loginByWechat(String code);

        /**
         * In LoginPresenter a null account is ignored; otherwise the stored record is removed and
         * onAccountDeleted follows.
         */
        void deleteAccount(AccountDb account);

        /**
         * True selects the release host.
         */
        void setNotifyEnabled(boolean isRelease);
    }
}
