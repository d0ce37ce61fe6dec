/*
 * Shows and manages the children linked to the signed-in account: up to two child rows with
 * selection checkboxes, the school, student and exam numbers, an optional jigou block, the grade,
 * region and book settings, and the gaokao province. Data flows in through presenter callbacks
 * (showChildren, showUserSnapshot, showChild, showLinkedStudent, showBookProfile), which mostly
 * end by re-reading HfsCommonPref, PrefUtil and StudentInfoSPCache in refreshUserInfo. Switching
 * child records the tapped row index, calls the presenter, and on reply stores the new id and name
 * and posts RefreshInformEvent. Screens opened with request code 10000 trigger a full
 * re-initialisation of the views when they return.
 */
package com.brideza.banxue.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideza.banxue.R;
import com.brideza.banxue.mine.presenter.ChildrenInfoPresenter;
import com.brideza.banxue.mine.presenter.GetCustomProfilePresenter;
import com.brideza.banxue.mine.usercenter.BindNumberActivity;
import com.brideza.banxue.utils.PrefUtil;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.RefreshInformEvent;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.mine.activity.RGVSettingActivity;
import com.allalix.user.mine.activity.RegionsSettingActivity;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ListUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.YxTitleBar3a;
import com.allalix.yxrequest.enums.StudentType;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildrenInfoActivity extends BaseActivity implements UserCenterContract.ChildrenInfoView, UserCenterContract.GetCustomProfileView, View.OnClickListener {
    private ChildrenInfoPresenter childrenInfoPresenter;
    /**
     * Index of the row the user last tapped to switch to, 1 or 2; showChild reads it to decide
     * which checkbox to tick.
     */
    private int selectedChildIndex = 1;
    /**
     * Set in showChildren from the first and second entries of the list and passed to switchChild
     * when the matching row is tapped.
     */
    private String firstStudentId;
    private String secondStudentId;
    private TextView firstChildText;
    private TextView secondChildText;

    private CheckBox firstChildCheckBox;
    private CheckBox secondChildCheckBox;
    private View secondChildView;
    private ImageView studentNumberArrow;
    private ImageView examNumberArrow;
    private YxTitleBar3a titleBar;
    /**
     * Number of linked children from the last showChildren call, reset to 0 first; the title bar's
     * add action only opens the bind screen while this is below 2.
     */
    private int childCount = 0;
    private TextView childSchoolText;
    private TextView studentNumberText;
    private TextView examNumberText;
    private LinearLayout studentBaseInfoLayout;
    private RelativeLayout studentNameLayout;
    private TextView gradeText;
    private TextView regionText;
    private TextView booksText;
    private GetCustomProfilePresenter customProfilePresenter;
    private TextView gaokaoProvinceText;
    private TextView schoolTitleText;
    private TextView containerText;
    private TextView jigouTitleText;
    private TextView jigouSchoolText;
    private TextView jigouStudentNumberText;
    private TextView jigouExamNumberText;

    private LinearLayout jigouLayout;
    private RelativeLayout jigouStudentNumberLayout;
    private RelativeLayout jigouExamNumberLayout;

    /**
     * Builds a dialog offering the first two students of the list. The list must hold at least two
     * entries, which showChildren guarantees before wiring this in. Picking a child opens
     * NewBindStudentActivity with that child's id under request code 10000, so onActivityResult
     * rebuilds the screen afterwards.
     */
    private void showChildChooser(List<RelatedStudents> relatedStudentsList) {
        AfdDialogsKt.customDialog(this, (dialog) -> {
            View view1 = LayoutInflater.from(this).inflate(R.layout.layout_choose_child, null);
            RelatedStudents firstStudent = relatedStudentsList.get(0);
            RelatedStudents secondStudent = relatedStudentsList.get(1);
            ImageView firstAvatar = view1.findViewById(R.id.firstAvatar);
            ImageView secondAvatar = view1.findViewById(R.id.secondAvatar);
            GlideUtil.loadImage(this, firstStudent.getAvatar(), R.drawable.mine_img_avatar_defalt, firstAvatar);
            GlideUtil.loadImage(this, secondStudent.getAvatar(), R.drawable.mine_img_avatar_defalt, secondAvatar);
            ((TextView) view1.findViewById(R.id.firstName)).setText(studentDisplayName(firstStudent));
            ((TextView) view1.findViewById(R.id.secondName)).setText(studentDisplayName(secondStudent));
            view1.findViewById(R.id.close).setOnClickListener(v -> dialog.getDialog().dismiss());
            view1.findViewById(R.id.firstChild).setOnClickListener(v -> {
                Intent intent = new Intent(this, NewBindStudentActivity.class);
                intent.putExtra("key_virtual_student_id", relatedStudentsList.get(0).getStudentId());
                startActivityForResult(intent, 10000);
                dialog.getDialog().dismiss();
            });
            view1.findViewById(R.id.secondChild).setOnClickListener(v -> {
                Intent intent = new Intent(this, NewBindStudentActivity.class);
                intent.putExtra("key_virtual_student_id", relatedStudentsList.get(1).getStudentId());
                startActivityForResult(intent, 10000);
                dialog.getDialog().dismiss();
            });
            dialog.setContentView(view1);
            return null;
        }).show();

    }

    /**
     * Binds every view, hides the second child row until showChildren reveals it, and registers
     * this activity as click listener for the rows handled in onClick. It then shows the cached
     * student name and starts loading, so it runs both from onCreate and after a bind screen
     * returns.
     */
    private void initViews() {
        firstChildText = findViewById(R.id.tv_child1);
        booksText = findViewById(R.id.tv_books);
        regionText = findViewById(R.id.tv_region);
        secondChildText = findViewById(R.id.tv_child2);
        childSchoolText = findViewById(R.id.tv_child_school);
        studentNumberText = findViewById(R.id.tv_student_number);
        examNumberText = findViewById(R.id.tv_exam_number);
        studentNumberArrow = findViewById(R.id.iv_student_number_arrow);
        examNumberArrow = findViewById(R.id.iv_exam_number_arrow);
        gradeText = findViewById(R.id.tv_grade);

        secondChildView = findViewById(R.id.ll_child2);
        secondChildView.setVisibility(View.GONE);
        studentBaseInfoLayout = findViewById(R.id.studentBaseInfoLl);
        studentNameLayout = findViewById(R.id.rl_student_name);
        schoolTitleText = findViewById(R.id.tv_school_title);
        containerText = findViewById(R.id.tv_container);
        jigouTitleText = findViewById(R.id.tv_jigou_title);
        jigouLayout = findViewById(R.id.ll_jigou);
        jigouSchoolText = findViewById(R.id.tv_child_school_jigou);
        jigouStudentNumberLayout = findViewById(R.id.rl_student_number_jigou);
        jigouStudentNumberText = findViewById(R.id.tv_student_number_jigou);
        jigouExamNumberLayout = findViewById(R.id.rl_exam_number_jigou);
        jigouExamNumberText = findViewById(R.id.tv_exam_number_jigou);
        regionText.setOnClickListener(this);
        booksText.setOnClickListener(this);
        findViewById(R.id.rl_child1).setOnClickListener(this);
        findViewById(R.id.rl_child2).setOnClickListener(this);
        findViewById(R.id.rl_student_number).setOnClickListener(this);
        findViewById(R.id.rl_exam_number).setOnClickListener(this);
        findViewById(R.id.rl_math).setOnClickListener(this);
        findViewById(R.id.rl_english).setOnClickListener(this);
        findViewById(R.id.rl_region).setOnClickListener(this);
        firstChildCheckBox = findViewById(R.id.cb_child1_select);
        secondChildCheckBox = findViewById(R.id.cb_child2_select);
        firstChildText.setText(HfsCommonPref.getStudentName());
        loadData();
    }

    /**
     * Clears both boxes so exactly one can be ticked afterwards by showChildren or showChild.
     */
    private void resetCheckBoxes() {
        firstChildCheckBox.setChecked(false);
        secondChildCheckBox.setChecked(false);
    }

    /**
     * Fills the screen from cached prefs alone, with no network call, so it can be repeated after
     * each callback. An empty student or exam number shows a hint and arrow and leaves the row
     * tappable to open BindNumberActivity; once a number exists the row shows it and stops
     * reacting to taps.
     */
    private void refreshUserInfo() {
        refreshBookProfile();
        childSchoolText.setText(HfsCommonPref.getSchoolName());
        String studentNumber = PrefUtil.getStudentNumber();
        String examNumber = PrefUtil.getExamNumber();
        if (TextUtils.isEmpty(studentNumber)) {
            studentNumberText.setVisibility(View.GONE);
            studentNumberArrow.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_student_number_hint).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_student_number).setClickable(true);
        } else {
            studentNumberText.setVisibility(View.VISIBLE);
            studentNumberArrow.setVisibility(View.GONE);
            findViewById(R.id.tv_student_number_hint).setVisibility(View.GONE);
            findViewById(R.id.rl_student_number).setClickable(false);
            studentNumberText.setText(studentNumber);
        }

        if (TextUtils.isEmpty(examNumber)) {
            examNumberText.setVisibility(View.GONE);
            examNumberArrow.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_exam_number_hint).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_exam_number).setClickable(true);
        } else {
            examNumberText.setVisibility(View.VISIBLE);
            examNumberArrow.setVisibility(View.GONE);
            findViewById(R.id.tv_exam_number_hint).setVisibility(View.GONE);
            findViewById(R.id.rl_exam_number).setClickable(false);
            examNumberText.setText(examNumber);
        }
        // With a jigou, the school title and jigou section are shown and each jigou number row
        // appears only when its value is non-empty; without one, the plain container text replaces
        // them.
        if(HfsCommonPref.hasJigou()){
            schoolTitleText.setVisibility(View.VISIBLE);
            containerText.setVisibility(View.GONE);
            jigouTitleText.setVisibility(View.VISIBLE);
            jigouLayout.setVisibility(View.VISIBLE);
            jigouSchoolText.setText(HfsCommonPref.getJigouSchoolName());
            String studentNumber1 = HfsCommonPref.getJigouStudentNumber();
            String examNumber1 = HfsCommonPref.getJigouExamNumber();
            if(TextUtils.isEmpty(studentNumber1)){
                jigouStudentNumberLayout.setVisibility(View.GONE);
            }else{
                jigouStudentNumberLayout.setVisibility(View.VISIBLE);
                jigouStudentNumberText.setText(studentNumber1);
            }
            if(TextUtils.isEmpty(examNumber1)){
                jigouExamNumberLayout.setVisibility(View.GONE);
            }else{
                jigouExamNumberLayout.setVisibility(View.VISIBLE);
                jigouExamNumberText.setText(examNumber1);
            }
        }else{
            schoolTitleText.setVisibility(View.GONE);
            containerText.setVisibility(View.VISIBLE);
            jigouTitleText.setVisibility(View.GONE);
            jigouLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Grade, region and book labels all start as "未设置" and change only when the cached profile
     * supplies data.
     */
    private void refreshBookProfile() {
        BookProfileReq bookProfileReq = StudentInfoSPCache.getBookProfileReq();
        BookProfileReq.BookProfileBean bookProfileBean = bookProfileReq.getBookProfile();
        String grade = "未设置";
        if (bookProfileBean != null && !TextUtils.isEmpty(bookProfileBean.getGrade())) {
            grade = bookProfileBean.getGrade();
        }
        gradeText.setText(grade);

        BookProfileReq.RegionBean region = bookProfileReq.getRegion();
        String regionTemp = "未设置";
        if (region != null && !TextUtils.isEmpty(region.getProvince())) {
            regionTemp = region.getProvince();
            // The city is appended only when present and not "全部": province "A" with city "B"
            // gives "A-B", while city "全部" leaves just "A".
            regionTemp += TextUtils.isEmpty(region.getCity()) || "全部".equals(region.getCity()) ? "" : "-" + region.getCity();
        }
        regionText.setText(regionTemp);
        String booksTemp = "未设置";
        // Only whether any books exist is shown, as "已设置", never the book names.
        if (bookProfileBean != null && !ListUtils.isEmpty(bookProfileBean.getBooks())) {
            booksTemp = "已设置";
        }
        booksText.setText(booksTemp);
    }

    /**
     * The index is stored before the request so showChild knows which row was chosen, and the
     * progress dialog stays up until showChild or showUserSnapshot dismisses it.
     */
    private void switchChild(String studentId, int index) {
        selectedChildIndex = index;
        showProgress(getString(R.string.progressloading));
        childrenInfoPresenter.removeChild(studentId);
    }

    private void refreshGaokaoScore(UserSnapshot userSnapshot) {
        // A linked student whose account type is -1 gets a fixed label instead of the province;
        // otherwise an empty cached province shows "-".
        if(userSnapshot != null && userSnapshot.getLinkedStudent() != null && userSnapshot.getLinkedStudent().getAccountType() == -1){
            gaokaoProvinceText.setText("未注册好分数");
            return;
        }
        if (TextUtils.isEmpty(HfsCommonPref.getGaokaoProvince())) {
            gaokaoProvinceText.setText("-");
        } else {
            gaokaoProvinceText.setText(HfsCommonPref.getGaokaoProvince());
        }
    }

    /**
     * Starts both presenter loads, then immediately paints the cached values so the screen is
     * filled before any reply arrives.
     */
    void loadData() {
        showLoading();
        childrenInfoPresenter.loadChildrenInfo();
        customProfilePresenter.loadCustomProfile();
        refreshUserInfo();
    }

    @Override
    public void showChildren(List<RelatedStudents> relatedStudentsList) {
        // Requests the snapshot first so showUserSnapshot can refresh the gaokao line and dismiss
        // progress, even when the list turns out empty.
        childrenInfoPresenter.loadUserSnapshot();
        childCount = 0;
        if (ListUtils.isEmpty(relatedStudentsList)) {
            // With no children the add action is offered and the rest of the screen is left as it
            // was.
            titleBar.getRightView().setVisibility(View.VISIBLE);
            return;
        }
        childCount = relatedStudentsList.size();
        // The add action shows only while fewer than two children are linked; for example one
        // child keeps it visible and two hide it.
        titleBar.getRightView().setVisibility(childCount >= 2 ? View.GONE : View.VISIBLE);
        RelatedStudents firstChild = relatedStudentsList.get(0);
        firstStudentId = firstChild.getStudentId();
        firstChildText.setText(studentDisplayName(firstChild));
        boolean isReal = false;
        if (relatedStudentsList.size() > 1) {
            ((TextView) findViewById(R.id.tv_select_children)).setText("选择孩子");
            RelatedStudents secondChild = relatedStudentsList.get(1);
            secondStudentId = secondChild.getStudentId();
            secondChildText.setText(studentDisplayName(secondChild));
            secondChildView.setVisibility(View.VISIBLE);
            // true as soon as any of the children is a real (non-virtual) student
            for (RelatedStudents relatedStudents : relatedStudentsList) {
                if (relatedStudents.getIsVirtual() == StudentType.REALSTUDENT.getValue()) {
                    isReal = true;
                    break;
                }
            }
        } else {
            ((TextView) findViewById(R.id.tv_select_children)).setText("我的孩子");
            isReal = firstChild.getIsVirtual() == StudentType.REALSTUDENT.getValue();
        }
        // The layout choice follows the stored hasRealStudent flag, not the isReal value computed
        // above; isReal only picks which tap handler the name row gets.
        if (HfsCommonPref.hasRealStudent()) {
            studentBaseInfoLayout.setVisibility(View.VISIBLE);
            studentNameLayout.setVisibility(View.GONE);
        } else {
            studentBaseInfoLayout.setVisibility(View.GONE);
            studentNameLayout.setVisibility(View.VISIBLE);
            // Two children with no real student get the chooser dialog; otherwise the bind screen
            // opens directly for the currently stored student id.
            if (relatedStudentsList.size() > 1 && !isReal) {
                studentNameLayout.setOnClickListener((view) -> {
                    showChildChooser(relatedStudentsList);
                });
            } else {
                studentNameLayout.setOnClickListener(view -> {
                    Intent intent = new Intent(this, NewBindStudentActivity.class);
                    intent.putExtra("key_virtual_student_id", HfsCommonPref.getStudentId());
                    startActivityForResult(intent, 10000);
                });
            }
        }
        resetCheckBoxes();
        // The first box is ticked only when the stored id matches the first child; any other id
        // ticks the second box.
        if (HfsCommonPref.getStudentId().equals(firstChild.getStudentId())) {
            firstChildCheckBox.setChecked(true);
        } else {
            secondChildCheckBox.setChecked(true);
        }
    }


    @Override
    public void showUserSnapshot(UserSnapshot userSnapshot) {
        dismissProgress();
        refreshUserInfo();
        if (userSnapshot != null) {
            refreshGaokaoScore(userSnapshot);
        }
    }

    @Override
    public void showCustomProfileEmpty() {

    }

    @Override
    public void showProfileLoaded() {
    }

    /**
     * Any return from request code 10000 is treated as a change, whatever the result code: the DAO
     * session is reset, other screens are told to refresh, and the views are rebuilt and reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            HfsApp.resetDaoSession();
            EventBus.getDefault().post(new RefreshInformEvent());
            initViews();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_child1:
                // Tapping the already selected child does nothing, so no redundant switch request
                // is sent.
                if (firstChildCheckBox.isChecked()) {
                    return;
                }
                switchChild(firstStudentId, 1);
                break;
            case R.id.rl_child2:
                if (secondChildCheckBox.isChecked()) {
                    return;
                }
                switchChild(secondStudentId, 2);
                break;
            case R.id.rl_student_number:
                intent.setClass(v.getContext(), BindNumberActivity.class);
                // The number_type extra tells BindNumberActivity which number to bind: 3 on the
                // student-number row, 1 on the exam-number row.
                intent.putExtra("number_type", 3);
                startActivity(intent);
                break;
            case R.id.rl_exam_number:
                intent.setClass(v.getContext(), BindNumberActivity.class);
                intent.putExtra("number_type", 1);
                startActivity(intent);
                break;
            case R.id.rl_math:
                RGVSettingActivity.start(this,false, "数学");
                break;
            case R.id.rl_english:
                RGVSettingActivity.start(this,false, "英语");
                break;
            case R.id.rl_region:
                // The region screen is seeded with the cached region so it opens on the current
                // selection.
                RegionsSettingActivity.start(this, StudentInfoSPCache.getBookProfileReq().getRegion(), true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_children_info);
        gaokaoProvinceText = findViewById(R.id.tv_gaokao_province);
        titleBar = findViewById(R.id.title);
        // The title bar is set up before initViews because the loading started there reaches
        // showChildren, which toggles its right view.
        titleBar.getRightTitleView().setTextColor(ContextCompat.getColor(this, R.color.c12));
        titleBar.getRightView().setVisibility(View.GONE);
        titleBar.getRightTitleView().setOnClickListener(view -> {
            UmengEvent.onEvent(this, "uc_hzxx_Btj");
            if (childCount < 2) {
                Intent intent = new Intent(this, NewBindStudentActivity.class);
                startActivityForResult(intent, 10000);
            }
        });
        // Both presenters must exist before initViews, since initViews calls loadData, which uses
        // them.
        childrenInfoPresenter = new ChildrenInfoPresenter(this);
        customProfilePresenter = new GetCustomProfilePresenter(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screens started with startActivity, such as BindNumberActivity and the settings screens,
        // do not go through onActivityResult, so the cached values are re-read here whenever the
        // activity comes back to the front.
        refreshUserInfo();
    }

    @Override
    public void showChild(RelatedStudents switchResponse) {
        dismissProgress();
        if (switchResponse == null) {
            return;
        }
        // The chosen student is stored before the reloads below, because refreshUserInfo and the
        // presenters read the current student from prefs.
        HfsCommonPref.setStudentId(switchResponse.getStudentId());
        HfsCommonPref.setStudentName(switchResponse.getStudentName());
        childrenInfoPresenter.loadChildrenInfo();
        resetCheckBoxes();
        if (selectedChildIndex == 1) {
            firstChildCheckBox.setChecked(true);
        } else {
            secondChildCheckBox.setChecked(true);
        }
        HfsApp.resetDaoSession();
        EventBus.getDefault().post(new RefreshInformEvent());
        refreshUserInfo();
        customProfilePresenter.loadCustomProfile();
    }

    /**
     * A real student always shows the stored name, even an empty one. A virtual student falls back
     * in order through name, nick, login name, phone and email, then "孩子"; for example, a virtual
     * student with no name and nick "Tom" shows "Tom".
     */
    private String studentDisplayName(RelatedStudents relatedStudents) {
        return relatedStudents.getIsVirtual() == StudentType.REALSTUDENT.getValue() ? relatedStudents.getStudentName() :
                (!TextUtils.isEmpty(relatedStudents.getStudentName()) ? relatedStudents.getStudentName() :
                        (!TextUtils.isEmpty(relatedStudents.getNick()) ? relatedStudents.getNick() :
                                (!TextUtils.isEmpty(relatedStudents.getLoginName()) ? relatedStudents.getLoginName() :
                                        (!TextUtils.isEmpty(relatedStudents.getPhone()) ? relatedStudents.getPhone() :
                                                (!TextUtils.isEmpty(relatedStudents.getEmail()) ? relatedStudents.getEmail() : "孩子")))));
    }

    @Override
    public void showLinkedStudent(UserSnapshot.LinkedStudentBean linkedStudentBean) {
        // Each linked-student update fetches a fresh snapshot and repaints the cached values.
        childrenInfoPresenter.loadUserSnapshot();
        refreshUserInfo();
    }

    @Override
    public void showBookProfile(BookProfileReq bookProfileReq) {
        refreshUserInfo();
    }
}
