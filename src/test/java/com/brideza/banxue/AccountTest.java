/*
 * Runs the account flows end to end under AppRunner. Each test starts a Backend, drives the real
 * screens through Phone by view id or text, and checks the front activity, the toasts, and what
 * the backend answers to a fresh login. openLogin reaches the login screen by its ARouter path,
 * backendLogin confirms which passwords the server now accepts, and weChatAnswer builds the answer
 * intent for WXEntryActivity. The ONEKEY_PHONE system property is cleared around every test, so
 * only a test that sets it sees one-key login.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.user.R;
import com.allalix.user.UserTask;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.fdLogin.AuthActivity;
import com.allalix.user.fdLogin.AuthLoginActivity;
import com.allalix.user.pwd.activity.ActiveChangePwdActivity;
import com.allalix.user.pwd.activity.ChangePwdResetActivity;
import com.allalix.user.pwd.activity.ForgetPwdActivity;
import com.allalix.user.pwd.activity.ResetPwdActivity;
import com.allalix.user.start.activity.RegisterPwdSettingActivity;
import com.allalix.user.start.activity.UserRegisterActivity;
import com.allalix.user.start.activity.WeChatBindPhoneActivity;
import com.brideza.banxue.homepage.MainActivity;
import com.brideza.banxue.homepage.MineFragment;
import com.brideza.banxue.homepage.NoVipMainActivity;
import com.brideza.banxue.login.ParentLoginActivity;
import com.brideza.banxue.mine.activity.XdPersonalInfoActivity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;
import com.brideza.banxue.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account: password login, one-key and SMS registration, passwords, WeChat sign-in, partner authorisation. */
@RunWith(AppRunner.class)
public class AccountTest {

    /**
     * This system property names the number that one-key login reports. When it is absent, the
     * register button falls back to the SMS form, as
     * b4_registerWithSmsCodeThenLogInWithTheNewAccount shows.
     */
    private static final String ONEKEY_PHONE = "banxue.onekey.phone";

    private Backend backend;
    private final Phone phone = new Phone();

    @Before
    public void setUp() throws Exception {
        // Each test gets a new Backend, which tearDown stops.
        backend = Backend.start();
        System.clearProperty(ONEKEY_PHONE);
    }

    @After
    public void tearDown() {
        System.clearProperty(ONEKEY_PHONE);
        backend.stop();
    }

    /** Opens the login screen by its route, as ResetPwdActivity and the third-party launch do. */
    private Activity openLogin() {
        Postcard card = ARouter.getInstance().build("/app/loginActivity");
        // completion fills in the destination class registered for the path. The test therefore
        // opens whatever screen the app routes there, which is ParentLoginActivity in these tests.
        LogisticsCenter.completion(card);
        return phone.open(new Intent(RuntimeEnvironment.getApplication(), card.getDestination()));
    }

    private void type(int id, String text) {
        ((EditText) phone.front().findViewById(id)).setText(text);
    }

    /** Password inputs of CustomInputPwdView. */
    private void typePwd(int id, String text) {
        ((EditText) phone.front().findViewById(id).findViewById(R.id.etInput)).setText(text);
    }

    /**
     * Ticks the agreement box before tapping login. Without it the screen only shows a toast, as
     * b2_loginNeedsTheAgreementAndAnAccount checks.
     */
    private void login(String account, String password) {
        type(R.id.et_login_account, account);
        type(R.id.et_login_pwd, password);
        phone.click(R.id.agreementIv);
        phone.click(R.id.btn_login);
    }

    /** What the backend answers to a login with these credentials (code 0 = accepted). */
    private int backendLogin(String account, String password) {
        // A one-element array lets the lambda store the code, and Integer.MIN_VALUE marks that no
        // answer has arrived yet.
        int[] code = {Integer.MIN_VALUE};
        new UserTask().login(account, password).subscribe(r -> code[0] = r.getCode());
        // Up to 100 settle rounds wait for the answer. If none comes, MIN_VALUE is returned, which
        // fails any check for code 0.
        for (int i = 0; i < 100 && code[0] == Integer.MIN_VALUE; i++) {
            phone.settle();
        }
        return code[0];
    }

