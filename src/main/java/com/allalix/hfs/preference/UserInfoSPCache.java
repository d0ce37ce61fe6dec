/*
 * Stores per-user profile fields, tokens, ad settings, course playback positions and assorted
 * flags in a key-value store whose file name is the fixed prefix plus a user id. All methods are
 * static and share the single prefs field, which is bound when the class loads to the id from
 * CommonSPCache and can only be rebound through initPrefs. Until initPrefs is called, every call
 * keeps using the file bound at load. Structured values such as course records, the control
 * config, ad lists and course pack options are kept as JSON strings through JsonUtils and parsed
 * back on read. Some getters read from HfsCommonPref, CommonSPCache or StudentInfoSPCache instead
 * of this store.
 */
package com.allalix.hfs.preference;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.allalix.di.KodeinJava;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail;
import com.allalix.yxrequest.career.famous.entity.CoursePackOptions;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.Channel;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxsp.YxSP;
import com.allalix.yxsp.YxSPManager;

import java.util.HashMap;
import java.util.List;

public class UserInfoSPCache {

    private static final String PREF_NAME_PREFIX = "userinfo_pref_v3";

    private static final String KEY_COURSE_VIDEOS = "key_course_videos";

    private static final String KEY_APP_TOOLS_PRE = "app_tools_pre";

    private static final String KEY_CONTROL_CONFIG = "KEY_control_config";

    public static final String KEY_AD_CONFIG = "key_ad_config";

    private static final String KEY_CAREER_TOKEN = "career_token";

    private static final String KEY_HAS_SET_CUSTOM = "key_has_set_custom";


    private static final String KEY_XDBX_USER_SNAPSHOT = "key_xdbx_user_snapshot";

    private static final String KEY_XDBX_AVATAR = "key_xdbx_avatar";
    private static final String KEY_XDBX_AVATAR_URL = "key_xdbx_avatar_url";
    private static final String KEY_XDBX_NICK = "key_xdbx_nick";
    private static final String KEY_XDBX_PHONE = "key_xdbx_phone";
    private static final String KEY_XDBX_GRADE = "key_xdbx_grade";
    private static final String KEY_XDBX_LOCATION = "key_xdbx_location";
    private static final String KEY_XDBX_LOCATION_PROVINCE = "key_xdbx_location_province";
    private static final String KEY_XDBX_LOCATION_CITY = "key_xdbx_location_city";
    private static final String KEY_XDBX_BOOK_PROFILE = "key_xdbx_book_profile";
    private static final String KEY_XDBX_FEED_TOKEN = "key_xdbx_feed_token";
    private static final String KEY_XDBX_CBS_TOKEN = "key_xdbx_cbs_token";
    private static final String KEY_XDBX_USER_TAG = "key_xdbx_user_tag";

    /**
     * Bound once when the class loads, e.g. user id "123" gives the file name
     * "userinfo_pref_v3123"; every accessor below reads and writes through this field.
     */
    private static YxSP prefs = YxSPManager.getSharedPreferences(KodeinJava.instance(Context.class), PREF_NAME_PREFIX + CommonSPCache.getUserId(), 0);


    /**
     * 获取精品课上一次播放到的时间，用于恢复播放
     */
    public static long getCachedSeekTime(CoursePackDetail cpd) {

        // Stays 0 when no record exists for the subject, when the chapter or section differs, or
        // when any step throws, including a null cpd.
        long seekTime = 0;
        try {
            String value = prefs.getString(KEY_COURSE_VIDEOS, "");
            HashMap<String, CoursePackDetail> courseVideos = JsonUtils.fromJson(value,
                    new TypeToken<HashMap<String, CoursePackDetail>>() {
                    }.getType());
            String subjectStr = cpd.getSubject();
            if (courseVideos != null && courseVideos.get(subjectStr) != null) {
                CoursePackDetail oldCpd = courseVideos.get(subjectStr);
                // A stored record only counts for the same lecture; another chapter or section of
                // the same subject starts again from 0.
                if (oldCpd.getChapter_id() == cpd.getChapter_id()
                        && oldCpd.getSection_id().equals(cpd.getSection_id())) {
                    seekTime = oldCpd.getSeekTime();
                }

            }
        } catch (Exception e) {

        }
        return seekTime;
    }

