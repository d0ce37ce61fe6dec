/*
 * Walks the live-course screens as a signed-in member against a fresh Backend per test. Each test
 * opens the live page and checks the grade and course types drawn from the account. It then moves
 * to the grade screen or a course type's subject page and taps through to a lecture course. One
 * Phone owns the activity stack, and every tap or click is followed by settling, so the next
 * assertion sees the screen after the pending work ran. signIn closes the home's rating prompt
 * when it shows, so later clicks reach the screens instead of the dialog.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.career.famous.activity.LectureCourseDetailActivity;
import com.allalix.live.gensee.activity.CourseDetailsPageActivity;
import com.allalix.live.gensee.activity.LiveCourseActivity;
import com.allalix.user.mine.activity.RGVSettingActivity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Live courses by the child's grade, and the lecture course lists they lead to. */
@RunWith(AppRunner.class)
public class NoticeLiveTest {

    private static final String MEMBER = "13800000001";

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

    // After sign-in the live courses show the child's grade (初二, from the login answer) and its types;
    // the grade screen opens from the live page, and a type opens its page.
    @Test
    public void liveCoursesFollowTheChildsGrade() throws Exception {
        signIn();
        phone.open(intent(LiveCourseActivity.class));
        List<String> texts = Phone.texts(phone.screen());
        // The on-screen texts are the failure message, so a miss shows what was actually drawn.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("初二", "同步课", "专题课", "中考复习")));
        // A grade other than the child's must not be drawn, so the grade shown follows the
        // account.
        assertFalse(texts.contains("高一"));
        phone.click(R.id.lltoSettingGrade);
        assertEquals(RGVSettingActivity.class, phone.front().getClass());
        // Going back and reopening the live page checks that the same grade and types are drawn
        // again after a visit to the grade screen.
        phone.front().onBackPressed();
        phone.open(intent(LiveCourseActivity.class));
        assertTrue(Phone.texts(phone.screen()).containsAll(Arrays.asList("初二", "同步课", "专题课", "中考复习")));
        // tap rather than phone.click, because the type's text sits in a row whose click listener
        // is on a parent view.
        tap("专题课");
        assertEquals(CourseDetailsPageActivity.class, phone.front().getClass());
        assertTrue(Phone.texts(phone.screen()).containsAll(Arrays.asList("专题课", "数学")));
    }

    // The grade screen has loaded the child's profile; with nothing watched yet the live page's
    // "去学习" opens its first course type, whose subject page draws the lecture courses; a tap opens one.
    @Test
    public void lectureCourseListIsDrawnAndOpensACourse() throws Exception {
        signIn();
        // Opened by its router path, the same way the app reaches the grade screen, before the
        // live page.
        phone.open(route("/user/activity/RGVSettingActivity"));
        phone.open(intent(LiveCourseActivity.class));
        phone.click("去学习");
        assertEquals(CourseDetailsPageActivity.class, phone.front().getClass());
        View row = phone.byText("初二数学一次函数");
        assertNotNull(Phone.texts(phone.screen()).toString(), row);
        // A row found by its text could still have zero height; a positive height means the list
        // really laid it out.
        assertTrue("row drawn", row.getHeight() > 0);
        tap("初二数学一次函数");
        assertEquals(LectureCourseDetailActivity.class, phone.front().getClass());
        // The tapped row passes its course id to the lecture screen under key_course_id.
        assertEquals("pack8002", phone.front().getIntent().getStringExtra("key_course_id"));
    }

    // Each subject tab of a course type lists that subject's courses of the grade, with their section counts.
    @Test
    public void subjectTabsListTheirOwnCourses() throws Exception {
        signIn();
        phone.open(route("/user/activity/RGVSettingActivity"));
        phone.open(intent(LiveCourseActivity.class));
        phone.click("去学习");
        // page() reads the fragment of the pager's current item, so texts from other subject tabs
        // are not mixed in.
        List<String> maths = page();
        assertTrue(maths.toString(), maths.containsAll(Arrays.asList("初二数学一次函数", "共2节课")));
        assertFalse(maths.contains("初二物理力学精讲"));
        ((View) phone.byText("物理").getParent()).performClick();   // the tab
        phone.settle();
        List<String> physics = page();
        assertTrue(physics.toString(), physics.containsAll(Arrays.asList("初二物理力学精讲", "共5节课", "初二物理光现象", "共3节课")));
        // Switching tabs must replace the maths list, not add the physics courses to it.
        assertFalse(physics.contains("初二数学一次函数"));
    }

    // ---- helpers ----

    /** The texts of the subject page in front. */
    private List<String> page() {
        // Reads the page at the pager's current item only, so after a tab switch it returns the
        // newly selected subject's texts.
        ViewPager pager = phone.front().findViewById(R.id.viewpager);
        return Phone.texts(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
    }

    /** Signs the member in and closes the home's rating prompt if it came up. */
    private void signIn() throws Exception {
        phone.signIn(backend, MEMBER);
        // getLatestDialog is null when no dialog was ever shown, and the latest dialog may already
        // be closed, hence both checks.
        Dialog prompt = ShadowDialog.getLatestDialog();
        if (prompt != null && prompt.isShowing()) {
            phone.click("以后再说");
        }
    }

    /** Taps the row holding a text: the nearest view under it that handles clicks. */
    private void tap(String text) {
        View v = phone.byText(text);
        assertNotNull("no view with text " + text + " on " + Phone.texts(phone.screen()), v);
        // Climbs from the text through its parents to the first view with a click listener; if
        // none is found it stops at the topmost view and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Settles so the screen the click opens is in front before the caller asserts.
        phone.settle();
    }

    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The intent of an ARouter path, as the router builds it. */
    private static Intent route(String path) {
        // build alone does not fill the destination class; completion looks the path up in the
        // router's table and sets it.
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        // The intent names the destination class directly, so the router's own navigation is not
        // used.
        return new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
    }
}
