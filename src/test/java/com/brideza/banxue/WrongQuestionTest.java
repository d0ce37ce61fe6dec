/*
 * Drives the wrong-question tools end to end against a Backend started for each test, with a Phone
 * signed in as the member or the non-member account. Questions enter either through the camera
 * screen, with an album picture fed through Robolectric's content resolver, or directly through
 * the app's own Retrofit-style service in addQuestion. The screens are then reached by ARouter
 * routes as the app's H5 pages reach them. Outcomes are checked in two places: on screen, and
 * through stored, which reads the backend's record of the user. Results between screens are handed
 * over by returnResult. waitFor settles the main looper repeatedly until the app's background work
 * has shown its effect.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.view.BanBenSettingActivity;
import com.allalix.app_tools.error.view.WrongKnowledgePointActivity;
import com.allalix.app_tools.error.view.WrongKnowledgePointSearchActivity;
import com.allalix.app_tools.error.view.WrongQuestionActivity;
import com.allalix.app_tools.error.view.WrongQuestionDetailActivity;
import com.allalix.app_tools.error.view.WrongQuestionEditActivity;
import com.allalix.app_tools.error.view.WrongQuestionFragment;
import com.allalix.app_tools.error.view.camara.CameraActivity;
import com.allalix.hfs.Constants;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.apptools.WrongQuesToolService;
import com.allalix.yxdnaui.YxTitleBarBase;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brideza.banxue.testing.AppRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Wrong-question book: photo + OCR, detail / edit / mark / delete, knowledge points, textbook, export.
 * A tall screen, so the knowledge tree's rows are all laid out.
 */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1400dp")
public class WrongQuestionTest {

    /**
     * Member and non-member accounts are used both to sign in and to look up stored data by phone
     * number.
     */
    private static final String MEMBER = "13800000001";
    private static final String NON_MEMBER = "13800000002";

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

    /** A picture from the album, grade and subject, OCR and predicted points (the "i" in "Find" is no 复数 point), tags, saved to the book. */
    @Test
    public void photographedQuestionIsRecognisedAndSaved() throws Exception {
        // The member signs in first, because the camera, upload and save requests go to that
        // account.
        phone.signIn(backend, MEMBER);
        enterQuestion(picture(), "高一");
        // OCR and point prediction answer asynchronously, so the test waits until a predicted
        // point is shown.
        waitFor(() -> Phone.texts(phone.screen()).contains("集合的概念"));
        assertEquals(WrongQuestionActivity.class, phone.front().getClass());
        phone.click("加入错题本");
        // Saving before tags are chosen is refused, and the tag choices then appear.
        assertEquals("请先设置错题标签", ShadowToast.getTextOfLatestToast());
        waitFor(() -> phone.byText("解答题") != null);
        phone.click("解答题");
        phone.click("考试");
        phone.click("保存");
        waitFor(() -> Phone.texts(phone.screen()).contains("录入成功"));
        // This is the only question in the account, so index 0 is the one just saved.
        JsonObject q = stored(MEMBER).getAsJsonArray("questions").get(0).getAsJsonObject();
        assertEquals("数学", q.get("subject").getAsString());
        assertEquals("高一", q.get("grade").getAsString());
        assertEquals("解答题", q.get("qtype").getAsString());
        assertEquals("考试", q.get("from").getAsString());
        // The mastery level is not chosen by the test, so this is the value the edit form starts
        // with.
        assertEquals("中等", q.get("mastery").getAsString());
        assertTrue(q.get("ocrResult").getAsString().contains("Find the set"));
        assertEquals(1, q.getAsJsonArray("pics").size());
        assertTrue(names(q).contains("集合的概念"));
        assertFalse(names(q).contains("复数的概念"));
    }

