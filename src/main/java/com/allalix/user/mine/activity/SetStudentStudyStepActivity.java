/*
 * Collects a profile on a screen that back and key presses can't leave: a grade, a study level and
 * a gender. The grade spans two radio groups, and onCheckedChanged keeps them mutually exclusive.
 * Study level uses five radio buttons that onClick checks and styles one by one, and gender comes
 * from two tappable frames. The complete button checks that all three values are set, then sends a
 * CustomProfileReq through the update presenter. On success the get presenter reloads the profile,
 * and showBookProfile marks the profile complete, opens the follow-account web page and closes
 * this screen.
 */
package com.allalix.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allalix.hfs.AttentionAccountFrom;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.user.R;
import com.allalix.user.R2;
import com.allalix.user.mine.presenter.GetCustomProfilePresenter;
import com.allalix.user.mine.presenter.UpdateCustomProfilePresenter;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.NewDialog;
import com.allalix.yxrequest.student.Student.Gender;
import com.allalix.yxrequest.student.Student.Grade;
import com.allalix.yxrequest.student.Student.StudyLevel;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.request.CustomProfileReq;

/**
 * Acts as the view for both presenters: update success arrives at showUpdateSuccess, and the
 * profile-load results arrive at showBookProfile, showProfileLoaded or showCustomProfileEmpty.
 */
public class SetStudentStudyStepActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, UserCenterContract.UpdateCustomProfileView,UserCenterContract.GetCustomProfileView {
    @BindView(R2.id.rb_gaoerwen)
    RadioButton mRbGaoerwen;
    @BindView(R2.id.rb_gaoerli)
    RadioButton mRbGaoerli;
    @BindView(R2.id.rb_gaosanli)
    RadioButton mRbGaosanli;
    @BindView(R2.id.rb_gaosanwen)
    RadioButton mRbGaosanwen;
    @BindView(R2.id.rg_select_gz)
    RadioGroup mRgSelectGz;
    @BindView(R2.id.rb_chuyi)
    RadioButton mRbChuyi;
    @BindView(R2.id.rb_chuer)
    RadioButton mRbChuer;
    @BindView(R2.id.rb_chusan)
    RadioButton mRbChusan;
    @BindView(R2.id.rb_gaoyi)
    RadioButton mRbGaoyi;
    @BindView(R2.id.rb_xiaoxue)
    RadioButton mRbXiaoxue;
    @BindView(R2.id.rb_other)
    RadioButton mRbOther;
    @BindView(R2.id.rg_select_cz)
    RadioGroup mRgSelectCz;
    @BindView(R2.id.rb_xueba)
    RadioButton mRbXueba;
    @BindView(R2.id.rb_youxiu)
    RadioButton mRbYouxiu;
    @BindView(R2.id.rb_zhongdeng)
    RadioButton mRbZhongdeng;
    @BindView(R2.id.rb_daitigao)
    RadioButton mRbDaitigao;
    @BindView(R2.id.rb_jichuboruo)
    RadioButton mRbJichuboruo;
    @BindView(R2.id.rg_select_studystate)
    RadioGroup mRgSelectStudystate;
    // Set while one grade group is cleared, so the resulting callback is ignored
    private Boolean isUpdatingSelection = false;
    /**
     * These start at 0, the int default, and intoHomePage treats 0 as not yet chosen; each holds
     * the enum getValue() of the latest choice.
     */
    private int grade;
    private int studyLevel;
    private int gender;
    @BindView(R2.id.complete_btn)
    Button mCompleteBtn;
    @BindView(R2.id.iv_girl_icon)
    ImageView mIvGirlIcon;
    @BindView(R2.id.iv_boy_icon)
    ImageView mIvBoyIcon;
    @BindView(R2.id.fl_sex_w_click)
    FrameLayout mFlSexWClick;
    @BindView(R2.id.fl_sex_m_click)
    FrameLayout mFlSexMClick;
    @BindView(R2.id.iv_check_girl)
    ImageView mIvCheckGirl;
    @BindView(R2.id.iv_check_boy)
    ImageView mIvCheckBoy;

    @BindView(R2.id.xuexi_tv)
    TextView mXuexiTv;
    @BindView(R2.id.xuexi_des_tv)
    TextView mXuexiDesTv;
    @BindView(R2.id.youxiu_tv)
    TextView mYouxiuTv;
    @BindView(R2.id.youxiu_des_tv)
    TextView mYouxiuDesTv;
    @BindView(R2.id.zhongdeng_tv)
    TextView mZhongdengTv;
    @BindView(R2.id.zhongdeng_des_tv)
    TextView mZhongdengDesTv;
    @BindView(R2.id.daitigao_tv)
    TextView mDaitigaoTv;
    @BindView(R2.id.daitigao_des_tv)
    TextView mDaitigaoDesTv;
    @BindView(R2.id.jcbr_tv)
    TextView mJcbrTv;
    @BindView(R2.id.jcbr_des_tv)
    TextView mJcbrDesTv;
    @BindView(R2.id.wanshan_info_tv)
    TextView mWanshanInfoTv;

