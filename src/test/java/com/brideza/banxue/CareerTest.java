/*
 * Robolectric tests, run by AppRunner, that drive the career-planning screens against a Backend
 * started before and stopped after each test. A test signs in through signIn or Phone.signIn and
 * opens a screen with route, which resolves an ARouter path to its activity. It acts with tap,
 * type and typeInto and checks the result through texts and shows. idle paces every step: it
 * settles the Phone until the front activity and its texts stop changing, so checks see the
 * backend's answers. tap retries while its text has not appeared and fails listing what is on
 * screen.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.career.batchline.BatchAddressActivity;
import com.allalix.career.batchline.BatchLineActivity;
import com.allalix.career.cwb.activity.QueryCwbActivity;
import com.allalix.career.elective.activity.IntelligentElectiveMainActivity;
import com.allalix.career.intelligentfill.IntelligentFillActivity;
import com.allalix.career.school.activity.CareerSchoolSectionActivity;
import com.allalix.career.school.activity.CareerVideoActivity;
import com.allalix.career.simulationfill.activity.FillInfoData;
import com.allalix.career.simulationfill.activity.MockVounteerActivity;
import com.allalix.career.simulationfill.activity.SimulationFillActivity;
import com.allalix.career.vip.activity.CareerVipActivity;
import com.allalix.career.vip.activity.VipActivationActivity;
import com.allalix.career.level.LevelQueryActivity;
import com.allalix.career.voluntaryfill.activity.CollegeLibraryActivity;
import com.allalix.career.voluntaryfill.activity.MajorClassifyActivity;
import com.allalix.career.voluntaryfill.activity.QueryUniversityByRankOrScoreActivity;
import com.allalix.career.voluntaryfill.activity.QueryUniversityResultActivity;
import com.allalix.career.school.activity.StartEvaluateActivity;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.base.BaseActivity;
import android.webkit.WebView;
import com.allalix.user.UserTask;
import com.allalix.yxrequest.career.simulationfill.entity.Batch;
import com.allalix.yxrequest.career.voluntaryfilling.entity.Option;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brideza.banxue.testing.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Career planning: the hub, batch lines, college search by rank or score, 冲稳保, score ranks, libraries. */
@RunWith(AppRunner.class)
public class CareerTest {

    /**
     * A new Backend comes from setUp for every test. JUnit 4 also makes a new test instance per
     * test method, so phone is fresh each time too.
     */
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

    /** Signs in with the app's own login task and stores the login as the login page does. */
    private void signIn(String account, String password) {
        // The login result is stored in the subscribe callback, the way the login page stores it.
        // The loop then settles up to 100 times until a bound student is recorded. If that never
        // happens it gives up quietly, and the test's later checks fail instead.
        new UserTask().login(account, password).subscribe(r -> HfsCommonPref.saveLoginInfo(r.getData()));
        for (int i = 0; i < 100 && !HfsCommonPref.hasBindStudent(); i++) {
            phone.settle();
        }
    }

    /** Opens a screen by its ARouter path, as the app's callers navigate there. */
    private Activity route(String path) {
        // completion fills in the destination class from ARouter's route table without navigating,
        // so the screen is started through phone.open like any explicit Intent.
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        phone.open(new Intent(RuntimeEnvironment.getApplication(), card.getDestination()));
        idle();
        return phone.front();
    }

