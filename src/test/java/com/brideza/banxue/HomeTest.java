/*
 * Signs in as a member or a non-member on a simulated phone against a per-test backend, then
 * checks which home page opens, what its cards show, and what each entry opens: web pages,
 * dialogs, popups and native screens. The helpers read the url given to the opened web screen,
 * find the dialog still showing, and close it. Most member tests close the rate-the-app dialog
 * that signing in shows, so it does not cover the entries. The paper scan test also drives the
 * page's script bridge by reflection and feeds an album picture back to the scan screen, then
 * waits for the script call that returns it.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.view.AppRatingDialog;
import com.allalix.hfs.view.CouponFloatView;
import com.allalix.user.mine.activity.RGVSettingActivity;
import com.allalix.yxrequest.popup.entity.Popup;
import com.brideza.banxue.article.ArticleRecognizeActivity;
import com.brideza.banxue.homepage.HomeAdPopupWindow;
import com.brideza.banxue.homepage.MainActivity;
import com.brideza.banxue.homepage.NoVipMainActivity;
import com.brideza.banxue.homepage.ShopActivity;
import com.brideza.banxue.homepage.ShopFragment;
import com.brideza.banxue.homepage.XdHomeWorkPlanDetailDialog;
import com.brideza.banxue.homepage.XdMineFragment;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member and basic home pages and what their entries open. */
@RunWith(AppRunner.class)
public class HomeTest {

    /**
     * Signs in to the member home; the other number gets the basic home, as the first and third
     * tests assert.
     */
    static final String MEMBER = "13800000001";
    static final String NON_MEMBER = "13800000002";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // JUnit builds a new instance per test, so the phone driver is made here too, fresh for
        // every test.
        phone = new Phone();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in from a fresh install through the app's SMS code login (the shared phone driver); returns the home activity it opens. */
    static Activity signIn(Phone phone, Backend backend, String number) throws Exception {
        // Static and package-visible, so other test classes can sign in the same way with their
        // own phone and backend.
        return phone.signIn(backend, number);
    }

    /** Clicks a view of the front screen and returns the url of the WebViewActivity it opens. */
    private String openedUrl(View entry) {
        entry.performClick();
        phone.settle();
        Activity web = phone.front();
        assertTrue("opened " + web, web instanceof WebViewActivity);
        // The web screen gets its page through the url extra, so entries are told apart by that
        // value.
        return web.getIntent().getStringExtra("url");
    }

    private static Dialog showingDialog() {
        // Only the latest dialog is looked at, and it counts only while showing; an older one
        // still open is not seen.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private void dismissDialogs() {
        Dialog d = showingDialog();
        // Closes at most that one dialog, the rate-the-app popup member sign-in shows, before
        // other entries are used.
        if (d != null) {
            d.dismiss();
            phone.settle();
        }
    }

