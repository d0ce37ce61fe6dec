/*
 * Static facade over the app's stored state: login, profile, bound student, membership, career
 * account, configs, ads and feed counters. Values owned by CommonSPCache, UserInfoSPCache and
 * StudentInfoSPCache are passed on to those caches, and the rest lives in one private
 * SharedPreferences file. That file is reached through HfsApp.getInstance, so nothing here works
 * before the application's onCreate. Objects are stored as JSON strings and read back as null when
 * the text is empty or cannot be parsed. Many public methods are aliases that return or write the
 * same stored value.
 */
package com.allalix.hfs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.feed.req.FeedStat;
import com.allalix.yxrequest.payments.entity.UseCoupon;
import com.allalix.yxrequest.students.entity.RecentlyExamOverview;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxrequest.users.entity.CareerInfo;
import com.allalix.yxrequest.users.entity.CareerWxUserInfo;
import com.allalix.yxrequest.users.entity.LoginInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One place for the app's stored settings and session data. Values that have a home in the
 * preference caches (user id, student, profile, configs) are read and written there; the rest is
 * kept in the SharedPreferences file "hfs_common_pref". Callers use several names for the same
 * value; each value has exactly one storage key.
 */
public final class HfsCommonPref {

    /**
     * The name of the private file holding every key below; clearLoginData removes only some of
     * them.
     */
    private static final String PREF_NAME = "hfs_common_pref";

    /**
     * Storage key strings: renaming one makes anything saved under the old string unreadable,
     * because reads fall back to their defaults.
     */
    private static final String KEY_LOGGED_IN = "user_logged_in";
    private static final String KEY_LOGIN_ACCOUNT = "login_account";
    private static final String KEY_STUDENT_TYPE = "student_type";
    private static final String KEY_STUDENT_FLAG = "student_flag";
    private static final String KEY_VIRTUAL_STUDENT_ID = "virtual_student_id";
    private static final String KEY_USER_SNAPSHOT = "user_snapshot";
    private static final String KEY_CUSTOM_PROFILE = "custom_profile_flag";
    private static final String KEY_PROFILE_COMPLETED = "profile_completed";
    private static final String KEY_USER_FLAG = "user_profile_set";
    private static final String KEY_NEED_BIND_STUDENT = "need_bind_student";
    private static final String KEY_DATA_SYNCED = "data_synced";
    private static final String KEY_WECHAT_BOUND = "wechat_bound";
    private static final String KEY_BIND_STUDENT_ID = "bind_student_id";
    private static final String KEY_CAREER_WX_USER = "career_wx_user";
    private static final String KEY_EXAM_POP_DATE = "exam_release_show_date";
    private static final String KEY_LAST_EXAM = "last_exam_overview";
    private static final String KEY_LAST_MAIL_TIME = "last_mail_time";
    private static final String KEY_READ_MAIL_COUNT = "read_mail_count";
    /**
     * A prefix, not a whole key; the good key is appended to it, so goodKey "vip" is stored under
     * "pay_way_vip".
     */
    private static final String KEY_PAY_WAY = "pay_way_";
    private static final String KEY_ACTIVITY_ID = "activity_id";
    private static final String KEY_AD_CLOSED = "ad_closed";
    private static final String KEY_AD_CLICKED = "ad_clicked";
    private static final String KEY_AD_EVENTS = "ad_events";
    private static final String KEY_FEED_STAT = "feed_stat";
    private static final String KEY_FD_TOKEN = "fd_token";
    private static final String KEY_FOLLOWER_PHONE = "follower_phone";
    private static final String KEY_POP_CONTENT = "pop_content";
    private static final String KEY_COUPON_USED = "coupon_used";
    private static final String KEY_SCHOOL_ALIAS = "school_alias_enabled";

    /** Student type values (as the server sends them). */
    private static final int STUDENT_REAL = 2;
    /**
     * Compared against the type taken from the linked student in the snapshot; any stored type
     * other than 1 counts as a real student.
     */
    private static final int STUDENT_VIRTUAL = 1;

    private HfsCommonPref() {
    }

