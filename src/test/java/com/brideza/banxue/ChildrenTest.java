package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;


import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.user.R;
import com.allalix.user.UserTask;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.mine.activity.MineAvatarActivity;
import com.allalix.user.mine.activity.SetStudentStudyStepActivity;
import com.allalix.user.set.activity.ChangeBindStudentActivity;
import com.allalix.user.set.activity.ChangePhoneActivity;
import com.allalix.user.set.activity.SettingActivity;
import com.allalix.yxrequest.enums.StudentType;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.brideza.banxue.homepage.MainActivity;
import com.brideza.banxue.mine.activity.ChildrenInfoActivity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Backend;
import com.brideza.banxue.testing.Phone;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.Year;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Children and profile: bind a child, children info, grade / region / books, avatar, study stage, change phone. */
@RunWith(AppRunner.class)
public class ChildrenTest {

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

    // Bind a child by the student's account from the bind screen
    @Test
    public void bindChildByStudentAccount() throws Exception {
        openBindScreen("13800000002");
        phone.click(R.id.radioBtnAccount);
        phone.type(R.id.tvStuAccount, "wangxiaohong");
        phone.type(R.id.tvSecret, "hong2024");
        phone.click(R.id.yxBtn);
        assertTrue(stored("13800000002").contains("\"linkedStudent\": \"stu2002\""));
        assertTrue(!(phone.front() instanceof NewBindStudentActivity));
    }

    // By name and 学号: the one match is confirmed, then bound
    @Test
    public void bindChildByNameAndNumber() throws Exception {
        openBindScreen("13800000002");
        bindByNameAndNumber();
        assertTrue(stored("13800000002").contains("\"linkedStudent\": \"stu2003\""));
    }

