/*
 * Drives the app's membership, payment, study-coin, wallet, ticket, review and upgrade screens
 * under the Robolectric runner against a local backend, then checks both what the screens show and
 * what the backend stored. Each test starts its own Backend in setUp, and tearDown stops it after
 * clearing any forced payment outcome. Tests sign in through Phone, open screens by ARouter path
 * or by class, tap visible views by id and poll with waitFor, because network replies arrive on
 * other threads. Backend state is read back over HTTP through stored, and orderCount and lastOrder
 * build on it.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.api.PayIml;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.user.R;
import com.allalix.user.exchange.activity.CreditConsumeActivity;
import com.allalix.user.member.activity.MemberWriteActivity;
import com.allalix.user.member.activity.MoneyCalculatorActivity;
import com.allalix.user.member.activity.PrivilegeListActivity;
import com.allalix.user.member.activity.UseReviewActivity;
import com.allalix.user.mine.activity.MemberUpgradeActivity;
import com.allalix.user.mine.activity.PurchaseRecordActivity;
import com.allalix.user.mine.activity.WalletActivity;
import com.allalix.user.recharge.activity.PayFailedActivity;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;
import com.brideza.banxue.mine.membercenter.MemberCenterActivity;
import com.brideza.banxue.mine.membercenter.RaisePlanActivity;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brideza.banxue.testing.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Membership, payment and wallet: member centre, buying, study coins, H5 pay, wallet, cards, virtual goods, reviews, upgrade, orders. */
@RunWith(AppRunner.class)
public class MemberTest {

    /**
     * Account that signs in as a member; a cancelled purchase must leave its stored membership end
     * at 2027-09-01.
     */
    private static final String MEMBER = "13800000001";
    /**
     * Account whose membership end has passed, so after sign-in HfsCommonPref reports no member;
     * it is used for the non-member paths.
     */
    private static final String NON_MEMBER = "13800000002";

