/*
 * Shows one course type as a tabbed pager with one lecture-course fragment per subject. start()
 * launches the screen for a result and puts a Types object in the intent. onCreate reads that
 * object, sets the title, caches the book profile and builds the tabs and adapter. While the
 * activity exists it listens on EventBus for BookProfileReq events. It re-reads the profile and
 * closes itself when the cached grade name no longer matches the one carried by the Types object.
 */
package com.allalix.live.gensee.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.sy.LectureCourseFragmentV2;
import com.allalix.live.gensee.R;
import com.allalix.yxdnaui.TabLayout;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.career.famous.entity.Subjects;
import com.allalix.yxrequest.career.famous.entity.Types;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsPageActivity extends BaseActivity {

    /**
     * Serves as the request code in start() and also as the result code set in checkGrade, so the
     * launching screen can match either.
     */
    public static final int REQUEST_CODE = 1002;
    /**
     * Intent extra key under which start() stores the serializable Types and onCreate reads it
     * back.
     */
    public static final String KEY_TYPE = "KEY_type";
    private YxTitleBar1b titleBar;
    private SubjectPagerAdapter subjectAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Types types;
    private BookProfileReq bookProfileReq;

    /**
     * Links the tab strip to the pager, then attaches the adapter and fills it from types. The tab
     * listener callbacks are all empty.
     */
    private void initTabs() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        subjectAdapter = new SubjectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(subjectAdapter);
        subjectAdapter.loadTypes(types);
    }

    /**
     * Uses startActivityForResult, so the caller receives REQUEST_CODE when this screen finishes
     * after a grade change.
     */
    public static void start(FragmentActivity fragmentActivity, Types types){
        Intent intent = new Intent(fragmentActivity,CourseDetailsPageActivity.class);
        intent.putExtra(KEY_TYPE,types);
        fragmentActivity.startActivityForResult(intent,REQUEST_CODE);
    }

    public BookProfileReq getBookProfileReq() {
        return bookProfileReq;
    }

    /**
     * The event payload is ignored and the profile is re-read from StudentInfoSPCache instead. If
     * the grade name on types differs from the cached grade name, the screen sets its result and
     * finishes. Objects.equals counts two nulls as equal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkGrade(BookProfileReq profileReq){
        if(types != null){
            bookProfileReq = StudentInfoSPCache.getBookProfileReq();
            if(!Objects.equals(types.getGradeName(),StudentInfoSPCache.getGradeName())){
                setResult(REQUEST_CODE);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail_page);
        // Registered here and unregistered in onDestroy, so checkGrade only fires while this
        // activity exists.
        EventBus.getDefault().register(this);
        titleBar = findViewById(R.id.yxTitle);
        tabLayout = findViewById(R.id.subjectTabs);
        viewPager = findViewById(R.id.viewpager);
        // The title line below dereferences types with no null check, so the intent must carry a
        // non-null KEY_TYPE extra.
        types = (Types) getIntent().getSerializableExtra(KEY_TYPE);
        titleBar.getTitleView().setText(types.getTypeName());
        bookProfileReq = StudentInfoSPCache.getBookProfileReq();
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds subjects and fragments as parallel lists filled by loadTypes. The page count follows
     * the fragment list and the titles follow the subject list.
     */
    public class SubjectPagerAdapter extends FragmentPagerAdapter {

        private List<Subjects> subjects = new ArrayList<>();
        private List<LectureCourseFragmentV2> fragments = new ArrayList<>();
        public SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public List<Subjects> getSubjects() {
            return subjects;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * The bounds check protects against a title request past the subject list; such a position
         * gets an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Subjects subjects = null;
            if(position < this.subjects.size()){
                subjects = this.subjects.get(position);
            }
            return subjects != null ? subjects.getSubjectName() : "";
        }

        /**
         * A null types or a null subject list becomes an empty list, which gives zero pages. For
         * each subject, in order, one fragment is created from the types and that subject and
         * appended to fragments.
         */
        public void loadTypes(Types types){
            subjects = (types == null || types.getSubjects() == null) ? new ArrayList<>() : types.getSubjects();
            for (int i=0;i<subjects.size();i++){
                Subjects subjects1 = subjects.get(i);
                LectureCourseFragmentV2 fragment = LectureCourseFragmentV2.Companion.newInstance(types,subjects1);
                fragments.add(fragment);
            }
            notifyDataSetChanged();
        }

        /**
         * Returning POSITION_NONE makes ViewPager treat every current page as removed on
         * notifyDataSetChanged, so it asks getItem again for all positions.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }
}
