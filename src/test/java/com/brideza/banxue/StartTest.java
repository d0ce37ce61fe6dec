/*
 * Robolectric tests that drive the app the way a user would: first launch with the privacy dialog,
 * the guide pages, SMS, one-key and password sign-in, the main tabs and their web pages, the back
 * key, the ad splash, a partner launch with a token, push payloads, log-out and a session ended
 * from another device. Each test builds its own Phone, which opens screens, types, clicks and
 * reports the front activity. A Backend is started before each test and stopped after it. The test
 * reads SMS codes from it and sends raw requests to it. The private helpers at the end send
 * touches and key events and find fragments and views.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs4p.start.launcher.ParentTransActivity;
import com.allalix.push.TransActivity;
import com.allalix.user.set.activity.SettingActivity;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.guidepage.GuidePagerView;
import com.allalix.hfs.view.PrivacyDialog;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.user.CompanionUserTask;
import com.allalix.user.R;
import com.allalix.user.start.activity.CompanionLoginActivity;
import com.allalix.yxrequest.companionUser.entity.VCodeRespData;
import com.brideza.banxue.homepage.FXFragment;
import com.brideza.banxue.homepage.MainActivity;
import com.brideza.banxue.homepage.MineFragment;
import com.brideza.banxue.homepage.XdNewHomeFragment;
import com.brideza.banxue.homepage.NoVipMainActivity;
import com.brideza.banxue.start.launcher.ParentAdSplashActivity;
import com.brideza.banxue.start.launcher.ParentSplashActivity;
import com.brideza.banxue.start.launcher.SiChuanParentSplashActivity;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brideza.banxue.testing.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class StartTest {

    /**
     * Set in setUp and stopped in tearDown, so each test works against a backend started for it
     * alone.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstStartShowsSplashWithPrivacyDialog() {
        Phone phone = new Phone();
        phone.launch();
        assertTrue(HfsApp.getInstance() != null);
        assertEquals(ParentSplashActivity.class, phone.front().getClass());
        // Robolectric keeps the most recently shown dialog, so this is the dialog the splash
        // screen opened at launch.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        // The consent button's label must be among the texts on the current screen.
        assertTrue(Phone.texts(phone.screen()).contains("同意"));
    }

    @Test
    public void agreeingShowsTheFourPageGuide() {
        Phone phone = new Phone();
        phone.launch();
        phone.click("同意");
        // Agreeing is expected to switch on the common preference; the disagree test checks that
        // it stays off.
        assertTrue(HfsCommonPref.isCommonEnabled());
        // Child 0 of android.R.id.content is the view the activity set as its content, so the
        // guide must be that root view and not a nested one.
        View content = ((ViewGroup) phone.front().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof GuidePagerView);
        ViewPager pager = findPager(content);
        // The adapter count is the number of guide pages, four.
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void disagreeingGoesOnWithoutConsent() {
        Phone phone = new Phone();
        phone.launch();
        phone.click("不同意");
        assertTrue(!HfsCommonPref.isCommonEnabled());
        // This searches the whole decor view rather than the content child, so the test passes
        // wherever the guide sits in the hierarchy.
        assertTrue(Phone.first(phone.front().getWindow().getDecorView(), GuidePagerView.class) != null);
    }

    @Test
    public void guideLastPageOpensLoginAndSmsCodeSignsIn() throws Exception {
        Phone phone = new Phone();
        // passGuide returns the activity reached after the guide, which must be the companion
        // login screen.
        assertEquals(CompanionLoginActivity.class, phone.passGuide().getClass());
        phone.type(R.id.et_companion_phone, "13800000001");
        phone.click(R.id.tv_companion_get_code);
        // The code is read from the backend for this number instead of being fixed, because the
        // send-code answer itself carries none.
        phone.type(R.id.et_companion_code, backend.sms("13800000001"));
        phone.click(R.id.btn_companion_login);
        assertEquals(MainActivity.class, phone.front().getClass());
        assertTrue(HfsApp.isUserLogin());
    }

    @Test
    public void disagreeingThenTickingTheAgreementLetsTheSmsSignInThrough() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        phone.click("不同意");
        phone.finishGuide();
        phone.type(R.id.et_companion_phone, "13800000002");
        phone.click(R.id.tv_companion_get_code);
        phone.type(R.id.et_companion_code, backend.sms("13800000002"));
        phone.click(R.id.btn_companion_login);
        // Without consent the login is refused, and only the toast shows why.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // The agreement text gets a real touch through its window rather than a click call. settle
        // then lets the queued UI work run before login is pressed again.
        tap(phone.byText("我已阅读并同意"));
        phone.settle();
        phone.click(R.id.btn_companion_login);
        // This number lands on the non-member home, while 13800000001 lands on MainActivity in the
        // other tests.
        assertEquals(NoVipMainActivity.class, phone.front().getClass());
    }

    @Test
    public void sendCodeAnswerHoldsNoCode() {
        YxHttpResult<VCodeRespData> answer = new CompanionUserTask().getVCodeBlocking("13800000001");
        assertTrue(answer.isSuccess());
        // The request succeeds but its data holds an empty code, so a test can learn the code only
        // from the backend.
        assertTrue(TextUtils.isEmpty(answer.getData().getVcode()));
    }

    @Test
    public void loginScreenRejectsEmptyPhoneAndWrongCode() throws Exception {
        Phone phone = new Phone();
        phone.passGuide();
        phone.click(R.id.tv_companion_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.type(R.id.et_companion_phone, "13800000002");
        phone.click(R.id.tv_companion_get_code);
        // This picks a code that surely differs from the real one. If the real code is 000000, it
        // types 111111; otherwise it types 000000.
        phone.type(R.id.et_companion_code, "000000".equals(backend.sms("13800000002")) ? "111111" : "000000");
        phone.click(R.id.btn_companion_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(CompanionLoginActivity.class, phone.front().getClass());
    }

    @Test
    public void oneKeySignInWithTheCarrierNumber() {
        // The carrier number for one-key sign-in comes from this property. The finally block
        // clears it so later tests in the same JVM do not see it.
        System.setProperty("banxue.onekey.phone", "13800000002");
        try {
            Phone phone = new Phone();
            phone.passGuide();
            phone.click(R.id.tv_companion_one_tap);
            assertEquals(NoVipMainActivity.class, phone.front().getClass());
        } finally {
            System.clearProperty("banxue.onekey.phone");
        }
    }

    @Test
    public void nonMemberSignsInToTheBasicHome() throws Exception {
        Phone phone = new Phone();
        assertEquals(NoVipMainActivity.class, phone.signIn(backend, "13800000002").getClass());
    }
    @Test
    public void mainScreenTabsOpenTheirPagesWithTheBridge() throws Exception {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.signIn(backend, "13800000001");
        // first returns only visible fragments, so this proves the new home fragment is the tab on
        // show right after sign-in.
        assertTrue(first(main, XdNewHomeFragment.class) != null);
        phone.click(com.brideza.banxue.R.id.id_tab_bottom_room);
        WebView room = Phone.first(first(main, FXFragment.class).getView(), WebView.class);
        // The room tab loads the URL built for studyRoom/index/index and registers a
        // CommonJsInterface under the name HFS.
        assertEquals(Constants.buildMobileWebUrl("studyRoom/index/index"), shadowOf(room).getLastLoadedUrl());
        assertTrue(shadowOf(room).getJavascriptInterface("HFS") instanceof CommonJsInterface);
        phone.click(com.brideza.banxue.R.id.id_tab_bottom_my);
        WebView mine = Phone.first(first(main, MineFragment.class).getView(), WebView.class);
        assertEquals(Constants.getH5Url("pages/mine/index"), shadowOf(mine).getLastLoadedUrl());
        assertTrue(shadowOf(mine).getJavascriptInterface("HFS") instanceof CommonJsInterface);
        // Unlike the other tabs, the plan tab opens a separate WebViewActivity and passes its page
        // in the "url" extra.
        phone.click(com.brideza.banxue.R.id.id_tab_bottom_plan);
        assertEquals(WebViewActivity.class, phone.front().getClass());
        assertEquals(Constants.getH5Url("workplanPages/index/index"), phone.front().getIntent().getStringExtra("url"));
    }

    @Test
    public void backTwiceLeavesTheMainScreen() throws Exception {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.signIn(backend, "13800000001");
        // The first back press only shows the leave prompt and keeps the activity alive; the
        // second finishes it.
        pressBack(main);
        assertEquals("再按一次离开青禾课堂", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void adSplashGoesOnToMainWithoutAnAd() throws Exception {
        Phone phone = new Phone();
        Activity main = phone.signIn(backend, "13800000001");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ParentAdSplashActivity.class));
        // This advances the main looper clock by 7 seconds so the splash screen's delayed steps
        // run even though there is no ad to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        phone.settle();
        assertEquals(MainActivity.class, phone.front().getClass());
        // the ad closes over the running home screen; no second one is opened
        assertTrue(main == phone.front());
    }

    @Test
    public void partnerLaunchWithATokenSignsIn() {
        Phone phone = new Phone();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SiChuanParentSplashActivity.class)
                .putExtra("token", "partner-token-1001");
        // The partner splash reads the token extra and signs in without the login screen.
        phone.open(launch);
        assertEquals(MainActivity.class, phone.front().getClass());
        assertTrue(HfsApp.isUserLogin());
        // the header shows the member's grade from the login data
        assertEquals("初二", ((TextView) phone.front().findViewById(R.id.tvSelfInfo)).getText().toString());
    }

    @Test
    public void pushMessageOpensItsPage() throws Exception {
        Phone phone = new Phone();
        phone.signIn(backend, "13800000001");
        // The payload is mode 1 with a target URL and a title. It is expected to open
        // WebViewActivity with EXTRA_URL equal to the target.
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ParentTransActivity.class)
                .putExtra(TransActivity.KEY_PAYLOAD, "{\"mode\":1,\"target\":\"https://h5.example/act\",\"title\":\"活动\"}"));
        assertEquals(WebViewActivity.class, phone.front().getClass());
        assertEquals("https://h5.example/act", phone.front().getIntent().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void logOutBringsBackTheLoginScreen() throws Exception {
        Phone phone = new Phone();
        phone.signIn(backend, "13800000001");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        phone.click(R.id.btn_setting_logout);
        // After the logout button, the confirm button with this label must be pressed before the
        // session is dropped.
        phone.click("退出");
        assertEquals(CompanionLoginActivity.class, phone.front().getClass());
        assertTrue(!HfsApp.isUserLogin());
    }

    @Test
    public void sessionEndedElsewhereBringsBackTheLoginScreen() throws Exception {
        Phone phone = new Phone();
        // This resolves the route path through ARouter. completion fills in the destination class,
        // which the Intent below uses.
        Postcard login = ARouter.getInstance().build("/app/loginActivity");
        LogisticsCenter.completion(login);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), login.getDestination()));
        phone.type(R.id.et_login_account, "13800000001");
        phone.type(R.id.et_login_pwd, "parent123");
        // The agreement toggle must be set, or the password login does not go through.
        phone.click(R.id.agreementIv);
        phone.click(R.id.btn_login);
        assertEquals(MainActivity.class, phone.front().getClass());
        // the password is changed on another device, which ends this device's session
        String other = backend.send("POST", "/v2/users/sessions", "{\"loginName\":\"13800000001\",\"password\":\""
                + Base64.getEncoder().encodeToString("parent123".getBytes(StandardCharsets.UTF_8)) + "\"}", null);
        // The new password is sent Base64-encoded like the login's. The token field carries the
        // old password, and the session returned by the POST above is passed as the last argument.
        backend.send("PUT", "/v2/users/password", "{\"token\":\"parent123\",\"password\":\""
                + Base64.getEncoder().encodeToString("parent789".getBytes(StandardCharsets.UTF_8)) + "\"}", other);
        // A pull-to-refresh makes the app send a request with its now-ended session, which should
        // return it to the login screen.
        Phone.first(phone.front().getWindow().getDecorView(), SmartRefreshLayout.class).autoRefresh();
        phone.settle();
        assertEquals(CompanionLoginActivity.class, phone.front().getClass());
        assertTrue(!HfsApp.isUserLogin());
    }

    /** Touches the middle of a view as a finger would, through its window. */
    private static void tap(View v) {
        // Coordinates are taken in window space because the events are dispatched to the root
        // view. A view at (100, 200) sized 80x40 is touched at (140, 220).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms later at the same point make a single tap. The last argument is
        // the meta state, 0 for no modifier keys.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void pressBack(Activity activity) {
        // Both down and up are sent, as a real key press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * This returns the first fragment of the given type that is also visible, or null. Tabs that
     * are added but hidden are skipped.
     */
    private static <T extends Fragment> T first(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * This searches depth-first and returns the first ViewPager in pre-order, which may be the
     * given view itself. It returns null when the tree holds none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
