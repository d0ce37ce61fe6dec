/*
 * Hosts the main screen: a bottom tab bar that swaps fragments in one content container, plus a
 * floating coupon and a floating ad that appear only on the home tab. onCreate clears saved
 * fragment state, sets up push, then calls setupAfterLogin, which builds the layout through
 * initActivity. initActivity picks the first tab from the intent's launch_tab_key, the saved
 * position or home, then starts the popups and a login-data refresh. selectTab is the only method
 * that sets currentTab and swaps fragments; it shares the fragment fields and the float-view flags
 * with onNewIntent, onSaveInstanceState and showFloatAd. A vip ReChargeEvent refreshes the stored
 * login data, and two back presses within three seconds pass the back key on.
 */
package com.brideza.banxue.homepage;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestListener;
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
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.home.HomePopupContract;
import com.allalix.hfs.home.HomePopupPresenter;
import com.allalix.hfs.home.HomePopupTask;
import com.allalix.hfs.utils.HeartBeatUtil;
import com.allalix.hfs.view.CouponFloatView;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.push.TransActivity;
import com.allalix.push.YxPush;
import com.allalix.user.CompanionUserTask;
import com.allalix.user.mine.presenter.XdMineContract;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.popup.entity.Popup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/app/mainActivity")
public class MainActivity extends BaseActivity implements View.OnClickListener, XdMineContract.View, HomePopupContract.View {
    public static final String TAG = MainActivity.class.getSimpleName();

    private static final int TAB_HOME = 0;
    private static final int TAB_SELF_STUDY = 1;
    /**
     * Bundle key under which onSaveInstanceState stores currentTab; initActivity reads it back
     * when the intent names no valid tab.
     */
    private static final String CURRENT_POSITION_KEY = "current_position";

    private View contentView;
    private XdNewHomeFragment homeFragment;
    private FXFragment fxFragment;
    private MineFragment mineFragment;

    private TextView homeBtn;
    private TextView selfStudyBtn;
    private TextView mineBtn;
    private TextView planBtn;
    private CouponFloatView couponFloatView;
    private View floatAdContainer;
    private ImageView floatAdView, floatAdCloseBtn;

    /**
     * Set by the first back press and cleared by the handler's message 0 three seconds later;
     * while it is true, the next back press goes to the default handling.
     */
    private boolean exitYet = false;
    /**
     * Last position passed to selectTab; onNewIntent reselects it when the new intent names no
     * valid tab, and it is saved across recreation.
     */
    private int currentTab = 0;

    private FragmentManager fragmentManager;
    private SyPopManager syPopManager;

    /**
     * The savedInstanceState from onCreate, kept so setupAfterLogin can hand it to initActivity.
     */
    private Bundle bundle;
    private ActionPointHelper actionPointHelper;

    private HomePopupPresenter homePopupPresenter;
    private HomeAdPopupWindow homeAdPopupWindow;
    /**
     * Action type of the latest newer-coupon popup; the floating coupon is shown only when it is
     * 1.
     */
    private int actionType;
    /**
     * Ad last accepted by showFloatAd; selectTab shows the float ad container on the home tab only
     * once this is set.
     */
    private AdData adData;
    /**
     * Set when the user closes the float ad; after that, showFloatAd ignores new ads and selectTab
     * keeps the container hidden.
     */
    private boolean mClosedAd = false;
    /**
     * Cleared by setupAfterLogin; onActivityResult reruns setup for request 1100 only while this
     * is still true.
     */
    private boolean loginChecked = true;//登录确认标识
    /**
     * Handler built on the creating thread's looper; its only message, 0, is the delayed reset of
     * exitYet posted by handleBackPress.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    exitYet = false;
                    break;
            }
        }
    };

    /**
     * Reads launch_tab_key as an int extra and, when that gives -1, parses it as a string; a
     * string extra "2" yields 2. A missing or non-numeric string makes parseInt throw
     * NumberFormatException, so the result stays -1, which callers treat as no requested tab.
     */
    private int getTabFromIntent(Intent intent) {
        int tab = -1;
        try {
            tab = intent.getIntExtra("launch_tab_key", -1);
            if (tab == -1) {
                String tabStr = intent.getStringExtra("launch_tab_key");
                tab = Integer.parseInt(tabStr);
            }
        } catch (NumberFormatException e) {
            // not a number: stays -1
        }
        return tab;
    }