    private String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void b2_passwordLoginOpensMainAndRemembersTheAccount() {
        openLogin();
        login("13800000001", "parent123");
        assertEquals(MainActivity.class, phone.front().getClass());
        assertTrue(HfsApp.isUserLogin());
        // A successful login stores the account locally as the latest one.
        assertEquals("13800000001", AccountDaoImpl.INSTANCE.getLatestAccount().getAccount());
        // the next visit offers the remembered account
        openLogin();
        assertEquals("13800000001", ((EditText) phone.front().findViewById(R.id.et_login_account)).getText().toString());
    }

    @Test
    public void b2_loginNeedsTheAgreementAndAnAccount() {
        openLogin();
        type(R.id.et_login_account, "13800000001");
        type(R.id.et_login_pwd, "parent123");
        // The first tap has both fields filled but no agreement; the second has the agreement but
        // an empty account. Each check is therefore seen on its own, and the screen never leaves
        // login.
        phone.click(R.id.btn_login);
        assertEquals("请先勾选协议", latestToast());
        type(R.id.et_login_account, "");
        phone.click(R.id.agreementIv);
        phone.click(R.id.btn_login);
        assertEquals("请输入账号", latestToast());
        assertEquals(ParentLoginActivity.class, phone.front().getClass());
    }

    @Test
    public void b2_wrongPasswordGivesTheServersMessage() {
        openLogin();
        login("13800000001", "wrong-pass");
        // The toast text comes from the backend's reply to the wrong password, and the user stays
        // signed out.
        assertEquals("账号或密码错误", latestToast());
        assertFalse(HfsApp.isUserLogin());
    }

    @Test
    public void b3_oneKeyRegistrationSetsAPasswordThenGoesToBindAChild() {
        // Turns on one-key login for this number before the login screen opens.
        System.setProperty(ONEKEY_PHONE, "13900000077");
        openLogin();
        phone.click(R.id.btn_register);
        // the privacy terms come first
        phone.click("同意");
        assertEquals(RegisterPwdSettingActivity.class, phone.front().getClass());
        // six characters: the page refuses them with its message
        typePwd(R.id.pwd1, "ab12cd");
        typePwd(R.id.pwd2, "ab12cd");
        phone.click(R.id.btnCommit);
        // The refusal is found among the texts on the screen. With a nine-character password, the
        // commit goes through to binding a child.
        assertTrue(Phone.texts(phone.screen()).contains("密码需由8-20位字母、数字、符号组成"));
        typePwd(R.id.pwd1, "newpass77");
        typePwd(R.id.pwd2, "newpass77");
        phone.click(R.id.btnCommit);
        assertEquals(NewBindStudentActivity.class, phone.front().getClass());
        // A fresh login through UserTask shows that the server stored the chosen password for the
        // one-key number.
        assertEquals(0, backendLogin("13900000077", "newpass77"));
    }

    @Test
    public void b4_registerWithSmsCodeThenLogInWithTheNewAccount() throws Exception {
        // Consent is recorded in advance, so no privacy dialog stands in front of the register
        // button.
        CommonSPCache.setPrivacyAgreed(true);
        openLogin();
        // no one-key login on this device: the register button falls back to the SMS form
        phone.click(R.id.btn_register);
        assertEquals(UserRegisterActivity.class, phone.front().getClass());
        assertEquals("我已阅读并同意《用户协议》、《用户许可协议》及《儿童隐私政策》",
                ((TextView) phone.front().findViewById(R.id.tvAgreement)).getText().toString());
        type(R.id.et_phone_number, "13900000088");
        phone.click(R.id.btn_get_verifycode);
        // backend.sms returns the code the backend issued to that number, so the test types the
        // real code.
        type(R.id.et_verifucode, backend.sms("13900000088"));
        type(R.id.et_pwd, "regpass88");
        type(R.id.et_twice_pwd, "regpass88");
        phone.click(R.id.agreementIv);
        phone.click(R.id.btn_next);
        assertEquals(NewBindStudentActivity.class, phone.front().getClass());
        assertEquals(0, backendLogin("13900000088", "regpass88"));
    }

