/*
 * Lets the user pick a school period, a grade, a press version and grade per subject, and a
 * region, then saves them as the user's book profile. The presenter loads data and calls back
 * showBookProfile and showBookEntity. The grade list is filled with the books whose names match
 * the entity's grades, and selecting one pushes it into the version list. The loaded profile and
 * the region picker's result share bookProfileReq, which the save button reads when it builds the
 * UserInfoReqData for the presenter. When opened with the H5 flag, back is blocked and a
 * successful save continues to a web page.
 */
package com.allalix.user.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.allalix.hfs.AttentionAccountFrom;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.action.ActionPointHelper;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.user.CompanionUserTask;
import com.allalix.user.R;
import com.allalix.user.mine.adapter.GradeAdapter;
import com.allalix.user.mine.adapter.RVGAdapter;
import com.allalix.user.mine.presenter.RGVContract;
import com.allalix.user.mine.presenter.XdRGVContract;
import com.allalix.user.mine.presenter.XdRGVPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxdnaui.YxTitleBar3a;
import com.allalix.yxrequest.companionUser.request.BookProfile;
import com.allalix.yxrequest.companionUser.request.UserInfoReqData;
import com.allalix.yxrequest.tikuApi.entity.BaseKnowChildren;
import com.allalix.yxrequest.tikuApi.entity.BookConfig;
import com.allalix.yxrequest.tikuApi.entity.BookEntity;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Route(path = "/user/activity/RGVSettingActivity")
public class RGVSettingActivity extends BaseActivity implements RGVContract.RGView, XdRGVContract.View {
    public static final String OPEN_H5_KEY = "key_open_h5";
    public static String CLASS_NAME = RGVSettingActivity.class.getName();
    public static String SUBJECT_KEY = "subject";
    public static String PRESS_VERSION_KEY = "press_version";
    public static String GRADE_KEY = "grade";
    /**
     * Request code used by start; callers match it in their own onActivityResult.
     */
    public static final int REQUEST_CODE = 1100;

    private YxTitleBar3a titleBar2;


    private RecyclerView gradeRecycler;
    private RecyclerView versionRecycler;


    private View saveButton;
    private NestedScrollView scrollView;
    private TextView versionText;


    /**
     * Built once with the subject, press version and grade keys, then handed to the version
     * adapter with each selected book.
     */
    private List<String> filterKeys;


    private RVGAdapter versionAdapter;
    private GradeAdapter gradeAdapter;

    private XdRGVPresenter presenter;


    /**
     * The profile from showBookProfile, or one created when the region picker answers first;
     * saving reuses only its region.
     */
    private BookProfileReq bookProfileReq;
    private UserInfoReqData userInfoReq;


    private FrameLayout layoutContainer;


    /**
     * Read from OPEN_H5_KEY. When true, the back arrow is hidden, back and key presses are
     * swallowed, and a successful save opens the follow-up web page.
     */
    private boolean openH5 = false;


    private String courseSubject = "";


    private ActionPointHelper actionPointHelper;
    private List<BookConfig> bookConfigs;
    /**
     * 聚焦版本列表
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (TextUtils.isEmpty(courseSubject)) {
                return;
            }
            final int DIV = CommonUtils.dpToPx(8);
            int scrollTo = versionText.getTop() - DIV;
            scrollView.scrollTo(0, scrollTo);
            versionText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    };

    /**
     * Only initializes filterKeys, once; it must run before the grade adapter's callback uses
     * them.
     */
    private void reportPageDuration() {
        if (filterKeys == null) {
            filterKeys = new ArrayList<>();
            filterKeys.add(SUBJECT_KEY);
            filterKeys.add(PRESS_VERSION_KEY);
            filterKeys.add(GRADE_KEY);
        }
    }

    private void bindTitleBarListener() {
        StringBuilder title = new StringBuilder();
        if (bookProfileReq != null && bookProfileReq.getRegion() != null
                && !TextUtils.isEmpty(bookProfileReq.getRegion().getProvince())) {
            // Shows the province followed by the city unless the city is null or "全部": province A
            // with city B gives "AB", while city "全部" shows only A.
            title.append(bookProfileReq.getRegion().getProvince() +
                    ((bookProfileReq.getRegion().getCity() != null && !bookProfileReq.getRegion().getCity().equals("全部")) ?
                            bookProfileReq.getRegion().getCity() : ""));
        } else {
            title.append("选择地区");
        }
        titleBar2.getRightTitleView().setText(title.toString());
    }

    public static void start(BaseActivity activity, boolean isFromH5) {
        start(activity, isFromH5, "");
    }

