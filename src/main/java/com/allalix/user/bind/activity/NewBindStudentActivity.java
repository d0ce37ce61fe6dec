/*
 * Runs the screen where a user links a student to the account, offering up to three bind methods,
 * each hosted by a fragment in its own container and switched by three radio buttons. onCreate
 * reads the intent extras, sets up the views for the client type and entry source, and adds the
 * fragments. It then fetches a remote control config that decides whether the school option shows,
 * and may show a change-bind dialog. The submit button hands off to the fragment matching
 * selectedRadio. The account fragment's callback, onVirtualBindSuccess and a RESULT_OK for
 * requestCodeBind all end in navigateToMainActivity, which clears the task.
 */
package com.allalix.user.bind.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.user.R;
import com.allalix.user.bind.BindStudentByAccountFragment;
import com.allalix.user.bind.BindStudentBySchoolFragment;
import com.allalix.user.bind.BindStudentNameXhFragment;
import com.allalix.user.bind.presenter.BindVirtualStudentContract;
import com.allalix.user.bind.presenter.BindVirtualStudentPresenter;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.DateUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.NewDialog;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.config.ConfigService;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;

import kotlin.Unit;

@Route(path = "/user/bind/activity/NewBindStudentActivity")
public class NewBindStudentActivity extends BaseActivity implements BindVirtualStudentContract.View {

    /**
     * Student passed under keyChangeBindStudent; it stays null when the extra is absent, and null
     * or getIsVirtual() == 1 is treated as having no real student bound.
     */
    private RelatedStudents relatedStudent;

    public static final String keyChangeBindStudent = "key_change_bind_student";
    public static final String keyIsChangeBind = "key_is_change_bind";
    /**
     * Despite its name, this key carries one of the int source codes below, read with getIntExtra
     * and defaulting to sourceUserCenter.
     */
    public static final String isInUserCenter = "is_in_user_center";
    public static final String keyVirtualStudentId = "key_virtual_student_id";
    /**
     * 是否是从注册进入
     */
    public static final int sourceRegister = 0;
    /**
     * 同上，但是可以跳过，存在未绑定的情况
     */
    public static final int sourceSkippable = 1;
    /**
     * 个人中心点击进入
     */
    public static final int sourceUserCenter = 2;

    /**
     * onActivityResult only reacts when this request code arrives together with RESULT_OK.
     */
    public static final int requestCodeBind = 10000;

    private TextView mTvTopTip;
    /**
     * 暂不绑定，跳过后绑定为虚拟学生
     */
    private TextView mTvJump;
    /**
     * 通过姓名学号绑定
     */
    private RadioButton mRadioBtnName;
    /**
     * 通过学校绑定
     */
    private RadioButton mRadioBtnId;
    /**
     * 导入帐号绑定
     */
    private RadioButton mRadioBtnAccount;
    private FrameLayout mFlBindStuBySchool;
    /**
     * 姓名学号绑定界面
     */
    private FrameLayout mFlBindStuByNameXh;
    /**
     * 帐号绑定界面
     */
    private FrameLayout mFlBindStuByAccount;
    private YxTitleBar1b mYxTitleBar;
    /**
     * Submit button; its click is routed to whichever fragment matches selectedRadio.
     */
    private View mYxBtn;
    private TextView mTvServiceOnline;
    private TextView mTvTuiJian;
    /**
     * true 是换绑
     */
    private boolean mIsChangeBind = false;//是否是换绑
    /**
     * 0 代表是否是从注册进入
     * 1 代表是注册进入可跳过
     * 2 代表是个人中心点击进入
     */
    private int mFromSource;//0 代表是否是从注册进入 1 代表是注册进入可跳过
    private TextView mTvWay;

    /**
     * onCreate overwrites this with getStringExtra, which yields null when the extra is missing;
     * the value is passed unchanged to all three fragments.
     */
    private String virtualStudentId = "";

    /**
     * Which of the three bind radio buttons is checked; the click listener checks and unchecks the
     * buttons itself, and this field drives both submit dispatch and container visibility.
     */
    private RadioButton selectedRadio;
    /**
     * Set only once the blocking next-change-time dialog is built and never cleared here, so once
     * non-null it makes onKeyDown swallow every back press.
     */
    private NewDialog changeBindDialog;