    @Test
    public void b4_registeredPhoneIsOfferedTheLogin() {
        phone.open(new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class));
        // This number already exists in the backend, since the b5 tests log in with it, so asking
        // for a code is refused on screen.
        type(R.id.et_phone_number, "13800000002");
        phone.click(R.id.btn_get_verifycode);
        assertTrue(Phone.texts(phone.screen()).contains("手机号已被注册"));
    }

    @Test
    public void b5_forgotPasswordResetsItWithTheSmsCode() throws Exception {
        openLogin();
        phone.click(R.id.tv_login_forget_pwd);
        assertEquals(ForgetPwdActivity.class, phone.front().getClass());
        type(R.id.et_phone_number, "13800000002");
        phone.click(R.id.btn_get_verifycode);
        type(R.id.et_verifucode, backend.sms("13800000002"));
        phone.click(R.id.btn_next);
        assertEquals(ResetPwdActivity.class, phone.front().getClass());
        type(R.id.et_pwd, "reset2026");
        type(R.id.et_pwd_again, "reset2026");
        phone.click(R.id.btn_confirm);
        assertEquals("重置密码成功，请用新密码登录！", latestToast());
        assertEquals(ParentLoginActivity.class, phone.front().getClass());
        assertEquals(0, backendLogin("13800000002", "reset2026"));
        // parent456 is the password this account logs in with in b5_changePasswordChecksTheOldOne,
        // so its rejection shows the reset replaced it.
        assertTrue(backendLogin("13800000002", "parent456") != 0);
    }

    @Test
    public void b5_resetNeedsTwoEqualPasswords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class);
        phone.open(intent);
        type(R.id.et_pwd, "reset2026");
        type(R.id.et_pwd_again, "reset2027");
        phone.click(R.id.btn_confirm);
        assertTrue(Phone.texts(phone.screen()).contains("两次输入不一致"));
    }

    @Test
    public void b5_changePasswordChecksTheOldOne() {
        openLogin();
        login("13800000002", "parent456");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChangePwdResetActivity.class));
        // The phone number is typed as the old password, which the server rejects. The
        // new-password fields keep their text for the second try with the right old password.
        type(R.id.origin_pwd, "13800000002");
        type(R.id.et_pwd, "changed456");
        type(R.id.et_pwd_again, "changed456");
        phone.click(R.id.btn_confirm);
        assertEquals("原密码错误", latestToast());
        type(R.id.origin_pwd, "parent456");
        phone.click(R.id.btn_confirm);
        assertEquals("修改密码成功，请用新密码登录！", latestToast());
        assertEquals(0, backendLogin("13800000002", "changed456"));
    }

    @Test
    public void b5_activationSetsTheFirstPasswordAndOpensMain() throws Exception {
        // an account made by the SMS sign-in has no password yet
        phone.signIn(backend, "13900000055");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveChangePwdActivity.class);
        // The extra tells the activation page which account gets its first password.
        intent.putExtra(ActiveChangePwdActivity.PHONE_NUMBER_KEY, "13900000055");
        phone.open(intent);
        type(R.id.et_pwd, "active2026");
        type(R.id.et_pwd_again, "active2026");
        phone.click(R.id.btn_confirm);
        assertEquals(MainActivity.class, phone.front().getClass());
        assertEquals(0, backendLogin("13900000055", "active2026"));
    }

    /** WeChat's answer to the app's sign-in request, as the WeChat app delivers it to WXEntryActivity. */
    private Intent weChatAnswer(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the success code, the only one for which WXEntryActivity.onResp passes the
        // auth code on. code and state are what onResp forwards and routes by.
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        // The response writes itself into the bundle with toBundle. The message extras added
        // beside it carry the sender details that the SDK's handleIntent reads before it calls
        // onResp.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdk = 0x27000D00;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void b6_weChatSignInBindsAPhoneAndSetsAPassword() throws Exception {
        openLogin();
        // A first sign-in with this openid leads to binding a phone. After binding, the same
        // openid goes straight to the home screen.
        phone.open(weChatAnswer("wx-openid-5001", "wechat_login"));
        assertEquals(WeChatBindPhoneActivity.class, phone.front().getClass());
        // a non-member binds their phone: the basic home, as on every later sign-in
        type(R.id.et_wx_bind_phone, "13800000002");
        phone.click(R.id.tv_wx_bind_get_code);
        type(R.id.et_wx_bind_code, backend.sms("13800000002"));
        phone.click(R.id.btn_wx_bind_commit);
        type(R.id.et_wx_bind_pwd, "wxpass666");
        phone.click(R.id.btn_wx_bind_set_pwd);
        assertEquals(NoVipMainActivity.class, phone.front().getClass());
        // The stored user id is the one the backend holds for this account.
        assertEquals("5f1a2b3c4d5e6f7a8b9c0d2f", HfsCommonPref.getUserId());
        assertEquals(0, backendLogin("13800000002", "wxpass666"));
        // the WeChat account now signs in directly
        openLogin();
        phone.open(weChatAnswer("wx-openid-5001", "wechat_login"));
        assertEquals(NoVipMainActivity.class, phone.front().getClass());
    }

    @Test
    public void b6_weChatButtonNeedsTheWeChatApp() {
        openLogin();
        // The test device has no WeChat client, so the button stops at this toast.
        phone.click(R.id.wechat_login_btn);
        assertEquals("请确认安装并打开微信客户端", latestToast());
    }

    @Test
    public void c4_personalInfoListsTheBackendsAvatarsAndSavesThePickedOne() throws Exception {
        MainActivity main = (MainActivity) phone.signIn(backend, "13800000001");
        // The bottom tab shows MineFragment, and the loop keeps the last MineFragment among the
        // fragments.
        phone.click(com.brideza.banxue.R.id.id_tab_bottom_my);
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? (MineFragment) f : mine;
        }
        WebView page = Phone.first(mine.getView(), WebView.class);
        ((CommonJsInterface) shadowOf(page).getJavascriptInterface("HFS")).personalInfo("");
        phone.settle();
        assertEquals(XdPersonalInfoActivity.class, phone.front().getClass());
        ViewGroup avatars = phone.front().findViewById(com.brideza.banxue.R.id.llPersonalAvatars);
        // The backend offers four avatars, and the second one (index 1) is picked and saved.
        assertEquals(4, avatars.getChildCount());
        avatars.getChildAt(1).performClick();
        phone.click(com.brideza.banxue.R.id.tvPersonalSave);
        // The backend's _children endpoint reports the stored profile, whose avatar must now be
        // a2, the second of the four.
        try (Scanner in = new Scanner(new URL(backend.url + "/_children?phone=13800000001").openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("\"avatar\": \"https://img.example/avatars/a2.png\""));
        }
    }

    /**
     * Registers a package with the tutoring app's package name and the given version code in the
     * shadow package manager. The b7 tests use 136, which passes the version check, and 120, which
     * is asked to update.
     */
    private void installTutoringApp(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.aifudao";
        info.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Hears each activity created. */
    private static final class ActivityCreated implements android.app.Application.ActivityLifecycleCallbacks {
        private final java.util.function.Consumer<Activity> onCreated;

        ActivityCreated(java.util.function.Consumer<Activity> onCreated) {
            this.onCreated = onCreated;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { onCreated.accept(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    @Test
    public void b7_partnerAuthorisationLogsInAndHandsOverTheToken() throws Exception {
        installTutoringApp(136);
        // the partner app starts the authorisation page from its own process
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), AuthActivity.class), 0).exported);
        // A one-element array lets the listener's lambda hand the created AuthActivity back to the
        // test.
        Activity[] opened = new Activity[1];
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityCreated(a -> {
            if (a instanceof AuthActivity) {
                opened[0] = a;
            }
        }));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class));
        Activity auth = opened[0];
        // not signed in: the authorisation page asks for the account first
        assertEquals(AuthLoginActivity.class, phone.front().getClass());
        type(R.id.et_login_account, "13800000001");
        type(R.id.et_login_pwd, "parent123");
        phone.click(R.id.btn_login);
        // Robolectric does not return activity results by itself, so the test delivers RESULT_OK
        // from AuthLoginActivity to the waiting AuthActivity.
        shadowOf(auth).receiveResult(new Intent(auth, AuthLoginActivity.class), Activity.RESULT_OK, null);
        phone.settle();
        // After the result arrives, the page shows the signed-in account's name.
        assertFalse(((android.widget.TextView) auth.findViewById(R.id.name_tv)).getText().toString().isEmpty());
        phone.click(R.id.loginTv);
        // Tapping loginTv finishes AuthActivity and hands the partner app a result carrying a
        // non-empty token extra.
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertFalse(shadowOf(auth).getResultIntent().getStringExtra("token").isEmpty());
    }

    @Test
    public void b7_oldTutoringAppIsAskedToUpdate() {
        installTutoringApp(120);
        openLogin();
        // The user signs in first, so AuthActivity shows its confirm button directly and the
        // version check is what stops it.
        login("13800000001", "parent123");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class));
        phone.click(R.id.loginTv);
        assertEquals("请更新辅导版本后再来尝试～", latestToast());
    }
}
