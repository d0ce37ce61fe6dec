/*
 * Launch screen that decides where the app goes on start. onCreate closes a stray extra launch,
 * initialises the app and asks for privacy consent; either answer starts a 1.5 s TimeCount. When
 * it finishes, the intro guide shows on the first launch of a version, or enterApp runs. enterApp
 * opens the subclass's router target and loads the home config for a signed-in user, or the login
 * route otherwise, and always finishes. Ad slots go through AdPresenter: a loaded ad is shown in
 * adsContainer, and an empty slot leaves through jumpToMain.
 */
package com.allalix.hfs.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.ad.AdContract;
import com.allalix.hfs.ad.AdPresenter;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.guidepage.GuidePagerView;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.utils.ThirdInitUtils;
import com.allalix.hfs.view.PrivacyDialog;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.config.entity.AdData;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SplashActivity extends BaseActivity implements AdContract.View, SplashContract.View, PrivacyDialog.onClickAgreeListener {

    protected static final String TAG = "SplashActivity";
    /**
     * Launch states are stored per version code; only STATE_UNLAUNCHED allows the guide.
     */
    private static final int STATE_UNLAUNCHED = 0;
    private static final int STATE_LAUNCHED = 1;

    public static final String EXTRA_FROM_BACK = "fromBack";
    private static final String LAUNCH_STATE_KEY = "key_launch_state";
    ImageView rootView;
    private String launchParams = "";
    /**
     * When true, onCreate skips init and the privacy check, a finished timer only closes the
     * screen, and enterApp just finishes.
     */
    protected boolean launchDone = false;
    protected FrameLayout adsContainer;

    protected AdContract.Presenter adPresenter;
    private SplashPresenter splashPresenter;
    private AdData adData;

    protected TimeCount countDownTimer;

    View timerLayout;
    TextView timerText;

    /**
     * Either answer goes on. Agreeing stores consent, enables the push SDK's collection and calls
     * managePush(false). A signed-out user only gets the 1.5 s timer; a signed-in one also gets
     * third-party init and an ad presenter, created once.
     */
    private void handleAgreement(boolean agree) {
        if (agree) {
            HfsCommonPref.setCommonFlag(true);
            JCollectionAuth.setAuth(this, true);

            HfsApp.getInstance().managePush(false);
        }
        if (!HfsApp.isUserLogin()) {
            // 1500 ms in total with 500 ms ticks; onTick does nothing, so only onFinish matters.
            countDownTimer = new TimeCount(1500, false);
            countDownTimer.start();
            return;
        }

        ThirdInitUtils.init();
        countDownTimer = new TimeCount(1500, false);
        countDownTimer.start();
        if (adPresenter == null) {
            adPresenter = new AdPresenter(this);
        }
    }

    private void loadHomeConfig() {
        splashPresenter = new SplashPresenter(this);
        splashPresenter.loadHomeConfig();
    }

    /** Ad app id of the splash ad. */
    protected abstract String getAdAppId();

    /** Ad position id of the splash ad. */
    protected abstract String getSplashPosId();

    /** Countdown of a splash that shows an ad, and whether the ad is on screen. */
    protected TimeCount splashTimer;
    /**
     * Makes jumpToMain just close the screen instead of entering the app.
     */
    protected boolean adShown = false;

    /** Loads the splash ad (screens that show one override it). */
    protected void loadSplashAd() {
    }

    /** Ad positions of the splash; the ad SDK of this build has none configured. */
    protected List<Integer> getAdPositions() {
        return java.util.Collections.emptyList();
    }

    /** Requests the ad of a position through the app's ad server and shows it full screen. */
    protected void requestAd(Integer position, int index, List<Integer> positions, Object extra) {
        // Created lazily, so requesting an ad works before handleAgreement has made a presenter.
        if (adPresenter == null) {
            adPresenter = new AdPresenter(this);
        }
        adPresenter.loadAds(position);
    }

    @Override
    public void onAdLoaded(List<AdData> ads, int slotId) {
        // Only the first ad is shown, as a centre-cropped image. Clicking it opens the ad's target
        // when an intent resolves, then leaves the splash either way.
        adData = ads.get(0);
        ImageView adView = new ImageView(this);
        adView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.allalix.utils.GlideUtil.loadImage(this, adData.getPicUrl(), adView);
        adView.setOnClickListener(v -> {
            Intent intent = adPresenter.createAdIntent(this, adData);
            if (intent != null) {
                startActivity(intent);
            }
            skipSplash();
        });
        // Without the ads container the ad is loaded but never displayed.
        if (adsContainer != null) {
            adsContainer.removeAllViews();
            adsContainer.addView(adView);
            adsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmptyAction(int slotId) {
        // An empty slot leaves at once instead of waiting for a countdown.
        jumpToMain();
    }

    /** Leaves the splash: an ad splash just closes, the launch splash goes on into the app. */
    protected void jumpToMain() {
        if (adShown) {
            finish();
        } else {
            enterApp();
        }
    }

    /** Starts the splash countdown again. */
    public void restartCountDown() {
        // The old timer is cancelled first, so two timers cannot both finish and route twice.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        splashTimer = new TimeCount(1500, false);
        splashTimer.start();
    }

    /** Transitions used when this screen opens and closes. */
    protected void setActivityAnims(int enterOpen, int exitOpen, int enterClose, int exitClose) {
        // Only the opening pair is applied here, right away.
        overridePendingTransition(enterOpen, exitOpen);
    }

    /** The user skipped the splash (or the ad). */
    protected void skipSplash() {
        jumpToMain();
    }

    protected abstract void launchRouterTarget();

    private int getLaunchState() {
        // The key is the base key plus the version code; version 120, for example, gives
        // key_launch_state120, so every new version reads as unlaunched. getPreferences keeps the
        // value private to this activity.
        return getPreferences(MODE_PRIVATE).getInt(LAUNCH_STATE_KEY + HfsApp.getInstance().getVersionCode(), STATE_UNLAUNCHED);
    }

    private void bindViews() {
        rootView = (ImageView) findViewById(R.id.root);
        timerLayout = findViewById(R.id.timerLy);
        timerText = (TextView) findViewById(R.id.timer);
        adsContainer = (FrameLayout) findViewById(R.id.adsFl);
    }

    /**
     * Returns true when the launch carries a token. With a token extra, every extra is joined as
     * key=value pairs with & in keySet order, e.g. token=abc&from=push. With a token in the data
     * URI, its whole query string is taken. Results are appended to launchParams.
     */
    private boolean parseLaunchParams() {
        if (hasIntentExtras()) {
            Bundle extras = getIntent().getExtras();
            Uri data = getIntent().getData();
            if (extras != null && extras.keySet() != null
                    && extras.keySet().contains("token")) {
                int index = 0;
                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    if (index == 0) {
                        launchParams += key + "=" + value;
                    } else {
                        launchParams += "&" + key + "=" + value;
                    }
                    index++;
                }
                return true;

            } else if (data != null && data.getQueryParameterNames() != null && data.getQueryParameterNames().contains("token")) {
                launchParams = extractQuery(data.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * True for any extra at all or any data URI, not only for push launches.
     */
    private boolean hasIntentExtras() {
        Intent pushIntent = getIntent();
        Bundle jpushBundle = pushIntent.getExtras();
        if (jpushBundle != null) {
            Set<String> keys = jpushBundle.keySet();
            if (keys != null && keys.size() > 0) {
                return true;
            }
        }
        Uri data = pushIntent.getData();
        return data != null;
    }

    private void markLaunched() {
        SharedPreferences.Editor edit = getPreferences(MODE_PRIVATE).edit();
        edit.putInt(LAUNCH_STATE_KEY + HfsApp.getInstance().getVersionCode(), STATE_LAUNCHED);
        edit.apply();
    }

    /**
     * The guide flag is stored before the pager shows, so an interrupted guide is not shown again.
     */
    private void showGuide() {
        CommonSPCache.setHasShowGuidePage();
        GuidePagerView guidePagerView = new GuidePagerView(getContext2());
        setContentView(guidePagerView);
        List<View> views = new GuidePagerView.ChildFactory().createViewsFromLayouts(getContext2(),
                R.layout.introduction_item1, R.layout.introduction_item2,
                R.layout.introduction_item3, R.layout.introduction_item4);

        // A click on the last page and the pager's last-page callback both enter the app through
        // this one function.
        Function0<Unit> lastPageListener = () -> {
            enterApp();
            return Unit.INSTANCE;
        };
        views.get(views.size()-1).setOnClickListener(v -> lastPageListener.invoke());

        guidePagerView.setViews(views, lastPageListener);
    }

    private void routeAfterSplash() {
        // The guide needs all three: a launcher start with the MAIN action, no launch recorded for
        // this version, and no guide shown before. Anything else enters the app.
        if ("android.intent.action.MAIN".equals(getIntent().getAction()) && getLaunchState() == STATE_UNLAUNCHED && !CommonSPCache.hasShowGuidePage()) {
            showGuide();
            markLaunched();
        } else {
            enterApp();
        }
    }

    private void openAdIntent() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // The ad query parameter holds the ad as JSON, parsed into AdData before its intent is
            // built; if no intent results, nothing opens.
            String adJson = uri.getQueryParameter("ad");
            AdData adData = JsonUtils.fromJson(adJson, AdData.class);
            Intent intent = adPresenter.createAdIntent(getContext2(), adData);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void showHomePage() {

    }

    @Override
    public void showAd() {
        // Called by SplashPresenter when no study room comes back.
        openAdIntent();
    }

    @Override
    public void navigateToLogin() {
        // Opens login and closes the splash, so back does not return to it.
        ARouter.getInstance().build("/app/companionLoginActivity").navigation();
        finish();
    }

    @Override
    public void onAgree() {
        handleAgreement(true);
    }

    @Override
    public void onDisagree() {
        handleAgreement(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Returns everything after the first ?, e.g. x?token=1&a=2 gives token=1&a=2. An empty URL or
     * one without ? gives an empty string.
     */
    public String extractQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("?")) {
            int startIndex = url.indexOf("?");
            url = url.substring(startIndex + 1);
        } else {
            return "";
        }
        return url;
    }

    /**
     * Inner class, so it reads launchDone and routes through this activity when time runs out.
     */
    public class TimeCount extends CountDownTimer {
        boolean stopOnFinish;

        public TimeCount(long millisInFuture, boolean stopOnFinish) {
            super(millisInFuture, 500);// 倒计时间隔 0.5秒
            this.stopOnFinish = stopOnFinish;
        }

        @Override
        public void onFinish() {

            // A done launch just closes; otherwise the splash routes to the guide or into the app.
            if (launchDone) {
                finish();
            } else {
                routeAfterSplash();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

    }

    public void checkPrivacy() {

        // Without stored consent, the push SDK's collection is turned off and the dialog asks;
        // onAgree or onDisagree then continues. With consent, the flow continues at once.
        if (!HfsCommonPref.isCommonEnabled()) {
            JCollectionAuth.setAuth(this, false);
            showPrivacyDialog(this);
        } else {
            JCollectionAuth.setAuth(this, true);
            handleAgreement(true);
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @SuppressLint("WrongConstant")
    public void enterApp() {
        // Routing happens only while the launch is not done; every call finishes the splash.
        if (!launchDone) {
            if (HfsApp.isUserLogin()) {
                launchRouterTarget();
                // The home config loads after the target activity starts; its result reaches
                // showHomePage or showAd.
                loadHomeConfig();
            } else {
                ARouter.getInstance().build("/app/companionLoginActivity").navigation();
            }
            // A fade replaces the default transition for the launched screen.
            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        }
        finish();
    }

    @Override
    public void goNext() {
        enterApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that is not the task root and has no extras or data finishes at once, leaving
        // the existing task in front.
        if (!launchDone && !isTaskRoot() && !hasIntentExtras()) {
            finish();
            return;
        }
        // Configuration runs only when the application is an HfsApp.
        if (!launchDone && getApplication() instanceof HfsApp) {
            HfsApp.getInstance().initConfig((HfsApp) getApplication());
        }
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.activity_splash);
        bindViews();
        if (!launchDone) {
            checkPrivacy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled, so onFinish cannot route or finish after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
    }

}