    /**
     * Created in setupFragments during onCreate, before any submit click can reach them.
     */
    private BindStudentByAccountFragment accountFragment;
    private BindStudentNameXhFragment nameXhFragment;
    private BindStudentBySchoolFragment schoolFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bind_student);
        ButterKnife.bind(this);
        UmengEvent.onEvent(this, "uc_dl_Pbdxs");
        if (getIntent().getSerializableExtra(keyChangeBindStudent) != null) {
            relatedStudent = (RelatedStudents) getIntent().getSerializableExtra(keyChangeBindStudent);
        }
        mTvWay = findViewById(R.id.tvWay);
        mIsChangeBind = getIntent().getBooleanExtra(keyIsChangeBind, false);
        mFromSource = getIntent().getIntExtra(isInUserCenter, sourceUserCenter);
        virtualStudentId = getIntent().getStringExtra(keyVirtualStudentId);
        mFlBindStuByNameXh = (FrameLayout) findViewById(R.id.flBindStuByNameXh);
        mTvTuiJian = (TextView) findViewById(R.id.tvTuiJian);
        mFlBindStuBySchool = (FrameLayout) findViewById(R.id.flBindStuBySchool);
        mFlBindStuByAccount = (FrameLayout) findViewById(R.id.flBindStuByAccount);
        mRadioBtnName = (RadioButton) findViewById(R.id.radioBtnName);
        mRadioBtnId = (RadioButton) findViewById(R.id.radioBtnId);
        mRadioBtnAccount = (RadioButton) findViewById(R.id.radioBtnAccount);
        // Example: no extra gives relatedStudent null, so isVirtual is true, the bind tip is shown
        // and, on the parent client, the account option is visible; a real student (isVirtual 0)
        // gets the warning tip and no account option.
        boolean isVirtual = relatedStudent == null || relatedStudent.getIsVirtual() == 1;
        mTvTopTip = (TextView) findViewById(R.id.tvTopTip);
        mTvTopTip.setText(isVirtual ? "绑定学生后，就可以查看学生考试分数和成绩分析哦～" : "更换绑定学生后，与原绑定学生相关的数据功能您将不能使用~");
        //家长版才有导入帐号绑定
        if (HfsApp.getInstance().isParentClient()) {
            mRadioBtnAccount.setVisibility(isVirtual ? View.VISIBLE : View.GONE);
            mTvTuiJian.setBackground(getResources().getDrawable(R.drawable.shap_corner_3_solid_y04));
        } else {
            mTvTuiJian.setBackground(getResources().getDrawable(R.drawable.shap_corner_3_solid_r25));
            mRadioBtnAccount.setVisibility(View.GONE);
        }
        mTvJump = (TextView) findViewById(R.id.tvJump);
        // Hidden by default; the source switch below shows it only for sourceRegister and
        // sourceSkippable.
        mTvJump.setVisibility(View.GONE);
        mYxBtn = findViewById(R.id.yxBtn);
        mYxTitleBar = (YxTitleBar1b) findViewById(R.id.yxTitleBar);
        // The name option starts selected, and this must be set before updateFragmentVisibility
        // runs so that exactly one container shows.
        selectedRadio = mRadioBtnName;
        selectedRadio.setChecked(true);
        mYxBtn.setOnClickListener((v) -> {
            // Repeated taps in quick succession are dropped so one bind request is not submitted
            // twice.
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            if (selectedRadio == mRadioBtnAccount) {
                accountFragment.submitAccountBind();
            } else if (selectedRadio == mRadioBtnName) {
                nameXhFragment.submitBind(this);
            } else {
                schoolFragment.submitSchoolBind(this);
            }
        });
        mTvServiceOnline = (TextView) findViewById(R.id.tvServiceOnline);
        mTvServiceOnline.setTextColor(ContextCompat.getColor(this, HfsApp.getInstance().isParentClient() ?
                R.color.y04 : R.color.r25));
        mTvServiceOnline.setOnClickListener(view -> HfsApp.getInstance().getIntentHelp().openCustomerService(this));

        // 用一个 OnClickListener 监听三个 RadioButton，根据选中情况改变单选按钮的状态及显示对应的绑定方式布局
        View.OnClickListener listener = v -> {
            // 点击的是当前已经选中的 RadioButton
            if (selectedRadio == v) {
                return;
            }
            if (selectedRadio != null) {
                selectedRadio.setChecked(false);
            }
            selectedRadio = (RadioButton) v;
            selectedRadio.setChecked(true);

            updateFragmentVisibility();
        };
        mRadioBtnName.setOnClickListener(listener);
        mRadioBtnId.setOnClickListener(listener);
        mRadioBtnAccount.setOnClickListener(listener);

        // Runs after the extras are read because each fragment is built from mFromSource,
        // mIsChangeBind, relatedStudent and virtualStudentId.
        setupFragments();

        //暂不绑定
        mTvJump.setOnClickListener(v -> startVirtualStudentBind());

        // The back arrow is hidden for both register sources, so leaving goes through the back
        // key, which binds a virtual student instead; sourceUserCenter and unknown values show it
        // with a close icon.
        mYxTitleBar.getLeftView().setVisibility(View.GONE);
        switch (mFromSource) {
            case sourceRegister:
                ToastUtils.showToast(this, "恭喜，注册成功！");
                mTvJump.setVisibility(View.VISIBLE);
                break;
            case sourceSkippable:
                mTvJump.setVisibility(View.VISIBLE);
                break;
            case sourceUserCenter:
            default:
                mYxTitleBar.getLeftView().setVisibility(View.VISIBLE);
                mYxTitleBar.getLeftIconView().setImageResource(R.drawable.ic_nav_icon_close_bg);
                break;
        }
        updateFragmentVisibility();
        // Asynchronous; until it returns, updateBindWayText below reads the school option's
        // visibility as the layout sets it, and the callback refreshes the text again.
        loadControlConfig();
        showChangeBindPrompt();
        updateBindWayText();
    }


    private BindVirtualStudentPresenter presenter;

    /**
     * The presenter is built on first use and reused, whether reached from the skip text or the
     * back key; the contract's onVirtualBindSuccess leads to navigateToMainActivity(true).
     */
    private void startVirtualStudentBind() {
        if (presenter == null) {
            presenter = new BindVirtualStudentPresenter(this);
        }
        presenter.bindVirtualStudent();
    }

    /**
     * The request is registered with addDisposable; when the result has no data nothing changes,
     * and a bindStudent value other than 1 hides the school option.
     */
    private void loadControlConfig() {
        addDisposable(ServiceCreator.create(ConfigService.class).getControlConfig()
                .compose(YxSchedulers.ioToMain())
                .subscribeWith(new YxSubscriber<YxHttpResult<ControlConfig>>() {
                    @Override
                    public void onResult(YxHttpResult<ControlConfig> yxHttpResult) {
                        if (yxHttpResult.haveData()) {
                            if (yxHttpResult.getData().getBindStudent() == 1) {
                                // 配置允许时显示通过学校绑定选项
                                mRadioBtnId.setVisibility(View.VISIBLE);
                            } else {
                                // 否则隐藏通过学校绑定选项
                                mRadioBtnId.setVisibility(View.GONE);
                            }
                            updateBindWayText();
                        }
                    }
                }));
    }


    /**
     * Fragments already held by the manager under the same tags are removed first, so each
     * container ends up with a single new instance. commitNowAllowingStateLoss attaches them
     * synchronously, before onCreate continues, and does not throw if state was already saved.
     */
    private void setupFragments() {
        accountFragment = BindStudentByAccountFragment.newInstance(virtualStudentId,
                () -> {
                    navigateToMainActivity(false);
                    finish();
                    return Unit.INSTANCE;
                });
        nameXhFragment = BindStudentNameXhFragment.newInstance(mFromSource, mIsChangeBind, relatedStudent, virtualStudentId);
        schoolFragment = BindStudentBySchoolFragment.newInstance(mFromSource, mIsChangeBind, relatedStudent, virtualStudentId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (String tag : new String[]{BindStudentNameXhFragment.class.getSimpleName(),
                BindStudentBySchoolFragment.class.getSimpleName(), BindStudentByAccountFragment.class.getSimpleName()}) {
            Fragment old = getSupportFragmentManager().findFragmentByTag(tag);
            if (old != null) {
                transaction.remove(old);
            }
        }
        transaction.add(R.id.flBindStuByNameXh, nameXhFragment, BindStudentNameXhFragment.class.getSimpleName());
        transaction.add(R.id.flBindStuBySchool, schoolFragment, BindStudentBySchoolFragment.class.getSimpleName());
        transaction.add(R.id.flBindStuByAccount, accountFragment, BindStudentByAccountFragment.class.getSimpleName());
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Shows only the container matching selectedRadio and hides the other two; if selectedRadio
     * matched none, all three would be hidden.
     */
    private void updateFragmentVisibility() {
        mFlBindStuByNameXh.setVisibility(selectedRadio == mRadioBtnName ? View.VISIBLE : View.GONE);
        mFlBindStuBySchool.setVisibility(selectedRadio == mRadioBtnId ? View.VISIBLE : View.GONE);
        mFlBindStuByAccount.setVisibility(selectedRadio == mRadioBtnAccount ? View.VISIBLE : View.GONE);
    }

    private void updateBindWayText() {
        // With both alternatives hidden, only the name option is left, so there is no choice to
        // recommend.
        if (mRadioBtnId.getVisibility() == View.GONE &&
                mRadioBtnAccount.getVisibility() == View.GONE) {
            // 学校绑定选项和导入账号绑定选项都隐藏时，标题改为“绑定方式”，并隐藏推荐标签
            mTvWay.setText("绑定方式");
            mTvTuiJian.setVisibility(View.GONE);
        } else {
            mTvTuiJian.setVisibility(View.VISIBLE);
            mTvWay.setText("选择绑定方式");
        }
    }


    /**
     * Only runs when replacing a real student. Example: a stored time one day ahead shows the
     * blocking dialog with that date formatted, and its button finishes the screen; a reopened
     * prompt reuses the same dialog instance.
     */
    private void showChangeBindPrompt() {
        if (relatedStudent != null && relatedStudent.getIsVirtual() != 1) {
            long changeTime = UserInfoSPCache.getNextChangeBindTime();
            // A stored next-change time of 0 means no earlier change was recorded; with that or a
            // time already passed, only a dismissable warning is shown. A future time shows a
            // dialog that cannot be cancelled and closes the screen.
            if (changeTime == 0 || changeTime <= System.currentTimeMillis()) {//第一次换绑
                AfdDialogsKt.createDialog1b(this, view1b -> {
                            view1b.setDialogTitle("换绑提示");
                            view1b.setContent("*当前绑定学生：" + relatedStudent.getStudentName() + ",请谨慎操作");
                            view1b.setPositiveButton("知道了", true, dialog -> Unit.INSTANCE);
                            return Unit.INSTANCE;
                        }
                ).showDialog();
            } else {
                if (changeBindDialog == null) {
                    changeBindDialog = AfdDialogsKt.createDialog1b(this,
                            view1b -> {
                                view1b.setDialogTitle("换绑提示");
                                view1b.getDialog().setCancelable(false);
                                view1b.getDialog().setCanceledOnTouchOutside(false);
                                view1b.setContent("下次换绑时间：" + DateUtils.formatDate(changeTime));
                                view1b.setPositiveButton("返回", true, dialog -> {
                                    finish();
                                    return Unit.INSTANCE;
                                });
                                return Unit.INSTANCE;
                            }
                    );
                }
                changeBindDialog.showDialog();
            }

        }
    }

    @Override
    public void onVirtualBindSuccess() {
        navigateToMainActivity(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: any other request code or a cancelled result leaves the screen
        // as it is.
        if (resultCode == RESULT_OK && requestCode == requestCodeBind) {
            //绑定返回成功后，直接进入一级tab
            navigateToMainActivity(false);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            // Once the blocking dialog exists, back is consumed so the screen can only be left
            // through that dialog's button.
            if (changeBindDialog != null) {
                return true;
            }
            // Register sources cannot simply leave: back binds a virtual student instead, while
            // other sources fall through to the default handling.
            if (mFromSource == sourceRegister || mFromSource == sourceSkippable) {
                startVirtualStudentBind();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the need-bind flag, logs an event and runs ThirdInitUtils.init before routing.
     * fromTag passes mFromSource and virtual tells the main screen which kind of bind happened.
     * NEW_TASK with CLEAR_TASK empties the back stack so the bind screen cannot be returned to.
     */
    public void navigateToMainActivity(boolean virtual) {
        HfsCommonPref.setNeedBindStudent(false);
        UmengEvent.onEvent(this, "uc_bdxs_Btg");
        ThirdInitUtils.init();
        ARouter.getInstance().
                build("/app/mainActivity").
                withInt("fromTag", mFromSource).
                withBoolean("ToGetCustomProfile", true).
                withBoolean("virtual", virtual)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation();
        finish();
    }
}