    /**
     * Points every later call at the file of the given user id; values written under the previous
     * id stay in the previous file.
     */
    static void initPrefs(String userId) {
        prefs = YxSPManager.getSharedPreferences(KodeinJava.instance(Context.class), PREF_NAME_PREFIX + userId, 0);
    }

    /** Career (生涯) membership level of the user; 0 when not a member. */
    public static int getCareerVipStatus() {
        return com.allalix.hfs.HfsCommonPref.getCareerVipLevel();
    }

    public static String getCareerToken() {
        return prefs.getString(KEY_CAREER_TOKEN, "");
    }

    public static void setUserSnapshot(String snapshot) {
        prefs.putString(KEY_XDBX_USER_SNAPSHOT, snapshot);
    }

    /**
     * Returns whatever JsonUtils yields for the stored text, which can be null before anything is
     * saved; saveCourseVideo handles that case.
     */
    public static HashMap<String, CoursePackDetail> getCourseVideos() {
        return JsonUtils.fromJson(prefs.getString(KEY_COURSE_VIDEOS, ""),
                new TypeToken<HashMap<String, CoursePackDetail>>() {
                }.getType());
    }

    public static void setLocationProvince(String location) {
        prefs.putString(KEY_XDBX_LOCATION_PROVINCE, location);
    }

    public static void setAvatar(String avatar) {
        prefs.putString(KEY_XDBX_AVATAR, avatar);
    }

    public static void setAvatarUrl(String avatarUrl) {
        prefs.putString(KEY_XDBX_AVATAR_URL, avatarUrl);
    }

    public static String getAvatar() {
        return prefs.getString(KEY_XDBX_AVATAR, "");
    }

    public static String getAvatarUrl() {
        return prefs.getString(KEY_XDBX_AVATAR_URL, "");
    }

    public static void setGrade(String grade) {
        prefs.putString(KEY_XDBX_GRADE, grade);
    }

    public static void setLocation(String location) {
        prefs.putString(KEY_XDBX_LOCATION, location);
    }

    public static void setNick(String nick) {
        prefs.putString(KEY_XDBX_NICK, nick);
    }

    public static void setPhone(String phone) {
        prefs.putString(KEY_XDBX_PHONE, phone);
    }

    public static String getLocation() {
        return prefs.getString(KEY_XDBX_LOCATION, "");
    }

    public static String getNick() {
        return prefs.getString(KEY_XDBX_NICK, "");
    }

    public static String getPhone() {
        return prefs.getString(KEY_XDBX_PHONE, "");
    }

    public static String getUserSnapshot() {
        return prefs.getString(KEY_XDBX_USER_SNAPSHOT, "");
    }

    public static String getUserTag() {
        return prefs.getString(KEY_XDBX_USER_TAG, "");
    }

    /**
     * 保存精品课最近一次播放的数据，目前仅做恢复播放用
     */
    public static void saveCourseVideo(CoursePackDetail cpd) {
        // Records are keyed by subject, so a record without a subject cannot be stored.
        if (cpd == null || TextUtils.isEmpty(cpd.getSubject())) {
            return;
        }
        // At most one record is kept per subject, so saving section B of a subject discards the
        // saved position for section A of that subject.
        HashMap<String, CoursePackDetail> courseVideos = getCourseVideos();
        if (courseVideos != null) {
            courseVideos.remove(cpd.getSubject());
            courseVideos.put(cpd.getSubject(), cpd);
        } else {
            courseVideos = new HashMap<>();
            courseVideos.put(cpd.getSubject(), cpd);
        }
        String json = JsonUtils.toJson(courseVideos);
        // An empty serialization leaves the previously stored map in place.
        if (!TextUtils.isEmpty(json)) {
            prefs.putString(KEY_COURSE_VIDEOS, json);
        }
    }