    /**
     * Looked up on every call; the platform returns the same cached SharedPreferences instance for
     * the same name.
     */
    private static SharedPreferences prefs() {
        return HfsApp.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        // A missing key reads as "", so callers test with isEmpty rather than against null.
        return prefs().getString(key, "");
    }

    private static void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after the write already sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    private static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    private static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    private static void putObject(String key, Object value) {
        // A null value is stored as "", which getObject later reads back as null.
        putString(key, value == null ? "" : JsonUtils.toJson(value));
    }

    @SuppressWarnings("unchecked")
    private static <T> T getObject(String key, Type type) {
        String json = getString(key);
        // Empty text means the value was never stored or has been cleared; a parse error also
        // yields null, so callers only need to check for null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return (T) JsonUtils.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- login / session ---------------------------------------------------------------

    public static boolean isUserLoggedIn() {
        // Defaults to false, so a fresh install, or a state after clearLoginData, reads as logged
        // out.
        return getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setUserLoggedIn(boolean loggedIn) {
        putBoolean(KEY_LOGGED_IN, loggedIn);
    }

    /** 1 when the remembered account is signed in, else 0. */
    public static int getLoginState() {
        // Reads the account table, not the flag above, so it can disagree with isUserLoggedIn; an
        // isLogin of null gives 0.
        AccountDb db = getAccountDb();
        return db != null && Boolean.TRUE.equals(db.isLogin()) ? 1 : 0;
    }

    public static void saveLoginInfo(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        // The whole object goes to CommonSPCache, but only a non-empty login name replaces the
        // remembered account, so an empty name keeps the previous one.
        CommonSPCache.saveLoginInfo(loginInfo);
        if (!TextUtils.isEmpty(loginInfo.getLoginName())) {
            putString(KEY_LOGIN_ACCOUNT, loginInfo.getLoginName());
        }
    }

    /** The login answer of the XDBX account (profile, region, tokens, membership). */
    public static void saveLoginResp(LoginRespData data) {
        // The profile cache is called even with null, while the student cache is called only when
        // data exists.
        UserInfoSPCache.saveLoginData(data);
        if (data != null) {
            StudentInfoSPCache.saveLoginResp(data);
        }
    }

    public static void saveLoginData(LoginRespData data) {
        saveLoginResp(data);
    }

    /** Forgets the session data kept here (on logout). */
    public static void clearLoginData() {
        // Removes only session keys, so the login account, pay channels, ad sets, feed stats, mail
        // counters and the profile, WeChat and school-alias flags survive logout.
        prefs().edit()
                .remove(KEY_LOGGED_IN)
                .remove(KEY_STUDENT_TYPE)
                .remove(KEY_STUDENT_FLAG)
                .remove(KEY_VIRTUAL_STUDENT_ID)
                .remove(KEY_BIND_STUDENT_ID)
                .remove(KEY_CAREER_WX_USER)
                .remove(KEY_LAST_EXAM)
                .remove(KEY_FD_TOKEN)
                .remove(KEY_USER_SNAPSHOT)
                .apply();
    }

    /** The remembered account last signed in, or null. */
    public static AccountDb getAccountDb() {
        try {
            // Any database error reads as "no account", the same as an empty table.
            return AccountDaoImpl.INSTANCE.getLatestAccount();
        } catch (Exception e) {
            return null;
        }
    }

    /** The account of the user (the remembered one, or a record made of the profile). */
    public static AccountDb getUserInfo() {
        AccountDb db = getAccountDb();
        if (db != null) {
            return db;
        }
        // The fallback record is built from getAccount and getUserId, with every other constructor
        // argument null.
        return new AccountDb(getAccount(), null, null, null, null, null, getUserId());
    }

    /** The login name: the one typed at login, else the remembered account, else the phone. */
    public static String getAccount() {
        // Tried in order: the stored login name, then the latest account's name, then the profile
        // phone; with no stored name and no account row, the phone is returned.
        String account = getString(KEY_LOGIN_ACCOUNT);
        if (!TextUtils.isEmpty(account)) {
            return account;
        }
        AccountDb db = getAccountDb();
        if (db != null && !TextUtils.isEmpty(db.getAccount())) {
            return db.getAccount();
        }
        return getPhone();
    }

    public static void saveLoginAccount(String account) {
        putString(KEY_LOGIN_ACCOUNT, account);
    }

    public static String getLoginAccount() {
        return getAccount();
    }

    public static String getUserId() {
        // The user id lives in CommonSPCache and is cleared there by HfsApp.clearUserInfo.
        return CommonSPCache.getUserId();
    }

    public static void saveFdToken(String token) {
        putString(KEY_FD_TOKEN, token);
    }

    public static String getFdToken() {
        return prefs().getString(KEY_FD_TOKEN, "");
    }

    public static void setWeChatBound(boolean bound) {
        putBoolean(KEY_WECHAT_BOUND, bound);
    }

    // ---- user profile ------------------------------------------------------------------

    public static String getAvatar() {
        return UserInfoSPCache.getAvatar();
    }

    public static String getAvatarUrl() {
        return UserInfoSPCache.getAvatarUrl();
    }

    public static String getNickName() {
        return UserInfoSPCache.getNick();
    }

    public static String getPhone() {
        return UserInfoSPCache.getPhone();
    }

    public static String getUserPhone() {
        return getPhone();
    }

    /** The gaokao province, set on the career account ("" when not set). */
    public static String getProvince() {
        // Taken from the stored career WeChat user, not from the profile cache, so it is "" until
        // setCareerWxUserInfo has run.
        return getCareerWxProvince();
    }

    public static String getProvinceName() {
        return getProvince();
    }

    public static String getGaokaoProvince() {
        return getProvince();
    }

    public static void saveUserSnapshot(UserSnapshot snapshot) {
        if (snapshot == null) {
            return;
        }
        UserInfoSPCache.saveUserSnapshot(snapshot);
        // Stored twice: once in the profile cache and once as JSON here; the school, organ and
        // bind-time getters below read only the JSON copy.
        putObject(KEY_USER_SNAPSHOT, snapshot);
        if (snapshot.getLinkedStudent() != null) {
            // Only a snapshot with a linked student updates the type; without one, the previous
            // type stays.
            setStudentType(snapshot.getLinkedStudent().getIsVirtual());
        }
    }

    public static void setUserSnapshot(UserSnapshot snapshot) {
        saveUserSnapshot(snapshot);
    }

    public static int getCustomProfileFlag() {
        // Default 0; setProfileCompleted writes this int and a boolean copy together in one edit,
        // so the two always change at the same time.
        return prefs().getInt(KEY_CUSTOM_PROFILE, 0);
    }

    public static void setProfileCompleted(boolean completed) {
        prefs().edit().putInt(KEY_CUSTOM_PROFILE, completed ? 1 : 0)
                .putBoolean(KEY_PROFILE_COMPLETED, completed).apply();
    }

    /** The user set grade / region / textbook. */
    public static void setUserFlag(boolean set) {
        putBoolean(KEY_USER_FLAG, set);
    }

    // ---- client ------------------------------------------------------------------------

    public static boolean isStudentClient() {
        // The client type comes from the concrete HfsApp, not from stored data, so it cannot
        // change while the app runs.
        return HfsApp.getInstance().isStudentClient();
    }

    public static boolean isStudent() {
        return isStudentClient();
    }

    public static boolean isParent() {
        return HfsApp.getInstance().isParentClient();
    }

    /** The student app uses the red theme, the parent app the yellow one. */
    public static boolean isRedTheme() {
        return isStudentClient();
    }

    public static boolean isTransparentPopBackground() {
        return isStudentClient();
    }

    // ---- bound student -----------------------------------------------------------------

    public static String getStudentId() {
        return CommonSPCache.getStudentId();
    }

    public static void setStudentId(String studentId) {
        CommonSPCache.saveStudentId(studentId);
    }

    public static boolean hasBindStudent() {
        // This and every has/is alias below answer from the student id in CommonSPCache, not from
        // the bind id stored by saveBindStudentId.
        return CommonSPCache.hasStudentId();
    }

    public static boolean hasBoundStudent() {
        return hasBindStudent();
    }

    public static boolean hasStudent() {
        return hasBindStudent();
    }

    public static boolean isStudentBound() {
        return hasBindStudent();
    }

    public static boolean hasStudentInfo() {
        return hasBindStudent();
    }

    public static boolean isStudentReady() {
        return hasBindStudent();
    }

    public static void saveBindStudentId(String studentId) {
        // Kept apart from the CommonSPCache student id; none of the binding checks here read it,
        // and clearLoginData removes it.
        putString(KEY_BIND_STUDENT_ID, studentId);
    }

    public static void setNeedBindStudent(boolean need) {
        putBoolean(KEY_NEED_BIND_STUDENT, need);
    }

    public static void setDataSynced(boolean synced) {
        putBoolean(KEY_DATA_SYNCED, synced);
    }

    public static String getStudentName() {
        String name = StudentInfoSPCache.getStudentName();
        // A null name from the cache becomes "", so hasStudentName only has to test for empty.
        return name == null ? "" : name;
    }

    public static String getChildName() {
        return getStudentName();
    }

    public static void setStudentName(String name) {
        StudentInfoSPCache.saveStudentName(name);
    }

    public static boolean hasStudentName() {
        return !TextUtils.isEmpty(getStudentName());
    }

    public static void setStudentType(int type) {
        prefs().edit().putInt(KEY_STUDENT_TYPE, type).apply();
    }

    public static void setVirtualStudent(boolean virtual) {
        // true stores 1 and false stores 2, the same values the snapshot's linked student
        // supplies.
        setStudentType(virtual ? STUDENT_VIRTUAL : STUDENT_REAL);
    }

    public static boolean isVirtualStudent() {
        // Defaults to real, so with no stored type, or after clearLoginData, isVirtualStudent is
        // false.
        return prefs().getInt(KEY_STUDENT_TYPE, STUDENT_REAL) == STUDENT_VIRTUAL;
    }

    public static boolean isRealStudent() {
        // Also needs a bound student id, so a stored type of 2 alone is not enough to count as
        // real.
        return hasBindStudent() && !isVirtualStudent();
    }

    public static boolean hasRealStudent() {
        return isRealStudent();
    }

    public static boolean isStudentVerified() {
        return isRealStudent();
    }

    public static String getVirtualStudentId() {
        // For a virtual student this is the bound student id itself; otherwise it is the value
        // under the virtual-id key, or "" when that key is absent.
        return isVirtualStudent() ? getStudentId() : getString(KEY_VIRTUAL_STUDENT_ID);
    }

    /** The student belongs to a platform (institution) school: its exam APIs are used. */
    public static void setStudentFlag(boolean flag) {
        putBoolean(KEY_STUDENT_FLAG, flag);
    }

    public static boolean isStudentEnabled() {
        return getBoolean(KEY_STUDENT_FLAG, false);
    }

    public static boolean hasJigou() {
        return StudentInfoSPCache.hasJigou();
    }

    public static String getSchoolName() {
        UserSnapshot.LinkedStudentBean student = linkedStudent();
        // Each call parses the stored snapshot JSON again; a missing snapshot, student or name
        // gives "".
        return student == null || student.getSchoolName() == null ? "" : student.getSchoolName();
    }

    public static String getJigouSchoolName() {
        UserSnapshot.OrganInfoBean organ = organInfo();
        return organ == null || organ.getSchoolName() == null ? "" : organ.getSchoolName();
    }

    public static String getJigouExamNumber() {
        UserSnapshot.OrganInfoBean organ = organInfo();
        return organ == null || organ.getKaohao() == null ? "" : organ.getKaohao();
    }

    public static String getJigouStudentNumber() {
        UserSnapshot.OrganInfoBean organ = organInfo();
        return organ == null || organ.getXuehao() == null ? "" : organ.getXuehao();
    }

    public static long getChangeBindTime() {
        UserSnapshot.LinkedStudentBean student = linkedStudent();
        // 0 when no snapshot or no linked student is stored.
        return student == null ? 0 : student.getChangeBindTime();
    }

    private static UserSnapshot snapshot() {
        return getObject(KEY_USER_SNAPSHOT, UserSnapshot.class);
    }

    private static UserSnapshot.LinkedStudentBean linkedStudent() {
        UserSnapshot snapshot = snapshot();
        return snapshot == null ? null : snapshot.getLinkedStudent();
    }

    private static UserSnapshot.OrganInfoBean organInfo() {
        UserSnapshot snapshot = snapshot();
        return snapshot == null ? null : snapshot.getOrganInfo();
    }

    public static boolean isSchoolAliasSupported() {
        return hasJigou();
    }

    public static boolean isSchoolAliasEnabled() {
        // Defaults to true, so an unset value counts as enabled.
        return getBoolean(KEY_SCHOOL_ALIAS, true);
    }

    // ---- membership / money ------------------------------------------------------------

    public static boolean isMember() {
        return StudentInfoSPCache.isMember();
    }

    public static boolean isVipMember() {
        return isMember();
    }

    public static boolean isHfsVip() {
        return isMember();
    }

    /** The study-coin balance. */
    public static float getXuebiBalance() {
        // The balance is held in StudentInfoSPCache as a float; setXuebiBalance stores a null
        // balance as 0.
        return StudentInfoSPCache.getStudyCoinFloat();
    }

    public static float getStudyCoin() {
        return getXuebiBalance();
    }

    public static float getStudentScore() {
        return getXuebiBalance();
    }

    public static void setXuebiBalance(Float balance) {
        StudentInfoSPCache.saveStudyCoinFloat(balance == null ? 0f : balance);
    }

    /** Recharge without the tutoring application step. */
    public static boolean isDirectRecharge() {
        ControlConfig config = getControlConfig();
        // Having no stored config, or a config whose fdPayApply is null, means direct recharge;
        // only a non-null fdPayApply asks for the application step.
        return config == null || config.getFdPayApply() == null;
    }

    public static void saveRePaymentInfo(RePaymentInfo info) {
        StudentInfoSPCache.saveRePaymentInfo(info);
    }

    public static void savePaymentInfo(RePaymentInfo info) {
        saveRePaymentInfo(info);
    }

    public static void saveUseCoupon(UseCoupon coupon) {
        // Saving a new coupon resets the used mark to false, and markCouponUsed sets it back to
        // true afterwards.
        StudentInfoSPCache.saveCouponMember(coupon);
        putBoolean(KEY_COUPON_USED, false);
    }

    public static void markCouponUsed() {
        putBoolean(KEY_COUPON_USED, true);
    }

    /** The pay channel last chosen for a kind of good (-1 when none). */
    public static int getPayType(String goodKey) {
        // Each good has its own key, and -1 means no channel was saved for that good.
        return prefs().getInt(KEY_PAY_WAY + goodKey, -1);
    }

    public static void savePayType(int payType, String goodKey) {
        prefs().edit().putInt(KEY_PAY_WAY + goodKey, payType).apply();
    }

    public static int getPayThrough(String goodKey) {
        return getPayType(goodKey);
    }

    public static void setPayThrough(int payType, String goodKey) {
        savePayType(payType, goodKey);
    }

    public static void saveActivityId(String activityId) {
        putString(KEY_ACTIVITY_ID, activityId);
    }

    // ---- career ------------------------------------------------------------------------

    public static String getCareerToken() {
        return UserInfoSPCache.getCareerToken();
    }

    public static String getUserToken() {
        return getCareerToken();
    }

    public static String getToken() {
        return getCareerToken();
    }

    public static void setCareerToken(String token) {
        UserInfoSPCache.setCareerToken(token);
    }

    public static void setCareerWxUserInfo(CareerWxUserInfo info) {
        putObject(KEY_CAREER_WX_USER, info);
    }

    private static CareerInfo careerInfo() {
        // null when nothing is stored or the JSON cannot be parsed, so each career getter falls
        // back to its own default.
        CareerWxUserInfo info = getObject(KEY_CAREER_WX_USER, CareerWxUserInfo.class);
        return info == null ? null : info.getWxuser();
    }

    public static String getCareerWxProvince() {
        CareerInfo info = careerInfo();
        return info == null || info.getProvince() == null ? "" : info.getProvince();
    }

    public static int getCareerVipLevel() {
        CareerInfo info = careerInfo();
        // A role of 0 is returned when no career info is stored.
        return info == null ? 0 : info.getRole();
    }

    /** End of the career membership in ms (0 when unknown). */
    public static long getCareerVipEndTime() {
        CareerInfo info = careerInfo();
        // The expiry is stored as text, so empty or non-numeric text such as "abc" gives 0, while
        // "123" gives 123 ms.
        if (info == null || TextUtils.isEmpty(info.getRole_expire())) {
            return 0;
        }
        try {
            return Long.parseLong(info.getRole_expire());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The admission batch / region chosen for the career tools ("" when not set). */
    public static String getBatchAddress() {
        // Returns the same stored province as getCareerWxProvince.
        return getCareerWxProvince();
    }

    // ---- configs -----------------------------------------------------------------------

    public static ControlConfig getControlConfig() {
        return UserInfoSPCache.getControlConfig();
    }

    public static ControlConfig getClientConfig() {
        return getControlConfig();
    }

    public static void saveControlConfig(ControlConfig config) {
        UserInfoSPCache.setControlConfig(config);
    }

    /** The school's switches; an empty config (all off) when none is stored. */
    public static SchoolConfig getSchoolConfig() {
        SchoolConfig config = StudentInfoSPCache.getSchoolConfig();
        // Callers never need a null check, because a missing config is replaced by a newly built
        // SchoolConfig.
        return config == null ? new SchoolConfig() : config;
    }

    public static SchoolConfig getSwitchConfig() {
        return getSchoolConfig();
    }

    public static void saveSchoolConfig(SchoolConfig config) {
        StudentInfoSPCache.saveSchoolConfig(config);
    }

    public static void savePopContent(Object content) {
        putObject(KEY_POP_CONTENT, content);
    }

    public static void saveFollowerPhone(Object phone) {
        putObject(KEY_FOLLOWER_PHONE, phone);
    }

    // ---- privacy / eye protection ------------------------------------------------------

    public static boolean isPrivacyAgreed() {
        return CommonSPCache.isPrivacyAgreed();
    }

    public static boolean isCommonEnabled() {
        // The privacy consent under another name; HfsApp gates push set-up and push start on this
        // value.
        return isPrivacyAgreed();
    }

    public static void setCommonFlag(boolean agreed) {
        CommonSPCache.setPrivacyAgreed(agreed);
    }

    /** Eye-protection mode. */
    public static boolean isCommonFlagSet() {
        return CommonSPCache.isEyesProtectMode();
    }

    public static void saveCommonFlag(boolean on) {
        CommonSPCache.setEyesProtectMode(on);
    }

    /** Whether the video gesture tip is still to be shown. */
    public static boolean isStudentFlagSet() {
        return StudentInfoSPCache.isGestureNormal();
    }

    public static void setStudentVisible(boolean show) {
        StudentInfoSPCache.setGestureNormal(show);
    }

    // ---- exams / mails -----------------------------------------------------------------

    /** The day the "new exam released" popup was last shown. */
    public static String getLastExamDate() {
        // Plain text in whatever form setExamReleaseShowDate was given, or "" when it was never
        // shown.
        return getString(KEY_EXAM_POP_DATE);
    }

    public static void setExamReleaseShowDate(String date) {
        putString(KEY_EXAM_POP_DATE, date);
    }

    public static RecentlyExamOverview getLastExamOverview() {
        // null when no overview is stored; clearLoginData removes it on logout.
        return getObject(KEY_LAST_EXAM, RecentlyExamOverview.class);
    }

    public static void saveLastExamOverview(RecentlyExamOverview overview) {
        putObject(KEY_LAST_EXAM, overview);
    }

    public static void setLastMailTime(long time) {
        // The read-mail count is written back with its current value (0 when unset) in the same
        // edit as the time, so only the time changes.
        prefs().edit().putLong(KEY_LAST_MAIL_TIME, time)
                .putInt(KEY_READ_MAIL_COUNT, prefs().getInt(KEY_READ_MAIL_COUNT, 0)).apply();
    }

    public static long getLastMailTime() {
        return prefs().getLong(KEY_LAST_MAIL_TIME, 0L);
    }

    public static int getReadMailCount() {
        return prefs().getInt(KEY_READ_MAIL_COUNT, 0);
    }

    // ---- ads ---------------------------------------------------------------------------

    public static List<AdData> getAdData(int adType) {
        return UserInfoSPCache.getAdConfig(adType);
    }

    private static Set<String> getSet(String key) {
        // Returns a copy, because the set from getStringSet must not be modified, and a new
        // instance makes putStringSet store the change.
        return new HashSet<>(prefs().getStringSet(key, new HashSet<>()));
    }

    private static void addToSet(String key, String value) {
        // null ids are ignored, and an id already in the set is stored only once.
        if (value == null) {
            return;
        }
        Set<String> set = getSet(key);
        set.add(value);
        prefs().edit().putStringSet(key, set).apply();
    }

    public static boolean isAdClosed(String adId) {
        return getSet(KEY_AD_CLOSED).contains(adId);
    }

    public static void setAdClosed(String adId) {
        addToSet(KEY_AD_CLOSED, adId);
    }

    public static void saveAdClicked(String adId) {
        addToSet(KEY_AD_CLICKED, adId);
    }

    /** Records an ad event (show / click) of an ad material, kept until it is reported. */
    public static void saveAdEvent(String adId, String materiaId, int type) {
        // Each entry has the form adId|materiaId|type|time-in-ms; the timestamp keeps repeated
        // events apart, so two shows of the same material become two entries unless they fall
        // within the same millisecond.
        addToSet(KEY_AD_EVENTS, adId + "|" + materiaId + "|" + type + "|" + System.currentTimeMillis());
    }

    /**
     * This alias and the three after it all record the same event entry through saveAdEvent.
     */
    public static void saveAdRecord(String adId, String materiaId, int type) {
        saveAdEvent(adId, materiaId, type);
    }

    public static void saveAdStatistics(String adId, String materiaId, int type) {
        saveAdEvent(adId, materiaId, type);
    }

    public static void reportAdEvent(String adId, String materiaId, int type) {
        saveAdEvent(adId, materiaId, type);
    }

    public static void updateAdStatus(String adId, String materiaId, int type) {
        saveAdEvent(adId, materiaId, type);
    }

    // ---- feed statistics ---------------------------------------------------------------

    public static FeedStat getFeedStat() {
        // Never returns null and never has a null map: missing parts are created empty so that
        // count can write into them.
        FeedStat stat = getObject(KEY_FEED_STAT, FeedStat.class);
        if (stat == null) {
            stat = new FeedStat();
        }
        if (stat.getShow() == null) {
            stat.setShow(new HashMap<>());
        }
        if (stat.getForward() == null) {
            stat.setForward(new HashMap<>());
        }
        if (stat.getClick() == null) {
            stat.setClick(new HashMap<>());
        }
        return stat;
    }

    private static void count(Map<String, Integer> map, String feedId) {
        // The first sighting stores 1 and later ones add 1, so a feed shown twice holds 2.
        Integer n = map.get(feedId);
        map.put(feedId, n == null ? 1 : n + 1);
    }

    public static void addShownFeedId(String feedId) {
        FeedStat stat = getFeedStat();
        count(stat.getShow(), feedId);
        // The whole stat is written back as one JSON string after every single count.
        putObject(KEY_FEED_STAT, stat);
    }

    public static void addSharedFeedId(String feedId) {
        FeedStat stat = getFeedStat();
        // Shares are counted in the forward map; the click map is only created here and never
        // counted.
        count(stat.getForward(), feedId);
        putObject(KEY_FEED_STAT, stat);
    }

    public static void clearFeedStat() {
        // An empty string makes getFeedStat start over with empty maps.
        putString(KEY_FEED_STAT, "");
    }
}