    /**
     * A new backend is started in setUp and stopped in tearDown, so each test reads only the
     * orders, coins and tickets of its own run.
     */
    private Backend backend;
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own Phone.
     */
    private final Phone phone = new Phone();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        // Resets the payment outcome that some tests force with setTestResult, so a later test
        // does not inherit a success or failure.
        PayIml.setTestResult(null);
        backend.stop();
    }

    // ---- helpers ----

    /** Signs in through the screens (guide, the SMS code texted to the phone, login). */
    private void signIn(String account) {
        try {
            phone.signIn(backend, account);
        } catch (Exception e) {
            // Rethrown unchecked, so tests can call signIn without declaring throws and a failed
            // sign-in still fails the test.
            throw new AssertionError(e);
        }
        // Sign-in counts as done once a user id is stored; waitFor gives up quietly, so a sign-in
        // that never finishes shows up in a later assertion.
        waitFor(() -> !HfsCommonPref.getUserId().isEmpty());
    }

    private void signInMember() {
        signIn(MEMBER);
    }

    /** Opens a screen by its ARouter path, as the app's callers navigate there. */
    private Activity route(String path, Intent extras) {
        Postcard card = ARouter.getInstance().build(path);
        // completion fills in the route's destination class, which is read back to build an
        // explicit Intent that Phone launches itself.
        LogisticsCenter.completion(card);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), card.getDestination());
        // Null extras are allowed and simply add nothing to the Intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return phone.open(intent);
    }

    /**
     * Like route, but for a class known at compile time; used for screens opened directly rather
     * than through a path.
     */
    private Activity open(Class<? extends Activity> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return phone.open(intent);
    }

    /** Lets the phone run until the condition holds (network answers come on other threads). */
    private void waitFor(java.util.function.BooleanSupplier ok) {
        // The condition is checked before each settle, so one that already holds costs no
        // settling; after 40 rounds the loop ends without failing, which is why callers assert
        // afterwards.
        for (int i = 0; i < 40 && !ok.getAsBoolean(); i++) {
            phone.settle();
        }
    }

    private void waitForText(String text) {
        waitFor(() -> screenText().contains(text));
    }

    private int orderCount(String who) {
        try {
            // Read fresh from the backend on each call, so pay can compare the count before and
            // after a purchase.
            return stored(who).getJSONArray("orders").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private String screenText() {
        // Joins every text on screen with a bar, so a test can match one whole text by writing
        // bars around it, as the packet test does with "|20|".
        return String.join("|", Phone.texts(phone.screen()));
    }

    /** Taps the shown view with this id (hidden pages of the same screen are skipped). */
    private void tap(int id) {
        View v = shown(phone.screen(), id);
        // The failure message carries the whole screen text, to show what was on screen when the
        // id was missing.
        assertNotNull("no view " + id + " on " + screenText(), v);
        v.performClick();
        // Settles after the click so the handlers' follow-up work runs before the next step reads
        // the screen.
        phone.settle();
    }

    private static View shown(View v, int id) {
        // A view that is not VISIBLE cuts off its whole subtree, so views inside a hidden page are
        // never returned even when their own visibility is VISIBLE.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        // Depth-first in child order: the first visible match wins when the id occurs more than
        // once.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** What the backend has stored for a phone (orders, coins, membership, coupons, tickets, reviews). */
    private JSONObject stored(String who) throws Exception {
        // The backend's /_orders endpoint answers with an object whose "data" holds everything
        // kept for that phone.
        return new JSONObject(get("/_orders?phone=" + who)).getJSONObject("data");
    }

    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url + path).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    private JSONObject lastOrder(String who) throws Exception {
        JSONArray orders = stored(who).getJSONArray("orders");
        // The last entry is taken as the order just made, since callers read it right after the
        // count rose; an empty array gives index -1 and getJSONObject throws.
        return orders.getJSONObject(orders.length() - 1);
    }

    private CommonJsInterface bridge(Activity web) {
        WebView view = Phone.first(web.getWindow().getDecorView(), WebView.class);
        // The bridge is the object the page registered under the JavaScript name "HFS", fetched
        // through the WebView's shadow.
        return (CommonJsInterface) shadowOf(view).getJavascriptInterface("HFS");
    }

    private String lastJs(Activity web) {
        // Only the most recent evaluated script is kept, so callers read it right after the call
        // whose answer they check.
        return shadowOf(Phone.first(web.getWindow().getDecorView(), WebView.class)).getLastEvaluatedJavascript();
    }

    // ---- member centre ----

    @Test
    public void memberCentreShowsStateReviewsAndUseInfo() {
        signInMember();
        Activity a = route("/app/memberCenter", null);
        assertTrue(a instanceof MemberCenterActivity);
        // All three texts are awaited together, so the assertions below read one screen that
        // already holds all of them.
        waitFor(() -> screenText().contains("续费会员") && screenText().contains("使用评价(4)") && screenText().contains("已考试"));
        assertTrue(HfsCommonPref.isMember());
        String text = screenText();
        assertTrue(text, text.contains("续费会员"));
        assertTrue(text, text.contains("使用评价(4)"));
        assertTrue(text, text.contains("希望多一些练习题。"));
        assertTrue(text, text.contains("已考试12科，累计5薄弱知识点，更多学习问题等你来消灭"));
    }

    /** 13800000002's membership has ended (its stored flag still says member): signed in through the screens, it is no member. */
    @Test
    public void aMemberWhoseEndHasPassedIsNoMember() throws Exception {
        // Calls Phone directly rather than signIn, so the exception reaches JUnit through the
        // declared throws.
        phone.signIn(backend, NON_MEMBER);
        waitFor(() -> !HfsCommonPref.getUserId().isEmpty());
        assertFalse(HfsCommonPref.isMember());
    }

    // ---- buy membership ----

    /** The membership page, its goods loaded. */
    private Activity rechargePage() {
        Activity a = route("/user/activity/RechargeActivity", null);
        assertTrue(a instanceof RechargeActivity);
        // The confirm button and the one-year good must both show before the goods count as
        // loaded.
        waitFor(() -> shown(phone.screen(), R.id.tv_pay_queren) != null && screenText().contains("会员一年"));
        return a;
    }

    private void pay(int payRow) {
        // The count is taken before the taps so the wait below can tell when the new order reaches
        // the backend.
        int before = orderCount(MEMBER);
        tap(payRow);
        tap(R.id.tv_pay_queren);

        // A rising order count shows the purchase request arrived; the last settle lets the screen
        // handle the payment answer.
        waitFor(() -> orderCount(MEMBER) > before);
        phone.settle();
    }

    @Test
    public void buyingMembershipMakesAnUnpaidOrderWithTheBestCoupon() throws Exception {
        signInMember();
        rechargePage();
        String text = screenText();
        assertTrue(text, text.contains("会员一年(限时立减100元)"));
        assertTrue(text, text.contains("268"));
        pay(R.id.rl_weixin);
        JSONObject order = lastOrder(MEMBER);
        assertEquals("vip365", order.getString("goodNo"));
        // Status 1 is the unpaid state this test's name describes.
        assertEquals(1, order.getInt("status"));
        assertEquals(30.0, order.getDouble("couponDeduce"), 0.01);
        assertEquals(268.0, order.getDouble("cashAmount"), 0.01);
        // the billing stand-in answers "cancelled": the order list opens, membership is unchanged
        waitFor(() -> phone.front() instanceof WebViewActivity);
        assertTrue(phone.front().getIntent().getStringExtra("url").contains("order/orderList"));
        // The stored end date is unchanged, since no payment went through.
        assertEquals("2027-09-01", stored(MEMBER).getString("memberEnd"));
    }

    @Test
    public void combinationStrikesThroughTheOriginalWithTheAddOn() {
        signInMember();
        RechargeActivity a = (RechargeActivity) rechargePage();
        // A hand-built list with one membership: cost 298, original 398, and an add-on not yet
        // bought that costs 50.
        a.showGoodList(new com.google.gson.Gson().fromJson("{\"memberships\":[{\"no\":\"vip365\",\"name\":\"会员一年\",\"cost\":298,"
                + "\"original\":398,\"goodsType\":1,\"hasAttachGoodNotBuy\":true,\"attchGood\":{\"no\":\"fd1\",\"cost\":50}}]}",
                com.allalix.yxrequest.payments.entity.GoodList.class));
        phone.settle();
        tap(R.id.cb_second);
        // With the add-on checked the price shows 448, the original 398 plus the add-on's 50.
        assertEquals("448", ((TextView) shown(phone.screen(), R.id.tv_price)).getText().toString());
    }

    @Test
    public void paidMembershipReportsSuccessToTheCaller() {
        signInMember();
        Activity a = rechargePage();
        // Forces the payment to succeed, so the page finishes and hands RESULT_OK to whoever
        // opened it.
        PayIml.setTestResult(PayIml.RESULT_SUCCESS);
        pay(R.id.rl_zhifubao);
        waitFor(a::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void morePrivilegesOfTheMembershipPageOpen() {
        signInMember();
        rechargePage();
        phone.click("点击查看更多会员专享");
        assertTrue(phone.front() instanceof PrivilegeListActivity);
    }

    @Test
    public void expiredCouponIsNotOffered() throws Exception {
        signInMember();
        rechargePage();
        // cp8002 (50 off) has expired; the 30 off one is chosen
        waitFor(() -> ((TextView) shown(phone.screen(), R.id.tv_red_packet)).getText().length() > 0);
        assertEquals("30", ((TextView) shown(phone.screen(), R.id.tv_red_packet)).getText().toString());
        // cp8001 lists its goods with limitation 1: every membership good, 会员一个月 too
        ((View) phone.byText("会员一个月").getParent()).performClick();
        phone.settle();
        // The 30 packet stays chosen after switching goods, because it applies to every membership
        // good.
        assertEquals("30", ((TextView) shown(phone.screen(), R.id.tv_red_packet)).getText().toString());
        pay(R.id.rl_weixin);
        JSONObject order = lastOrder(MEMBER);
        assertEquals("vip30", order.getString("goodNo"));
        assertEquals("cp8001", order.getString("couponId"));
        assertEquals(8.0, order.getDouble("cashAmount"), 0.01);
    }

    @Test
    public void aPacketForTheChosenGoodAloneCanBePickedAgain() throws Exception {
        signInMember();
        Activity recharge = rechargePage();
        // Opens the packet choice page, which lists usable packets before the heading of unusable
        // ones.
        tap(R.id.rl_red_packet);
        waitForText("可用红包");
        // cp8004 (20 off) lists 会员一年 alone (limitation 2): usable on that good, and picked back after another
        assertTrue(screenText(), screenText().indexOf("|20|") < screenText().indexOf("不可用红包"));
        // Picks 20, then 30, then 20 again, to show the packet can be chosen back after another
        // one.
        for (String money : new String[] {"20", "30", "20"}) {
            ((View) phone.byText(money).getParent()).performClick();
            phone.settle();
        }
        Activity choice = phone.front();
        choice.onBackPressed();
        // The choice page's result is handed to the recharge page with receiveResult, since the
        // test passes it on itself.
        shadowOf(recharge).receiveResult(choice.getIntent(), Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        phone.settle();
        assertEquals("20", ((TextView) shown(phone.screen(), R.id.tv_red_packet)).getText().toString());
        pay(R.id.rl_weixin);
        assertEquals("cp8004", lastOrder(MEMBER).getString("couponId"));
    }

    // ---- study coins ----

    @Test
    public void studyCoinsShowBalanceRecordsAndRechargeByAlipay() throws Exception {
        signInMember();
        Activity coins = route("/user/activity/XuebiActivity", null);
        TextView balance = coins.findViewById(R.id.tv_member_xuebi);
        // Polls until the balance text equals 12.5; contentEquals compares the CharSequence
        // without converting it.
        waitFor(() -> "12.5".contentEquals(balance.getText()));
        assertEquals("12.5", balance.getText().toString());
        ((com.allalix.yxdnaui.YxTitleBar3a) coins.findViewById(R.id.title)).getRightTitleView().performClick();
        phone.settle();
        assertTrue(phone.front() instanceof PurchaseRecordActivity);
        waitForText("购买成绩分析报告");
        assertTrue(screenText(), screenText().contains("购买成绩分析报告"));
        // Finishing the record page brings the coin screen back, so its recharge button can be
        // tapped.
        phone.front().finish();
        tap(R.id.tv_yxBtn_recharge);
        assertTrue(phone.front() instanceof RechargeActivity);
        waitFor(() -> shown(phone.screen(), R.id.rl_zhifubao) != null);
        pay(R.id.rl_zhifubao);
        JSONObject order = lastOrder(MEMBER);
        assertEquals(2, order.getInt("good"));
        assertEquals("coin60", order.getString("goodNo"));
        assertEquals(1, order.getInt("status"));
        // The balance is still 12.5, since the coin order is left unpaid (status 1).
        assertEquals(12.5, stored(MEMBER).getDouble("studyCoin"), 0.01);
    }

    // ---- pay inside H5 ----

    @Test
    public void h5WechatPayAnswersCancelledToThePage() {
        signInMember();
        Activity web = open(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/#/course/buy"));
        // complete is false, so the bridge must answer the page with -2, the cancelled code this
        // test checks.
        bridge(web).wechatPay("{\"paymentId\":\"pay1\",\"complete\":false,\"wechatArg\":{}}");
        phone.settle();
        String js = lastJs(web);
        assertTrue(js, js.startsWith("javascript:payCallBack("));
        assertTrue(js, js.contains("-2"));
    }

    @Test
    public void h5PaperPurchaseOrdersThePaperThroughThePaySheet() throws Exception {
        signInMember();
        Activity web = open(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/#/paper/7001"));
        PayIml.setTestResult(PayIml.RESULT_SUCCESS);
        // Asks the bridge to buy paper 7001 for 9.9, which shows a sheet for choosing how to pay.
        bridge(web).payTiKuPaper("{\"paper_id\":\"7001\",\"type\":10,\"no\":\"paper7001\",\"cost\":9.9}");
        phone.settle();
        assertTrue(screenText(), screenText().contains("请选择支付方式"));
        int before = orderCount(MEMBER);
        ((android.widget.CheckBox) phone.screen().findViewById(com.allalix.hfs.R.id.cb_wechat)).setChecked(true);
        phone.screen().findViewById(com.allalix.hfs.R.id.okBtn).performClick();
        // First the order must reach the backend, then the success toast must appear.
        waitFor(() -> orderCount(MEMBER) > before);
        waitFor(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JSONObject order = lastOrder(MEMBER);
        assertEquals("paper7001", order.getString("goodNo"));
        assertEquals(9.9, order.getDouble("cashAmount"), 0.01);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // After a successful purchase the page is told, through script, that paper 7001 may be
        // downloaded.
        assertTrue(lastJs(web), lastJs(web).contains("enableDownloadPaper('7001')"));
    }

    @Test
    public void h5PaySheetWithoutAChoiceAsksForOne() {
        signInMember();
        Activity web = open(WebViewActivity.class, new Intent().putExtra("url", "https://h5.example/#/paper/7001"));
        bridge(web).payTiKuPaper("{\"paper_id\":\"7001\",\"type\":10,\"no\":\"paper7001\",\"cost\":9.9}");
        phone.settle();
        // Confirming without ticking any payment box only shows a toast asking for a payment type.
        phone.screen().findViewById(com.allalix.hfs.R.id.okBtn).performClick();
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());
    }

    // ---- wallet ----

    @Test
    public void walletExperienceCouponGrantsMembership() throws Exception {
        // Gives the non-member a 7-day red packet before sign-in, so the wallet shows it on first
        // load.
        backend.send("POST", "/_codes", "{\"kind\":\"redPacket\",\"phone\":\"" + NON_MEMBER + "\",\"days\":7}", null);
        signIn(NON_MEMBER);
        Activity a = route("/user/activity/WalletActivity", null);
        assertTrue(a instanceof WalletActivity);
        waitForText("体验红包");
        assertTrue(screenText(), screenText().contains("体验红包"));
        tap(R.id.tv_use_red_packet);
        waitForText("使用成功！");
        assertTrue(screenText(), screenText().contains("使用成功！快去体验乐学通会员功能吧！"));
        // Using the packet makes the backend store the account as a member.
        assertTrue(stored(NON_MEMBER).getBoolean("isMember"));
    }

    @Test
    public void walletVouchersAndPrizesAreListed() {
        signInMember();
        Activity wallet = route("/user/activity/WalletActivity", null);
        ((com.allalix.yxdnaui.YxTitleBar3a) wallet.findViewById(R.id.title)).getRightTitleView().performClick();
        // Settles so the voucher screen opened by the title button comes to the front.
        phone.settle();
        assertTrue(phone.front() instanceof com.allalix.user.mine.activity.FunctionVoucherActivity);
        waitForText("成绩分析报告");
        assertTrue(screenText(), screenText().contains("成绩分析报告"));
        // The prize page is reached by its route, not by a tap.
        route("/user/activity/PrizeActivity", null);
        waitForText("期中考试进步奖");
        assertTrue(screenText(), screenText().contains("期中考试进步奖"));
    }

    // ---- virtual goods ----

    private Intent consume(VirtualGoodCode code) {
        // Builds the extras a ticket screen expects: the good's code and an exchange request for
        // exam3001, subject 数学.
        Intent extras = new Intent();
        extras.putExtra("goodCode", code);
        extras.putExtra("exchangeBody", new ExchangeServiceReq(code, "exam3001", "数学"));
        return extras;
    }

    @Test
    public void usingAReportTicketSpendsOne() throws Exception {
        signInMember();
        Activity a = route("/user/CreditConsumeActivity", consume(VirtualGoodCode.FUNCTION_EXAM_ANALYSIS));
        assertTrue(a instanceof CreditConsumeActivity);
        TextView count = a.findViewById(R.id.cardCountTv);
        // The member starts with two report tickets; using one must leave one stored under ticket
        // 2001.
        waitFor(() -> "2".contentEquals(count.getText()));
        assertEquals("2", count.getText().toString());
        tap(R.id.immediatelyUseBtn);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, stored(MEMBER).getJSONObject("tickets").getJSONObject("2001").getInt("owningCount"));
    }

    @Test
    public void buyingATicketWithoutEnoughCoinsOffersRecharge() {
        signIn(NON_MEMBER);
        Activity a = route("/user/CreditConsumeActivity", consume(VirtualGoodCode.FUNCTION_EXAM_PK));
        // The buy-with-coins button shows only after the ticket data loads.
        waitFor(() -> shown(phone.screen(), R.id.xuebiBuyBtn) != null);
        tap(R.id.xuebiBuyBtn);
        waitForText("您持有的学币不足");
        assertTrue(screenText(), screenText().contains("您持有的学币不足，是否去充值学币？"));
    }

    @Test
    public void aUserWithoutTicketsBuysOneWithCoins() throws Exception {
        // A third account with no tickets of this kind, so a purchase moves the count from 0 to 1.
        signIn("13800000003");
        Activity a = route("/user/CreditConsumeActivity", consume(VirtualGoodCode.FUNCTION_EXAM_PK));
        waitFor(() -> shown(phone.screen(), R.id.xuebiBuyBtn) != null);
        assertEquals("0", ((TextView) a.findViewById(R.id.cardCountTv)).getText().toString());
        tap(R.id.xuebiBuyBtn);
        waitFor(() -> "1".contentEquals(((TextView) a.findViewById(R.id.cardCountTv)).getText()));
        assertEquals(1, stored("13800000003").getJSONObject("tickets").getJSONObject("2003").getInt("owningCount"));
        // Buying the ticket leaves 7.0 coins in the stored balance.
        assertEquals(7.0, stored("13800000003").getDouble("studyCoin"), 0.01);
    }

    // ---- member pages, reviews ----

    @Test
    public void memberCentrePagesOpen() {
        signInMember();
        route("/app/memberCenter", null);
        tap(R.id.iv_privilege_list);
        assertTrue(phone.front() instanceof PrivilegeListActivity);
        // Finished so the member centre is in front again before the next tap.
        phone.front().finish();
        tap(R.id.iv_money);
        assertTrue(phone.front() instanceof MoneyCalculatorActivity);
        // the improve-score plan's entry shows only in the course version: its screen is opened directly
        assertTrue(open(RaisePlanActivity.class, null) instanceof RaisePlanActivity);
    }

    @Test
    public void reviewTabsMatchTheirPages() {
        signInMember();
        Activity a = open(UseReviewActivity.class, null);
        android.support.design.widget.TabLayout tabs = a.findViewById(R.id.tabs);
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.viewpager);
        // Each tab must have a matching page in the pager.
        assertEquals(pager.getAdapter().getCount(), tabs.getTabCount());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Selecting the last tab must move the pager to its last page.
        assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
    }

    @Test
    public void memberWritesAReview() throws Exception {
        signInMember();
        route("/app/memberCenter", null);
        // Waits until membership is known before going to the reviews.
        waitFor(HfsCommonPref::isMember);
        tap(R.id.tv_all_review);
        assertTrue(phone.front() instanceof UseReviewActivity);
        waitForText("全部评价(3)");
        assertTrue(screenText(), screenText().contains("全部评价(3)"));
        assertTrue(screenText(), screenText().contains("希望多一些练习题。"));
        // Opens the writing page by its own start method, the way the review list would.
        MemberWriteActivity.actionStart(phone.front(), 1);
        phone.settle();
        assertTrue(phone.front() instanceof MemberWriteActivity);
        ((RatingBar) phone.front().findViewById(R.id.rb)).setRating(4);
        // Two characters fall short of the ten the page requires, so it shows a toast and sends
        // nothing.
        phone.type(R.id.edit_member_write_review, "太短");
        tap(R.id.btn_member_write);
        assertEquals("请输足10个字", ShadowToast.getTextOfLatestToast());
        phone.type(R.id.edit_member_write_review, "报告很清楚，孩子知道哪里要补了");
        phone.type(R.id.edit_member_write_telphone, MEMBER);
        tap(R.id.btn_member_write);
        // Polls the backend until a review is stored; a read error fails the test at once.
        waitFor(() -> {
            try {
                return stored(MEMBER).getJSONArray("reviews").length() > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONArray mine = stored(MEMBER).getJSONArray("reviews");
        assertEquals(1, mine.length());
        // The one stored review keeps the four stars given on the rating bar.
        assertEquals(4, mine.getJSONObject(0).getInt("score"));
    }

    @Test
    public void nonMemberCannotWriteAReviewAndMustBindToBuy() {
        signIn(NON_MEMBER);
        route("/app/memberCenter", null);
        tap(R.id.tv_all_review);
        Activity a = phone.front();
        assertTrue(a instanceof UseReviewActivity);
        MemberWriteActivity.actionStart(a, 1);
        // A non-member is refused with a toast and the writing page does not open.
        assertEquals("请绑定会员", ShadowToast.getTextOfLatestToast());
        tap(R.id.bottom_text_view);
        assertTrue(screenText(), screenText().contains("需要先绑定学生才能使用会员功能"));
        // The bottom button leads to binding a student first, not to the membership purchase page.
        assertFalse(phone.front() instanceof RechargeActivity);
    }

    // ---- upgrade ----

    @Test
    public void upgradeLastStepReloadsTheSnapshot() {
        signInMember();
        Intent extras = new Intent().putExtra(MemberUpgradeActivity.EXTRA_URL, "https://h5.example/#/tasteUpgrade");
        Activity a = open(MemberUpgradeActivity.class, extras);
        WebView view = Phone.first(a.getWindow().getDecorView(), WebView.class);
        // The bridge's class is not imported here, so it is fetched as Object and its step method
        // is found by name.
        Object js = shadowOf(view).getJavascriptInterface("HFS");
        try {
            java.lang.reflect.Method step = js.getClass().getMethod("upgradeFourth");
            // setAccessible lets the call go through even when the bridge's class is not public.
            step.setAccessible(true);
            step.invoke(js);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        waitFor(HfsCommonPref::isMember);
        assertTrue(HfsCommonPref.isMember());
        // After the fourth step the snapshot is reloaded: the account is a member and the recorded
        // step is 5.
        assertEquals(5, com.allalix.user.mine.entity.MemberUpgrade.getInstance().getCurrentStep2());
    }

    // ---- orders ----

    @Test
    public void failedPaymentLeadsToTheOrderList() throws Exception {
        signInMember();
        rechargePage();
        // Forces the payment to fail, which opens the failure page instead of the caller getting a
        // result.
        PayIml.setTestResult(PayIml.RESULT_FAILED);
        pay(R.id.rl_weixin);
        waitFor(() -> phone.front() instanceof PayFailedActivity);
        assertTrue(screenText(), screenText().contains("支付失败"));
        phone.click("重新支付");
        // Paying again goes to the H5 order list.
        assertTrue(phone.front().getIntent().getStringExtra("url").contains("/#/order/orderList"));
        // The order stays unpaid (status 1) after the failed payment.
        assertEquals(1, lastOrder(MEMBER).getInt("status"));
    }
}