    /** Error path: an empty picture is refused by the upload, so the question is not saved. */
    @Test
    public void emptyPictureIsNotSaved() throws Exception {
        phone.signIn(backend, MEMBER);
        // An empty byte array goes through the same album path. The upload fails, and the backend
        // keeps no question.
        enterQuestion(new byte[0], "高一");
        phone.click("加入错题本");
        waitFor(() -> phone.byText("选择题") != null);
        phone.click("选择题");
        phone.click("作业");
        phone.click("保存");
        waitFor(() -> "题干图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stored(MEMBER).getAsJsonArray("questions").size());
    }

    /** Error path: a grade with no subjects in the question bank cannot be confirmed. */
    @Test
    public void gradeWithoutSubjectIsRefused() throws Exception {
        phone.signIn(backend, MEMBER);
        pickFromAlbum(picture());
        clickItem("小学");
        // The chosen grade has no subject in the question bank, so confirming shows a toast and
        // the camera screen stays in front.
        phone.click("确定");
        assertEquals("请选择错题的学科", ShadowToast.getTextOfLatestToast());
        assertEquals(CameraActivity.class, phone.front().getClass());
    }

    /** The detail pages through the questions, deletes one and marks the other mastered. */
    @Test
    public void detailDeletesAndMarksMastered() throws Exception {
        phone.signIn(backend, MEMBER);
        // Two questions are stored before the detail screen opens. The detail starts at index 0,
        // so it shows "1/2".
        List<WrongQues> list = Arrays.asList(addQuestion("数学", "高中", "高一"), addQuestion("物理", "高中", "高一"));
        openDetail(list);
        waitFor(() -> Phone.texts(phone.screen()).contains("1/2"));
        phone.click("下一题");
        assertTrue(Phone.texts(phone.screen()).contains("2/2"));
        phone.click("下一题");
        assertEquals("已是最后一题", ShadowToast.getTextOfLatestToast());
        phone.click("更多");
        // The more menu is a popup window, which Phone's search of the front screen does not
        // reach. item2 is the entry whose click leads to the delete confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item2).performClick();
        phone.click("确认删除");
        // The second question was showing, so deleting it leaves the first one, and the counter
        // becomes "1/1".
        waitFor(() -> Phone.texts(phone.screen()).contains("1/1"));
        Activity detail = phone.front();
        phone.click("标记掌握");
        waitFor(detail::isFinishing);
        JsonArray left = stored(MEMBER).getAsJsonArray("questions");
        assertEquals(1, left.size());
        assertEquals(list.get(0).getQid(), left.get(0).getAsJsonObject().get("qid").getAsString());
        // Marking it mastered finishes the detail screen. The remaining question is the first one,
        // and its status is stored as 2.
        assertEquals(2, left.get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** Editing a question from its detail stores the new answer, and the detail shows it. */
    @Test
    public void editedAnswerIsStored() throws Exception {
        phone.signIn(backend, MEMBER);
        WrongQues ques = addQuestion("数学", "高中", "高二");
        openDetail(Arrays.asList(ques));
        Activity detail = phone.front();
        phone.click("更多");
        // item1 of the same popup opens the edit screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item1).performClick();
        phone.settle();
        Activity edit = phone.front();
        assertEquals(WrongQuestionEditActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.jdAnswer).findViewById(R.id.etJieDa)).setText("x = 5");
        phone.click("保存");
        waitFor(edit::isFinishing);
        assertEquals("x = 5", stored(MEMBER).getAsJsonArray("questions").get(0).getAsJsonObject().get("myAnswer").getAsString());
        // The edit screen's result is delivered by hand, so the detail's result handler runs and
        // refreshes the answer it shows.
        returnResult(edit, detail);
        assertEquals("x = 5", ((EditText) phone.screen().findViewById(R.id.jdAnswer).findViewById(R.id.etJieDa)).getText().toString());
    }

    /** Points picked from the book's tree (at most five) are saved onto the question an H5 page passed. */
    @Test
    public void knowledgePointsFromTreeAtMostFive() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity points = openPoints(addQuestion("数学", "初中", "初一"));
        // The tree is requested asynchronously. The test waits until the header names the book,
        // which means the rows exist; the tall screen configured above keeps them all laid out.
        waitFor(() -> Phone.texts(phone.screen()).contains("版本教材：人教版-七年级上册"));
        clickItem("有理数");
        clickItem("正数和负数");
        clickItem("有理数的加减法");
        clickItem("有理数的乘除法");
        clickItem("数轴");
        clickItem("一元一次方程");
        clickItem("解一元一次方程");
        clickItem("等式的性质");
        // Eight rows are tapped, and the limit toast appears. The assertions below show that
        // exactly five names were saved, and the last tapped name is not among them.
        assertEquals("知识点最多可设置5个", ShadowToast.getTextOfLatestToast());
        phone.click("保存");
        waitFor(points::isFinishing);
        // The screen was opened from H5 with that question, so saving both stores the points and
        // finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
        List<String> saved = names(stored(MEMBER).getAsJsonArray("questions").get(0).getAsJsonObject());
        assertEquals(5, saved.size());
        assertTrue(saved.containsAll(Arrays.asList("正数和负数", "有理数的加减法", "有理数的乘除法", "数轴", "解一元一次方程")));
    }

    /** With no book saved, the book the config falls back to is the one returned to the caller. */
    @Test
    public void fallbackBookIdIsReturned() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity points = openPoints(addQuestion("数学", "初中", "初一"));
        waitFor(() -> Phone.texts(phone.screen()).contains("版本教材：人教版-七年级上册"));
        phone.click("保存");
        waitFor(points::isFinishing);
        // Nothing was picked and no book was chosen before saving. The book_id extra therefore
        // carries the value from the config, and the default of 0 would fail the check.
        assertEquals(2101, shadowOf(points).getResultIntent().getLongExtra("book_id", 0));
    }

