/*
 * Runs the notice centre, letters, psychology test, columns, courses, web pages and notes against
 * a Backend that is started before each test and stopped after it. Tests sign in with a member or
 * non-member phone number wherever the backend's answers depend on the account. Each test opens a
 * screen on a fresh Phone, taps by visible text, then asserts on screen texts, toasts, dialogs or
 * started activities. tap climbs from a text to the nearest view that handles clicks, scrollTo
 * brings rows off screen into view by reflection, and route resolves an ARouter path to its
 * activity class. Both tap and scrollTo settle the phone before the test asserts.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.career.famous.activity.LectureCourseDetailActivity;
import com.allalix.hfs.column.AllColumnActivity;
import com.allalix.hfs.column.ColumnHomepageActivity;
import com.allalix.hfs.error.activity.VideoPlayActivity;
import com.allalix.hfs.score.FeedDetailActivity;
import com.allalix.hfs.feed.letter.activity.LetterDetailActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.feed.letter.activity.LetterListActivity;
import com.allalix.hfs.feed.letter.activity.WriteLetterActivity;
import com.allalix.hfs.noticeCenter.MessageImageScannerActivity;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.photo.ui.SendNoteActivity;
import com.allalix.live.gensee.activity.CourseDetailsPageActivity;
import com.allalix.live.gensee.activity.LiveCourseActivity;
import com.allalix.user.noticecenter.NoticeCenterActivity;
import com.allalix.user.noticecenter.system.SystemMailActivity;
import com.allalix.user.recharge.activity.FudaoIntroduceActivity;
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;
import com.allalix.yxrequest.career.famous.entity.Types;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.brideza.banxue.psychology.PsychologyTestActivity;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.File;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brideza.banxue.testing.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notices, letters, psychology test, columns, lecture and live courses, notes. */
@RunWith(AppRunner.class)
public class NoticeTest {

