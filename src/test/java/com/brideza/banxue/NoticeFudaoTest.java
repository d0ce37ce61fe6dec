/*
 * Drives the tutoring sign-up presenter and the web page's JavaScript bridge against a Backend
 * started anew for each test, with the member signed in through Phone first. The sign-up test
 * hands the presenter a recording view, then reads the backend's inbox over HTTP to check what was
 * stored. The download test reaches the bridge object registered on the WebView and answers the
 * confirmation dialog. It then polls the app's cache directory until the file appears. setUp
 * starts the Backend and tearDown stops it, so no backend outlives its test.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.allalix.hfs.fudao.FuDaoActivityId;
import com.allalix.hfs.fudao.contract.FuDaoSignUpContract;
import com.allalix.hfs.fudao.presenter.FuDaoSignUpPresenter;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.activities.entity.PopContentEntity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Tutoring sign-up and homework download from the H5 bridge. */
@RunWith(AppRunner.class)
public class NoticeFudaoTest {

    /**
     * Used both to sign in and to query the inbox, so stored sign-ups and download counts are read
     * back under the same number the requests were made with.
     */
    private static final String MEMBER = "13800000001";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A new backend before every test, paired with the stop in tearDown.
        backend = Backend.start();
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // JUnit runs this after a failing test too, so a failure does not leave the backend
        // running into the next test.
        backend.stop();
    }

    // A sign-up is stored on the backend; the view gets the pop content and the activity's own success text.
    @Test
    public void tutoringSignUpIsStoredAndShowsItsSuccess() throws Exception {
        // The presenter's request goes out as this signed-in member, whose number is also the
        // phone argument given to signUp below.
        phone.signIn(backend, MEMBER);
        SignUpView view = new SignUpView();
        // The assertions come after phone.settle(), which lets the request's pending work reach
        // the view's callbacks.
        new FuDaoSignUpPresenter(view).signUp("李小明", "初二", MEMBER, "数学", FuDaoActivityId.TAB_CEPINGKE, "exam5001");
        phone.settle();
        // SignUpView.showPopContent resolves this text from the activity id's string resource, so
        // the check shows that TAB_CEPINGKE reached the pop-content callback.
        assertEquals("报名成功，老师将尽快联系您安排测评课", view.success);
        assertNotNull(view.popContent);
        // showDefaultProgress clears this flag and hideProgress sets it, so it holds only if
        // hiding was the last progress call.
        assertTrue(view.progressHidden);
        // Read straight from the backend over HTTP, so this checks what was stored rather than
        // what the view was told.
        JSONArray signUps = inbox(MEMBER).getJSONArray("signUps");
        assertEquals(1, signUps.length());
        JSONObject signUp = signUps.getJSONObject(0);
        // activity, partner and diversionType are not among signUp's arguments, so they come from
        // how the request is built for TAB_CEPINGKE on its way to the backend.
        assertEquals("tab_cepingke_par", signUp.getString("activity"));
        assertEquals("aifudao", signUp.getString("partner"));
        assertEquals(5, signUp.getInt("diversionType"));
        assertEquals("李小明", signUp.getString("studentName"));
        assertEquals("数学", signUp.getString("subject"));
    }


    // The homework page's bridge call downloads the file (after the mobile-data warning) into the app's cache.
    @Test
    public void homeworkPageDownloadsTheHomework() throws Exception {
        phone.signIn(backend, MEMBER);
        // Both storage permissions are granted before the page opens, so the download does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity web = phone.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, "https://h5.example/homework/summer"));
        WebView webView = Phone.first(web.getWindow().getDecorView(), WebView.class);
        // The bridge is the object the activity registered under the name "HFS"; calling its
        // method directly does what the page's JavaScript call would.
        CommonJsInterface bridge = (CommonJsInterface) shadowOf(webView).getJavascriptInterface("HFS");
        // The file is served by the test backend, which also counts the download under the file
        // name, checked at the end.
        bridge.downloadHomework(backend.url + "/homework/files/summer_homework_sample.pdf");
        phone.settle();
        // The download waits on this confirmation; the expected text includes its line break
        // exactly.
        assertTrue(Phone.texts(phone.screen()).contains("下载比较消耗流量，建议您\n在wifi下使用!"));
        phone.click("继续下载");
        File file = null;
        // Up to 50 rounds of settling, because the file is written by work that can take several
        // settles after the click; the loop ends as soon as the file is found.
        for (int i = 0; i < 50 && file == null; i++) {
            phone.settle();
            file = Phone.findFile(web.getCacheDir(), "summer_homework_sample.pdf");   // no external storage mounted: the app's cache
        }
        // Null here means 50 settles went by without the file appearing under the cache directory.
        assertNotNull(file);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("2026暑假作业（初二数学）样例"));
        // A count of exactly 1 shows the confirmation started a single download.
        assertEquals(1, inbox(MEMBER).getJSONObject("homeworkDownloads").getInt("summer_homework_sample.pdf"));
    }

    // ---- helpers ----

    /** The backend's test inbox: the stored sign-ups of a phone and the homework download counts. */
    private JSONObject inbox(String number) throws Exception {
        // The number goes into the query string as is; a number of digits only needs no URL
        // encoding.
        java.net.URL u = new java.net.URL(backend.url + "/_fudao?phone=" + number);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(u.openStream(), StandardCharsets.UTF_8))) {
            // Reads only the first line and returns its data object, so the backend's answer must
            // be one line of JSON with a data field.
            return new JSONObject(in.readLine()).getJSONObject("data");
        }
    }



    /** The sign-up view the presenter talks to (no screen of this version hosts one): records what it is told. */
    private static final class SignUpView implements FuDaoSignUpContract.FuDaoSignUpView {
        /**
         * Holds whatever the presenter registers through addDisposable; nothing in this test
         * disposes it.
         */
        final CompositeDisposable disposables = new CompositeDisposable();
        String success;
        PopContentEntity popContent;
        boolean progressHidden;

        @Override
        public void showSignUpResult(YxHttpResult yxHttpResult, FuDaoActivityId activityId) {
        }

        @Override
        public void showPopContent(PopContentEntity popContentEntity, FuDaoActivityId activityId) {
            popContent = popContentEntity;
            // The success text is resolved here from the activity id, so the test sees the text
            // that id maps to, not a string the presenter built.
            success = getViewContext().getString(activityId.getStringRes());
        }

        @Override
        public void addDisposable(Disposable disposable) {
            disposables.add(disposable);
        }

        @Override
        public Context getViewContext() {
            // The application context is enough to resolve the string resources looked up in
            // showPopContent.
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showDefaultProgress() {
            // Reset when progress is shown, so a later hideProgress is needed for the assertion to
            // pass.
            progressHidden = false;
        }

        @Override
        public void hideProgress() {
            progressHidden = true;
        }
    }

}