    /** The edit screen recreated (as after a rotation) holds one question form, not a new one over the restored copy. */
    @Test
    public void recreatedEditScreenHoldsOneForm() throws Exception {
        phone.signIn(backend, MEMBER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongQuestionEditActivity.class);
        intent.putExtra("wrongQues", addQuestion("数学", "高中", "高二"));
        // setup takes the activity through create, start and resume. recreate then destroys it and
        // builds it again with its saved state.
        ActivityController<WrongQuestionEditActivity> edit = Robolectric.buildActivity(WrongQuestionEditActivity.class, intent).setup();
        edit.recreate();
        // Runs the fragment transactions and posts queued by the recreation before the fragments
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // A count above 1 would mean a new form was added on top of the fragment that the fragment
        // manager restored.
        assertEquals(1, edit.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WrongQuestionFragment).count());
    }

    /** A point found by search (two characters at least) is added and saved. */
    @Test
    public void knowledgePointFoundBySearch() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity points = openPoints(addQuestion("数学", "高中", "高一"));
        ((YxTitleBarBase) points.findViewById(R.id.titleBar)).getRightIconView().performClick();
        phone.settle();
        Activity search = phone.front();
        assertEquals(WrongKnowledgePointSearchActivity.class, search.getClass());
        phone.type(R.id.etText, "函");
        // Each search tap is preceded by a pause, so the fast-click guard does not swallow it.
        pause();
        phone.click("搜索");
        // A single character is refused with a toast. Two characters pass the length check.
        assertEquals("请输入至少两个字", ShadowToast.getTextOfLatestToast());
        phone.type(R.id.etText, "单调");
        pause();
        phone.click("搜索");
        // Search results come from more than one book, so the test waits until both editions'
        // headers are listed.
        waitFor(() -> phone.byText("人教版-必修第一册") != null && phone.byText("北师大版-必修第一册") != null);
        clickItem("函数的单调性");
        phone.click("确定");
        // The search result goes back to the points screen, which adds the point, saves it and
        // finishes itself.
        returnResult(search, points);
        waitFor(points::isFinishing);
        assertEquals(Arrays.asList("函数的单调性"), names(stored(MEMBER).getAsJsonArray("questions").get(0).getAsJsonObject()));
    }

    /** Another press version and book is chosen for the subject; the tree of that book is shown. */
    @Test
    public void textbookVersionIsSwitched() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity points = openPoints(addQuestion("数学", "高中", "高一"));
        waitFor(() -> Phone.texts(phone.screen()).contains("版本教材：人教版-必修第一册"));
        phone.click("切换教材");
        Activity setting = phone.front();
        assertEquals(BanBenSettingActivity.class, setting.getClass());
        // The press version is picked from the list, and saving finishes the settings screen with
        // its result.
        clickItem("北师大版");
        phone.click("保存");
        assertTrue(setting.isFinishing());
        returnResult(setting, points);
        // After the result comes back, the points screen loads the new book's tree. The test waits
        // for a row of that tree before checking the header.
        waitFor(() -> Phone.texts(phone.screen()).contains("预备知识"));
        assertTrue(Phone.texts(phone.screen()).contains("版本教材：北师大版-必修第一册"));
    }

    /** A non-member's export through the H5 bridge: the page is told to begin, the export is recorded and the free export is used up. */
    @Test
    public void nonMemberExportUsesTheFreeExport() throws Exception {
        phone.signIn(backend, NON_MEMBER);
        WrongQues ques = addQuestion("数学", "初中", "初二");
        // The non-member starts with one free export.
        assertEquals(1, stored(NON_MEMBER).getAsJsonObject("remain").get("exportRemain").getAsInt());
        // External storage is mounted and both storage permissions are granted, so the export can
        // write the PDF without a permission prompt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        page.putExtra("url", Constants.buildMobileWebUrl("uni_modules/hfs-fe-uni-h5/questionPages/index/index"));
        page.putExtra("IS_HIDE_TITLE", true);
        WebView web = Phone.first(phone.open(page).getWindow().getDecorView(), WebView.class);
        // The bridge object is taken from the WebView shadow and called directly, as the page's
        // script would call it.
        CommonJsInterface js = (CommonJsInterface) shadowOf(web).getJavascriptInterface("HFS");
        js.getRemainRight();
        // With a free export left, the bridge answers by evaluating beginExport in the page.
        waitFor(() -> "javascript:beginExport()".equals(shadowOf(web).getLastEvaluatedJavascript()));
        // The PDF body is tiny, and it is passed as a Base64 data URL in the export's "url" field.
        String pdf = Base64.getEncoder().encodeToString("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        js.export("{\"pdfName\":\"错题\",\"upload\":0,\"qids\":[\"" + ques.getQid() + "\"],\"url\":\"data:application/pdf;base64," + pdf + "\"}");
        waitFor(() -> "javascript:exportSuccess()".equals(shadowOf(web).getLastEvaluatedJavascript()));
        // The backend records the export asynchronously, so the test polls until the record
        // appears.
        waitFor(() -> stored(NON_MEMBER).getAsJsonArray("exports").size() == 1);
        // The file is searched for under the parent of the external files directory, by its name,
        // which is the pdfName plus ".pdf".
        File exported = Phone.findFile(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "错题.pdf");
        assertEquals("%PDF-1.4\n%%EOF\n", new String(java.nio.file.Files.readAllBytes(exported.toPath()), StandardCharsets.US_ASCII));
        JsonObject after = stored(NON_MEMBER);
        // After the export, the quota is down to 0 and the question is marked as exported.
        assertEquals(0, after.getAsJsonObject("remain").get("exportRemain").getAsInt());
        assertEquals(1, after.getAsJsonArray("questions").get(0).getAsJsonObject().get("exported").getAsInt());
        // An empty argument cannot be read as an export request, and the bridge answers with a
        // failure toast.
        js.export("");
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static byte[] picture() throws Exception {
        // try-with-resources closes the resource stream after it is read fully into memory.
        try (InputStream in = WrongQuestionTest.class.getResourceAsStream("/wrongq/question.png")) {
            return readAll(in);
        }
    }

    /** Opens the camera by its route (as the entering screen does) and picks the picture from the album. */
    private void pickFromAlbum(byte[] image) {
        ARouter.getInstance().build("/appTools/view/CameraActivity").navigation(RuntimeEnvironment.getApplication());
        phone.settle();
        Activity camera = phone.front();
        assertEquals(CameraActivity.class, camera.getClass());
        camera.findViewById(R.id.tvAlbum).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The URI ends with the image's length, so an empty picture maps to ".../media/0". The
        // stream is registered under that URI before the picked result is delivered.
        Uri album = Uri.parse("content://media/external/images/media/" + image.length);
        shadowOf(camera.getContentResolver()).registerInputStream(album, new ByteArrayInputStream(image));
        // The camera screen never starts a real picker. Its GET_CONTENT intent is answered with
        // RESULT_OK and the album URI, as the gallery would answer it.
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(album));
        // The picture has been accepted once the grade and subject choices are on screen.
        waitFor(() -> phone.byText("年级") != null && phone.byText("数学") != null);
    }

    private void enterQuestion(byte[] image, String grade) {
        pickFromAlbum(image);
        // Picks the grade row, confirms it, and waits until the question screen has replaced the
        // camera screen.
        clickItem(grade);
        phone.click("确定");
        waitFor(() -> phone.front() instanceof WrongQuestionActivity);
        phone.settle();
    }

    /** Taps the list row (RecyclerView item) that shows the text. */
    private void clickItem(String text) {
        View v = phone.byText(text);
        if (v == null) {
            throw new AssertionError("no item '" + text + "' on " + Phone.texts(phone.screen()));
        }
        // Climbs from the view that holds the text up to the row view whose parent is the
        // RecyclerView, because the row is the view that carries the click listener.
        while (!(v.getParent() instanceof RecyclerView)) {
            ViewParent p = v.getParent();
            v = (View) p;
        }
        v.performClick();
        phone.settle();
    }

    /** Stores a question through the app's own service (as an entered question is stored). */
    private WrongQues addQuestion(String subject, String period, String grade) {
        WrongQues q = new WrongQues();
        q.setSubject(subject);
        q.setPeriod(period);
        q.setGrade(grade);
        q.setQtype("选择题");
        q.setFrom("考试");
        q.setMastery("较难");
        q.setMyAnswer("A");
        // blockingFirst waits for the service call to answer. The returned data is the new qid,
        // which is stored back on the object so that later routes pass a complete question.
        String qid = ServiceCreator.create(WrongQuesToolService.class).addWrongQues(q).blockingFirst().getData();
        assertNotNull(qid);
        q.setQid(qid);
        return q;
    }

    private void openDetail(List<WrongQues> list) {
        // The detail screen receives the whole list as JSON, plus the index of the question to
        // show first.
        ARouter.getInstance().build("/appTools/view/WrongQuestionDetailActivity")
                .withString(WrongQuestionDetailActivity.EXTRA_JSON, JsonUtils.toJson(list))
                .withInt(WrongQuestionDetailActivity.EXTRA_ITEM_INDEX, 0)
                .navigation(RuntimeEnvironment.getApplication());
        phone.settle();
        assertEquals(WrongQuestionDetailActivity.class, phone.front().getClass());
    }

    /** The knowledge point screen as an H5 page opens it for one of its questions. */
    private Activity openPoints(WrongQues ques) {
        // FROM_KEY "H5" selects the path on which the screen saves onto the passed question and
        // returns a result, instead of picking points for a question being entered.
        ARouter.getInstance().build("/appTools/view/WrongKnowledgePointActivity")
                .withString(WrongKnowledgePointActivity.FROM_KEY, "H5")
                .withString("wrongQues", JsonUtils.toJson(ques))
                .navigation(RuntimeEnvironment.getApplication());
        phone.settle();
        Activity points = phone.front();
        assertEquals(WrongKnowledgePointActivity.class, points.getClass());
        return points;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private void returnResult(Activity from, Activity to) {
        // Robolectric does not pass an activity result back by itself. The finished screen's code
        // and intent are delivered to the starting screen with the finished screen's own intent as
        // the request, and settle then runs the handler.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        phone.settle();
    }

    /** The search button ignores taps closer than half a second apart (CommonUtils.isFastClick). */
    private static void pause() throws InterruptedException {
        // 600 ms is over the half-second window, so the next tap counts as a new click.
        Thread.sleep(600);
    }

    private void waitFor(BooleanSupplier condition) {
        // The 30-second limit is measured on the wall clock, because the condition may wait on the
        // backend's thread. The looper is settled on each pass, so that posted answers reach the
        // screen.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // On timeout, the texts of the front screen and the last toast are reported, to
                // show where the flow stopped.
                throw new AssertionError("timed out on " + (phone.front() == null ? "no screen" : Phone.texts(phone.screen()))
                        + ", last toast " + ShadowToast.getTextOfLatestToast());
            }
            phone.settle();
        }
    }

    /** What the backend stores for the user: questions, exports, quota. */
    private JsonObject stored(String phoneNumber) {
        try {
            // Reads the backend's own record for a phone number directly over HTTP, outside the
            // app, and returns the "data" object of the JSON answer.
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url + "/_wrongq?phone=" + phoneNumber).openConnection();
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data");
            }
        } catch (Exception e) {
            // Every failure is wrapped in an unchecked exception, so that stored can be called
            // inside waitFor's BooleanSupplier lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at the end of the stream, appending each chunk of up to 8192
        // bytes.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static List<String> names(JsonObject question) {
        List<String> out = new ArrayList<>();
        // A question without a "knowledges" key yields an empty list, so assertions on names never
        // meet null.
        if (question.has("knowledges")) {
            question.getAsJsonArray("knowledges").forEach(k -> out.add(k.getAsJsonObject().get("name").getAsString()));
        }
        return out;
    }
}
