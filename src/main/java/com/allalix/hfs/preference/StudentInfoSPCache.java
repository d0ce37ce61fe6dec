/*
 * Per-student preference store. Its file name is a fixed prefix plus the student id, or the user
 * id when there is none, so each account's name, grade, membership, coin balance and cached server
 * objects stay apart. The file is chosen in the static initializer from CommonSPCache, and
 * switchStudentPref swaps it when CommonSPCache saves a student id. Every read and write therefore
 * goes to whichever student is current at call time. Several objects are kept as JSON strings
 * through JsonUtils and rebuilt on read, with a fresh object when parsing gives null.
 */
package com.allalix.hfs.preference;

import android.content.Context;
import android.text.TextUtils;

import com.allalix.di.KodeinJava;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.companionUser.entity.LoginRespData;
import com.allalix.yxrequest.config.entity.SchoolConfig;
import com.allalix.yxrequest.payments.entity.UseCoupon;
import com.allalix.yxrequest.tikuApi.request.BookProfileReq;
import com.allalix.yxrequest.userCenter.entity.RePaymentInfo;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;
import com.allalix.yxsp.YxSP;
import com.allalix.yxsp.YxSPManager;


public class StudentInfoSPCache {

    private static final String PREF_NAME = "studentinfo_pref_v3";
    private static final String KEY_STUDENT_NAME = "studentName";
    private static final String KEY_EXAM_LIST = "exam_list";
    private static final String KEY_SESSION_COOKIE = "session_cookie";
    private static final String KEY_IS_MEMBER = "isMember";
    private static final String KEY_MEMBER_END = "memberEnd";
    private static final String KEY_USER_TAG = "userTag";
    private static final String KEY_RVG_INFO = "key_rvg_info";
    private static final String KEY_STUDY_COIN_FLOAT = "studyCoinFloat";
    private static final String KEY_STUDY_COIN = "studyCoin";
    private static final String KEY_SCHOOL_CONFIG = "school_config";
    private static final String KEY_STUDENT_GRADE = "student_grade";
    private static final String KEY_SCHOOL_ID = "schoolId";
    private static final String KEY_GESTURE_NORMAL = "key_gesture_normal";

    private static final String KEY_IS_JIGOU= "key_is_jigou";
    private static final String KEY_HAS_JIGOU = "key_has_jigou";
    private static final String KEY_STUDENT_NAME_JIGOU = "studentName_jigou";

    /**
     * Not final because switchStudentPref replaces it; every method here acts on the file it
     * points to at call time.
     */
    private static YxSP pref;

    static {
        // Touching CommonSPCache here runs its initializer first. Student id "123" opens
        // "studentinfo_pref_v3123"; with no ids stored, the bare prefix is used.
        pref = YxSPManager.getSP(KodeinJava.get(Context.class), PREF_NAME + CommonSPCache.getStudentIdOrUserId(), Context.MODE_PRIVATE);
    }

