/*
 * App-wide preference store, not tied to one student, kept in a single file opened once in the
 * static initializer. It holds the logged-in user and student ids, one-off flags such as the guide
 * page and privacy consent, and the personalised-ad setting with the time it was refused. Saving a
 * different student id drops cached exam responses and points StudentInfoSPCache at that student's
 * file. That fallback is why saveLoginInfo must store the user id before the student id.
 */
package com.allalix.hfs.preference;

import android.content.Context;
import android.text.TextUtils;

import com.allalix.di.KodeinJava;
import com.allalix.yxrequest.YxServerAPI;
import com.allalix.yxrequest.users.entity.LoginInfo;
import com.allalix.yxsp.YxSP;
import com.allalix.yxsp.YxSPManager;

import java.util.Iterator;

import okhttp3.Cache;

public class CommonSPCache {

    private static final String PREF_NAME = "common_pref_v3";
    private static final String KEY_STUDENT_ID = "studentId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_EYES_PROTECT_MODE = "key_eyes_protect_mode";
    private static final String KEY_PRIVACY_AGREEMENT_AGREE = "key_privacy_agreement_agree";
    private static final String KEY_HAS_SHOW_GUIDE_PAGE = "key_has_show_guide_page";
    private static final String KEY_SHOW_CAMERA_GUIDE = "key_show_camera_guide";
    private static final String KEY_GRAD_SUBJECT = "key_grad_subject";
    public static final String KEY_MSG_ID = "key_msg_id";
    public static final String KEY_LIMIT = "key_limit";
    private static final String KEY_KNOWLEDGE_TIME_LINE_VIEW = "key_knowledge_time_line_view";
    private static final String KEY_HAS_SHOW_WX_JOIN = "key_has_show_wx_join";

    private static final YxSP pref;

    static {
        // Opened when the class is first used, so a Context must already be obtainable from
        // KodeinJava by then.
        pref = YxSPManager.getSP(KodeinJava.get(Context.class), PREF_NAME, Context.MODE_PRIVATE);
    }


    /**
     * 保存年级与文理分科
     */
    public static void saveGradSubject(String grade, String subjects) {
        // Both parts must be non-empty; otherwise the stored value stays as it was, so
        // saveGradSubject("高一", "") changes nothing.
        if (!TextUtils.isEmpty(grade) && !TextUtils.isEmpty(subjects)) {
            pref.putString(KEY_GRAD_SUBJECT, grade + "," + subjects);
        }
    }


    public static void saveMsgId(String id) {
        pref.putString(KEY_MSG_ID, id);
    }

    private static String allowIndividuationKey = "key_allow_individuation";//是否允许个性化，false不允许，true允许
    private static String noAllowTimeKey = "key_no_allow_time";//设置为不允许时的时间戳

    /**
     * 是否允许展示这个广告
     * 两种情况为true：本身allowIndividuationKey就是true和连续180天没操作
     */
    public static boolean isIndividuationAllowed() {
        // With no preference file, the ad is allowed.
        if (pref == null) {
            return true;
        }
        //没有不允许的时间戳时直接返回true
        if (getNoAllowTime() < 0) {
            return true;
        }
        //时间间隔大于180天，直接返回为true
        if ((System.currentTimeMillis() - getNoAllowTime()) / (1000L * 60 * 60 * 24) > 180) {
            // Resetting also stores -1 as the timestamp, so later calls return true at the first
            // check.
            setIndividuationAllowed(true);
            return true;
        }
        // Reached only within 180 days of a refusal; a missing flag reads as true.
        return pref.getBoolean(allowIndividuationKey, true);
    }

    /**
     * 保存是否展示过微信加入页面
     */
    public static void saveHasShowWxJoin(String isShow) {
        pref.putString(KEY_HAS_SHOW_WX_JOIN, isShow);
    }