    /**
     * Phone numbers the backend recognises, one for a member account and one for a non-member
     * account, as the gate tests rely on.
     */
    private static final String MEMBER = "13800000001";
    private static final String NON_MEMBER = "13800000002";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test keeps changes such as a received gift, a sent letter or a
        // subscription from leaking into other tests.
        backend = Backend.start();
        phone = new Phone();
    }

    @After
    public void tearDown() {
        // Stops the backend after every test, even a failed one.
        backend.stop();
    }

    // The notice centre counts new mails; the system mails list shows them without its empty view and
    // receives a gift, which the backend keeps.
    @Test
    public void noticeCentreOpensSystemMailsAndReceivesAGift() throws Exception {
        phone.signIn(backend, MEMBER);
        phone.open(intent(NoticeCenterActivity.class));
        // The notice centre shows the count of new mails as the text 3.
        assertTrue(Phone.texts(phone.screen()).contains("3"));
        tap("系统消息");
        assertEquals(SystemMailActivity.class, phone.front().getClass());
        List<String> mails = Phone.texts(phone.screen());
        assertTrue(mails.contains("恭喜您获得期中考试进步奖励，请在有效期内领取。"));
        // The list has rows, so its empty view text must be absent.
        assertFalse(mails.contains("暂无数据"));
        phone.click("领取");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(dialog.getWindow().getDecorView()).contains("学币 x50\n错题本导出券 x2"));
        dialog.dismiss();
        // Reopening the list reloads it from the backend, so 已领取 proves that the backend kept the
        // received gift.
        phone.open(intent(SystemMailActivity.class));
        assertTrue(Phone.texts(phone.screen()).contains("已领取"));
        // The expired mail sits at row 2, which is not laid out until the list is scrolled there.
        scrollTo(R.id.systemMailRv, 2);
        assertTrue(Phone.texts(phone.screen()).contains("已过期"));
    }

    // An account with no mails sees the empty view.
    @Test
    public void emptyMailListShowsNoData() throws Exception {
        // This third account has no mails on the backend.
        phone.signIn(backend, "13800000003");
        phone.open(intent(SystemMailActivity.class));
        assertTrue(Phone.texts(phone.screen()).contains("暂无数据"));
    }

    // The images of a school message, paged from the one tapped.
    @Test
    public void messageImagesOpenAtTheTappedOne() {
        // Three image URLs with position 1 should open the pager on the second page.
        Intent intent = intent(MessageImageScannerActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList("https://img.example/m/1.png",
                        "https://img.example/m/2.png", "https://img.example/m/3.png")))
                .putExtra("position", 1);
        Activity activity = phone.open(intent);
        ViewPager pager = activity.findViewById(R.id.hv_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pages are shown by the screen's own ShowImage fragments.
        assertTrue(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MessageImageScannerActivity.ShowImage));
    }

    // A letter written to the child is listed and can be read.
    @Test
    public void letterWrittenIsListedAndRead() throws Exception {
        phone.signIn(backend, MEMBER);
        // The feed and column ids tie the letter to one child's feed. The same feed id is used by
        // the article test.
        Activity write = phone.open(intent(WriteLetterActivity.class)
                .putExtra(WriteLetterActivity.EXTRA_FEED_ID, "feed7001").putExtra(WriteLetterActivity.EXTRA_COLUMN_ID, "col5001"));
        ((EditText) write.findViewById(R.id.letterTitleEt)).setText("期末加油");
        ((EditText) write.findViewById(R.id.letterContentEt)).setText("小明，期末考试放松心态，尽力就好。");
        phone.click("发送");
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());
        phone.open(intent(LetterListActivity.class));
        // The new letter is listed beside the account's existing first letter.
        assertTrue(Phone.texts(phone.screen()).containsAll(Arrays.asList("期末加油", "给小明的第一封信")));
        tap("期末加油");
        assertEquals(LetterDetailActivity.class, phone.front().getClass());
        assertTrue(Phone.texts(phone.screen()).contains("小明，期末考试放松心态，尽力就好。"));
    }

    // Error path: an empty letter is refused with the backend's message and the screen stays.
    @Test
    public void emptyLetterIsRefused() throws Exception {
        phone.signIn(backend, MEMBER);
        // Only the feed id is sent, and both fields are left empty, so the backend refuses the
        // letter.
        Activity write = phone.open(intent(WriteLetterActivity.class).putExtra(WriteLetterActivity.EXTRA_FEED_ID, "feed7001"));
        phone.click("发送");
        assertEquals("信件内容不能为空", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal, so the user can still write.
        assertTrue(!write.isFinishing());
    }

    // A member invites the child to the psychology test, and invites again from the invite-status page.
    @Test
    public void memberInvitesTheChildToThePsychologyTest() throws Exception {
        phone.signIn(backend, MEMBER);
        phone.open(intent(PsychologyTestActivity.class));
        // The test page shows the number of people tested, taken from the backend.
        assertTrue(Phone.texts(phone.screen()).contains("12876人测过"));
        phone.click("邀请孩子开始测评");
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // The page is reopened so that it shows the invited state with its link to the invite
        // details.
        phone.open(intent(PsychologyTestActivity.class));
        phone.click("查看已邀请详情");
        phone.click("重复邀请");
        assertEquals("重复邀请成功", ShadowToast.getTextOfLatestToast());
    }

    // Member gate: a non-member meets the upsell dialog instead of an invitation.
    @Test
    public void nonMemberMeetsTheMemberGateOfThePsychologyTest() throws Exception {
        phone.signIn(backend, NON_MEMBER);
        phone.open(intent(PsychologyTestActivity.class));
        phone.click("邀请孩子开始测评");
        // The non-member gets the upsell text instead of an invite toast.
        assertTrue(Phone.texts(phone.screen()).contains("抱歉,您还不是好分数会员,无法使用该功能"));
    }

    // Browse the columns by category, open one and subscribe to it.
    @Test
    public void columnsAreBrowsedAndSubscribed() throws Exception {
        phone.signIn(backend, MEMBER);
        phone.open(intent(AllColumnActivity.class));
        List<String> texts = Phone.texts(phone.screen());
        assertTrue(texts.containsAll(Arrays.asList("家庭教育", "学习方法", "青春期沟通课")));
        tap("青春期沟通课");
        assertEquals(ColumnHomepageActivity.class, phone.front().getClass());
        // Subscribing raises the count by one, from 1280 to 1281, as the page redraws.
        assertTrue(Phone.texts(phone.screen()).contains("已订阅 1280 人"));
        phone.click("订阅");
        assertTrue(ShadowToast.showedToast("订阅成功"));
        assertTrue(Phone.texts(phone.screen()).contains("已订阅 1281 人"));
    }

    // An article of a column is liked from its page.
    @Test
    public void articleIsLiked() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity feed = phone.open(intent(FeedDetailActivity.class).putExtra(FeedDetailActivity.URL_KEY, "https://h5.example/feed/7001?from=app")
                .putExtra(FeedDetailActivity.FEED_ID_KEY, "feed7001"));
        // The like control is tapped by its id, and the count beside it becomes 1.
        phone.click(R.id.rl_like);
        assertEquals("1", ((TextView) feed.findViewById(R.id.tv_like)).getText().toString());
    }

    // The live course home caches the course packs by grade; a course type's page lists its
    // courses by subject; a course's directory plays a free section after 继续播放 (光现象's too).
    @Test
    public void courseTypePageListsCoursesAndASectionPlays() throws Exception {
        phone.signIn(backend, NON_MEMBER);
        phone.open(intent(LiveCourseActivity.class));
        // Opening the live course home stores the course pack options in the preference cache. The
        // first option's grade is 初二.
        List<CoursePackOptions> options = UserInfoSPCache.getCoursePackOptions();
        assertEquals("初二", options.get(0).getGradeName());
        Types types = options.get(0).getTypes().get(0);
        // The type is sent with its option's grade and grade name set on it before it goes into
        // the intent extra.
        types.setGrade(options.get(0).getGrade());
        types.setGradeName(options.get(0).getGradeName());
        phone.open(intent(CourseDetailsPageActivity.class).putExtra(CourseDetailsPageActivity.KEY_TYPE, types));
        assertTrue(Phone.texts(phone.screen()).contains("同步课"));
        androidx.recyclerview.widget.RecyclerView list = phone.front().findViewById(R.id.recyclerView);
        BaseQuickAdapter courses = (BaseQuickAdapter) list.getAdapter();
        assertEquals("初二数学一次函数", ((CoursePackDetail) courses.getData().get(0)).getPack_name());
        // The adapter's own item click listener is called directly, as a tap on row 0 would call
        // it.
        courses.getOnItemClickListener().onItemClick(courses, list, 0);   // the row's tap
        phone.settle();
        assertEquals(LectureCourseDetailActivity.class, phone.front().getClass());
        assertTrue(Phone.texts(phone.screen()).contains("2.一次函数的图像"));
        tap("1.函数的概念");
        assertEquals(VideoPlayActivity.class, phone.front().getClass());
        // A free section starts the video screen with the section's video URL as an extra.
        assertEquals("https://video.example/course/sec8201.mp4", phone.front().getIntent().getStringExtra("video_url"));
        phone.click("继续播放");   // the prompt off wifi
        // Playback has begun once the video manager's listener is this screen's player view.
        assertSame(phone.front().findViewById(R.id.video_player), GSYVideoManager.instance().listener());
        // A second course, reached by its route, checks that the section of 光现象 plays too.
        phone.open(route("/career/famous/activity/LectureCourseDetailActivity").putExtra("key_course_id", "pack8003").putExtra("key_use_v3", true));
        tap("1.光的直线传播");
        assertEquals("https://video.example/course/sec8301.mp4", phone.front().getIntent().getStringExtra("video_url"));
    }

    // A course opened without a subject name still plays its section; two playback speeds picked
    // within two seconds each show their tip.
    @Test
    public void sectionOfACourseWithoutSubjectPlays() throws Exception {
        phone.signIn(backend, NON_MEMBER);
        phone.open(route("/career/famous/activity/LectureCourseDetailActivity").putExtra("key_course_id", "pack8003").putExtra("key_use_v3", true));
        tap("1.光的直线传播");
        phone.click("继续播放");
        assertSame(phone.front().findViewById(R.id.video_player), GSYVideoManager.instance().listener());
        View player = phone.front().findViewById(R.id.video_player);
        // Speed rows 1 and 2 are picked one after the other, each time after reopening the speed
        // popup. The 200 ms idle lets the popup appear before its list is read.
        for (int row : new int[] {1, 2}) {
            player.findViewById(R.id.timesSpeedTv).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            ViewGroup list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_speed_choice_list);
            list.getChildAt(row).findViewById(R.id.tv_choice_speed).performClick();
        }
        // The tip for the last speed picked is shown inside the player.
        assertTrue(Phone.texts(player).contains("已切换到1.5倍速播放"));
    }

    // VIP gate: past the three trial sections a non-member is offered the VIP.
    @Test
    public void lockedSectionOffersTheVip() throws Exception {
        phone.signIn(backend, NON_MEMBER);
        phone.open(route("/career/famous/activity/LectureCourseDetailActivity")
                .putExtra("key_course_id", "pack8001").putExtra("key_use_v3", true));
        // Sections beyond the three trial ones are laid out only after the list is scrolled to
        // position 3.
        scrollTo(R.id.recyclerView, 3);
        tap("4.二力平衡");
        assertTrue(Phone.texts(phone.screen()).contains("开通VIP会员，观看所有视频"));
        // The locked section shows the VIP offer and leaves the course screen in front.
        assertEquals(LectureCourseDetailActivity.class, phone.front().getClass());
    }

    // The tutoring introduction opens its one-to-one course page.
    @Test
    public void tutoringIntroductionOpensItsPage() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity intro = phone.open(intent(FudaoIntroduceActivity.class));
        WebView webView = Phone.first(intro.getWindow().getDecorView(), WebView.class);
        // The introduction page loads the web app at its one-to-one course route.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("#/courseCustomOneToOne"));
    }

    // The paper page's bridge call downloads the paper file into the per-type folder.
    @Test
    public void paperPageDownloadsThePaper() throws Exception {
        phone.signIn(backend, MEMBER);
        Activity web = phone.open(intent(WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, "https://h5.example/tiku/paper9001"));
        WebView webView = Phone.first(web.getWindow().getDecorView(), WebView.class);
        // The page's JavaScript bridge, registered under the name HFS, is called directly, as the
        // page's script would call it.
        CommonJsInterface bridge = (CommonJsInterface) shadowOf(webView).getJavascriptInterface("HFS");
        bridge.downloadTiKuPaperByType("{\"paperId\":\"paper9001\",\"fileType\":\"pdf\"}");
        phone.settle();
        assertTrue(Phone.texts(phone.screen()).contains("下载成功！"));
        // The file is looked up by name anywhere under the pagers folder of the external cache,
        // since the subfolder depends on the file type.
        File file = Phone.findFile(new File(web.getExternalCacheDir(), "pagers"), "paper9001_复习.pdf");
        assertNotNull(file);
        // Its contents must start with the paper text that the backend serves.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("2026学年初二上学期数学期中试卷"));
    }

    // A note with nothing in it is refused; with text it is handed back to the caller.
    @Test
    public void noteNeedsTextOrPictures() {
        Activity note = phone.open(intent(SendNoteActivity.class));
        // byText finds the label, and its parent is the clickable button in the title bar.
        View send = (View) phone.byText("发送").getParent();       // the title bar's right button
        send.performClick();
        assertEquals("说点什么吧！", ShadowToast.getTextOfLatestToast());
        ((EditText) note.findViewById(R.id.content)).setText("今天数学课讲了一次函数");
        // Once the content has text, the same button finishes the screen with the note as its
        // result.
        send.performClick();
        assertTrue(note.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
        assertEquals("今天数学课讲了一次函数", shadowOf(note).getResultIntent().getStringExtra(SendNoteActivity.EXTRA_CONTENT));
    }

    // ---- helpers ----

    /** Scrolls a list of the front screen to a row, as a finger would. */
    private void scrollTo(int listId, int position) throws Exception {
        // The reflection works for both RecyclerView kinds, because each has a public
        // scrollToPosition(int).
        View list = phone.front().findViewById(listId);   // an androidx or a support RecyclerView
        list.getClass().getMethod("scrollToPosition", int.class).invoke(list, position);
        phone.settle();
    }

    /** Taps the row holding a text: the nearest view under it that handles clicks. */
    private void tap(String text) {
        View v = phone.byText(text);
        assertNotNull("no view with text " + text + " on " + Phone.texts(phone.screen()), v);
        // Climbs until a view with a click listener, or the top of the view tree. If nothing
        // handles clicks, the topmost view is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        phone.settle();
    }

    /**
     * An explicit intent for an activity class in the test application.
     */
    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }


    /** The intent of an ARouter path, as the router builds it. */
    private static Intent route(String path) {
        // completion looks up the path in the router's route table and fills in the destination
        // class that the intent targets.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
    }


}
