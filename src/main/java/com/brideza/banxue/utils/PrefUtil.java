/*
 * Static facade over the shared preference caches HfsCommonPref, CommonSPCache, StudentInfoSPCache
 * and UserInfoSPCache, with no state of its own. Several methods are synchronized on the PrefUtil
 * class. That lock only orders calls made through those methods; the unsynchronized ones and
 * direct use of the caches are not covered. Some methods simply return what another method here
 * returns.
 */
package com.brideza.banxue.utils;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.room.common.entities.AccountDb;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import java.util.List;

/**
 * 本地缓存管理工具类
 */
public class PrefUtil {

    // 保存账号
    public static synchronized void setLoginAccount(String account) {
        HfsCommonPref.saveLoginAccount(account);
    }

    // 获取选中的孩子id
    public static String getStudentId() {
        return CommonSPCache.getStudentId();
    }

    // 获取孩子第一个id
    public static synchronized String getFirstStudentId() {
        // When a student is bound, the list holds just the selected student id, so the result is
        // that id, for example s1 when s1 is selected; when none is bound, the empty string is
        // returned.
        List<String> list = HfsCommonPref.hasBindStudent() ? java.util.Collections.singletonList(CommonSPCache.getStudentId()) : null;
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return "";
    }

    // 获取选中的学生名称
    public static String getStudentName() {
        return StudentInfoSPCache.getStudentName();
    }

    // 获取缓存时间
    public static synchronized long getStudentTime() {
        return StudentInfoSPCache.getStudentTime();
    }

    // 判断用户信息是否已经加载
    public static boolean isUserInfoLoaded() {
        // TextUtils.isEmpty treats null and empty alike, so either one counts as not loaded.
        return !android.text.TextUtils.isEmpty(UserInfoSPCache.getUserSnapshot());
    }

    // 获取学校config
    public static synchronized SchoolConfig getSchoolConfig(){
        return StudentInfoSPCache.getSchoolConfig();
    }

    // 获取账号名
    public static synchronized String getAccountName() {
        AccountDb db = HfsCommonPref.getAccountDb();
        // Falls back to an empty string when no account record exists.
        if (db != null) {
            return db.getAccount();
        }
        return "";
    }

    //获取学生Id的第一个值
    public static synchronized String getFirstLinkedStudentId() {
        // Same logic as getFirstStudentId: the selected id when a student is bound, otherwise the
        // empty string.
        List<String> list = HfsCommonPref.hasBindStudent() ? java.util.Collections.singletonList(CommonSPCache.getStudentId()) : null;
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return "";
    }

    //获取当前学生的StudentCode
    public static synchronized String getStudentCode(){
        // Reads the same stored value as getStudentNumber.
        return HfsCommonPref.getJigouStudentNumber();
    }

    //是否已登录
    public static synchronized boolean isLoggedIn() {
        // Any non-zero login state counts as logged in.
        return HfsCommonPref.getLoginState() != 0;
    }

    public static boolean isStudentBound(){
        return HfsCommonPref.hasBindStudent();
    }

    public static void clearStudentInfo(){
        StudentInfoSPCache.clearAll();
    }

    public static synchronized void clearCommonCache() {
        CommonSPCache.clearUserAndStudent();
    }

    public static void saveLinkedStudent(UserSnapshot.LinkedStudentBean linkedStudent) {
        StudentInfoSPCache.saveLinkedStudent(linkedStudent);
    }

    public static void setPrivacyAccepted(boolean b) {
        CommonSPCache.setPrivacyAgreed(b);
    }

    public static synchronized void saveControlConfig(ControlConfig config) {
        UserInfoSPCache.setControlConfig(config);
    }

    /** Exam number (考号) of the child at the institution. */
    public static String getExamNumber() {
        return HfsCommonPref.getJigouExamNumber();
    }

    public static String getExamNo() {
        // Returns exactly what getExamNumber returns, as getStudentNo does for getStudentNumber.
        return getExamNumber();
    }

    /** Student number (学号) of the child at the institution. */
    public static String getStudentNumber() {
        return HfsCommonPref.getJigouStudentNumber();
    }

    public static String getStudentNo() {
        return getStudentNumber();
    }

    public static void saveAvatar(String avatar) {
        UserInfoSPCache.setAvatar(avatar);
    }
}
