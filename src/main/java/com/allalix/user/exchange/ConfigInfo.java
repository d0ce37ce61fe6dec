/*
 * Static access point for user and student values held in UserInfoSPCache and StudentInfoSPCache,
 * so exchange screens read and write them without touching the caches directly. Most methods pass
 * straight through; getDisplayName and getSchoolName combine values.
 */
package com.allalix.user.exchange;

import android.text.TextUtils;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.yxrequest.config.entity.SchoolConfig;

public class ConfigInfo {

    public static String getUserId() {
        return UserInfoSPCache.getUserId();
    }

    public static int getStudentFlag() {
        return StudentInfoSPCache.getStudentFlag();
    }

    public static void setStudentFlag(int value) {
        StudentInfoSPCache.setStudentFlag(value);
    }

    public static String getDisplayName() {
        // With school name A and nickname B the result is A(B); an empty or null nickname gives
        // just A.
        if (TextUtils.isEmpty(getNickname())) {
            return getSchoolName();
        } else {
            return getSchoolName() + "(" + getNickname() + ")";
        }
    }

    public static String getNickname() {
        return UserInfoSPCache.getNickname();
    }

    public static int getLiveGoodType() {
        // Stored pay-type value read under the key good_type_live, defaulting to 14 when nothing
        // was saved; ConsumePaymentActivity labels 14 as WeChat and writes the user's choice back
        // under the same key.
        return StudentInfoSPCache.getInt("good_type_live", 14);
    }

    public static long getUserTime() {
        return UserInfoSPCache.getUserTime();
    }

    public static SchoolConfig getSchoolConfig() {
        return StudentInfoSPCache.getSchoolConfig();
    }

    public static String getSchoolName() {
        // The alias is used only when it is both supported and enabled; otherwise the plain school
        // name is returned.
        if (HfsCommonPref.isSchoolAliasSupported() && HfsCommonPref.isSchoolAliasEnabled()) {
            return StudentInfoSPCache.getSchoolAlias();
        }
        return StudentInfoSPCache.getSchoolName();
    }

    public static float getXuebiBalance() {
        return StudentInfoSPCache.getXuebiBalance();
    }

    public static boolean isStudentVerified() {
        return StudentInfoSPCache.isStudentVerified();
    }

    public static void setXuebiBalance(float value) {
        StudentInfoSPCache.setXuebiBalance(value);
    }

    public static int getUserValue(int type) {
        return UserInfoSPCache.getUserValue(type);
    }

    public static String getUserName() {
        return UserInfoSPCache.getUserName();
    }

    public static boolean isUserFlagSet(int flag) {
        return UserInfoSPCache.isUserFlagSet(flag);
    }

    /**
     * Arguments are value then key, the reverse of the key-then-default order used by getInt.
     */
    public static void setStudentValue(int value, String key) {
        StudentInfoSPCache.putInt(value, key);
    }

    public static void setUserTime(long time) {
        UserInfoSPCache.setUserTime(time);
    }
}
