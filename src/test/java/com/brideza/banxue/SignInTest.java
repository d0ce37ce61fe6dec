/*
 * Checks where the app ends up after a sign-in made through its real screens, using a Backend
 * started for each test. setUp starts the Backend and tearDown stops it, so every test talks to
 * its own server. A single Phone per test instance opens activities, types, clicks and settles the
 * main thread. route resolves an ARouter path to an activity and opens it, and b64 builds the
 * Base64 passwords that the session and password requests carry.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.push.TransActivity;
import com.allalix.user.R;
import com.allalix.user.start.activity.CompanionLoginActivity;
import com.brideza.banxue.homepage.NoVipMainActivity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** What the app knows after a sign-in through its screens: member, child, home page, session end, push. */
@RunWith(AppRunner.class)
public class SignInTest {

    private Backend backend;
    private final Phone phone = new Phone();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * LogisticsCenter.completion fills the postcard's destination class from ARouter's route
     * table. The activity is then started by class through phone.open rather than through
     * ARouter's navigation, so the Activity returned is the one that was opened.
     */
    private Activity route(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        return phone.open(new Intent(RuntimeEnvironment.getApplication(), card.getDestination()));
    }

    /**
     * Encodes the UTF-8 bytes of the text. For example, "parent123" becomes the Base64 form that
     * the password fields of the backend requests carry.
     */
    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    // After an SMS sign-in the member centre shows the member's child and the end of the membership.
    @Test
    public void memberCentreShowsTheChildAndTheEndDate() throws Exception {
        phone.signIn(backend, "13800000001");
        route("/app/memberCenter");
        // The texts are joined with "|" so that a failed assertion prints every text on the screen
        // as its message.
        String text = String.join("|", Phone.texts(phone.front().getWindow().getDecorView()));
        assertTrue(text, text.contains("李小明"));
        assertTrue(text, text.contains("2027-09-01到期"));
    }

    // A password sign-in of a non-member opens the basic home.
    @Test
    public void nonMemberPasswordSignInLandsOnTheBasicHome() {
        route("/app/loginActivity");
        phone.type(R.id.et_login_account, "13800000002");
        phone.type(R.id.et_login_pwd, "parent456");
        phone.click(R.id.agreementIv);
        phone.click(R.id.btn_login);
        assertEquals(NoVipMainActivity.class, phone.front().getClass());
    }

    // When the session of an SMS sign-in ends (3001), the user lands on the login screen.
    @Test
    public void endedSessionOfAnSmsSignInLeadsToTheLoginScreen() throws Exception {
        phone.signIn(backend, "13800000001");
        // Opens a second session for the same account with the old password. The value returned is
        // passed as the last argument of the next send, so the password change is made under that
        // other session.
        String other = backend.send("POST", "/v2/users/sessions", "{\"loginName\":\"13800000001\",\"password\":\""
                + b64("parent123") + "\"}", null);
        backend.send("PUT", "/v2/users/password", "{\"token\":\"parent123\",\"password\":\"" + b64("parent789") + "\"}", other);
        // Pulling to refresh makes the app send a request that meets the ended session. settle
        // lets the answer and the move to the login screen run before the check.
        Phone.first(phone.front().getWindow().getDecorView(), SmartRefreshLayout.class).autoRefresh();
        phone.settle();
        assertEquals(CompanionLoginActivity.class, phone.front().getClass());
    }

    // A push tapped while the app is not running starts it, and the home opens the push's page.
    @Test
    public void pushThatStartsTheAppOpensItsPage() throws Exception {
        phone.signIn(backend, "13800000001");
        // getTopActivity is read again after each finish, so the loop ends only when no screen is
        // left. The push therefore arrives at an app with no activity open.
        for (Activity a = BaseActivity.getTopActivity(); a != null; a = BaseActivity.getTopActivity()) {
            a.finish();
        }
        phone.open(new Intent(RuntimeEnvironment.getApplication(), TransActivity.class)
                .putExtra(TransActivity.KEY_PAYLOAD, "{\"mode\":1,\"target\":\"https://h5.example/act\",\"title\":\"活动\"}"));
        assertEquals(WebViewActivity.class, phone.front().getClass());
        assertEquals("https://h5.example/act", phone.front().getIntent().getStringExtra(WebViewActivity.EXTRA_URL));
    }
}
