/*
 * Hosts a two-tab home screen that switches between a home fragment and a mine fragment. onCreate
 * drops any saved fragment state and starts push, then setupUserSession builds the layout through
 * initContent. initContent picks the first tab from the intent's "launch_tab_key" extra, the saved
 * bundle or DEFAULT_TAB, then loads the coupon popup and refetches login data. selectTab is the
 * single place where fragments are swapped and the status bar is recoloured, and currentTab
 * survives saves and later intents. The back key needs two presses within 3 seconds before default
 * handling runs.
 */
package com.brideza.banxue.homepage;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.brideza.banxue.R;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.push.JPushIntentUtil;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.action.ActionPointHelper;
import com.allalix.hfs.ad.SyPopManager;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.home.HomePopupContract;
import com.allalix.hfs.home.HomePopupPresenter;
import com.allalix.hfs.home.HomePopupTask;
import com.allalix.hfs.utils.HeartBeatUtil;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.push.TransActivity;
import com.allalix.push.YxPush;
import com.allalix.user.CompanionUserTask;
import com.allalix.user.mine.presenter.XdMineContract;
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;
import com.allalix.yxrequest.popup.entity.Popup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/app/novipmainActivity")
public class NoVipMainActivity extends BaseActivity implements
        View.OnClickListener, XdMineContract.View, HomePopupContract.View {

    public static final String TAG = NoVipMainActivity.class.getSimpleName();

    /**
     * Created on the first selectTab(0) and afterwards only hidden or shown, so it keeps its state
     * across tab switches.
     */
    private XdNoVipHomeFragment homeFragment;

    private MineFragment mineFragment;

    /**
     * Labels of the two visible bottom tabs; selectTab leaves only the chosen one enabled, so the
     * enabled state marks the selection.
     */
    private TextView scoreTab, myTab;

    /**
     * Last position passed to selectTab; it is saved in onSaveInstanceState and reused by
     * onNewIntent when the intent has no usable tab.
     */
    private int currentTab = DEFAULT_TAB;

    private FragmentManager fragmentManager;

    /**
     * The onCreate bundle, kept so setupUserSession can hand it to initContent when run again from
     * onActivityResult.
     */
    private Bundle savedState;

    /**
     * True from the first back press until exitHandler clears it 3000 ms later; while true, back
     * goes to the default handling.
     */
    private boolean isExitPending = false;

    private ActionPointHelper actionPointHelper;

    private View contentView;

    private HomePopupPresenter popupPresenter;

    private HomeAdPopupWindow adPopupWindow;

    /**
     * Cleared by setupUserSession; onActivityResult reruns the session setup for request 1100 only
     * while this is still true.
     */
    private boolean needsInit = true;

    private int actionType;

    /**
     * 处理Intent的tab
     * @param intent Intent
     * @return tab 下标，无法解析时为 -1
     */
    private int getTabFromIntent(Intent intent) {
        // Tries the int form first; a string extra makes getIntExtra return -1, so the string is
        // parsed instead. "3" gives 3, while "abc" or a missing extra ends at -1, because
        // parseInt(null) also throws NumberFormatException.
        int launchTab = intent.getIntExtra("launch_tab_key", -1);
        if(launchTab == -1) {
            String launchTabStr = intent.getStringExtra("launch_tab_key");
            try {
                launchTab = Integer.parseInt(launchTabStr);
            } catch (NumberFormatException ignored) {
                //出现异常，保持 -1
            }
        }
        return launchTab;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for a press that handleExitPress consumed keeps the activity open; other
        // keys and the second back press go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleExitPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true when it consumes the press: it shows the toast, sets the flag and schedules
     * message 0 after 3000 ms. A press inside that window returns false.
     */
    private boolean handleExitPress() {
        if (!isExitPending) {
            Toast.makeText(getApplicationContext(), "再按一次离开小多伴学", Toast.LENGTH_SHORT).show();
            isExitPending = true;

            if (exitHandler != null) {
                exitHandler.sendEmptyMessageDelayed(0, 3000);
            }
            return true;
        }
        return false;
    }


    /**
     * Built on the thread creating the activity, so message 0 is handled there and can reset the
     * flag without synchronization.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0)
                isExitPending = false;
        }
    };

    /**
     * The presenter is made once and reused; the popup it loads comes back through
     * showNewerCouponPopup.
     */
    private void loadPopup() {
        if ( popupPresenter == null) {
            popupPresenter = new HomePopupPresenter(this, new HomePopupTask());
        }
        popupPresenter.loadNewerCouponPopup();
    }

    /**
     * Marks the app logged in and tags crash reports with the user id before building the screen.
     * Running it again repeats setContentView through initContent.
     */
    private void setupUserSession() {
        needsInit = false;
        if (!HfsApp.isUserLogin()) {
            HfsApp.setIsLogin(true);
        }
        CrashReport.setUserId(HfsCommonPref.getUserId());
        // A LayoutTransition on the content root animates its children being added or removed.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        viewGroup.setLayoutTransition(new LayoutTransition());
        initContent(savedState);
    }

    /**
     * Push services start and the user id is bound before any launch payload is handled, so that
     * payload can act on a bound user.
     */
    private void initPush() {
        HfsApp.getInstance().initJPush();
        YxPush.instance.start();
        HfsApp.getInstance().managePush(false);
        YxPush.instance.bindUser(HfsCommonPref.getUserId());
        // a push that started the app comes on from the splash in the push bundle
        Bundle push = getIntent().getBundleExtra(Constants.pushBundleKey);
        if (push != null && !TextUtils.isEmpty(push.getString(TransActivity.KEY_PAYLOAD))) {
            JPushIntentUtil.handlePushIntent(this, push.getString(TransActivity.KEY_PAYLOAD));
        }
    }

    /**
     * Must run after setContentView. It hides the plan and room tabs so only score and my remain,
     * and wires only those two to onClick.
     */
    @SuppressLint("ResourceType")
    private void initViews() {
        contentView = findViewById(R.id.id_content);
        scoreTab = (TextView) findViewById(R.id.tv_tab_bottom_score);
        myTab = (TextView) findViewById(R.id.tv_tab_bottom_my);

        findViewById(R.id.id_tab_bottom_score).setOnClickListener(this);
        findViewById(R.id.id_tab_bottom_plan).setVisibility(View.GONE);
        findViewById(R.id.id_tab_bottom_room).setVisibility(View.GONE);
        findViewById(R.id.id_tab_bottom_my).setOnClickListener(this);

        //设置沉浸式
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_bar_status_fffeef)
                .init();
    }

    /**
     * selectTab first disables both labels, then re-enables the chosen one.
     */
    private void disableTabs() {
        scoreTab.setEnabled(false);
        myTab.setEnabled(false);
    }

    @Override
    public void showRateScorePopup(@NonNull Popup data) {

    }

    @Override
    public void showNewerCouponPopup(@NonNull Popup data) {
        // Posting through contentView runs the popup work on the UI thread after any pending
        // layout.
        contentView.post(() -> {
            actionType = data.getExtra().getActionType();
            // The callback ignores its arguments and only returns Unit.INSTANCE.
            adPopupWindow = new HomeAdPopupWindow(this, actionType, (type, cardName, couponName) -> Unit.INSTANCE);
            adPopupWindow.setData(data);
            adPopupWindow.show();
        });
    }

    @Override
    public void onUserInfoLoaded() {

    }

    @Override
    public void showAvatars(@NotNull AvatarsRespData avatarListData) {

    }

    @Override
    public void showLoginData(@NotNull LoginRespData respData) {

    }

    /**
     * Fetches login data and, on the main thread, saves it only when the call succeeds with
     * non-null data; other results leave the stored data as it was. The subscription is handed to
     * addDisposable.
     */
    public void reportPageDuration() {
        addDisposable(new CompanionUserTask().getLoginData().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new YxSubscriber<YxHttpResult<LoginRespData>>() {
                    @Override
                    public void onResult(YxHttpResult<LoginRespData> result) {
                        if (result.isSuccess()
                                && result.getData() != null) {
                            HfsCommonPref.saveLoginResp(result.getData());
                        }
                    }
                }));
    }

    /**
     * Only forwards to reportPageDuration, so initContent and a "vip" recharge event both refetch
     * login data.
     */
    public void bindTitleBarListener() {
        reportPageDuration();
    }

    /**
     * Only positions 0 and 3 have tabs; any other value falls back to DEFAULT_TAB.
     */
    public void selectTab(int position) {
        // currentTab is stored before the switch, so an unknown position is first written and then
        // overwritten by the recursive call. For example, selectTab(2) ends with currentTab 0; the
        // first transaction is left uncommitted and the recursion commits its own.
        currentTab = position;
        scoreTab.setText("首页");
        disableTabs();
        // Needs fragmentManager, which initContent assigns before its first selectTab call.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Both fragments are hidden first, so only the one added or shown below is visible after
        // commit.
        hideFragments(ft);
        switch (position) {
            case 0:
                scoreTab.setEnabled(true);
                setAnimation(scoreTab);
                if (homeFragment == null) {
                    homeFragment = new XdNoVipHomeFragment();
                    ft.add(R.id.id_content, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                // Each tab sets its own status-bar colour, which overrides the one set in
                // initViews.
                ImmersionBar.with(this).statusBarColor(R.color.color_bar_status_fffeef).init();
                break;
            case 3:
                myTab.setEnabled(true);
                setAnimation(myTab);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.id_content, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
                ImmersionBar.with(this).statusBarColor(R.color.color_bar_status_ffecd9).init();
                break;
            default:
                selectTab(DEFAULT_TAB);
                return;
        }
        // commit schedules the hide, add and show steps to run together on a later main-thread
        // pass.
        ft.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        if (ft == null) {
            return;
        }
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1100 can trigger the session setup, and only when needsInit is still
        // true.
        if (requestCode == 1100 && needsInit) {
            setupUserSession();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click reports an action point under "homepage" before switching the tab.
        switch (v.getId()) {
            case R.id.id_tab_bottom_score:
                actionPointHelper.reportAction("homepage", "homepage_home");
                selectTab(0);
                break;
            case R.id.id_tab_bottom_my:
                actionPointHelper.reportAction("homepage", "homepage_my");
                selectTab(3);
                break;

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {  //不恢复系统保存的 fragment 状态
        // Before super.onCreate, the saved fragment entry is blanked and also removed from the
        // androidx registry bundle. Restored fragments would not be referenced by homeFragment or
        // mineFragment, so selectTab would add new ones on top of them.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
            Bundle registry = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registry != null) {
                registry.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstanceState);
        // EventBus registration and the heartbeat started here are paired with unregister and stop
        // in onDestroy.
        new SyPopManager(this).check();
        savedState = savedInstanceState;
        actionPointHelper = new ActionPointHelper(this);
        EventBus.getDefault().register(this);

        initPush();
        setupUserSession();

        HeartBeatUtil.INSTANCE.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HeartBeatUtil.INSTANCE.stop();
        EventBus.getDefault().unregister(this);
    }

    private static final String CURRENT_POSITION_KEY = "current_position";
    private static final int DEFAULT_TAB = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets initContent bring back the tab when the relaunch intent has no valid tab.
        outState.putInt(CURRENT_POSITION_KEY, currentTab);
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReChargeEvent(ReChargeEvent event) {
        // Only a "vip" recharge event refetches login data; other types are ignored.
        if (TextUtils.equals(event.getType(), "vip")) {
            bindTitleBarListener();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent for the tab lookup below.
        setIntent(intent);
        // The tab views exist only after initContent has run; without them the screen is built
        // with no saved state.
        if(scoreTab != null && myTab != null) {
            Intent launchIntent = getIntent();
            int launchTab = -1;
            if(launchIntent != null) {
                launchTab = getTabFromIntent(launchIntent);
            }
            // Accepts 0 to 4 here while initContent accepts only 0 to 3; values outside 0 and 3
            // fall back to DEFAULT_TAB in selectTab.
            if(-1 < launchTab && launchTab <= 4) {
                selectTab(launchTab);
            } else {
                selectTab(currentTab);
            }
        } else {
            initContent(null);
        }
    }


    /**
     * The order matters: views and fragmentManager must exist before selectTab. The intent tab
     * wins when it is in 0 to 3, then the saved tab, then DEFAULT_TAB.
     */
    private void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_no_vip_main);
        initViews();

        fragmentManager = getSupportFragmentManager();

        Intent intent = getIntent();
        int launchTab =-1;
        if(intent != null) {
            launchTab = getTabFromIntent(intent);
        }
        if(-1 < launchTab && launchTab <= 3) {
            selectTab(launchTab);
        }else if(savedInstanceState == null) {
            selectTab(DEFAULT_TAB);
        } else {
            // getInt returns 0 when the key is missing, and a saved value other than 0 or 3 falls
            // back to DEFAULT_TAB inside selectTab.
            int tab = savedInstanceState.getInt(CURRENT_POSITION_KEY);
            selectTab(tab);
        }
        loadPopup();
        bindTitleBarListener();
    }


    /**
     * Gives a 300 ms pulse on both axes, with scale going 1.0, 0.8, 1.2, 0.8 and back to 1.0 at
     * evenly spaced points of the run.
     */
    public void setAnimation(View target) {
        if (target == null) {
            return;
        }
        AnimatorSet boundSet = new AnimatorSet();
        boundSet.setDuration(300);
        boundSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.8f, 1.2f, 0.8f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.8f, 1.2f, 0.8f, 1.0f));
        boundSet.start();
    }
}
