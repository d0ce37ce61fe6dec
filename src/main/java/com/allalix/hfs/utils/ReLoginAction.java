/*
 * Signs the stored account in again without user input. autoReLogin reads the saved AccountDb and
 * calls performLogin only for password-based HFS accounts. performLogin sends the credentials
 * synchronously, stores the new session on success and otherwise sends the user to the login
 * screen. Other account kinds return false, and WECHAT accounts are also redirected to login.
 */
package com.allalix.hfs.utils;

import android.text.TextUtils;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.enums.LoginType;
import com.allalix.yxrequest.users.UsersService;
import com.allalix.yxrequest.users.entity.LoginInfo;
import com.allalix.yxrequest.users.request.LoginReq;

import java.io.IOException;

import retrofit2.Call;

public class ReLoginAction {

    private UsersService usersService;

    public ReLoginAction() {
        usersService = ServiceCreator.create(UsersService.class);
    }

    /**
     * Blocks the calling thread on execute(), so it must not run on the main thread. The client
     * value is 1 for the student client and 2 otherwise. An IOException leaves entity null, which
     * counts as failure.
     */
    private boolean performLogin(String accountName, String password) {
        int client = HfsApp.getInstance().isStudentClient() ? 1 : 2;
        LoginReq loginReq = new LoginReq(accountName, password, client);
        Call<YxHttpResult<LoginInfo>> loginCall = usersService.loginCall(loginReq);
        YxHttpResult<LoginInfo> entity = null;
        try {
            entity = loginCall.execute().body();
        } catch (IOException e) {
        }
        // Codes 0, 10 and 11 all count as success. Any other code, or a null body, opens the login
        // screen and returns false.
        if (entity != null
                && (entity.getCode() == 0 || entity.getCode() == 10 || entity.getCode() == 11)) {
            LoginInfo loginInfo = entity.getData();
            // The account is saved with the current time, the login flag set and the HFS type
            // before the session info is written to preferences.
            AccountDb accountDb = new AccountDb(accountName, password, System.currentTimeMillis(), true, LoginType.HFS.getValue(), null, loginInfo.getUserId());
            AccountDaoImpl.INSTANCE.saveAccount(accountDb);
            HfsCommonPref.saveLoginInfo(loginInfo);
            return true;
        } else {
            HfsApp.getInstance().getIntentHelp().toLogin(HfsApp.getInstance(), true);
            return false;
        }
    }

    public static boolean autoReLogin() {
        AccountDb logging = HfsCommonPref.getAccountDb();
        // A missing account or a B_PORT account returns false without redirecting.
        if (logging == null || logging.getLoginType() == LoginType.B_PORT.getValue()) {
            return false;
        }
        Integer loginType = logging.getLoginType();
        // A null login type is handled like HFS and falls through to the password check.
        if (loginType != null && loginType != LoginType.HFS.getValue()) {
            if (loginType == LoginType.WECHAT.getValue()) {
                HfsApp.getInstance().getIntentHelp().toLogin(HfsApp.getInstance(), true);
            }
            return false;
        }
        String accountName = logging.getAccount();
        String password = logging.getPassword();
        if (!logging.isLogin() || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(password)) {
            // an account signed in with an SMS code or one tap keeps no password to sign in again with
            HfsApp.getInstance().getIntentHelp().toLogin(HfsApp.getInstance(), true);
            return false;
        }
        return new ReLoginAction().performLogin(accountName, password);
    }

}