    public static final int REQUEST_CODE = 200;
    private NewDialog newDialog;
    /**
     * Both presenters are built during field setup with this activity as their view, before
     * onCreate runs.
     */
    private UpdateCustomProfilePresenter updateProfilePresenter = new UpdateCustomProfilePresenter(this);
    private GetCustomProfilePresenter getProfilePresenter = new GetCustomProfilePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("kp_wsgrxx_self_in");
        setContentView(R.layout.activity_setstudentstudystep);
        // Fields are null until bound, so the listener wiring below must come after this call.
        ButterKnife.bind(this);
        // Only the two grade groups get check listeners; the study-level buttons go through
        // onClick.
        mRgSelectCz.setOnCheckedChangeListener(this);
        mRgSelectGz.setOnCheckedChangeListener(this);
        mRbXueba.setOnClickListener(this);
        mRbYouxiu.setOnClickListener(this);
        mRbZhongdeng.setOnClickListener(this);
        mRbJichuboruo.setOnClickListener(this);
        mRbDaitigao.setOnClickListener(this);
        mFlSexMClick.setOnClickListener(view -> selectBoy());
        mFlSexWClick.setOnClickListener(view -> selectGirl());
        mCompleteBtn.setOnClickListener(view -> intoHomePage(view));
        // A student with a stored name gets the name in the title, a student without one keeps the
        // default, and any other account gets the child wording.
        String title = "完善个人信息";
        if(HfsCommonPref.isStudent()) {
            if (HfsCommonPref.hasStudentName()) {
                title = "完善" + HfsCommonPref.getStudentName() + "的个人信息";
            }
        }else{
            title = "完善孩子的个人信息";
        }
        mWanshanInfoTv.setText(title);
        // Labels and descriptions come from StudyLevel, and the starting colors r11/r07 match
        // setUnselectedStyle, so nothing looks selected at first.
        mXuexiTv.setText(StudyLevel.XUEBA.getName());
        mXuexiTv.setTextColor(getContext().getResources().getColor(R.color.r11));
        mXuexiDesTv.setText(StudyLevel.XUEBA.getDescription());
        mXuexiDesTv.setTextColor(getContext().getResources().getColor(R.color.r07));

        mYouxiuTv.setText(StudyLevel.YOUXIU.getName());
        mYouxiuTv.setTextColor(getContext().getResources().getColor(R.color.r11));
        mYouxiuDesTv.setText(StudyLevel.YOUXIU.getDescription());
        mYouxiuDesTv.setTextColor(getContext().getResources().getColor(R.color.r07));

        mZhongdengTv.setText(StudyLevel.ZHONGDENG.getName());
        mZhongdengTv.setTextColor(getContext().getResources().getColor(R.color.r11));
        mZhongdengDesTv.setText(StudyLevel.ZHONGDENG.getDescription());
        mZhongdengDesTv.setTextColor(getContext().getResources().getColor(R.color.r07));

        mDaitigaoTv.setText(StudyLevel.DAITIGAO.getName());
        mDaitigaoTv.setTextColor(getContext().getResources().getColor(R.color.r11));
        mDaitigaoDesTv.setText(StudyLevel.DAITIGAO.getDescription());
        mDaitigaoDesTv.setTextColor(getContext().getResources().getColor(R.color.r07));

        mJcbrTv.setText(StudyLevel.JICHUBORUO.getName());
        mJcbrTv.setTextColor(getContext().getResources().getColor(R.color.r11));
        mJcbrDesTv.setText(StudyLevel.JICHUBORUO.getDescription());
        mJcbrDesTv.setTextColor(getContext().getResources().getColor(R.color.r07));