    public static void setCareerToken(String token) {
        prefs.putString(KEY_CAREER_TOKEN, token);
    }

    public static ControlConfig getControlConfig() {
        return JsonUtils.fromJson(prefs.getString(KEY_CONTROL_CONFIG, ""), ControlConfig.class);
    }

    public static boolean hasSetCustom() {
        return prefs.getBoolean(KEY_HAS_SET_CUSTOM, false);
    }

    public static String getLocationCity() {
        return prefs.getString(KEY_XDBX_LOCATION_CITY, "");
    }

    public static String getLocationProvince() {
        return prefs.getString(KEY_XDBX_LOCATION_PROVINCE, "");
    }

    public static void setCbsToken(String cbsToken) {
        prefs.putString(KEY_XDBX_CBS_TOKEN, cbsToken);
    }

    public static void setFeedToken(String feedToken) {
        prefs.putString(KEY_XDBX_FEED_TOKEN, feedToken);
    }

    public static String getBookProfile() {
        return prefs.getString(KEY_XDBX_BOOK_PROFILE, "");
    }

    public static String getCbsToken() {
        return prefs.getString(KEY_XDBX_CBS_TOKEN, "");
    }

    public static String getFeedToken() {
        return prefs.getString(KEY_XDBX_FEED_TOKEN, "");
    }

    public static String getGrade2() {
        return prefs.getString(KEY_XDBX_GRADE, "");
    }

    public static void setUserTag(String tag) {
        prefs.putString(KEY_XDBX_USER_TAG, tag);
    }

    public static void setLocationCity(String city) {
        prefs.putString(KEY_XDBX_LOCATION_CITY, city);
    }


    public static void saveUserSnapshot(UserSnapshot userSnapshot) {
        if (userSnapshot == null) {
            return;
        }
        // Only non-null snapshots are passed on, and they are stored by StudentInfoSPCache rather
        // than in this file's store.
        StudentInfoSPCache.saveUserSnapshot(userSnapshot);

    }

    /**
     * Nick, phone, feed token, CBS token and user tag are written whatever their values, while
     * book profile, grade and region keep their old stored values when the response lacks them.
     */
    public static void saveLoginData(LoginRespData data) {
        if (data == null) {
            return;
        }
        // An empty avatar is replaced by a fixed default image address, so the avatar stored by a
        // login is never empty.
        if (TextUtils.isEmpty(data.getAvatar())) {
            prefs.putString(KEY_XDBX_AVATAR, "https://assets.example/default_avatar.png");
        } else {
            prefs.putString(KEY_XDBX_AVATAR, data.getAvatar());
        }
        prefs.putString(KEY_XDBX_NICK, data.getNick());
        prefs.putString(KEY_XDBX_PHONE, data.getPhone());
        if (data.getBook_profile() != null) {
            prefs.putString(KEY_XDBX_BOOK_PROFILE, JsonUtils.toJson(data.getBook_profile()));
            // Grade is only overwritten when the profile carries one, so an earlier grade survives
            // a profile without it.
            if (data.getBook_profile().getGrade() != null) {
                prefs.putString(KEY_XDBX_GRADE, data.getBook_profile().getGrade());
            }

        }
        if (data.getRegion() != null) {
            // Location is stored both joined and split, e.g. province "P" and city "C" are stored
            // as "P-C", "P" and "C".
            prefs.putString(KEY_XDBX_LOCATION, data.getRegion().getProvince() + "-" + data.getRegion().getCity());
            prefs.putString(KEY_XDBX_LOCATION_PROVINCE, data.getRegion().getProvince());
            prefs.putString(KEY_XDBX_LOCATION_CITY, data.getRegion().getCity());
        }
        prefs.putString(KEY_XDBX_FEED_TOKEN, data.getFeedToken());
        prefs.putString(KEY_XDBX_CBS_TOKEN, data.getCbsToken());
        prefs.putString(KEY_XDBX_USER_TAG, data.getUserTag());
    }

