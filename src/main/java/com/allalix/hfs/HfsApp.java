/*
 * Abstract Application base whose onCreate stores the instance in a static field and registers the
 * activity tracker, so getInstance returns null until onCreate has run. Subclasses supply the
 * client type, the intent helper and the third-party ids, and the helper is created lazily on the
 * first getIntentHelp call. Login state, student binding and privacy consent are read through
 * HfsCommonPref, while clearUserInfo and clearCookie wipe the preference caches and cookies.
 * In-memory flags make initConfig and initJPush do their work once per process, and managePush
 * starts push only while consent is stored.
 */
package com.allalix.hfs;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.room.student.StudentDataBase;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.okhttp.cookie.PersistentCookieStore;
import com.allalix.push.YxPush;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

/**
 * The application base shared by the apps built on these parts: it knows the client type
 * (parent or student), the login state, the intent helper of the concrete app and the
 * third-party set-up (push, crash reports, analytics, ads, customer service) the app runs after
 * the user agreed to the privacy terms.
 */
public abstract class HfsApp extends Application {

    /**
     * Set in onCreate; the static helpers here and every call in HfsCommonPref go through it, so
     * they rely on onCreate having run first.
     */
    private static HfsApp instance;

    private IntentHelp intentHelp;
    /**
     * The getter returns this very map, so callers share and change one instance for the whole
     * process.
     */
    private Map<String, Boolean> upgradeMaps = new HashMap<>();
    private int currentStep;
    /**
     * Both once-flags live only in memory and start as false again after a process restart.
     */
    private boolean configured;
    private boolean pushInited;

    public static HfsApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate so that the tracker sees the first activity created.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
    }

    /** The app's intent helper (ads, login, customer service ...). */
    protected abstract IntentHelp createIntentHelp();

    public abstract ClientType getClientType();

    public IntentHelp getIntentHelp() {
        // Lazy and unsynchronized: the first call builds the helper through createIntentHelp, and
        // later calls reuse it.
        if (intentHelp == null) {
            intentHelp = createIntentHelp();
        }
        return intentHelp;
    }

    public boolean isParentClient() {
        return getClientType() == ClientType.PARENT;
    }

    public boolean isStudentClient() {
        return getClientType() == ClientType.STUDENT;
    }

    /**
     * Set-up that needs the application object but no user consent (called from the splash
     * before its layout is shown). Runs once.
     */
    public void initConfig(HfsApp app) {
        // configured is set before consent is checked, so a later call does not retry push even
        // after the user agrees; managePush(false) starts push in that case.
        if (configured) {
            return;
        }
        configured = true;
        // isCommonEnabled reads the stored privacy consent, so push is set up here only when
        // consent already exists.
        if (HfsCommonPref.isCommonEnabled()) {
            initJPush();
        }
    }

    // ---- login state -------------------------------------------------------------------

    public static boolean isUserLogin() {
        return HfsCommonPref.isUserLoggedIn();
    }

    public static void setIsLogin(boolean login) {
        HfsCommonPref.setUserLoggedIn(login);
    }

    public static boolean isBindStudent() {
        return HfsCommonPref.hasBindStudent();
    }

    public boolean isCheckedBind() {
        return isBindStudent();
    }

    /** Course features are offered unless the course module is taken down. */
    public static boolean showCourse() {
        return !ShieldUtil.isKedaShield();
    }

    /** The student database is per student: reopen it for the student now signed in. */
    public static void resetDaoSession() {
        // The returned database is not kept; the call is made only for its effect inside
        // getDatabase.
        StudentDataBase.Companion.getDatabase();
    }

    public static void clearUserInfo() {
        // Clears the session keys in HfsCommonPref first, then the student cache, the profile
        // cache, and the user and student ids in CommonSPCache.
        HfsCommonPref.clearLoginData();
        StudentInfoSPCache.clearAll();
        UserInfoSPCache.clear();
        CommonSPCache.clearUserAndStudent();
    }

    public static void clearCookie() {
        // Blanks the session cookie kept in the student cache and then empties the persistent
        // cookie store built on the application.
        StudentInfoSPCache.saveSessionCookie("");
        new PersistentCookieStore(getInstance()).clear();
    }

    // ---- app info ----------------------------------------------------------------------

    private PackageInfo packageInfo() {
        try {
            // Flag 0 asks only for the basic package data; any failure gives null, which the
            // getters below turn into "" and 0.
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        // 0 stands for an unreadable package; otherwise this is the package's int version code.
        return info == null ? 0 : info.versionCode;
    }

    public String getApplicationId() {
        return getPackageName();
    }

    /** The channel from the manifest meta-data UMENG_CHANNEL, "official" when there is none. */
    public String getChannel(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            // An empty value counts as missing, so an empty manifest entry also yields "official";
            // package-manager errors are swallowed and give the same result.
            if (meta != null && !TextUtils.isEmpty(meta.getString("UMENG_CHANNEL"))) {
                return meta.getString("UMENG_CHANNEL");
            }
        } catch (Exception ignored) {
        }
        return "official";
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** Folder name (below Pictures / DCIM) for the images the app saves. */
    public String getRelativePath() {
        return "banxue";
    }

    public abstract String getWxId();

    public abstract String getWxTemplateId();

    public abstract String getUmengAppKey();

    protected abstract String getBuglyAppId();

    // ---- shields / ads -----------------------------------------------------------------

    /** true = H5 pages are taken down. */
    public boolean h5isShield() {
        return false;
    }

    /** true = the course module is taken down. */
    public boolean getKedaShield() {
        return false;
    }

    public boolean isShowAd() {
        // Ads follow the H5 shield; with the default shield of false, ads are shown.
        return !h5isShield();
    }

    // ---- member upgrade steps ----------------------------------------------------------

    public Map<String, Boolean> getUpgradeMaps() {
        return upgradeMaps;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void startCareerVip(Context context) {
        ARouter.getInstance().build("/career/vip/activity/CareerVipActivity").navigation(context);
    }

    // ---- third parties (after consent) -------------------------------------------------

    public void initJPush() {
        if (pushInited) {
            return;
        }
        // The flag is set before init runs, so a second call never reaches init, even if the first
        // init threw.
        pushInited = true;
        YxPush.instance.init(this);
    }

    /** Stops the push service, or (stop = false) starts it once the user agreed. */
    public void managePush(boolean stop) {
        // Push is also stopped when consent is missing, even with stop false; for example,
        // managePush(false) before agreement calls stop() and never init.
        if (stop || !HfsCommonPref.isCommonEnabled()) {
            YxPush.instance.stop();
        } else {
            initJPush();
            YxPush.instance.start();
        }
    }

    public void initBugLy(String channel) {
        // The strategy carries the channel and the version name ("" when unreadable); the false
        // argument to initCrashReport is the crash SDK's debug switch.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(getVersionName());
        CrashReport.initCrashReport(this, getBuglyAppId(), false, strategy);
    }

    /** Share keys of the social platforms. */
    public void initUmengShareKey() {
    }

    /** Customer-service chat set-up (it is an H5 page opened in KeFuWebViewActivity). */
    public void initKeFu() {
    }

    /** The third-party ad SDK: none in this build (ids are redacted). */
    public void initAdSdk() {
    }

    /** Last step of the third-party set-up. */
    public void initialize() {
    }
}