        // Both gender options start unhighlighted, so gender stays 0 until one of the frames is
        // tapped.
        mIvGirlIcon.setBackgroundResource(R.drawable.bg_unselect_sex_bd);
        mIvBoyIcon.setBackgroundResource(R.drawable.bg_unselect_sex_bd);
        mIvCheckGirl.setVisibility(View.GONE);
        mIvCheckBoy.setVisibility(View.GONE);
    }
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key-down is consumed here.
        final int action = event.getAction();
        return action == KeyEvent.ACTION_DOWN;
    }

    /**
     * Highlights the boy icon, shows only its check mark and records Gender.BOY's value;
     * selectGirl does the reverse, so one gender at most looks selected.
     */
    public void selectBoy() {
        mIvGirlIcon.setBackgroundResource(R.drawable.bg_unselect_sex_bd);
        mIvBoyIcon.setBackgroundResource(R.drawable.bg_select_sex_bd);
        mIvCheckGirl.setVisibility(View.GONE);
        mIvCheckBoy.setVisibility(View.VISIBLE);
        gender = Gender.BOY.getValue();

    }

    public void selectGirl() {
        mIvGirlIcon.setBackgroundResource(R.drawable.bg_select_sex_bd);
        mIvBoyIcon.setBackgroundResource(R.drawable.bg_unselect_sex_bd);
        mIvCheckGirl.setVisibility(View.VISIBLE);
        mIvCheckBoy.setVisibility(View.GONE);
        gender = Gender.GIRL.getValue();
    }

    /**
     * Example: grade and gender chosen but no study level tapped leaves studyLevel at 0, so a
     * toast is shown and no request is sent. The toast wording depends on whether the account is a
     * student.
     */
    public void intoHomePage(View view) {
        UmengEvent.onEvent(view.getContext(), "uc_wsxx_Bwc");
        if(grade == 0||gender == 0||studyLevel == 0){
            ToastUtils.showToast(this,HfsCommonPref.isStudent()?"请完善信息":"请完善孩子信息");
        }else {
            CustomProfileReq customProfileReq = new CustomProfileReq();
            customProfileReq.setGender(gender);
            customProfileReq.setStudyLevel(studyLevel);
            customProfileReq.setGrade(grade);
            updateProfilePresenter.updateCustomProfile(customProfileReq);
        }
    }

    @Override
    public void showUpdateSuccess() {
        // A successful update triggers a reload, and the screen only moves on when the presenter
        // answers through showBookProfile.
        getProfilePresenter.loadCustomProfile();
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Skips null groups, the -1 id that clearCheck reports, and callbacks fired while
        // isUpdatingSelection is set. Example: with rb_gaoerli checked, tapping rb_chuyi sets the
        // flag, clears the other group (its -1 callback is skipped), clears the flag and sets
        // grade to Grade.CHUYI's value.
        if (!(radioGroup == null || checkedId <= -1 || isUpdatingSelection)) {
            if (radioGroup == mRgSelectCz) {
                isUpdatingSelection = true;
                mRgSelectGz.clearCheck();
                isUpdatingSelection = false;
                // The id is read back from the group; a button that matches none of the branches
                // leaves grade at its earlier value.
                int tempId = radioGroup.getCheckedRadioButtonId();
                if (tempId == R.id.rb_chuyi) {
                    grade = Grade.CHUYI.getValue();
                } else if (tempId == R.id.rb_chuer) {
                    grade = Grade.CHUER.getValue();
                } else if (tempId == R.id.rb_chusan) {
                    grade = Grade.CHUSAN.getValue();
                } else if (tempId == R.id.rb_gaoyi) {
                    grade = Grade.GAOYI.getValue();
                } else if (tempId == R.id.rb_xiaoxue) {
                    grade = Grade.XIAOXUE.getValue();
                }

            }
            // Mirror of the branch above: clearing the first group keeps one grade checked across
            // both groups.
            if (radioGroup == mRgSelectGz) {
                isUpdatingSelection = true;
                mRgSelectCz.clearCheck();
                isUpdatingSelection = false;
                int tempId = radioGroup.getCheckedRadioButtonId();
                if (tempId == R.id.rb_gaoerwen) {
                    grade = Grade.GAOER_WEN.getValue();
                } else if (tempId == R.id.rb_gaoerli) {
                    grade = Grade.GAOER_LI.getValue();
                } else if (tempId == R.id.rb_gaosanli) {
                    grade = Grade.GAOSAN_LI.getValue();
                } else if (tempId == R.id.rb_gaosanwen) {
                    grade = Grade.GAOSAN_WEN.getValue();
                } else if (tempId == R.id.rb_other) {
                    grade = Grade.OTHER.getValue();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Each branch records one StudyLevel value, sets every button's checked state directly so
        // exactly one is checked, and colors only that button's two labels as selected.
        int id = v.getId();
        if (id == R.id.rb_xueba) {
            studyLevel = StudyLevel.XUEBA.getValue();
            mRbXueba.setChecked(true);
            mRbYouxiu.setChecked(false);
            mRbZhongdeng.setChecked(false);
            mRbDaitigao.setChecked(false);
            mRbJichuboruo.setChecked(false);
            setSelectedStyle(mXuexiTv, mXuexiDesTv);
            setUnselectedStyle(mYouxiuTv, mYouxiuDesTv);
            setUnselectedStyle(mZhongdengTv, mZhongdengDesTv);
            setUnselectedStyle(mDaitigaoTv, mDaitigaoDesTv);
            setUnselectedStyle(mJcbrTv, mJcbrDesTv);

        } else if (id == R.id.rb_youxiu) {
            studyLevel = StudyLevel.YOUXIU.getValue();
            mRbXueba.setChecked(false);
            mRbYouxiu.setChecked(true);
            mRbZhongdeng.setChecked(false);
            mRbDaitigao.setChecked(false);
            mRbJichuboruo.setChecked(false);
            setSelectedStyle(mYouxiuTv, mYouxiuDesTv);
            setUnselectedStyle(mXuexiTv, mXuexiDesTv);
            setUnselectedStyle(mZhongdengTv, mZhongdengDesTv);
            setUnselectedStyle(mDaitigaoTv, mDaitigaoDesTv);
            setUnselectedStyle(mJcbrTv, mJcbrDesTv);

        } else if (id == R.id.rb_zhongdeng) {
            studyLevel = StudyLevel.ZHONGDENG.getValue();
            mRbXueba.setChecked(false);
            mRbYouxiu.setChecked(false);
            mRbZhongdeng.setChecked(true);
            mRbDaitigao.setChecked(false);
            mRbJichuboruo.setChecked(false);
            setSelectedStyle(mZhongdengTv, mZhongdengDesTv);
            setUnselectedStyle(mXuexiTv, mXuexiDesTv);
            setUnselectedStyle(mYouxiuTv, mYouxiuDesTv);
            setUnselectedStyle(mDaitigaoTv, mDaitigaoDesTv);
            setUnselectedStyle(mJcbrTv, mJcbrDesTv);
        } else if (id == R.id.rb_daitigao) {
            studyLevel = StudyLevel.DAITIGAO.getValue();
            mRbXueba.setChecked(false);
            mRbYouxiu.setChecked(false);
            mRbZhongdeng.setChecked(false);
            mRbDaitigao.setChecked(true);
            mRbJichuboruo.setChecked(false);
            setSelectedStyle(mDaitigaoTv, mDaitigaoDesTv);
            setUnselectedStyle(mXuexiTv, mXuexiDesTv);
            setUnselectedStyle(mYouxiuTv, mYouxiuDesTv);
            setUnselectedStyle(mZhongdengTv, mZhongdengDesTv);
            setUnselectedStyle(mJcbrTv, mJcbrDesTv);

        } else if (id == R.id.rb_jichuboruo) {
            studyLevel = StudyLevel.JICHUBORUO.getValue();
            mRbXueba.setChecked(false);
            mRbYouxiu.setChecked(false);
            mRbZhongdeng.setChecked(false);
            mRbDaitigao.setChecked(false);
            mRbJichuboruo.setChecked(true);
            setSelectedStyle(mJcbrTv, mJcbrDesTv);
            setUnselectedStyle(mXuexiTv, mXuexiDesTv);
            setUnselectedStyle(mYouxiuTv, mYouxiuDesTv);
            setUnselectedStyle(mZhongdengTv, mZhongdengDesTv);
            setUnselectedStyle(mDaitigaoTv, mDaitigaoDesTv);

        }
    }

    /**
     * The selected colors are c01 for the label and c01_80 for the description; setUnselectedStyle
     * restores the r11/r07 pair used in onCreate.
     */
    private void setSelectedStyle(TextView textView1, TextView textView2) {
        textView1.setTextColor(getContext().getResources().getColor(R.color.c01));
        textView2.setTextColor(getContext().getResources().getColor(R.color.c01_80));
    }

    private void setUnselectedStyle(TextView textView1, TextView textView2) {
        textView1.setTextColor(getContext().getResources().getColor(R.color.r11));
        textView2.setTextColor(getContext().getResources().getColor(R.color.r07));
    }

    @Override
    public void showBookProfile(BookProfileReq profileRes) {
        // The flag is stored before navigating, so it is set even though this screen closes right
        // after.
        HfsCommonPref.setProfileCompleted(true);
        Intent intent;
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("IS_HIDE_TITLE", false);

            // Example: the result is the H5 prefix plus #/attentionWethat?skip=1&from= followed by
            // AttentionAccountFrom.ZC's from value.
            String newFrom = "&from=" + AttentionAccountFrom.ZC.getFrom();
            intent.putExtra("url", Constants.getH5Url("#/attentionWethat")+"?skip=1"+newFrom);

        startActivityForResult(intent, 100);
        // Finishing straight after the launch takes this screen off the back stack, so it is never
        // shown again behind the web page.
        finish();
    }


    @Override
    public void showProfileLoaded() {

    }

    @Override
    public void showCustomProfileEmpty() {

    }
}