    public static void saveStudentId(String val) {
        // Compared with the id still stored, before the write below replaces it.
        if (!getStudentId().equals(val)) {
            //切换学生时清除考试相关的缓存
            Cache cache = YxServerAPI.getHttpClient().cache();
            try {
                Iterator<String> iterator = cache.urls();
                while (iterator.hasNext()) {
                    String url = iterator.next();
                    if (url.contains("v3/exam") || url.contains("v2/exam")) {
                        // Removing through the iterator from OkHttp's Cache.urls() evicts that
                        // entry from the cache.
                        iterator.remove();
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        pref.putString(KEY_STUDENT_ID, val);
        // An empty or null id switches the student file to the user's id, so a user without a
        // student still gets a file of their own.
        if (TextUtils.isEmpty(val)) {
            StudentInfoSPCache.switchStudentPref(getUserId());
        } else {
            StudentInfoSPCache.switchStudentPref(val);
        }
    }


    /**
     *  获取年级与文理分科，返回的数组的index[0]是年级，index[1]是文理分科
     */
    public static String[] getGradSubject() {
        String grade = pref.getString(KEY_GRAD_SUBJECT, "");
        // Returns null, not an empty array, when nothing was saved; callers must check for it.
        if (TextUtils.isEmpty(grade)) {
            return null;
        }
        try {
            // Limit 2 splits at the first comma only, so "高一,文,理" gives ["高一", "文,理"]. A stored
            // value without a comma gives a one-element array.
            String[] result = grade.split(",", 2);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The last shown 辅导 tab notice (time, app version, user id) as JSON, "" when none.
     */
    public static String getFudaoTabNotice() {
        return pref.getString("key_fudao_tab_notice", "");
    }

    public static void setFudaoTabNotice(String notice) {
        pref.putString("key_fudao_tab_notice", notice);
    }

    public static boolean hasShowGuidePage() {
        return pref.getBoolean(KEY_HAS_SHOW_GUIDE_PAGE, false);
    }

    public static int getLimit() {
        // Returns 10 until saveLimit stores another value.
        return pref.getInt(KEY_LIMIT, 10);
    }

    public static String getMsgId() {
        return pref.getString(KEY_MSG_ID, "");
    }

    public static long getNoAllowTime() {
        // -1 means no refusal is on record; isIndividuationAllowed treats any negative value that
        // way.
        return pref.getLong(noAllowTimeKey, -1);
    }

    public static boolean isPrivacyAgreed() {
        return pref.getBoolean(KEY_PRIVACY_AGREEMENT_AGREE, false);
    }


    /**
     * Package-private for StudentInfoSPCache, whose file name is built from it; falls back to the
     * user id when no student is stored.
     */
    static String getStudentIdOrUserId() {
        String studentId = getStudentId();
        return TextUtils.isEmpty(studentId) ? getUserId() : studentId;
    }

    public static String getStudentId() {
        return pref.getString(KEY_STUDENT_ID, "");
    }

    public static String getUserId() {
        return pref.getString(KEY_USER_ID, "");
    }

    /**
     * 获取是否展示过微信加入页面
     */
    public static String getHasShowWxJoin() {
        return pref.getString(KEY_HAS_SHOW_WX_JOIN, "");
    }

    /** Suffix of the student database file: one file per student (or per user without one). */
    public static String getDatabaseSuffix() {
        String id = getStudentIdOrUserId();
        // For example, id "123" gives "_123". With neither id stored the suffix is "", so all such
        // users share the unsuffixed file.
        return TextUtils.isEmpty(id) ? "" : "_" + id;
    }

    private static final String KEY_THIRD_PARTY_LAUNCH = "key_third_party_launch";
    private static final String KEY_LAST_VIP_STATUS = "key_last_vip_status";

    /** The app was started by a partner app (with its token) rather than by the user. */
    public static void setThirdPartyLaunch(boolean value) {
        pref.putBoolean(KEY_THIRD_PARTY_LAUNCH, value);
    }

    public static boolean isThirdPartyLaunch() {
        return pref.getBoolean(KEY_THIRD_PARTY_LAUNCH, false);
    }

    /** Whether the membership changed since the last call (the current one is remembered). */
    public static boolean isVipStatusChanged() {
        boolean member = StudentInfoSPCache.isMember();
        // On the first call the default is the current status, so no change is reported. After
        // that, a stored false with a current member gives true.
        boolean changed = pref.getBoolean(KEY_LAST_VIP_STATUS, member) != member;
        // Stored on every call, so each change is reported once; the next call with the same
        // status gives false.
        pref.putBoolean(KEY_LAST_VIP_STATUS, member);
        return changed;
    }

    public static boolean hasStudentId() {
        return !TextUtils.isEmpty(getStudentId());
    }

    private static String directToWxKey = "key_direct_to_wx";

    public static boolean isDirectToWx() {
        // Nothing in this class sets the flag back to false; setDirectToWx only turns it on.
        return pref.getBoolean(directToWxKey, false);
    }

    public static void setDirectToWx() {
        pref.putBoolean(directToWxKey, true);
    }

    public static void setHasShowGuidePage() {
        pref.putBoolean(KEY_HAS_SHOW_GUIDE_PAGE, true);
    }

    public static void setShowCameraGuide(boolean value) {
        pref.putBoolean(KEY_SHOW_CAMERA_GUIDE, value);
    }

    public static boolean isShowCameraGuide() {
        // Defaults to true, so the camera guide shows until it is switched off.
        return pref.getBoolean(KEY_SHOW_CAMERA_GUIDE, true);
    }

    public static void saveLimit(int limit) {
        pref.putInt(KEY_LIMIT, limit);
    }

    /**
     * Removes only the two ids; the current StudentInfoSPCache file stays selected and keeps its
     * data.
     */
    public static void clearUserAndStudent() {
        pref.remove(KEY_USER_ID);
        pref.remove(KEY_STUDENT_ID);
    }

    public static void setPrivacyAgreed(boolean value) {
        pref.putBoolean(KEY_PRIVACY_AGREEMENT_AGREE, value);
    }

    public static void clearKnowledgeTimeLineView() {
        pref.remove(KEY_KNOWLEDGE_TIME_LINE_VIEW);
    }

    /**
     * 设置是否允许个性化广告推送
     * true允许，false不允许
     */
    public static void setIndividuationAllowed(boolean allow) {
        // The flag and the timestamp change together, because isIndividuationAllowed checks the
        // timestamp before it reads the flag.
        pref.putBoolean(allowIndividuationKey, allow);
        if (allow) {
            //为true时，将拒绝时间戳重置
            saveNoAllowTime(-1);
        } else {
            //为false时，把时间戳置为现在的时间
            saveNoAllowTime(System.currentTimeMillis());
        }
    }

    public static void saveUserId(String val) {
        // Empty or null ids are ignored, leaving the previous user in place.
        if (TextUtils.isEmpty(val)) {
            return;
        }
        pref.putString(KEY_USER_ID, val);
        UserInfoSPCache.initPrefs(val);
    }

    public static void saveNoAllowTime(long time) {
        pref.putLong(noAllowTimeKey, time);
    }

    public static void saveLoginInfo(LoginInfo loginInfo) {
        // A null login info changes nothing.
        if (loginInfo == null) {
            return;
        }
        // The user id goes first because saveStudentId falls back to getUserId when the student id
        // is empty. That fallback must see the new user, not the previous one.
        saveUserId(loginInfo.getUserId());
        saveStudentId(loginInfo.getStudentId());
    }

    public static void setEyesProtectMode(boolean isOpen) {
        pref.putBoolean(KEY_EYES_PROTECT_MODE, isOpen);
    }

    public static String getUserIdWithPrefix(String prefix) {
        // For example, prefix "u_" with user id "42" gives "u_42". With no user id, "" is returned
        // without the prefix.
        String userId = pref.getString(KEY_USER_ID, "");
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return prefix + userId;
    }

    public static boolean isEyesProtectMode() {
        return pref.getBoolean(KEY_EYES_PROTECT_MODE, false);
    }

    public static String[] getGradeAndSubject() {
        // Returns the same array as getGradSubject, including null when nothing was saved.
        return getGradSubject();
    }

    private static final String KEY_NEW_REGISTERED = "key_new_registered";

    /** The user has just registered (set by the register screen). */
    public static void setNewRegistered(boolean value) {
        pref.putBoolean(KEY_NEW_REGISTERED, value);
    }

}
