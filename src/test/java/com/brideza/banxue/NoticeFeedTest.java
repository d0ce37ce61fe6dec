package com.brideza.banxue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.allalix.hfs.Constants;
import com.allalix.hfs.score.FeedDetailActivity;
import com.allalix.user.noticecenter.NoticeCenterActivity;
import com.allalix.user.noticecenter.message.MsgRemindActivity;
import com.allalix.user.noticecenter.system.SystemMailActivity;
import com.allalix.yxdnaui.YxTitleBar1a;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Scanner;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The article page (collect, share, downloads) and the notice centre (reading mails). */
@RunWith(AppRunner.class)
public class NoticeFeedTest {

    private static final String MEMBER = "13800000001";
    private static final String ARTICLE = "https://h5.example/feed/7001?from=app";
    private static final String FILES = "https://file.example/feed/feed7001/files/";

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

    // Collecting an article counts it on the page and stores it on the backend as a collect (not a like).
    @Test
    public void articleIsCollected() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity feed = openArticle();
        phone.click(R.id.rl_favorite);
        assertEquals("1", ((TextView) feed.findViewById(R.id.tv_favorite)).getText().toString());
        JSONObject stored = new JSONObject(get("/_feed?feedId=feed7001")).getJSONObject("data");
        assertEquals("[\"" + MEMBER + "\"]", stored.getJSONArray("favorites").toString());
        assertEquals(0, stored.getJSONArray("likes").length());
    }

    // The share button hands the loaded page's title and link to the share picked (QQ, no client here).
    @Test
    public void articleIsSharedWithItsTitleAndLink() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity feed = openArticle();
        WebView web = feed.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, ARTICLE);            // the page has loaded
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "孩子不愿沟通怎么办");
        ((YxTitleBar1a) feed.findViewById(R.id.title)).getRightIconView().performClick();
        phone.settle();
        tap("QQ");
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
        Object share = field(feed, "shareUtils");
        assertEquals(ARTICLE, field(share, "shareUrl"));
        assertEquals("孩子不愿沟通怎么办", field(share, "shareTitle"));
    }

    // A link of the article to another site opens in the browser, away from the page's bridge; the app's pages open in place; http scripts stay off.
    @Test
    public void outsideLinkOpensInTheBrowser() throws Exception {
        phone.signIn(backend, MEMBER);
        WebView web = openArticle().findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.pku.edu.cn/"));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://www.pku.edu.cn/", sent.getDataString());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constants.buildWebUrl("#/attentionWethat")));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
    }

    // An attachment the page links to is downloaded into the app's cache; the progress dialog reaches 100%.
    @Test
    public void articleAttachmentIsDownloaded() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity feed = openArticle();
        grantStorage();
        WebView web = feed.findViewById(R.id.webview);
        shadowOf(web).getDownloadListener().onDownloadStart(FILES + "talk-sheet.pdf", "", "", "application/pdf", 114);
        phone.settle();
        assertTrue(Phone.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100%"));
        File file = new File(feed.getCacheDir(), "talk-sheet.pdf");   // no external storage mounted: the app's cache
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("亲子沟通练习表"));
    }

    // An image of the page, long-pressed, is saved to the pictures folder with the code's message.
    @Test
    public void articleImageIsSaved() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity feed = openArticle();
        grantStorage();
        WebView web = feed.findViewById(R.id.webview);
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, FILES + "talk-steps.png?w=600"));
        shadowOf(web).getOnLongClickListener().onLongClick(web);   // the long press reaches what the page registered
        phone.settle();
        phone.click("添加到\"照片\"");
        phone.settle();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("保存成功："));
        File saved = new File(toast.substring("保存成功：".length()));
        assertTrue(saved.getName().endsWith(".png"));
        assertArrayEquals(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="),
                Files.readAllBytes(saved.toPath()));
    }

    // Opening the system mails marks them seen: the notice centre's badge goes; the reminder page opens from it.
    @Test
    public void readingTheMailsClearsTheBadge() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity centre = phone.open(intent(NoticeCenterActivity.class));
        TextView badge = centre.findViewById(R.id.tv_notice_mail_count);
        assertEquals("3", badge.getText().toString());
        tap("系统消息");
        Activity mails = phone.front();
        assertEquals(SystemMailActivity.class, mails.getClass());
        mails.finish();
        phone.settle();
        assertEquals(View.GONE, badge.getVisibility());
        tap("消息提醒");
        assertEquals(MsgRemindActivity.class, phone.front().getClass());
    }

    // ---- helpers ----

    private Activity openArticle() {
        return phone.open(intent(FeedDetailActivity.class).putExtra(FeedDetailActivity.URL_KEY, ARTICLE)
                .putExtra(FeedDetailActivity.FEED_ID_KEY, "feed7001"));
    }

    /** The user allows storage when the app asks. */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the row holding a text: the nearest view under it that handles clicks. */
    private void tap(String text) {
        View v = phone.byText(text);
        assertNotNull("no view with text " + text + " on " + Phone.texts(phone.screen()), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        phone.settle();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private String get(String path) throws Exception {
        try (InputStream in = new URL(backend.url + path).openStream(); Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }

    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }


}