    // The member home loads its cards from the backend.
    @Test
    public void memberHomeShowsExamMottoEnglishPlanAndSchedule() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        assertEquals(MainActivity.class, main.getClass());
        dismissDialogs();
        assertEquals("十二月阶段性测评", ((TextView) main.findViewById(R.id.lastExamNameTv)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.famousTv)).getText().toString().contains("。"));
        // The plan's progress text, with full-width brackets, for no tasks done out of twenty.
        assertEquals("（0/20）", ((TextView) main.findViewById(R.id.planProgressTv)).getText().toString());
        List<String> texts = Phone.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("晨读古诗两首"));
        assertTrue(texts.toString(), texts.contains("练习"));
    }

    // The float ad of the member home opens its target through the app's ad routing.
    @Test
    public void floatAdOpensItsTarget() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        dismissDialogs();
        assertEquals(View.VISIBLE, main.findViewById(R.id.floatAdContainer).getVisibility());
        assertEquals("https://h5.example/article/parent-class", openedUrl(main.findViewById(R.id.floatAdView)));
    }

    // A non-member lands on the basic home with the motto and the scan tiles.
    @Test
    public void nonMemberGetsTheBasicHome() throws Exception {
        Activity main = signIn(phone, backend, NON_MEMBER);
        assertEquals(NoVipMainActivity.class, main.getClass());
        assertTrue(((TextView) main.findViewById(R.id.famousWordTv)).getText().toString().contains("。"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.paperRemoveIv).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.photoSearchArrow)).getDrawable());
    }

    // The account the basic home treats apart, after the one-key sign-in, gets no photo search entry, word included.
    @Test
    public void accountTreatedApartHasNoPhotoSearchWord() {
        // Makes the one-key sign-in use this number; it is cleared in finally so later tests in
        // the same run never see it.
        System.setProperty("banxue.onekey.phone", "12100000001");
        try {
            phone.passGuide();
            phone.click(R.id.tv_companion_one_tap);
        } finally {
            System.clearProperty("banxue.onekey.phone");
        }
        List<String> texts = Phone.texts(phone.front().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("试卷库"));
        assertFalse(texts.toString(), texts.contains("拍照搜题"));
    }

    // The rate-the-app popup of the member home stores the score on the backend.
    @Test
    public void ratingPopupStoresTheScore() throws Exception {
        signIn(phone, backend, MEMBER);
        Dialog d = showingDialog();
        assertTrue("dialog " + d, d instanceof AppRatingDialog);
        ((RatingBar) d.findViewById(R.id.rbAppRating)).setRating(3);
        d.findViewById(R.id.tvRatingSubmit).performClick();
        phone.settle();
        assertEquals("感谢您的评价", ShadowToast.getTextOfLatestToast());
        // A stored score shows the thanks toast and closes the dialog.
        assertTrue(!d.isShowing());
    }

    // Error path: submitting without stars gives the dialog's own message and keeps it open.
    @Test
    public void ratingWithoutStarsAsksForThem() throws Exception {
        signIn(phone, backend, MEMBER);
        Dialog d = showingDialog();
        assertTrue("dialog " + d, d instanceof AppRatingDialog);
        // No stars set, so the submit must be refused with the dialog left open.
        d.findViewById(R.id.tvRatingSubmit).performClick();
        assertEquals("请先选择星级", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
    }

    // A non-member meets the newcomer coupon popup.
    @Test
    public void nonMemberSeesTheNewcomerCoupon() throws Exception {
        signIn(phone, backend, NON_MEMBER);
        // The coupon offer is a popup window, not a dialog, so it is found through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertTrue(Phone.texts(popup.getContentView()).toString(), Phone.texts(popup.getContentView()).contains("新人专享福利"));
    }

    // A coupon name without the "$" for its discount is shown as it is in the coupon float.
    @Test
    public void couponFloatShowsANameWithoutTheDiscount() {
        CouponFloatView coupon = new CouponFloatView(RuntimeEnvironment.getApplication());
        // The name has no $ placeholder for the discount, so it must come out unchanged.
        coupon.startCountDown("新人专享券", 0.8f, 60_000L);
        assertEquals("新人专享券", ((TextView) coupon.findViewById(R.id.tvName)).getText().toString());
    }

    // A coupon whose name holds neither the placeholder nor the discount still shows its popup.
    @Test
    public void couponNameWithoutDiscountStillShows() throws Exception {
        Activity main = signIn(phone, backend, NON_MEMBER);
        // The popup is built from JSON whose coupon name also holds no placeholder, and it must
        // still show the name.
        Popup data = new Gson().fromJson("{\"title\":\"新人专享福利\",\"coupon\":{\"name\":\"会员专享券\",\"discount\":0.8}}", Popup.class);
        HomeAdPopupWindow window = new HomeAdPopupWindow(main, 2, null);
        window.setData(data);
        window.show();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Phone.texts(popup.getContentView()).toString(), Phone.texts(popup.getContentView()).contains("会员专享券"));
    }

    // The shop page opens from its route with the signed-in user's id.
    @Test
    public void shopOpensFromItsRoute() throws Exception {
        signIn(phone, backend, MEMBER);
        ARouter.getInstance().build("/app/shopActivity").navigation();
        // Checks that navigation started an activity at all, with the latest toast in the message
        // to show why if it did not.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("nothing started, toast: " + ShadowToast.getTextOfLatestToast(), started);
        phone.settle();
        Activity shop = phone.front();
        assertEquals(ShopActivity.class, shop.getClass());
        WebView web = findWebView(shop.getWindow().getDecorView());
        // The shop page's url must carry the signed-in user's id.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("userId=" + HfsCommonPref.getUserId()));
        assertTrue(web.getMeasuredHeight() > 0);
        View titleBar = shop.findViewById(R.id.titleBar);
        // The title bar must be the first child of its parent and start at the top, not pushed
        // down by other views.
        assertEquals(0, ((ViewGroup) titleBar.getParent()).indexOfChild(titleBar));
        assertEquals(0, titleBar.getTop());
    }

    // Turning the phone keeps one shop page.
    @Test
    public void shopKeepsOnePageWhenRecreated() throws Exception {
        signIn(phone, backend, MEMBER);
        ARouter.getInstance().build("/app/shopActivity").navigation();
        phone.settle();
        // Recreating stands in for turning the phone; the fragment manager then must hold exactly
        // one shop fragment.
        phone.front().recreate();
        phone.settle();
        List<Fragment> pages = ((FragmentActivity) phone.front()).getSupportFragmentManager().getFragments();
        assertEquals(pages.toString(), 1, pages.stream().filter(f -> f instanceof ShopFragment).count());
    }

    // The favourite rooms show their seats; a row of today's schedule opens that day's plan.
    @Test
    public void roomSeatsShowAndScheduleRowOpensTheDay() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        dismissDialogs();
        // The total seat text of the favourite rooms.
        assertEquals("/200", ((TextView) main.findViewById(R.id.roomAllTv)).getText().toString());
        View row = phone.byText("晨读古诗两首");
        // Climbs from the task text to the list's direct child, which is the row that takes the
        // click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        phone.settle();
        assertTrue("dialog " + showingDialog(), showingDialog() instanceof XdHomeWorkPlanDetailDialog);
    }

    // The basic home's avatar opens the grade and region page.
    @Test
    public void basicHomeAvatarOpensGradeSetting() throws Exception {
        Activity main = signIn(phone, backend, NON_MEMBER);
        main.findViewById(R.id.avatarIv).performClick();
        phone.settle();
        assertEquals(RGVSettingActivity.class, phone.front().getClass());
    }

    // The native mine page binds the user's avatar and name.
    @Test
    public void nativeMinePageShowsAvatarAndName() throws Exception {
        FragmentActivity main = (FragmentActivity) signIn(phone, backend, MEMBER);
        dismissDialogs();
        XdMineFragment mine = new XdMineFragment();
        // The fragment is added to the home's content view and committed at once, so its view
        // exists before it is checked.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        phone.settle();
        assertTrue(mine.getView().findViewById(R.id.iv_mine_avatar) instanceof ImageView);
        // The name shown must equal the nickname held in the user cache.
        assertEquals(UserInfoSPCache.getNick(), ((TextView) mine.getView().findViewById(R.id.tv_mine_name)).getText().toString());
    }

    // Paper trace removal opens the scan page; an album picture goes to the page as Base64.
    @Test
    public void paperTraceRemovalSendsTheAlbumPictureToThePage() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        dismissDialogs();
        main.findViewById(R.id.paperRemoveIv).performClick();
        phone.settle();
        Activity scan = phone.front();
        assertEquals(ArticleRecognizeActivity.class, scan.getClass());
        WebView web = findWebView(scan.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("scanPages/paper/index"));

        // Granted first, so the album request is not stopped by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The page's HFS script bridge is called by reflection, the way the page's script would
        // call it; setAccessible lets the call work even if the bridge class itself is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("HFS");
        Method openAlbum = bridge.getClass().getMethod("openAlbum", String.class);
        openAlbum.setAccessible(true);
        openAlbum.invoke(bridge, "{\"maxPics\":1}");
        // The bridge must start a content pick for a result; that intent is later used to deliver
        // the picture.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(scan.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 PNG written to the cache, so the reported width can be checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The reply is awaited: up to 50 rounds of 100 ms, about five seconds, until the page has
        // been sent a returnSelectPics call.
        for (int i = 0; i < 50 && !String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("returnSelectPics"); i++) {
            Thread.sleep(100);
            phone.settle();
        }
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // The picture must come back to the page as JSON with its image info and its width of 40.
        assertTrue(js, js.startsWith("javascript:returnSelectPics('[{\"imageInfo\":\""));
        assertTrue(js, js.contains("\"width\":40"));
    }

    // The English plan card's "go learn" opens the English words page.
    @Test
    public void englishPlanOpensEnglishWords() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        dismissDialogs();
        assertTrue(openedUrl(main.findViewById(R.id.toStudyTv)).endsWith("englishWords/index/index"));
    }

    // The practice tile of the feature grid.
    @Test
    public void practiceTileOpensPractice() throws Exception {
        signIn(phone, backend, MEMBER);
        dismissDialogs();
        // The text's parent is the grid tile that takes the click.
        assertTrue(openedUrl((View) phone.byText("练习").getParent()).endsWith("practicePages/index/index"));
    }

    // The exam card's "more" opens my achievements.
    @Test
    public void examCardOpensMyAchievements() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        dismissDialogs();
        assertTrue(openedUrl(main.findViewById(R.id.examMoreTv)).endsWith("pages/achievement/myAchievement"));
    }

    // The paper library tile of the basic home.
    @Test
    public void paperLibraryOpensFromBasicHome() throws Exception {
        Activity main = signIn(phone, backend, NON_MEMBER);
        // The non-member's coupon popup is closed first, if one was shown, and then any dialog, so
        // neither covers the tile.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null) {
            popup.dismiss();
        }
        dismissDialogs();
        assertTrue(openedUrl(main.findViewById(R.id.ivSjk)).endsWith("knowledgePages/paperDownload/index"));
    }

    // The study partner tile and the motto history (career evaluation is switched off in the module list).
    @Test
    public void studyPartnerAndMottoHistoryOpen() throws Exception {
        Activity main = signIn(phone, backend, MEMBER);
        dismissDialogs();
        assertTrue(openedUrl(main.findViewById(R.id.historyIv)).endsWith("pages/index/motto"));
        // Closes the motto page to get back to the home before the next tile is clicked.
        phone.front().finish();
        phone.settle();
        assertTrue(openedUrl((View) phone.byText("学习搭子").getParent()).contains("studyPartner/index/index"));
    }

    /**
     * Searches the view tree depth first and returns the first WebView met, or null when there is
     * none.
     */
    static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
