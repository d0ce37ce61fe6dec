package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.allalix.app_tools.error.view.WrongKnowledgePointActivity;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.KeFuWebViewActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.hfs.view.PrivacyDialog;
import com.allalix.user.set.activity.AboutActivity;
import com.allalix.user.set.activity.ClearCacheActivity;
import com.allalix.user.set.activity.SettingActivity;
import com.brideza.banxue.homepage.MineFragment;
import com.brideza.banxue.mine.activity.FaqActivity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.allalix.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The JS bridge methods the H5 "mine" page calls on the bridge its WebView holds. */
@RunWith(AppRunner.class)
public class BridgeTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        phone = new Phone();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in as the member, opens the "mine" tab and returns the bridge its WebView holds as "HFS". */
    private CommonJsInterface mineBridge() throws Exception {
        Activity main = HomeTest.signIn(phone, backend, HomeTest.MEMBER);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
        main.findViewById(R.id.id_tab_bottom_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View mine = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        WebView web = HomeTest.findWebView(mine);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("pages/mine/index"));
        return (CommonJsInterface) shadowOf(web).getJavascriptInterface("HFS");
    }

    /** Signs in as the member and opens the exam card's page; returns the bridge its WebViewActivity holds as "HFS". */
    private WebViewActivity.NewWebviewOpenJsInterface pageBridge() throws Exception {
        Activity main = HomeTest.signIn(phone, backend, HomeTest.MEMBER);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
        main.findViewById(R.id.examMoreTv).performClick();
        phone.settle();
        assertEquals(WebViewActivity.class, phone.front().getClass());
        Object hfs = shadowOf(HomeTest.findWebView(phone.front().getWindow().getDecorView())).getJavascriptInterface("HFS");
        assertTrue("HFS: " + hfs, hfs instanceof WebViewActivity.NewWebviewOpenJsInterface);
        return (WebViewActivity.NewWebviewOpenJsInterface) hfs;
    }

    /** Runs a bridge call on a thread of its own, as the WebView's JavaScript thread calls it. */
    private static <T> T onJsThread(Callable<T> call) throws Exception {
        ExecutorService js = Executors.newSingleThreadExecutor();
        try {
            return js.submit(call).get();
        } finally {
            js.shutdown();
        }
    }

    // The settings entry opens the settings page, which links clearing the cache.
    @Test
    public void settingOpensSettingsPage() throws Exception {
        mineBridge().setting("");
        phone.settle();
        assertEquals(SettingActivity.class, phone.front().getClass());
        phone.front().findViewById(R.id.rl_setting_clear_cache).performClick();
        phone.settle();
        assertEquals(ClearCacheActivity.class, phone.front().getClass());
        phone.front().finish();
        phone.settle();
        phone.front().findViewById(R.id.rl_setting_about).performClick();
        phone.settle();
        assertEquals(AboutActivity.class, phone.front().getClass());
        assertTrue(Phone.texts(phone.screen()).contains("V1.0.0"));
    }

    // Cache size, clearing the cache, notification and overlay status, personalised recommendations.
    @Test
    public void cacheNotificationOverlayAndRecommendation() throws Exception {
        CommonJsInterface hfs = mineBridge();
        Activity main = phone.front();
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.getCacheDir(main), "page-cache.bin"))) {
            out.write(new byte[64 * 1024]);
        }
        String before = onJsThread(() -> hfs.getCacheSize(""));
        String after = onJsThread(() -> hfs.clearCache(""));
        assertNotEquals(before, after);
        assertEquals(after, onJsThread(() -> hfs.getCacheSize("")));
        assertFalse(new File(FileUtil.getCacheDir(main), "page-cache.bin").exists());

        assertEquals("1", hfs.getNotificationStatus(""));
        assertEquals("0", hfs.getOverlayStatus(""));
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals("1", hfs.getOverlayStatus(""));

        hfs.allowIndividuation(false);
        assertFalse(CommonSPCache.isIndividuationAllowed());
    }

    // Eye protection switches on and off once the overlay permission is there.
    @Test
    public void eyeProtectionSwitchesWithOverlayPermission() throws Exception {
        CommonJsInterface hfs = mineBridge();
        ShadowSettings.setCanDrawOverlays(true);
        hfs.switchEyeProtect("");
        assertEquals("1", hfs.getEyeProtectStatus(""));
        hfs.switchEyeProtect("");
        assertEquals("0", hfs.getEyeProtectStatus(""));
    }

    // Error path: without the overlay permission the code's hint shows and the switch stays off.
    @Test
    public void eyeProtectionWithoutPermissionAsksForIt() throws Exception {
        CommonJsInterface hfs = mineBridge();
        hfs.switchEyeProtect("");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.eyes_protect_mode_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("0", hfs.getEyeProtectStatus(""));
    }

    // Withdrawing the privacy consent signs out; the next start asks for consent again.
    @Test
    public void revokeAuthorizationReturnsToPrivacyConsent() throws Exception {
        mineBridge().revokeAuthorization();
        phone.settle();
        phone.click("确定撤回");
        assertFalse(HfsApp.isUserLogin());
        assertFalse(HfsCommonPref.isPrivacyAgreed());
        new Phone().launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
    }

    // Customer service opens the web chat of the app's scene; the FAQ lists its questions.
    @Test
    public void customerServiceAndFaq() throws Exception {
        mineBridge().toService();
        phone.settle();
        Activity kefu = phone.front();
        assertEquals(KeFuWebViewActivity.class, kefu.getClass());
        assertTrue(kefu.getIntent().getStringExtra(KeFuWebViewActivity.EXTRA_URL).contains("?sceneId="));
        Activity faq = phone.open(new Intent(kefu, FaqActivity.class));
        assertTrue(Phone.texts(faq.getWindow().getDecorView()).contains("如何开通会员？"));
        ViewGroup rows = faq.findViewById(R.id.ly_common_question);
        assertTrue(rows.getChildCount() > 1);
        for (int i = 1; i < rows.getChildCount(); i++) {
            assertTrue(rows.getChildAt(i).getTop() >= rows.getChildAt(i - 1).getBottom());
        }
    }

    // Sharing a page to QQ goes through the share service, which has no QQ client here.
    @Test
    public void sharePageToQqReportsNoClient() throws Exception {
        mineBridge().shareWebPageToQQ("{\"title\":\"成绩报告\",\"descr\":\"期中考试\",\"webpageUrl\":\"https://h5.example/report\"}");
        phone.settle();
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
    }

    /** The request the WeChat SDK hands to WeChat's entry activity (the client is not installed, so nothing takes it). */
    private static android.os.Bundle toWechat() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return sent.getExtras();
    }

    // A page (with the app's thumbnail), a study room and a page's picture shared to WeChat reach WeChat.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wechatSharesReachWechat() throws Exception {
        WebViewActivity.NewWebviewOpenJsInterface hfs = pageBridge();
        hfs.shareWebPageToWechatSession("{\"title\":\"成绩报告\",\"descr\":\"期中考试\",\"webpageUrl\":\"https://h5.example/report\"}");
        android.os.Bundle page = toWechat();
        assertEquals("https://h5.example/report", page.getString("_wxwebpageobject_webpageUrl"));
        byte[] thumb = page.getByteArray("_wxobject_thumbdata");
        assertEquals(150, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());
        hfs.shareStudyRoomToWechatSession("https://h5.example/studyRoom/room1");
        assertEquals("https://h5.example/studyRoom/room1", toWechat().getString("_wxwebpageobject_webpageUrl"));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        hfs.shareImageToWechatSession("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        byte[] image = toWechat().getByteArray("_wximageobject_imageData");
        assertEquals(30, BitmapFactory.decodeByteArray(image, 0, image.length).getHeight());
    }

    // A drawable shared to WeChat as a picture goes at its own size, with a 150 px thumbnail.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawableSharedAsPictureKeepsItsSize() throws Exception {
        Activity main = HomeTest.signIn(phone, backend, HomeTest.MEMBER);
        new YxShareUtils(main).shareContentToPlatform("", "", R.drawable.share_logo, "", SHARE_MEDIA.WEIXIN);
        android.os.Bundle sent = toWechat();
        byte[] image = sent.getByteArray("_wximageobject_imageData");
        assertEquals(96, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
        byte[] thumb = sent.getByteArray("_wxobject_thumbdata");
        assertEquals(150, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());
    }

    // A page opens the knowledge point picker through an ad jump; the points picked are handed to the page.
    @Test
    public void pickedKnowledgePointsReachThePage() throws Exception {
        WebViewActivity.NewWebviewOpenJsInterface hfs = pageBridge();
        Activity web = phone.front();
        hfs.adJump("{\"mode\":2,\"target\":\"/appTools/view/WrongKnowledgePointActivity\"}");
        phone.settle();
        Activity points = phone.front();
        assertEquals(WrongKnowledgePointActivity.class, points.getClass());
        clickRow("集合与常用逻辑用语");
        clickRow("集合的概念");
        phone.click("保存");
        assertTrue(points.isFinishing());
        shadowOf(web).receiveResult(points.getIntent(), shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        String js = shadowOf(HomeTest.findWebView(web.getWindow().getDecorView())).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:updateCuotiKnowledges('[{") && js.contains("\"name\":\"集合的概念\""));
    }

    // The page hides the bars from its script; the call comes on the bridge thread.
    @Test
    public void pageHidesBarsFromScript() throws Exception {
        WebViewActivity.NewWebviewOpenJsInterface hfs = pageBridge();
        onJsThread(() -> { hfs.openBar(false); return null; });
        phone.settle();
        assertTrue((phone.front().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    // The service account page's script asks for a share button in its title bar.
    @Test
    public void pageAddsShareButtonFromScript() throws Exception {
        mineBridge().followFdWechat();
        phone.settle();
        WebViewActivity.NewWebviewOpenJsInterface hfs = (WebViewActivity.NewWebviewOpenJsInterface) shadowOf(HomeTest.findWebView(phone.front().getWindow().getDecorView())).getJavascriptInterface("HFS");
        onJsThread(() -> { hfs.sharePage(new String[]{"成绩报告", "期中考试", "", "https://h5.example/report", "false"}); return null; });
        phone.settle();
        assertEquals(View.VISIBLE, phone.front().findViewById(com.allalix.ui.R.id.rightContainer).getVisibility());
    }

    // The page's script opens the share dialog.
    @Test
    public void pageOpensShareDialogFromScript() throws Exception {
        WebViewActivity.NewWebviewOpenJsInterface hfs = pageBridge();
        onJsThread(() -> { hfs.shareContent("成绩报告", "期中考试", "", "https://h5.example/report"); return null; });
        phone.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.allalix.social.YxShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the list row that shows the text. */
    private void clickRow(String text) {
        View v = phone.byText(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
        phone.settle();
    }

    // Error path: a file the page does not describe is not saved.
    @Test
    public void saveFileWithoutDataFails() throws Exception {
        mineBridge().saveFile("");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    // The app's own page gets the user's session token and cookies; an outside page opened through the bridge gets neither.
    @Test
    public void signInReachesOnlyTheAppsOwnPages() throws Exception {
        CommonJsInterface mine = mineBridge();
        assertTrue(mine.getUserInfo("").contains("\"hfsToken\""));
        assertTrue(mine.getCookie().contains("xdbx-sid="));
        mine.openUrl("https://www.pku.edu.cn/");
        phone.settle();
        CommonJsInterface outside = (CommonJsInterface) shadowOf(HomeTest.findWebView(phone.front().getWindow().getDecorView())).getJavascriptInterface("HFS");
        assertEquals("{}", outside.getUserInfo(""));
        assertEquals("", outside.getCookie());
    }

    // An app page opened in the page screen gets the sign-in cookies for its address.
    @Test
    public void appPageGetsTheSignInCookies() throws Exception {
        HomeTest.signIn(phone, backend, HomeTest.MEMBER);
        String page = Constants.buildWebUrl("#/recharge");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, page));
        String cookies = CookieManager.getInstance().getCookie(page);
        assertTrue(cookies, cookies != null && cookies.contains("xdbx-sid="));
    }

    // Following the WeChat service account opens its H5 page.
    @Test
    public void followWechatOpensAttentionPage() throws Exception {
        mineBridge().followFdWechat();
        phone.settle();
        Activity web = phone.front();
        assertEquals(WebViewActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("url").contains("#/attentionWethat?from="));
    }
}