    // Matching again within a second of a cancelled match leaves no loading dialog open
    @Test
    public void quickSecondMatchLeavesNoLoading() throws Exception {
        openBindScreen("13800000002");
        phone.type(R.id.et_bind_student_name, "张伟");
        phone.type(R.id.et_bind_student_xh, "20230521");
        View match = phone.front().findViewById(R.id.yxBtn);
        long first = System.currentTimeMillis();
        match.performClick();
        for (int i = 0; i < 50 && phone.byText("取消") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        phone.byText("取消").performClick();
        Thread.sleep(Math.max(0, first + 700 - System.currentTimeMillis()));   // past the double-tap guard, within the second
        match.performClick();
        phone.settle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongStudentPasswordIsRefused() throws Exception {
        openBindScreen("13800000002");
        phone.click(R.id.radioBtnAccount);
        phone.type(R.id.tvStuAccount, "wangxiaohong");
        phone.type(R.id.tvSecret, "wrong-pass");
        phone.click(R.id.yxBtn);
        assertEquals("学生账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.front() instanceof NewBindStudentActivity);
        assertTrue(stored("13800000002").contains("\"children\": []"));
    }

    @Test
    public void emptyNameIsAskedFor() throws Exception {
        openBindScreen("13800000002");
        phone.type(R.id.et_bind_student_xh, "20230521");
        phone.click(R.id.yxBtn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }

    // Children info lists both children and switches the current one
    @Test
    public void childrenInfoSwitchesTheCurrentChild() throws Exception {
        signIn("13800000001");
        UserTask task = new UserTask();
        task.bindAccount("zhangwei01", "zw123456", "").flatMap(r -> task.getUserSnapshot()).subscribe(r -> { });
        phone.settle();
        Activity screen = phone.open(new Intent(RuntimeEnvironment.getApplication(), ChildrenInfoActivity.class));
        assertTrue(Phone.texts(phone.screen()).contains("李小明"));
        assertTrue(Phone.texts(phone.screen()).contains("张伟"));
        assertTrue(Phone.texts(phone.screen()).containsAll(java.util.Arrays.asList("年级", "教材版本", "地区")));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_child2_select)).isChecked());
        phone.click(R.id.rl_child1);
        assertEquals("stu2001", HfsCommonPref.getStudentId());
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_child1_select)).isChecked());
        assertTrue(stored("13800000001").contains("\"linkedStudent\": \"stu2001\""));
    }

    // The English row opens the settings on English
    @Test
    public void englishRowOpensEnglish() throws Exception {
        signIn("13800000001");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChildrenInfoActivity.class));
        phone.click(R.id.rl_english);
        assertEquals("英语", phone.front().getIntent().getStringExtra("key_course_subject"));
    }

    // Grade and textbook versions, saved to the user profile
    @Test
    public void gradeAndBooksAreSaved() throws Exception {
        signIn("13800000001");
        route("/user/activity/RGVSettingActivity");
        layOut();
        assertTrue(Phone.texts(phone.screen()).contains("初中"));
        tap("高一");
        phone.click(R.id.btnSave);
        String user = stored("13800000001");
        assertTrue(user, user.contains("\"grade\": \"高一\""));
        assertTrue(user, user.contains("\"period\": \"高中\""));
    }

    // The region picked from the grade screen's title is saved with it
    @Test
    public void pickedRegionIsSaved() throws Exception {
        signIn("13800000001");
        Activity form = route("/user/activity/RGVSettingActivity");
        phone.click("选择地区");
        Activity regions = phone.front();
        layOut();
        tap("浙江");
        tap("杭州");
        shadowOf(form).receiveResult(regions.getIntent(), shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        layOut();
        phone.click(R.id.btnSave);
        String user = stored("13800000001");
        assertTrue(user, user.contains("\"region\": {\"province\": \"浙江\", \"city\": \"杭州\"}"));
    }

    // Personal info: the avatar picked from the server's pictures is saved
    @Test
    public void avatarIsChosenAndSaved() throws Exception {
        signIn("13800000001");
        route("/app/PersonalInfoActivity");
        phone.click(R.id.rl_personal_avatar);
        assertTrue(phone.front() instanceof MineAvatarActivity);
        ViewGroup list = phone.front().findViewById(R.id.rv_avatar_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(4, list.getChildCount());
        list.getChildAt(1).performClick();
        phone.settle();
        assertTrue(stored("13800000001").contains("a2.png"));
    }

    // The child's study stage
    @Test
    public void studyStageIsSaved() throws Exception {
        signIn("13800000001");
        Activity screen = phone.open(new Intent(RuntimeEnvironment.getApplication(), SetStudentStudyStepActivity.class));
        phone.click(R.id.completeBtn);
        assertEquals("请完善孩子信息", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) screen.findViewById(R.id.rg_select_cz)).check(R.id.rb_chuer);
        phone.click(R.id.fl_sex_m_click);
        phone.click(R.id.rb_xueba);
        phone.click(R.id.completeBtn);
        assertTrue(stored("13800000001").contains("\"customProfile\": {\"gender\""));
    }

    // Change the bound phone with the code texted to the new number
    @Test
    public void boundPhoneIsChanged() throws Exception {
        signIn("13800000002");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class));
        phone.type(R.id.phoneNumEt, "13900005555");
        phone.click("下一步");
        phone.type(R.id.codeEt, backend.sms("13900005555"));
        phone.click("提交");
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("13900005555").contains("\"phone\": \"13900005555\""));
    }

    @Test
    public void wrongPhoneCodeIsRefused() throws Exception {
        signIn("13800000002");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class));
        phone.type(R.id.phoneNumEt, "13900005555");
        phone.click(R.id.nextBtn);
        phone.type(R.id.codeEt, "000000".equals(backend.sms("13900005555")) ? "111111" : "000000");
        phone.click(R.id.commitBtn);
        assertEquals("验证码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("13800000002").contains("\"phone\": \"13800000002\""));
    }

    // A parent with two children chooses one to change, the bind screen changes it by school; the next change waits for next year
    @Test
    public void chooseChildThenBindBySchool() throws Exception {
        ArrayList<RelatedStudents> two = changeTheFirstOfTwoChildren();
        bindBySchool(true);
        assertTrue(stored("13800000001").contains("\"children\": [\"stu2002\", \"stu2003\"]"));
        two.set(0, child("stu2003", "张伟"));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChangeBindStudentActivity.class).putExtra("param_bind_students", two));
        phone.click(R.id.commitBtn);
        assertTrue(Phone.texts(phone.screen()).contains("下次换绑时间：" + (Year.now().getValue() + 1) + "-01-01"));
    }

    // The child chosen for a change gives its place to the one bound by name and 学号
    @Test
    public void changedChildIsReplacedByNameAndNumber() throws Exception {
        changeTheFirstOfTwoChildren();
        bindByNameAndNumber();
        assertTrue(stored("13800000001").contains("\"children\": [\"stu2002\", \"stu2003\"]"));
    }

    // A placeholder child gives its place to the one bound by name and 学号
    @Test
    public void placeholderIsReplacedByNameAndNumber() throws Exception {
        openBindScreenForAPlaceholder();
        bindByNameAndNumber();
        assertTrue(stored("13800000002").contains("\"children\": [\"stu2003\"]"));
    }

    // A placeholder child gives its place to the one bound by the student's account
    @Test
    public void placeholderIsReplacedByStudentAccount() throws Exception {
        openBindScreenForAPlaceholder();
        phone.click(R.id.radioBtnAccount);
        phone.type(R.id.tvStuAccount, "wangxiaohong");
        phone.type(R.id.tvSecret, "hong2024");
        phone.click(R.id.yxBtn);
        assertTrue(stored("13800000002").contains("\"children\": [\"stu2002\"]"));
    }

    // A placeholder child, still one after signing out and in, is bound by school and gives its place to the student found
    @Test
    public void placeholderChildIsBoundBySchool() throws Exception {
        signIn("13800000002");
        addPlaceholder();
        String placeholder = HfsCommonPref.getStudentId();
        phone.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        phone.click(R.id.btn_setting_logout);
        phone.click("退出");
        phone.logIn(backend, "13800000002");
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChildrenInfoActivity.class));
        phone.click(R.id.rl_student_name);
        assertEquals(placeholder, phone.front().getIntent().getStringExtra(NewBindStudentActivity.keyVirtualStudentId));
        bindBySchool(false);
        String user = stored("13800000002");
        assertTrue(user, user.contains("\"children\": [\"stu2003\"]") && user.contains("\"linkedStudent\": \"stu2003\""));
        assertEquals(MainActivity.class, phone.front().getClass());
        assertEquals("stu2003", HfsCommonPref.getStudentId());
        assertEquals("张伟", HfsCommonPref.getStudentName());
        assertTrue(HfsCommonPref.isStudentVerified());
    }

    // With a real child and the placeholder current, the name row binds the placeholder rather than offering a choice
    @Test
    public void placeholderBesideARealChildIsBound() throws Exception {
        signIn("13800000001");
        addPlaceholder();
        String placeholder = HfsCommonPref.getStudentId();
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChildrenInfoActivity.class));
        phone.click(R.id.rl_student_name);
        assertEquals(placeholder, phone.front().getIntent().getStringExtra(NewBindStudentActivity.keyVirtualStudentId));
    }

    // A school chosen in one area is asked for again once another area is picked
    @Test
    public void otherAreaAsksForTheSchoolAgain() throws Exception {
        openBindScreen("13800000002");
        chooseSchool(phone.front());
        phone.click(R.id.tvArea);
        Phone.first(phone.screen(), NumberPicker.class).setValue(1);
        phone.click("确定");
        phone.type(R.id.tvName1, "张伟");
        phone.type(R.id.tvNameSfz, "110102201101010011");
        phone.click(R.id.yxBtn);
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());
    }

    /** Adds a placeholder child as the registration's bind screen does when its binding is put off. */
    private void addPlaceholder() {
        Intent register = new Intent(RuntimeEnvironment.getApplication(), NewBindStudentActivity.class);
        phone.open(register.putExtra(NewBindStudentActivity.isInUserCenter, NewBindStudentActivity.sourceRegister));
        phone.click("暂不绑定");
    }

    /** Signed in as 13800000001 with 王小红 bound too, picks the first of the two children to change and confirms. */
    private ArrayList<RelatedStudents> changeTheFirstOfTwoChildren() throws Exception {
        signIn("13800000001");
        UserTask task = new UserTask();
        task.bindAccount("wangxiaohong", "hong2024", "").flatMap(r -> task.getUserSnapshot()).subscribe(r -> { });
        phone.settle();
        ArrayList<RelatedStudents> two = new ArrayList<>();
        two.add(child("stu2001", "李小明"));
        two.add(child("stu2002", "王小红"));
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChangeBindStudentActivity.class).putExtra("param_bind_students", two));
        assertTrue(Phone.texts(phone.screen()).contains("王小红"));
        phone.click(R.id.firstChildBar);
        phone.click(R.id.commitBtn);
        phone.click("知道了");
        return two;
    }

    /** Signed in as 13800000002 with a placeholder child, opens the bind screen from the children page's name row. */
    private void openBindScreenForAPlaceholder() throws Exception {
        signIn("13800000002");
        addPlaceholder();
        phone.open(new Intent(RuntimeEnvironment.getApplication(), ChildrenInfoActivity.class));
        phone.click(R.id.rl_student_name);
    }

    /** On the bind screen in front, binds 张伟 by name and 学号. */
    private void bindByNameAndNumber() {
        phone.type(R.id.et_bind_student_name, "张伟");
        phone.type(R.id.et_bind_student_xh, "20230521");
        phone.click(R.id.yxBtn);
        phone.click("确定");
    }

    /** On the bind screen in front, binds 张伟 of 北京市第四中学 by school (confirming the change when it is one). */
    private void bindBySchool(boolean change) {
        Activity form = phone.front();
        chooseSchool(form);
        phone.type(R.id.tvName1, "张伟");
        phone.type(R.id.tvNameSfz, "110102201101010011");
        phone.click(R.id.yxBtn);
        if (change) {
            phone.click("确定");
        }
        layOut();
        tap("初二5班");
        phone.click(form.getString(android.R.string.ok));
    }

    /** On the bind form, the school tab, the first area and 北京市第四中学 from the school chooser. */
    private void chooseSchool(Activity form) {
        phone.click(R.id.radioBtnId);
        phone.click(R.id.tvArea);
        phone.click("确定");
        phone.click(R.id.tvSchool);
        Activity school = phone.front();
        layOut();
        tap("北京市第四中学");
        shadowOf(form).receiveResult(school.getIntent(), shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
    }

    private static RelatedStudents child(String id, String name) {
        RelatedStudents s = new RelatedStudents();
        s.setStudentId(id);
        s.setStudentName(name);
        s.setIsVirtual(StudentType.REALSTUDENT.getValue());
        return s;
    }

    private void openBindScreen(String phoneNo) throws Exception {
        signIn(phoneNo);
        route("/user/bind/activity/NewBindStudentActivity");
        assertTrue(phone.front() instanceof NewBindStudentActivity);
    }

    /** Signs in through the screens, as a user does. */
    private void signIn(String phoneNo) throws Exception {
        phone.signIn(backend, phoneNo);
        assertTrue(HfsApp.isUserLogin());
    }

    /** Opens a screen by its ARouter path, as the app's callers navigate there. */
    private Activity route(String path) {
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        return phone.open(new Intent(RuntimeEnvironment.getApplication(), card.getDestination()));
    }

    /** Measures and lays out the front screen, so its lists make their rows. */
    private void layOut() {
        View root = phone.screen();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        phone.settle();
    }

    /** Taps what shows the text: the nearest parent that takes clicks. */
    private void tap(String text) {
        View v = phone.byText(text);
        if (v == null) {
            throw new AssertionError("no view with text '" + text + "' on " + Phone.texts(phone.screen()));
        }
        while (!v.hasOnClickListeners()) {
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                throw new AssertionError("nothing clickable holds '" + text + "'");
            }
            v = (View) parent;
        }
        v.performClick();
        phone.settle();
    }

    /** What the backend stores for a user (its test inbox /_children). */
    private String stored(String phoneNo) throws Exception {
        try (InputStream in = new URL(backend.url + "/_children?phone=" + phoneNo).openStream();
             Scanner all = new Scanner(in, "UTF-8")) {
            return all.useDelimiter("\\A").next();
        }
    }
}