    /**
     * The first call creates the manager and runs check; later calls reuse the same manager,
     * calling cancelAll before check.
     */
    private void showSyPop() {
        if (syPopManager == null) {
            syPopManager = new SyPopManager(this);
            syPopManager.check();
        } else {
            syPopManager.cancelAll();
            syPopManager.check();
        }
    }

    /**
     * Returns true when it consumes the press: the first press shows the toast, sets exitYet and
     * posts message 0 after 3000 ms to clear it. A second press within those 3 s returns false, so
     * onKeyDown hands the key to the default handling.
     */
    private boolean handleBackPress() {
        if (!exitYet) {
            Toast.makeText(getApplicationContext(), "再按一次离开青禾课堂", Toast.LENGTH_SHORT).show();
            exitYet = true;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }
            return true;
        }
        return false;
    }

    /**
     * The presenter is created once, with this activity as its view, and reused; each call
     * requests the newer-coupon popup again.
     */
    private void showHomePopup() {
        if (homePopupPresenter == null) {
            homePopupPresenter = new HomePopupPresenter(this, new HomePopupTask());
        }
        homePopupPresenter.loadNewerCouponPopup();
    }

    /**
     * Marks the user as logged in if the app flag says otherwise and tags crash reports with the
     * stored user id. It then gives the window's content root a LayoutTransition so its child
     * changes animate, and builds the screen from the saved bundle.
     */
    private void setupAfterLogin() {
        loginChecked = false;
        if (!HfsApp.isUserLogin()) {
            HfsApp.setIsLogin(true);
        }
        CrashReport.setUserId(HfsCommonPref.getUserId());
        ViewGroup container = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        LayoutTransition transition = new LayoutTransition();
        container.setLayoutTransition(transition);
        initActivity(bundle);
    }

    /**
     * Runs the push setup calls in order, ending with the stored user id as the alias, then
     * handles any payload carried by the launching intent.
     */
    private void initPush() {
        HfsApp.getInstance().initJPush();
        YxPush.Companion.start();
        HfsApp.getInstance().managePush(false);
        YxPush.Companion.setAlias(HfsCommonPref.getUserId());
        // a push that started the app comes on from the splash in the push bundle
        Bundle push = getIntent().getBundleExtra(Constants.pushBundleKey);
        // Needs both the bundle and a non-empty payload; a launch missing either skips push
        // handling.
        if (push != null && !TextUtils.isEmpty(push.getString(TransActivity.KEY_PAYLOAD))) {
            JPushIntentUtil.handlePushIntent(this, push.getString(TransActivity.KEY_PAYLOAD));
        }

    }


    /**
     * Finds the tab buttons and the float coupon and ad views, and sets this activity as the click
     * listener of the four tab containers. It must run after setContentView, because every lookup
     * targets the activity_main layout.
     */
    @SuppressLint("ResourceType")
    private void initViews() {

        contentView = findViewById(R.id.id_content);

        homeBtn = (TextView) findViewById(R.id.tv_tab_bottom_score);
        planBtn = (TextView) findViewById(R.id.tv_tab_bottom_plan);
        selfStudyBtn = (TextView) findViewById(R.id.tv_tab_bottom_room);
        mineBtn = (TextView) findViewById(R.id.tv_tab_bottom_my);

        couponFloatView = findViewById(R.id.floatCouponView);
        // Tapping the floating coupon requests the newer-coupon popup again and reports the click.
        couponFloatView.setOnClickListener(v -> {
            showHomePopup();
            actionPointHelper.reportAction("new_user_popup", "newuserpop_click_floating");
        });

        floatAdContainer = findViewById(R.id.floatAdContainer);
        floatAdView = findViewById(R.id.floatAdView);
        floatAdCloseBtn = findViewById(R.id.floatAdCloseBtn);

        findViewById(R.id.id_tab_bottom_score).setOnClickListener(this);
        findViewById(R.id.id_tab_bottom_plan).setOnClickListener(this);
        findViewById(R.id.id_tab_bottom_room).setOnClickListener(this);
        findViewById(R.id.id_tab_bottom_my).setOnClickListener(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_bar_status_fffeef)
                .init();
    }


    /**
     * Every tab button starts disabled; selectTab then enables only the chosen one, so the enabled
     * state marks the current tab.
     */
    private void disableTabAll() {
        homeBtn.setEnabled(false);
        mineBtn.setEnabled(false);
        planBtn.setEnabled(false);
        selfStudyBtn.setEnabled(false);
    }

    /**
     * Only actionType 1 reveals the coupon; other values leave its visibility unchanged.
     */
    private void showCouponIfNeeded() {
        if (actionType == 1) {
            couponFloatView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNewerCouponPopup(@NonNull Popup popup) {
        // View.post runs the popup setup on the UI thread through the content view's message
        // queue.
        contentView.post(() -> {
            actionType = popup.getExtra().getActionType();
            homeAdPopupWindow = new HomeAdPopupWindow(this, actionType,
                    (packageName, cash, leftValidity) -> {
                        couponFloatView.startCountDown(packageName, cash, leftValidity);
                        showCouponIfNeeded();
                        return Unit.INSTANCE;
                    });
            homeAdPopupWindow.setData(popup);
            homeAdPopupWindow.show();
            // The floating coupon stays hidden while the popup is open; only the callback above
            // can bring it back.
            couponFloatView.setVisibility(View.GONE);
        });
    }

    @Override
    public void showRateScorePopup(@NonNull Popup popup) {

    }

    /** Reports a click that switches the tab from inside a home page to the analytics. */
    public void reportTabEvent(String event) {
        com.allalix.hfs.utils.UmengEvent.onEvent(this, event);
    }

    /**
     * The older feed home (HomeFragment) among the fragments this activity holds, whose header
     * shows the coupon countdown; null when it holds none.
     */
    public HomeFragment initRefresh() {
        for (androidx.fragment.app.Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    public void reportPageDuration() {
        // Fetches the login data and, when the response succeeds and carries data, stores it
        // through HfsCommonPref; failures and empty data are ignored.
        YxSubscriber subscriber = new YxSubscriber<YxHttpResult<LoginRespData>>() {
            @Override
            public void onResult(YxHttpResult<LoginRespData> response) {
                if (response.isSuccess() && response.getData() != null) {
                    LoginRespData loginRespData = response.getData();
                    HfsCommonPref.saveLoginData(loginRespData);
                }
            }
        };
        CompanionUserTask task = new CompanionUserTask();
        // Results arrive on the main thread, and the subscription is handed to BaseActivity's
        // addDisposable.
        addDisposable(task.getLoginData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    /**
     * Called by the float ad's close button: hides the container and sets mClosedAd, so neither
     * showFloatAd nor selectTab shows it again in this activity.
     */
    public void bindTitleBarListener() {
        if (floatAdContainer != null) {
            mClosedAd = true;
            floatAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles 0 home, 1 self-study, 2 plan and 3 mine. It disables all buttons and hides every
     * fragment in one transaction. It then enables and animates the chosen button, adds that tab's
     * fragment on first use or shows it, and sets the status bar colour. Position 2 has no
     * fragment, so only its button changes; any other value returns before commit.
     */
    public void selectTab(int position) {
        currentTab = position;
        homeBtn.setText("首页");

        disableTabAll();

        final FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);

        switch (position) {
            case TAB_HOME:
                homeBtn.setEnabled(true);
                setAnimation(homeBtn);
                // Created once and kept in the field; later visits only show it, so its state
                // survives tab switches.
                if (homeFragment == null) {
                    homeFragment = new XdNewHomeFragment();
                    ft.add(R.id.id_content, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color_bar_status_fffeef)
                        .init();
                break;
            case TAB_SELF_STUDY:
                selfStudyBtn.setEnabled(true);
                setAnimation(selfStudyBtn);
                if (fxFragment == null) {
                    fxFragment = new FXFragment();
                    ft.add(R.id.id_content, fxFragment);
                } else {
                    ft.show(fxFragment);
                }
                ImmersionBar.with(this)
                        .statusBarColor("#FFEAD5")
                        .init();
                break;
            case 2:
                planBtn.setEnabled(true);
                setAnimation(planBtn);
                break;
            case 3:
                mineBtn.setEnabled(true);
                setAnimation(mineBtn);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.id_content, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
                ImmersionBar.with(this)
                        .statusBarColor(R.color.color_bar_status_ffecd9)
                        .init();
                break;
            default:
                return;
        }

        // commit schedules the transaction, so the fragment change takes effect after this method
        // returns.
        ft.commit();
        // The float views belong to the home tab: the coupon follows showCouponIfNeeded, and the
        // ad needs a loaded ad the user has not closed. Every other tab hides both.
        if (position == 0) {
            showCouponIfNeeded();
            if (floatAdContainer != null && adData != null && !mClosedAd) {
                floatAdContainer.setVisibility(View.VISIBLE);
            }
        } else {
            couponFloatView.setVisibility(View.GONE);
            if (floatAdContainer != null) {
                floatAdContainer.setVisibility(View.GONE);
            }
        }
    }

    public void refreshUserInfo() {
        reportPageDuration();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1100 reruns the whole setup, including rebuilding the layout, only while
        // loginChecked is true.
        if (requestCode == 1100 && loginChecked) {
            setupAfterLogin();
        }
    }

    /**
     * Each tab click is reported before acting. The plan tab opens the work-plan H5 page in
     * WebViewActivity with its title hidden instead of calling selectTab, so position 2 is reached
     * only from an intent or a saved position.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tab_bottom_score:
                actionPointHelper.reportAction("homepage", "homepage_home");
                selectTab(TAB_HOME);
                break;
            case R.id.id_tab_bottom_plan:
                actionPointHelper.reportAction("homepage", "homepage_sched");
                Intent planIntent = new Intent(this, WebViewActivity.class);
                planIntent.putExtra("IS_HIDE_TITLE", true);
                planIntent.putExtra("url", Constants.getH5Url("workplanPages/index/index"));
                startActivity(planIntent);
                break;
            case R.id.id_tab_bottom_room:
                actionPointHelper.reportAction("homepage", "homepage_selfstudy");
                selectTab(TAB_SELF_STUDY);
                break;
            case R.id.id_tab_bottom_my:
                actionPointHelper.reportAction("homepage", "homepage_my");
                selectTab(3);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removes the saved fragment state, both the plain key and the copy inside the saved-state
        // registry bundle, before super.onCreate. The FragmentManager then has no old fragments to
        // restore, the fragment fields start null, and selectTab adds fresh fragments.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
            Bundle registry = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registry != null) {
                registry.remove("android:support:fragments");
            }
        }
        super.onCreate(savedInstanceState);
        // initActivity later reads the saved tab position from this bundle.
        bundle = savedInstanceState;
        actionPointHelper = new ActionPointHelper(this);

        // Registered here and unregistered in onDestroy, so onReChargeEvent receives events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
        initPush();
        // Builds the UI immediately; this call also clears loginChecked.
        setupAfterLogin();

        // Paired with stop in onDestroy.
        HeartBeatUtil.INSTANCE.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HeartBeatUtil.INSTANCE.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which both the tab lookup below and
        // initActivity read.
        setIntent(intent);
        // If the buttons are missing, initActivity has not run yet, so the whole screen is built
        // from the new intent without a saved bundle.
        if (homeBtn == null || mineBtn == null) {
            initActivity(null);
            return;
        }
        Intent i = getIntent();
        int tab = -1;
        if (i != null) {
            tab = getTabFromIntent(i);
        }
        // This accepts 0..3, the positions selectTab handles.
        if (0 <= tab && tab <= 3) {
            selectTab(tab);
        } else {
            selectTab(currentTab);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReChargeEvent(ReChargeEvent event) {
        // Only recharge events of type vip refresh the stored login data; TextUtils.equals returns
        // false for a null type.
        if (TextUtils.equals(event.getType(), "vip")) {
            refreshUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super, into the bundle that onCreate later hands to initActivity.
        outState.putInt(CURRENT_POSITION_KEY, currentTab);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showAvatars(@NotNull AvatarsRespData avatarsRespData) {

    }

    @Override
    public void showLoginData(@NotNull LoginRespData loginRespData) {

    }

    @Override
    public void onRequestFinished() {

    }

    /**
     * Plays a 300 ms bounce on both axes through 1.0, 0.8, 1.2, 0.8 and back to 1.0; the five
     * values split the time into four steps of 75 ms. A null view is ignored.
     */
    public void setAnimation(View view) {
        if (view == null) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f, 1.2f, 0.8f, 1.0f);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f, 1.2f, 0.8f, 1.0f);
        set.playTogether(xAnimator, yAnimator);
        set.start();
    }

    /**
     * Builds the screen and picks the first tab. A launch_tab_key of 0..3 wins; otherwise home is
     * used when there is no bundle, and the saved position when there is one (getInt gives 0,
     * home, if the key is absent). For example, an intent tab of 5 with a saved position of 3
     * opens the mine tab. fragmentManager must be set before selectTab uses it.
     */
    private void initActivity(Bundle bundle) {
        setContentView(R.layout.activity_main);

        initViews();
        fragmentManager = getSupportFragmentManager();
        int tab = -1;
        Intent i = getIntent();
        if (i != null) {
            tab = getTabFromIntent(i);
        }
        if (0 <= tab && tab <= 3) {
            selectTab(tab);
        } else if (bundle == null) {
            selectTab(TAB_HOME);
        } else {
            selectTab(bundle.getInt(CURRENT_POSITION_KEY));
        }
        showSyPop();
        showHomePopup();
        refreshUserInfo();
    }

    /**
     * fxFragment is always created and added here, even when another tab is requested. Adding it
     * here means the later ft.show(fxFragment) in selectTab always has an added fragment to show.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (ft == null) {
            return;
        }
        // Hiding every known fragment first leaves only the one selectTab shows visible.
        if (null != homeFragment) {
            ft.hide(homeFragment);
        }
        if (null != mineFragment) {
            ft.hide(mineFragment);
        }
        if (null == fxFragment) {
            fxFragment = new FXFragment();
            ft.add(R.id.id_content, fxFragment);
        }
        ft.hide(fxFragment);
    }

    /**
     * Returns at once when the views are missing, the ad is null or the user has already closed
     * the float ad. Otherwise it stores the ad, loads its picture and wires the click to the ad's
     * target intent and the close button to bindTitleBarListener. It shows the container only if
     * home is the current tab; selectTab handles later switches.
     */
    public void showFloatAd(final AdData adData) {
        if (floatAdContainer == null || floatAdView == null || adData == null || mClosedAd) {
            return;
        }
        this.adData = adData;
        GlideUtil.loadImage((Context) this, adData.getPicUrl(), floatAdView, (RequestListener) null);
        floatAdView.setOnClickListener((View v) -> {
            Intent intent = HfsApp.getInstance().getIntentHelp().prepare(MainActivity.this, adData)
                    .createIntent(MainActivity.this, adData);
            if (intent != null) {
                // With NEW_TASK and CLEAR_TOP, if the target activity already runs in its task,
                // the activities above it are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        if (floatAdCloseBtn != null) {
            floatAdCloseBtn.setOnClickListener((View v) ->
                    bindTitleBarListener()
            );
        }
        if (currentTab == 0 && adData != null) {
            floatAdContainer.setVisibility(View.VISIBLE);
        }
    }
}