    @Override
    public void onSaveSuccess() {
        // The user flag is set before the web page opens; in both cases the activity then returns
        // RESULT_OK and finishes.
        if (openH5) {
            HfsCommonPref.setUserFlag(true);
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("IS_HIDE_TITLE", false);
            String bindWxUrl = "#/attentionWethat";
            String from = "&from=" + AttentionAccountFrom.ZC.getFrom();
            intent.putExtra("url", Constants.buildWebUrl(bindWxUrl) + "?skip=1" + from);
            startActivityForResult(intent, 100);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.c01)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public String getSelectedBookName() {
        // Never returns null; a missing extra is reported as an empty string.
        if (courseSubject == null) {
            return "";
        }
        return courseSubject;
    }

    @Override
    public void reload() {
        presenter.reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the result of the region picker. A missing region extra falls back to a "全国"
        // region. bookProfileReq is created here if showBookProfile has not run yet.
        if (resultCode == 1002 && data != null) {//地区选择
            Serializable serializableExtra = data.getSerializableExtra("key_result_region");
            BookProfileReq.RegionBean regionBean = serializableExtra == null ? new BookProfileReq.RegionBean("全国") : (BookProfileReq.RegionBean) serializableExtra;
            if (bookProfileReq == null) {
                bookProfileReq = new BookProfileReq();
            }
            bookProfileReq.setRegion(regionBean);
            bindTitleBarListener();
        }
    }

    @Override
    public void onBackPressed() {
        // In H5 mode back is ignored, so saving is the only way to leave.
        if (!openH5) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rgv_setting);
        this.actionPointHelper = new ActionPointHelper(this);
        this.openH5 = getIntent().getBooleanExtra(OPEN_H5_KEY, false);
        this.courseSubject = getIntent().getStringExtra("key_course_subject");
        this.versionRecycler = this.findViewById(R.id.rvVersionView);
        this.gradeRecycler = this.findViewById(R.id.rvGradeList);
        this.layoutContainer = this.findViewById(R.id.flLayout);
        this.saveButton = findViewById(R.id.btnSave);
        this.scrollView = this.findViewById(R.id.scrollView);
        this.versionText = this.findViewById(R.id.tvVersion);
        // Must run before the grade adapter can hand filterKeys to the version adapter.
        reportPageDuration();
        this.gradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Choosing a book in the grade list shows its subjects and versions in the version list.
        gradeAdapter = new GradeAdapter(new Function1<BookConfig, Unit>() {
            @Override
            public Unit invoke(BookConfig bookConfig) {
                versionAdapter.setBookData(filterKeys, bookConfig);

                return Unit.INSTANCE;
            }
        });
        gradeRecycler.setAdapter(gradeAdapter);
        versionAdapter = new RVGAdapter();
        versionRecycler.setLayoutManager(new LinearLayoutManager(this));
        versionRecycler.setAdapter(versionAdapter);
        this.presenter = new XdRGVPresenter(this, new CompanionUserTask());
        presenter.loadData();
        this.titleBar2 = this.findViewById(R.id.title);
        titleBar2.getLeftView().setVisibility(openH5 ? View.GONE : View.VISIBLE);
        titleBar2.getRightTitleView().setOnClickListener(v -> {
            // Opens the region picker with the current region, or with an empty RegionBean if no
            // profile exists yet.
            BookProfileReq.RegionBean regionBean = bookProfileReq == null ? new BookProfileReq.RegionBean() : bookProfileReq.getRegion();
            RegionsSettingActivity.start(this, regionBean, false);
        });//选择地区
        titleBar2.getTitleView().setTextColor(Color.parseColor("#333333"));
        titleBar2.getTitleView().setTextSize(18);
        titleBar2.getTitleView().setTypeface(null, Typeface.BOLD);

        TextView textView = titleBar2.getRightTitleView();
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#424242"));
        textView.setCompoundDrawablePadding(CommonUtils.dpToPx(5));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.down_icon_default), null);
        //发送保存请求
        saveButton.setOnClickListener(v -> {
            // Nothing is saved until a book is selected in the grade list.
            BaseKnowChildren selectedBook = gradeAdapter.findSelectedBook();
            if (selectedBook == null) {
                return;//空数据
            }
            // A fresh local request shadows the field; the field supplies only the region below.
            BookProfileReq bookProfileReq = new BookProfileReq();

            BookProfileReq.BookProfileBean bookProfile = new BookProfileReq.BookProfileBean();
            bookProfileReq.setBookProfile(bookProfile);
            bookProfile.setPeriod(selectedBook.getName());
            bookProfile.setGrade(gradeAdapter.getKeyword());
            // Each child of the selected book is a subject. Its chosen press version and that
            // version's chosen grade are read through their selected indices, and the grade's id
            // becomes the book id. For example, version index 1 and grade index 0 take
            // children[1], then its children[0].
            for (int i = 0; i < selectedBook.getChildren().size(); i++) {
                BookConfig book = (BookConfig) selectedBook.getChildren().get(i);
                BookProfileReq.BookProfileBean.BooksBean booksBean = new BookProfileReq.BookProfileBean.BooksBean();
                booksBean.setSubject(book.getName());
                BookConfig press_version = book.getChildren().get(book.getSelectedIndex());
                booksBean.setPress_version(press_version.getName());
                BaseKnowChildren grade = press_version.getChildren().get(press_version.getSelectedIndex());
                booksBean.setGrade(grade.getName());
                booksBean.setId(grade.getId());
                booksBean.setPeriod(selectedBook.getName());
                bookProfile.getBooks().add(booksBean);
            }

            // The region comes from the loaded profile, or from the region picker's result if one
            // was applied. It is sent with the user info once a province is set.
            if (this.bookProfileReq != null) {
                bookProfileReq.setRegion(this.bookProfileReq.getRegion());
            }
            userInfoReq = new UserInfoReqData();
            userInfoReq.setGrade(bookProfile.getGrade());
            if (!TextUtils.isEmpty(bookProfileReq.getRegion().getProvince())) {
                userInfoReq.setRegion(bookProfileReq.getRegion());
            }
            // The period comes from the selected book's name and the grade from the grade
            // adapter's keyword.
            BookProfile profile = new BookProfile();
            profile.setBooks(bookProfile.getBooks());
            profile.setGrade(userInfoReq.getGrade());
            profile.setPeriod(bookProfileReq.getBookProfile().getPeriod());
            userInfoReq.setBook_profile(profile);
            presenter.saveUserInfo(userInfoReq);
            // Analytics are reported when the request is sent, before the presenter answers.
            actionPointHelper.reportAction("homepage", "homepage_submit_editinfo");
            actionPointHelper.reportAction("homepage_my", "my_submit_editperiod");
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!openH5) {
            return super.onKeyDown(keyCode, event);
        }
        // In H5 mode every key is consumed: it returns true for ACTION_DOWN and false otherwise,
        // and the parent never sees it.
        return event.getAction() == KeyEvent.ACTION_DOWN;
    }


    @Override
    public void onFinish() {
        setResult(RESULT_OK);
        finish();
    }

    public static void start(BaseActivity activity, boolean isFromH5, String knowledgeCode) {
        Intent intent = new Intent(activity, RGVSettingActivity.class);
        intent.putExtra(OPEN_H5_KEY, isFromH5);
        intent.putExtra("key_course_subject", knowledgeCode);
        // Opens this screen for a result under REQUEST_CODE, passing the H5 flag and the subject
        // key.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    public void showBookEntity(BookEntity bookEntity) {
        List<String> keywordList = new ArrayList<>();
        // The entity's grade names act as a filter: only book children whose name matches one of
        // them are shown.
        for (BookEntity.GradeEntity g : bookEntity.getGrades()) {
            keywordList.add(g.getName());
        }
        List<BookConfig> hitBooks = new ArrayList<>();
        if (bookEntity.getBook() == null) {
            hitBooks = new ArrayList<>();
        } else {
            for (BookConfig book : bookEntity.getBook().getChildren()) {
                if (keywordList.contains(book.getName())) {
                    hitBooks.add(book);
                }
            }
        }

        String defaultKeyword = "";
        if (bookProfileReq != null && bookProfileReq.getBookProfile() != null) {
            if (!TextUtils.isEmpty(bookProfileReq.getBookProfile().getGrade())) {
                defaultKeyword = bookProfileReq.getBookProfile().getGrade();
            }
        }
        // The default grade is the loaded profile's grade if it is non-empty, otherwise the first
        // grade of the first matching book; if neither exists, the adapter's keyword is left as it
        // was.
        if (TextUtils.isEmpty(defaultKeyword)) {
            if (!ListUtils.isEmpty(hitBooks)) {
                BookConfig book = hitBooks.get(0);
                if (!ListUtils.isEmpty(book.getGrades())) {
                    defaultKeyword = book.getGrades().get(0);
                    gradeAdapter.setKeyword(defaultKeyword);
                }
            }
        } else {
            gradeAdapter.setKeyword(defaultKeyword);
        }
        gradeAdapter.setNewData(hitBooks);

        // Refreshes the region label from bookProfileReq.
        bindTitleBarListener();
        //滚动到聚焦科目版本
        versionText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    public void showBookProfile(BookProfileReq bookProfileReq) {
        // A null profile is replaced by an empty request, so the field is non-null after this
        // call.
        this.bookProfileReq = bookProfileReq == null ? new BookProfileReq() : bookProfileReq;
    }
}