    /** Lets the answers of the backend arrive: settles until what the screen shows stays the same. */
    private void idle() {
        // Each snapshot joins the front activity's class name to its texts, so a new screen counts
        // as a change even when its texts match the old one.
        String before = null;
        // The loop stops after three unchanged snapshots in a row, or after 40 rounds. Tracing it:
        // round 0 compares with null and sets same to 0, and rounds 1 to 3 raise it to 3. So the
        // fastest exit is four rounds, about 600 ms of sleep, and the slowest is 40 × 150 ms = 6
        // s.
        for (int i = 0, same = 0; i < 40 && same < 3; i++) {
            phone.settle();
            String now = phone.front().getClass().getName() + Phone.texts(phone.screen());
            same = now.equals(before) ? same + 1 : 0;
            before = now;
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, but the loop keeps running its remaining rounds.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps what shows the text: the nearest clickable parent, or the list row it sits in. */
    private void tap(String text) {
        // Attempts 0 to 8 give nine tries with idle between them. The ninth failure throws with
        // the screen's texts, which include list rows.
        for (int attempt = 0; ; attempt++) {
            View v = phone.byText(text);
            // byText may find nothing, and click may find no clickable ancestor; both cases count
            // as a failed attempt.
            if (v != null && click(v)) {
                break;
            }
            if (attempt == 8) {
                throw new AssertionError("nothing to tap with text '" + text + "' on " + texts());
            }
            idle();
        }
        idle();
    }

    /**
     * Walks up from the view to its first ancestor that can act on a tap. The listener check comes
     * before the AdapterView check, so a row with its own listener gets performClick rather than
     * an item click. Reaching a parent that is not a View, the root, means nothing was clickable,
     * and it returns false.
     */
    private static boolean click(View v) {
        for (View child = v; ; ) {
            ViewParent parent = child.getParent();
            if (child.hasOnClickListeners()) {
                return child.performClick();
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                // The position is looked up from the child that sits directly in the list, so the
                // item click reports the row's own adapter position and id.
                int pos = list.getPositionForView(child);
                return list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
            }
            if (!(parent instanceof View)) {
                return false;
            }
            child = (View) parent;
        }
    }

    /** What the screen shows, the rows of its lists included (they scroll into view). */
    private List<String> texts() {
        // Adapter items are added only when they are CharSequences and not already listed, so rows
        // backed by other objects show up only through their views.
        List<String> out = Phone.texts(phone.screen());
        addRows(phone.screen(), out);
        return out;
    }

    private static void addRows(View v, List<String> out) {
        // Hidden subtrees are skipped whole, including any lists inside them.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            android.widget.Adapter a = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                Object item = a.getItem(i);
                if (item instanceof CharSequence && !out.contains(item.toString())) {
                    out.add(item.toString());
                }
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                addRows(g.getChildAt(i), out);
            }
        }
    }