    public static Channel getAdChannel() {
        ControlConfig controlConfig = getControlConfig();
        ControlConfig.AdConfig adConfig;
        // A missing control config or ad config falls back to a fresh AdConfig, so the choice
        // below still runs.
        if (controlConfig != null && controlConfig.getAdConfig() != null) {
            adConfig = controlConfig.getAdConfig();
        } else {
            adConfig = new ControlConfig.AdConfig();
        }
        // Membership from StudentInfoSPCache decides between the vip and non-vip channel.
        return StudentInfoSPCache.isMember() ? adConfig.getVip() : adConfig.getNotVip();
    }

    public static void putToolValue(String uid, String toolId, String value) {
        // The key joins uid and tool id, e.g. uid "7" and tool "42" give "app_tools_pre_7_42".
        // Null or empty values are stored as "", which getToolValue cannot tell apart from a value
        // never set.
        prefs.putString(KEY_APP_TOOLS_PRE + "_" + uid + "_" + toolId,
                TextUtils.isEmpty(value) ? "" : value);
    }

    public static String getToolValue(String uid, String toolId) {
        return prefs.getString(KEY_APP_TOOLS_PRE + "_" + uid + "_" + toolId, "");
    }

    public static void setControlConfig(ControlConfig controlConfig) {
        // A null config is ignored, so the cached one is kept rather than cleared.
        if (controlConfig != null) {
            String json = JsonUtils.toJson(controlConfig);
            prefs.putString(KEY_CONTROL_CONFIG, json);
        }
    }

    public static void setAdConfig(List<AdData> list, int type) {
        // A null or empty list deletes the slot's key, so getAdConfig then parses "" for it. Keys
        // are the prefix plus the type, e.g. type 2 gives "key_ad_config2".
        if (list == null || list.size() == 0) {
            prefs.remove(KEY_AD_CONFIG + type);
        } else {
            String json = JsonUtils.toJson(list);
            prefs.putString(KEY_AD_CONFIG + type, json);
        }
    }

    /** Remembers that the user clicked the ad of this slot. */
    public static void saveClickedAd(int type) {
        // Uses its own key, e.g. type 2 gives "key_ad_config_clicked2", so replacing or removing
        // the slot's ad list keeps the clicked mark.
        prefs.putBoolean(KEY_AD_CONFIG + "_clicked" + type, true);
    }

    public static List<AdData> getAdConfig(int type) {
        String json = prefs.getString(KEY_AD_CONFIG + type, "");
        return JsonUtils.fromJson(json, new TypeToken<List<AdData>>() {
        }.getType());
    }

    public static void clear() {
        // Only the file of the currently bound user is wiped.
        prefs.clear();
    }

    public static void setHasSetCustom(boolean hasSetCustom) {
        prefs.putBoolean(KEY_HAS_SET_CUSTOM, hasSetCustom);
    }