    /**
     * Generic access by key against the current student's file; a missing key reads as false here
     * and as "" in getString.
     */
    public static boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        pref.putBoolean(key, value);
    }

    public static String getString(String key) {
        return pref.getString(key, "");
    }

    /**
     * The textbook version saved for a subject's lecture courses, "" when none was saved.
     */
    public static String getLectureVersion(String subjectName) {
        return pref.getString("key_lecture_version_" + subjectName, "");
    }

    /**
     * Package-private, so the file is switched from CommonSPCache.saveStudentId; data already
     * written stays in the old file.
     */
    static void switchStudentPref(String studentId) {
        pref = YxSPManager.getSP(KodeinJava.get(Context.class), PREF_NAME + studentId, Context.MODE_PRIVATE);
    }

    public static void saveExamList(String val) {
        pref.putString(KEY_EXAM_LIST, val);
    }

    public static void saveSessionCookie(String val) {
        pref.putString(KEY_SESSION_COOKIE, val);
    }

    /**
     * 是否有机构账号
     */
    public static boolean hasJigou(){
        return pref.getBoolean(KEY_HAS_JIGOU,false);
    }

    /**
     * 当前是否是机构账号
     */
    public static boolean isJigou(){
        return pref.getBoolean(KEY_IS_JIGOU,false);
    }

    public static BookProfileReq getBookProfileReq() {
        String rvg = pref.getString(KEY_RVG_INFO, "");
        // Written as JSON by saveBookProfileReq; a null parse result becomes an empty request, so
        // callers always get an object.
        BookProfileReq req = JsonUtils.fromJson(rvg, BookProfileReq.class);
        return req == null ? new BookProfileReq() : req;
    }

    public static SchoolConfig getSchoolConfig() {
        // Same JSON round trip, written by saveSchoolConfig; a null parse result gives an empty
        // SchoolConfig.
        SchoolConfig config = JsonUtils.fromJson(pref.getString(KEY_SCHOOL_CONFIG, ""), SchoolConfig.class);
        return config == null ? new SchoolConfig() : config;
    }

    public static String getSchoolId() {
        return pref.getString(KEY_SCHOOL_ID, "");
    }

    public static String getSessionCookie() {
        return pref.getString(KEY_SESSION_COOKIE, "");
    }

    public static String getStudentGrade() {
        return pref.getString(KEY_STUDENT_GRADE, "");
    }

    public static String getStudentName() {
        return pref.getString(KEY_STUDENT_NAME, "");
    }

    public static String getStudentNameJigou(){
        return pref.getString(KEY_STUDENT_NAME_JIGOU,"");
    }

    public static float getStudyCoinFloat() {
        // The -1 default marks the float key as not yet holding a usable balance.
        float studyCoinFloat = pref.getFloat(KEY_STUDY_COIN_FLOAT, -1f);
        if (studyCoinFloat >= 0) {
            return studyCoinFloat;
        }
        float studyCoin;
        // The older key may hold an int or a float. If reading it as an int throws, it is read
        // again as a float.
        try {
            studyCoin = pref.getInt(KEY_STUDY_COIN, 0);
        } catch (Exception e) {
            studyCoin = pref.getFloat(KEY_STUDY_COIN, 0f);
        }
        // Copied into the float key so later calls return at the first check; an old int 30
        // becomes 30.0. A negative old value is not copied.
        if (studyCoin >= 0) {
            pref.putFloat(KEY_STUDY_COIN_FLOAT, studyCoin);
        }
        return pref.getFloat(KEY_STUDY_COIN_FLOAT, 0f);
    }

    public static String getUserTag() {
        // Returns "0-0-0" until a tag is saved.
        return pref.getString(KEY_USER_TAG, "0-0-0");
    }

    public static boolean isMember() {
        return pref.getBoolean(KEY_IS_MEMBER, false);
    }

    public static void saveBookProfileReq(BookProfileReq req) {
        String rvg = JsonUtils.toJson(req);
        pref.putString(KEY_RVG_INFO, rvg);
    }

    public static String getExamList() {
        return pref.getString(KEY_EXAM_LIST, "");
    }

    public static void setIsJigou(boolean isJigou){
        pref.putBoolean(KEY_IS_JIGOU,isJigou);
    }

    public static String getGradeOrDefault() {
        BookProfileReq req = getBookProfileReq();
        // Returns "高一" when the stored request has no book profile.
        return req.getBookProfile() == null ? "高一" : req.getBookProfile().getGrade();
    }

    public static void saveUserTag(String val) {
        pref.putString(KEY_USER_TAG, val);
    }

    public static void saveStudentName(String val) {
        pref.putString(KEY_STUDENT_NAME, val);
    }

    public static void setHasJigou(boolean hasJigou){
        pref.putBoolean(KEY_HAS_JIGOU,hasJigou);
    }

    /**
     * 是否是正常形态
     */
    public static boolean isGestureNormal() {
        return pref.getBoolean(KEY_GESTURE_NORMAL,true);
    }

    static void saveUserSnapshot(UserSnapshot snapshot) {
        // Runs first because saveLinkedStudent may save a new student id, which switches this
        // class to that student's file. The tag, membership and institution writes below then land
        // in the new file.
        saveLinkedStudent(snapshot.getLinkedStudent());
        pref.putString(KEY_USER_TAG, snapshot.getUserTag());
        pref.putBoolean(KEY_IS_MEMBER, snapshot.isMember());

        // With organisation info, the account is marked as having an institution and the
        // institution's student name is saved. Without it, both institution flags are cleared;
        // isJigou is left as it was in the first case.
        if (snapshot.getOrganInfo() != null) {
            setHasJigou(true);
            saveOrganInfo(snapshot.getOrganInfo());
        }else {
            setHasJigou(false);
            setIsJigou(false);
        }

    }

    /** The membership and, when it has one, the book profile of the login answer. */
    public static void saveLoginResp(LoginRespData data) {
        pref.putBoolean(KEY_IS_MEMBER, data.isMember());
        if (data.getBook_profile() != null) {
            // the answer's "book_profile" and "region" are the fields of a BookProfileReq
            saveBookProfileReq(JsonUtils.fromJson(JsonUtils.toJson(data), BookProfileReq.class));
        }
    }

    public static void saveStudentNameJigou(String val){
        pref.putString(KEY_STUDENT_NAME_JIGOU,val);
    }

    public static void saveLinkedStudent(UserSnapshot.LinkedStudentBean student) {
        // A null student changes nothing. An empty id keeps the current student file, but the
        // name, grade and school are still written.
        if (student != null) {
            String studentId = student.getStudentId();
            if (!TextUtils.isEmpty(studentId)) {
                // This call may switch pref, so the three writes below go to the new student's
                // file.
                CommonSPCache.saveStudentId(studentId);
            }
            pref.putString(KEY_STUDENT_NAME, student.getStudentName());
            pref.putString(KEY_STUDENT_GRADE, student.getGrade());
            pref.putString(KEY_SCHOOL_ID, student.getSchoolId());
        }
    }

    public static void saveOrganInfo(UserSnapshot.OrganInfoBean organInfo){
        // Only the student name is kept from the organisation info; a null one changes nothing.
        if(organInfo != null ) {
            pref.putString(KEY_STUDENT_NAME_JIGOU,organInfo.getStudentName());
        }
    }

    public static void saveSchoolConfig(SchoolConfig config) {
        // A null config leaves the stored one in place.
        if (config == null) {
            return;
        }
        pref.putString(KEY_SCHOOL_CONFIG, JsonUtils.toJson(config));
    }

    public static void saveRePaymentInfo(RePaymentInfo repayInfo) {
        // A null info changes nothing; otherwise membership, coin balance and membership end are
        // replaced together.
        if (repayInfo == null) {
            return;
        }
        pref.putBoolean(KEY_IS_MEMBER, repayInfo.isIsMember());
        pref.putFloat(KEY_STUDY_COIN_FLOAT, repayInfo.getStudyCoinFloat());
        pref.putLong(KEY_MEMBER_END, repayInfo.getLastMemberEnd());
    }

    /** The end (ms) of the membership, as the last payment info gave it; 0 when none was given. */
    public static long getStudentTime() {
        return pref.getLong(KEY_MEMBER_END, 0L);
    }

    public static void saveCouponMember(UseCoupon repayInfo) {
        pref.putBoolean(KEY_IS_MEMBER, true);
    }

    public static void saveStudyCoinFloat(float studyCoin){
        pref.putFloat(KEY_STUDY_COIN_FLOAT, studyCoin);
    }

    /**
     * 保存手势状态
     */
    public static void setGestureNormal(boolean isSuccess) {
        pref.putBoolean(KEY_GESTURE_NORMAL,isSuccess);
    }

    public static void clearAll() {
        // Clears only the current student's file; other students' files and CommonSPCache are
        // untouched.
        pref.clear();
    }

    private static final String KEY_CREDIT_POINT = "key_credit_point";
    private static final String KEY_XB_ANSWER = "key_xb_answer_enabled";

    /**
     * Same flag as isMember, which login answers, snapshots, payment info and coupons all write.
     */
    public static boolean isVip() {
        return isMember();
    }

    public static boolean hasFullAccess() {
        return isCareerVip();
    }

    /** The career account's role: above 2 is the career VIP, which general membership does not give. */
    public static boolean isCareerVip() {
        // A level of 3 gives true; a level of 2 gives false.
        return com.allalix.hfs.HfsCommonPref.getCareerVipLevel() > 2;
    }

    /** -1 when the bound student has no student account of its own (virtual student). */
    public static int getStudentState() {
        // Returns 1 for any student that is not virtual.
        return com.allalix.hfs.HfsCommonPref.isVirtualStudent() ? -1 : 1;
    }

    /** The grade of the student's book profile. */
    public static String getGrade() {
        return getGradeOrDefault();
    }

    public static String getGradeName() {
        return getGrade();
    }

    /** Whether the quick answers (小白快答) are shown; shown unless switched off. */
    public static boolean isXbAnswerEnabled() {
        return pref.getBoolean(KEY_XB_ANSWER, true);
    }

    /** The student's credit points. */
    public static int getStudentFlag() {
        return pref.getInt(KEY_CREDIT_POINT, 0);
    }

    public static void setStudentFlag(int value) {
        pref.putInt(KEY_CREDIT_POINT, value);
    }

    public static int getInt(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    /**
     * Takes the value before the key, the reverse of getInt's order.
     */
    public static void putInt(int value, String key) {
        pref.putInt(key, value);
    }

    /** The institution's name for the school. */
    public static String getSchoolAlias() {
        return com.allalix.hfs.HfsCommonPref.getJigouSchoolName();
    }

    public static String getSchoolName() {
        return com.allalix.hfs.HfsCommonPref.getSchoolName();
    }

    public static float getXuebiBalance() {
        // Same balance as getStudyCoinFloat, including its copy from the older key.
        return getStudyCoinFloat();
    }

    public static void setXuebiBalance(float value) {
        saveStudyCoinFloat(value);
    }

    public static boolean isStudentVerified() {
        return com.allalix.hfs.HfsCommonPref.isStudentVerified();
    }
}