    /**
     * A substring match over texts(), looser than the exact texts().contains used where a whole
     * row must match.
     */
    private boolean shows(String part) {
        for (String t : texts()) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** A view showing the text, visible or not (a closed drawer's options). */
    private static View findAny(View v, String text) {
        // Visibility is ignored and the match is on the whole text. The first hit in depth-first
        // order wins.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findAny(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Looks the field up by id on the front activity only. A wrong id makes the cast or setText
     * throw.
     */
    private void type(int id, String text) {
        ((EditText) phone.front().findViewById(id)).setText(text);
    }

    private void typeInto(String hint, String text) {
        EditText edit = findEdit(phone.front().getWindow().getDecorView(), hint);
        edit.setText(text);
    }

    private static EditText findEdit(View v, String hint) {
        // Matches the whole hint text, depth first. If no field matches it returns null and
        // typeInto throws.
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i), hint);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Account 13800000001 has a gaokao province set, so the volunteer tools open straight away.
     * withoutAProvinceTheToolsAskForOne uses an account without one.
     */
    private void openVolunteerTools() {
        signIn("13800000001", "parent123");
        route("/career/school/activity/CareerSyActivity");
    }

    @Test
    public void hubShowsItsFourTabs() {
        signIn("13800000001", "parent123");
        route("/career/school/activity/CareerSchoolActivityNew");
        // The four tab titles must each appear as a whole text, while the tab contents below are
        // checked by substring.
        assertTrue(texts().containsAll(java.util.Arrays.asList("认识新高考", "选科指导", "志愿填报", "院校专业")));
        // the tabs' contents: career school videos (from the backend), subject choice, volunteer tools, libraries
        assertTrue(texts().toString(), shows("新高考是什么"));
        assertTrue(shows("政策解读"));
        assertTrue(shows("批次线查询"));
        assertTrue(shows("院校库"));
    }

    @Test
    public void batchLinesOfTheProvinceByYear() {
        openVolunteerTools();
        tap("批次线查询");
        assertEquals(BatchLineActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("河南 · 文科"));
        // These rows are matched exactly, spacing included, so the row format is part of what is
        // checked.
        assertTrue(texts().contains("2024  本科一批  521分"));
        assertTrue(texts().contains("2022  本科二批  445分"));
    }

    @Test
    public void collegesReachedByTheSameScore() {
        openVolunteerTools();
        tap("同分数考生去向");
        assertEquals(QueryUniversityByRankOrScoreActivity.class, phone.front().getClass());
        type(R.id.queryEt, "600");
        tap("查询");
        assertEquals(QueryUniversityResultActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("郑州大学（河南）本科一批"));
        // With score 600 one college in the province is listed and the other is not, so the result
        // is filtered by the score and not the whole list.
        assertFalse(shows("河南大学"));
    }

    @Test
    public void aScoreOutOfRangeIsRefused() {
        openVolunteerTools();
        tap("同分数考生去向");
        // 800 is refused on the client. The toast shows and the query screen stays in front with
        // no result page opened.
        type(R.id.queryEt, "800");
        tap("查询");
        assertEquals("请输入正常数值的分数", ShadowToast.getTextOfLatestToast());
        assertEquals(QueryUniversityByRankOrScoreActivity.class, phone.front().getClass());
    }

    @Test
    public void reachMatchAndSafeCollegesOfAScore() {
        openVolunteerTools();
        tap("测冲稳保");
        assertEquals(QueryCwbActivity.class, phone.front().getClass());
        typeInto("请输入你的分数", "600");
        tap("查询");
        // The summary line has to agree with the rows below it: one reach, one match and two safe
        // colleges.
        assertTrue(texts().toString(), texts().contains("冲 1 · 稳 1 · 保 2"));
        assertTrue(shows("[稳] 郑州大学"));
        assertTrue(shows("[冲] 华中师范大学"));
        assertTrue(shows("[保] 河南大学"));
    }

    @Test
    public void aScoreFindsItsRank() {
        openVolunteerTools();
        tap("分数位次转化");
        assertEquals(LevelQueryActivity.class, phone.front().getClass());
        // Querying before typing a score shows the top band of the table first.
        tap("查询");
        assertTrue(texts().toString(), shows("分数 690-699  人数 2  位次 1-2"));
        typeInto("请输入你的分数", "600");
        tap("查询");
        assertTrue(texts().toString(), texts().contains("分数 600  位次 11767"));
        // The band 600-609 holds 4000 people with ranks 7768 to 11767, and 11767 − 7768 + 1 =
        // 4000. A score of 600, the band's bottom, gets the band's last rank, 11767.
        assertTrue(texts().contains("本段 600-609分  人数 4000  位次 7768-11767"));
    }

    @Test
    public void theRankTableKeepsTheCategoryWhenTheYearChanges() {
        openVolunteerTools();
        tap("分数位次转化");
        // The drop-down labels include their current value and the arrow, so they are tapped by
        // that full text.
        tap("科类：文科  ▾");
        tap("理科");
        tap("年份：2024  ▾");
        tap("2023");
        tap("查询");
        // Only the other category for 2023 gives 19 people in the top band, against 2 for the
        // defaults. So the category picked first must survive the year change.
        assertTrue(texts().toString(), shows("分数 690-699  人数 19  位次 1-19"));
    }

    @Test
    public void aNewGaokaoFillWithoutSubjectsListsTheCollegesOfItsCategory() {
        openVolunteerTools();
        // FillInfoData is built here by hand and MockVounteerActivity started with it directly,
        // bypassing SimulationFillActivity.
        Batch batch = new Batch(java.util.Arrays.asList("2"), null, 6, true, 6, "本科二批", 445f);
        MockVounteerActivity.start(phone.front(), new FillInfoData(true, new Option(1, "文科"), null, 0, "450",
                new java.util.ArrayList<>(java.util.Arrays.asList(batch)), batch, 0, 2, 6, 6, false));
        idle();
        assertEquals(MockVounteerActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("河南财经政法大学"));
    }

    @Test
    public void collegeAndMajorLibraries() {
        signIn("13800000001", "parent123");
        route("/career/school/activity/CareerSchoolActivityNew");
        tap("院校库");
        assertEquals(CollegeLibraryActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("北京大学（北京）"));
        // The keyword search has to drop colleges outside the keyword, checked by the absence that
        // follows.
        type(R.id.etKeyword, "河南");
        tap("搜索");
        assertTrue(shows("河南大学（河南）"));
        assertFalse(shows("北京大学"));
        // the filter drawer: 985 colleges only
        type(R.id.etKeyword, "");
        tap("筛选");
        ((android.widget.CheckBox) findAny(phone.front().getWindow().getDecorView(), "985")).setChecked(true);
        phone.front().findViewById(R.id.parentSureBt).performClick();
        idle();
        assertTrue(texts().toString(), shows("浙江大学（浙江）"));
        assertFalse(shows("郑州大学"));
        // Finishing the result screen returns to the hub so the next library can be tapped there.
        phone.front().finish();
        tap("专业库");
        assertEquals(MajorClassifyActivity.class, phone.front().getClass());
        tap("工学");
        assertTrue(texts().toString(), shows("计算机科学与技术  080901"));
        phone.front().finish();
        tap("职业库");
        assertEquals(WebViewActivity.class, phone.front().getClass());
        assertTrue(phone.front().getIntent().getStringExtra("url").endsWith("#/professionLibrary"));
    }

    // Admission probability is an H5 page
    @Test
    public void admissionProbabilityOpensItsPage() {
        openVolunteerTools();
        tap("录取概率");
        assertEquals(WebViewActivity.class, phone.front().getClass());
        assertTrue(phone.front().getIntent().getStringExtra("url").endsWith("#/admitProbability?from=2"));
    }

    // error path: no gaokao province yet
    @Test
    public void withoutAProvinceTheToolsAskForOne() {
        // Account 13800000003 has no gaokao province, so the batch-line entry leads to the
        // province picker first. Picking one stores it through HfsCommonPref.
        signIn("13800000003", "parent789");
        route("/career/school/activity/CareerSyActivity");
        tap("批次线查询");
        assertEquals(BatchAddressActivity.class, phone.front().getClass());
        tap("河南");
        tap("立即设置");
        assertEquals("河南", HfsCommonPref.getBatchAddress());
    }
    @Test
    public void intelligentFillMakesAVolunteerForm() {
        openVolunteerTools();
        tap("智能填报");
        assertEquals(IntelligentFillActivity.class, phone.front().getClass());
        typeInto("请输入你的分数", "600");
        tap("生成志愿表");
        assertTrue(texts().toString(), shows("华中师范大学  本科一批  概率"));
        assertTrue(shows("郑州大学  本科一批"));
        assertFalse(shows("北京大学"));
        // only colleges in the target provinces picked in the area dialog
        tap("目标省份：不限  ▾");
        tap("河南");
        tap("确定");
        tap("生成志愿表");
        assertTrue(texts().toString(), shows("郑州大学  本科一批"));
        assertFalse(shows("华中师范大学"));
    }

    @Test
    public void simulatedFillOpensTheBatchesTheScoreReaches() {
        openVolunteerTools();
        tap("模拟填报");
        assertEquals(SimulationFillActivity.class, phone.front().getClass());
        // The build and submit buttons are clicked directly with performClick, so idle is called
        // by hand after each.
        type(R.id.scoreOrRankEt, "450");
        phone.front().findViewById(R.id.buildBt).performClick();
        idle();
        assertTrue(texts().toString(), shows("本科二批"));
        // The submit button is looked up in phone.screen() rather than in the front activity's own
        // views.
        phone.screen().findViewById(R.id.submitBt).performClick();
        idle();
        assertEquals(MockVounteerActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("河南财经政法大学"));
        assertFalse(shows("郑州大学"));
    }

    /** Answers the four assessments of self exploration from the elective's first step. */
    private void answerTheFourAssessments() {
        // The four assessment buttons are answered in this order. Each one runs through its
        // questions and ends on a report page, which is closed to return to the same screen.
        for (int test : new int[]{R.id.interestTestBt, R.id.characterTestBt, R.id.potentialTestBt, R.id.readinessTestBt}) {
            phone.front().findViewById(test).performClick();
            idle();
            // Answers alternate A and B, at most six of them, stopping as soon as the submit
            // button shows.
            for (int i = 0; i < 6 && !shows("提交"); i++) {
                tap(i % 2 == 0 ? "A.是" : "B.否");
            }
            tap("提交");
            assertEquals(WebViewActivity.class, phone.front().getClass());
            phone.front().finish();
            idle();
        }
    }

    @Test
    public void subjectElectionShowsTheChancesLeft() {
        signIn("13800000001", "parent123");
        route("/career/school/activity/CareerSchoolActivityNew");
        phone.front().findViewById(R.id.intelligenceElectiveRl).performClick();
        idle();
        assertEquals(IntelligentElectiveMainActivity.class, phone.front().getClass());
        // A fresh account starts with three subject-choice chances.
        assertTrue(texts().toString(), texts().contains("剩余选科次数：3"));
        // self exploration lists the stored assessments
        tap("开始选科");
        assertTrue(texts().toString(), texts().contains("职业兴趣测评：了解孩子喜欢做什么"));
        assertEquals(View.VISIBLE, phone.front().findViewById(R.id.interestTestBt).getVisibility());
        // step 2 needs the reports of all four assessments
        tap("第二步：学科定向");
        // Step 2 is refused with a toast until all four reports exist.
        assertEquals("请先完成自我探索中的全部测评", ShadowToast.getTextOfLatestToast());
        answerTheFourAssessments();
        // the same screen shows the reports and opens step 2; the major map gets the interest types as answered
        assertEquals(View.VISIBLE, phone.front().findViewById(R.id.interestReportBt).getVisibility());
        tap("第二步：学科定向");
        tap("专业地图");
        // In this backend's data, answering A,B,A,B,A,B to the interest test gives the order
        // 1,3,5,2,4,6. The all-A retake below gives 1 to 6.
        assertEquals(java.util.Arrays.asList(1, 3, 5, 2, 4, 6), phone.front().getIntent().getSerializableExtra("key_rank"));
        // the interest assessment taken again with other answers ranks them anew
        phone.front().finish();
        phone.open(new Intent(RuntimeEnvironment.getApplication(), StartEvaluateActivity.class)
                .putExtra("key_paper_id", "paper-interest").putExtra("key_from", 2));
        // Six A answers for the retake, so the order has to change from the one above.
        for (int i = 0; i < 6; i++) {
            tap("A.是");
        }
        tap("提交");
        tap("第二步：学科定向");
        tap("专业地图");
        assertEquals(java.util.Arrays.asList(1, 2, 3, 4, 5, 6), phone.front().getIntent().getSerializableExtra("key_rank"));
        // one chance was used, by the one opening
        phone.front().finish();
        // Three finishes walk back from the major map to the hub, whose entry button is then
        // clicked again.
        phone.front().finish();
        phone.front().finish();
        idle();
        phone.front().findViewById(R.id.intelligenceElectiveRl).performClick();
        idle();
        // The count drops by one even though the later steps were opened several times in this
        // test.
        assertTrue(texts().toString(), texts().contains("剩余选科次数：2"));
    }

    // A ticked wish major stays ticked, and is deleted, after its row scrolled away and back.
    // The screen is a phone's height, so the list has room for a few of its six rows.
    @Test
    @Config(qualifiers = "h800dp")
    public void aTickedWishMajorIsDeletedAfterTheListScrolls() {
        signIn("13800000001", "parent123");
        // Six wish majors are stored before the screen opens, so the list gets more rows than the
        // 800 dp screen shows at once.
        UserInfoSPCache.setWishMajorJson("[{\"major_id\":\"1\",\"name\":\"哲学\"},{\"major_id\":\"2\",\"name\":\"经济学\"},"
                + "{\"major_id\":\"3\",\"name\":\"金融学\"},{\"major_id\":\"5\",\"name\":\"汉语言文学\"},"
                + "{\"major_id\":\"6\",\"name\":\"英语\"},{\"major_id\":\"9\",\"name\":\"物理学\"}]");
        route("/career/school/activity/CareerSchoolActivityNew");
        phone.front().findViewById(R.id.intelligenceElectiveRl).performClick();
        idle();
        tap("开始选科");
        answerTheFourAssessments();
        tap("第二步：学科定向");
        tap("编辑");
        RecyclerView list = phone.front().findViewById(R.id.wishMajorRv);
        // Ticking the first row and scrolling far down and back recycles its view, so the tick has
        // to come back from the list's data, not from the old view.
        list.getChildAt(0).findViewById(R.id.deleteCb).performClick();
        list.scrollBy(0, 5000);
        list.scrollBy(0, -5000);
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.deleteCb)).isChecked());
        tap("删除");
        String left = UserInfoSPCache.getWishMajorJson();
        assertFalse(left, left.contains("哲学"));
        assertTrue(left, left.contains("物理学"));
    }

    // The first sections are free, the rest need the career VIP
    @Test
    public void careerVipWatchesAnyCareerSchoolSection() {
        signIn("13800000001", "parent123");
        route("/career/school/activity/CareerSchoolActivityNew");
        tap("新高考是什么");
        assertEquals(CareerVideoActivity.class, phone.front().getClass());
        assertFalse(texts().toString(), shows("暂无数据"));
        tap("新高考下的志愿填报");
        assertEquals(CareerSchoolSectionActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), texts().contains("视频课程"));
        assertTrue(shows("人已学习"));
    }

    @Test
    public void aGeneralMemberWithoutCareerVipMeetsTheCareerVipPage() throws Exception {
        // The session is made by raw requests. The login body carries the password Base64-encoded,
        // and the member card code is created and then redeemed with that session.
        String session = backend.send("POST", "/v2/users/sessions", "{\"loginName\":\"13800000003\",\"password\":\""
                + java.util.Base64.getEncoder().encodeToString("parent789".getBytes()) + "\"}", null);
        backend.send("POST", "/_codes", "{\"kind\":\"memberCard\",\"code\":\"CARDT21\",\"days\":30}", null);
        backend.send("POST", "/v2/payments/member-code-verification", "{\"code\":\"CARDT21\"}", session);
        // The app signs in only after the redemption, so it sees general membership but no career
        // VIP.
        phone.signIn(backend, "13800000003");
        assertTrue(com.allalix.hfs.preference.StudentInfoSPCache.isMember());
        route("/career/school/activity/CareerSchoolActivityNew");
        tap("新高考是什么");
        // The first section opens as a free one, while the next section leads to the career VIP
        // page.
        tap("新高考改革的由来");
        assertEquals(CareerSchoolSectionActivity.class, phone.front().getClass());
        phone.front().finish();
        tap("新高考下的志愿填报");
        assertEquals(CareerVipActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("开通生涯VIP"));
        tap("查看会员权益");
        assertTrue(texts().toString(), texts().contains("生涯学堂：全部生涯视频课程与文章"));
    }

    @Test
    public void anActivationOpensTheLockedSectionAtOnce() throws Exception {
        // The career VIP code exists in the backend before the user signs in and enters it.
        backend.send("POST", "/_codes", "{\"kind\":\"careerVip\",\"code\":\"SYT21\",\"days\":365}", null);
        phone.signIn(backend, "13800000003");
        route("/career/school/activity/CareerSchoolActivityNew");
        tap("新高考是什么");
        tap("新高考下的志愿填报");
        assertEquals(CareerVipActivity.class, phone.front().getClass());
        tap("激活码开通");
        typeInto("请输入激活码", "SYT21");
        tap("验证激活码");
        tap("立即激活");
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts().toString(), shows("续费会员"));
        phone.front().finish();
        tap("新高考下的志愿填报");
        assertEquals(CareerSchoolSectionActivity.class, phone.front().getClass());
    }

    @Test
    public void becomeSyVipShowsACareerVipAsOne() throws Exception {
        phone.signIn(backend, "13800000001");
        Activity page = phone.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://h5.example/#/career"));
        // The bridge is built directly over a fresh WebView and becomeSyVip is called without any
        // page script.
        new CommonJsInterface((BaseActivity) page, new WebView(page)).becomeSyVip();
        idle();
        assertEquals(CareerVipActivity.class, phone.front().getClass());
        assertTrue(texts().toString(), shows("尊敬的生涯VIP会员"));
        // Account 13800000001 already holds the career VIP, so the page shows the member greeting
        // and no online purchase.
        assertFalse(shows("在线开通"));
    }

    @Test
    public void theOnlinePageOffersTheCareerVipGoods() {
        signIn("13800000001", "parent123");
        route("/career/vip/activity/CareerVipActivity");
        tap("续费会员");
        assertTrue(texts().toString(), shows("生涯VIP一年"));
        assertTrue(shows("河南"));
        // Paying starts right from the goods page; the checks below see how the payment ends.
        phone.front().findViewById(R.id.payTv).performClick();
        idle();
        // the order is made and handed to the payment, which answers cancelled here
        assertTrue(texts().toString(), shows("支付取消"));
        assertFalse(shows("高考所在省暂未设置"));
    }

    @Test
    public void activationCodeOpensTheCareerVip() throws Exception {
        backend.send("POST", "/_codes", "{\"kind\":\"careerVip\",\"code\":\"SYVIPTEST01\",\"days\":365}", null);
        signIn("13800000003", "parent789");
        route("/career/school/activity/CareerSyActivity");
        // an H5 page's "become career VIP" button (JS bridge becomeSyVip)
        Activity page = phone.front();
        new CommonJsInterface((BaseActivity) page, new WebView(page)).becomeSyVip();
        idle();
        assertEquals(CareerVipActivity.class, phone.front().getClass());
        tap("激活码开通");
        assertEquals(VipActivationActivity.class, phone.front().getClass());
        // An unknown code is tried first, showing the error toast, before the real code is
        // verified.
        typeInto("请输入激活码", "SYVIP0000");
        tap("验证激活码");
        assertEquals("激活码不存在，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        typeInto("请输入激活码", "SYVIPTEST01");
        tap("验证激活码");
        assertTrue(texts().toString(), texts().contains("激活码可开通：生涯VIP"));
        tap("立即激活");
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        route("/career/school/activity/CareerSyActivity");
        // The VIP flag is checked after the tools screen is routed to again.
        assertTrue(com.allalix.career.CareerClickUtil.Companion.isVip());
        // This account has no gaokao province before this test, so the province being 河南
        // afterwards comes from the activation path.
        assertEquals("河南", HfsCommonPref.getBatchAddress());
    }
    @Test
    public void anAssessmentIsAnsweredAndOpensItsReport() {
        signIn("13800000001", "parent123");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), StartEvaluateActivity.class)
                .putExtra("key_paper_id", "paper-interest").putExtra("key_url", "https://h5.example/#/careerReport")
                .putExtra("key_tab_name", "职业兴趣测评"));
        for (int i = 0; i < 6; i++) {
            // Each question's number must show before it is answered, so the test also checks that
            // the questions advance one at a time.
            assertTrue(texts().toString(), shows("第" + (i + 1) + "题"));
            tap(i % 2 == 0 ? "A.是" : "B.否");
        }
        tap("提交");
        Activity report = phone.front();
        assertEquals(WebViewActivity.class, report.getClass());
        // The report opens at the URL passed in key_url, with a report_id query added.
        assertTrue(report.getIntent().getStringExtra("url").startsWith("https://h5.example/#/careerReport?report_id="));
    }
}