    public static void setBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
    }

    public static boolean getBoolean(String key) {
        // Unlike the other flags here, a key never set reads as true, so callers see true until
        // they store false with setBoolean.
        return prefs.getBoolean(key,true); // 默认为true
    }

    private static final String KEY_WISH_MAJOR = "key_wish_major";
    private static final String KEY_ELECTIVE_PENDING = "key_elective_pending";
    private static final String KEY_LOCAL_KNOWLEDGE_POINT = "key_local_knowledge_point";
    private static final String KEY_COURSE_PACK_OPTIONS = "key_course_pack_options";
    private static final String KEY_USER_TIME = "key_user_time";
    private static final String KEY_USER_VALUE = "key_user_value_";
    private static final String KEY_USER_FLAG = "key_user_flag_";

    /** The wish majors (JSON list of WishMajor), "" when none. */
    public static String getWishMajorJson() {
        return prefs.getString(KEY_WISH_MAJOR, "");
    }

    public static void setWishMajorJson(String json) {
        prefs.putString(KEY_WISH_MAJOR, json);
    }

    /**
     * Reads and writes the same key as getWishMajorJson and setWishMajorJson.
     */
    public static String getWishMajorList() {
        return getWishMajorJson();
    }

    public static void setWishMajorList(String json) {
        setWishMajorJson(json);
    }

    /** Whether a subject-selection (选科) result still waits to be submitted. */
    public static void setElectivePending(boolean pending) {
        prefs.putBoolean(KEY_ELECTIVE_PENDING, pending);
    }

    /** Last played lecture per subject. */
    public static HashMap<String, CoursePackDetail> getCoursePlayRecords() {
        return getCourseVideos();
    }

    /** Career membership level; 0 when not a member. */
    public static int getMemberLevel() {
        return getCareerVipStatus();
    }

    /**
     * getVipLevel, getMemberLevel and getCareerVipStatus all return
     * HfsCommonPref.getCareerVipLevel().
     */
    public static int getVipLevel() {
        return getMemberLevel();
    }

    public static void saveLocalKnowledgePoint(String period, String subject, String json) {
        // One entry per period and subject pair, e.g. period "p" and subject "s" give
        // "key_local_knowledge_point_p_s"; getLocalKnowledgePoint builds the same key.
        prefs.putString(KEY_LOCAL_KNOWLEDGE_POINT + "_" + period + "_" + subject, json);
    }

    public static String getLocalKnowledgePoint(String period, String subject) {
        return prefs.getString(KEY_LOCAL_KNOWLEDGE_POINT + "_" + period + "_" + subject, "");
    }

    public static void saveCoursePackOptions(List<CoursePackOptions> options) {
        prefs.putString(KEY_COURSE_PACK_OPTIONS, JsonUtils.toJson(options));
    }

    /** The cached course pack options; empty until the first successful load. */
    public static List<CoursePackOptions> getCoursePackOptions() {
        List<CoursePackOptions> options = JsonUtils.fromJson(prefs.getString(KEY_COURSE_PACK_OPTIONS, ""),
                new TypeToken<List<CoursePackOptions>>() {
                }.getType());
        // A null parse result becomes a new empty list, so callers can iterate without a null
        // check.
        return options == null ? new java.util.ArrayList<>() : options;
    }

    public static String getUserId() {
        // Read from CommonSPCache, not from this store, so it can differ from the id prefs is
        // bound to if initPrefs was not called after a switch.
        return CommonSPCache.getUserId();
    }

    public static String getNickname() {
        return getNick();
    }

    /** The login name of the user. */
    public static String getUserName() {
        return com.allalix.hfs.HfsCommonPref.getAccount();
    }

    public static long getUserTime() {
        return prefs.getLong(KEY_USER_TIME, 0);
    }

    public static void setUserTime(long time) {
        prefs.putLong(KEY_USER_TIME, time);
    }

    public static int getUserValue(int type) {
        // The key is the prefix plus the type, e.g. type 5 reads "key_user_value_5"; a type never
        // written reads 0.
        return prefs.getInt(KEY_USER_VALUE + type, 0);
    }

    public static boolean isUserFlagSet(int flag) {
        // The key is the prefix plus the flag, e.g. flag 3 reads "key_user_flag_3"; a flag never
        // written reads false.
        return prefs.getBoolean(KEY_USER_FLAG + flag, false);
    }

    /** When the bound student may next be changed (0 when never changed). */
    public static long getNextChangeBindTime() {
        return com.allalix.hfs.HfsCommonPref.getChangeBindTime();
    }
}
