/*
 * Holds one user's profile as a mutable, Serializable bean: membership flags, contact and profile
 * fields, an organization record, a linked student record and a point balance. Each value is read
 * and written through its own getter and setter. The nested static classes OrganInfoBean and
 * LinkedStudentBean hold the school-side records. They implement Serializable as well, which Java
 * serialization of the outer object needs because they sit in its fields. Two getters do more than
 * return a field: getUserTag substitutes a fixed default for an empty tag, and getExtendInfo reads
 * and repairs the feedToken field. No method relies on another having been called first.
 */
package com.allalix.yxrequest.userCenter.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Only pointMall2001 carries a naming annotation. Under Gson's default policy, as under Java
 * serialization, every other field's own name is its key, so renaming a field such as isMember or
 * feedToken changes what is read and written.
 */
public class UserSnapshot implements Serializable{

    /**
     * 是否加入完整会员
     */
    private boolean isMember;
    /**
     * 是否加入考试会员
     */
    private boolean isExamMember;
    /**
     * 考试会员等级类型
     */
    private int examMemberType;
    /**
     * 头像
     */
    private String avatar;

    /**
     * 生日(时间戳)
     */
    private long birthday;

    /**
     * 登录手机号
     */
    private String phoneNumber;

    /**
     * 邮箱地址
     */
    private String emailAddress;

    /**
     * 性别
     */
    private int gender;

    /**
     * 地区
     */
    private String location;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * Starts as an empty string rather than null. getUserTag reports both empty and null as
     * "0-0-0", so callers of the getter never receive either.
     */
    private String userTag = "";
    /**
     * 用户拓展字段
     */
    private String feedToken ="";

    /**
     * 用户名
     */
    private String username;
    /**
     * 机构信息
     */
    private OrganInfoBean organInfo;

    /**
     * 是否绑定过微信
     */
    private boolean hadBoundWechat;

    /**
     * 学员绑定的信息
     */
    private LinkedStudentBean linkedStudent;
    /**
     * 距离下次可编辑用户名和头像的时间
     */
    private long nextChangeTime;
    /**
     * 是否允许编辑用户名和头像
     */
    private boolean allowToChangeUserName;
    /**
     * 考试会员到期时间
     */
    private String examMemberEnd;

    /**
     * 是否有可用的学习包
     */
    private boolean hasAvailableStudyPackage;


    /**
     * 是否是直播课会员
     */
    private boolean isLiveCourseMember;

    /**
     * 直播课借记卡
     */
    private List<LiveCourseDebitCard> liveCourseDebitCards;
    /**
     * 存放k-v格式的map中的k为2001的用户积分
     */
    @SerializedName("pointMall_2001")
    private int pointMall2001;

    public String getAvatar() {
        return avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getExamMemberEnd() {
        return examMemberEnd;
    }

    public int getExamMemberType() {
        return examMemberType;
    }

    /**
     * Reads feedToken, which is the field behind both this getter and setExtendInfo despite the
     * different name. If it is null, for instance after setExtendInfo(null), the getter writes ""
     * back into the field before returning it. From then on the object itself holds "", and a
     * later serialization writes "" rather than null.
     */
    public String getExtendInfo() {
        if (feedToken == null) {
            feedToken = "";
        }
        return feedToken;
    }

    public int getGender() {
        return gender;
    }

    public LinkedStudentBean getLinkedStudent() {
        return linkedStudent;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * snapshot. It is null until a list is assigned.
     */
    public List<LiveCourseDebitCard> getLiveCourseDebitCards() {
        return liveCourseDebitCards;
    }

    public String getLocation() {
        return location;
    }

    public long getNextChangeTime() {
        return nextChangeTime;
    }

    public String getNickName() {
        return nickName;
    }

    public OrganInfoBean getOrganInfo() {
        return organInfo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getPointMall2001() {
        return pointMall2001;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields "0-0-0". Unlike
     * getExtendInfo, this getter leaves the field untouched: after setUserTag(null) it returns
     * "0-0-0" while the field stays null.
     */
    public String getUserTag() {
        if (TextUtils.isEmpty(userTag)) {
            return "0-0-0";
        }
        return userTag;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAllowToChangeUserName() {
        return allowToChangeUserName;
    }

    public boolean isExamMember() {
        return isExamMember;
    }

    public boolean isHadBoundWechat() {
        return hadBoundWechat;
    }

    public boolean isHasAvailableStudyPackage() {
        return hasAvailableStudyPackage;
    }

    public boolean isLiveCourseMember() {
        return isLiveCourseMember;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setAllowToChangeUserName(boolean allowToChangeUserName) {
        this.allowToChangeUserName = allowToChangeUserName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * Writes isExamMember. The setters for the is-prefixed flags drop the prefix, so
     * setExamMember, setMember and setLiveCourseMember pair with isExamMember(), isMember() and
     * isLiveCourseMember().
     */
    public void setExamMember(boolean examMember) {
        this.isExamMember = examMember;
    }

    public void setExamMemberEnd(String examMemberEnd) {
        this.examMemberEnd = examMemberEnd;
    }

    public void setExamMemberType(int examMemberType) {
        this.examMemberType = examMemberType;
    }

    /**
     * Stores the value in feedToken with no null check. A null passed here becomes "" only on the
     * next getExtendInfo call.
     */
    public void setExtendInfo(String extendInfo) {
        this.feedToken = extendInfo;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHadBoundWechat(boolean hadBoundWechat) {
        this.hadBoundWechat = hadBoundWechat;
    }

    public void setHasAvailableStudyPackage(boolean hasAvailableStudyPackage) {
        this.hasAvailableStudyPackage = hasAvailableStudyPackage;
    }

    public void setLinkedStudent(LinkedStudentBean linkedStudent) {
        this.linkedStudent = linkedStudent;
    }

    public void setLiveCourseDebitCards(List<LiveCourseDebitCard> liveCourseDebitCards) {
        this.liveCourseDebitCards = liveCourseDebitCards;
    }

    public void setLiveCourseMember(boolean liveCourseMember) {
        isLiveCourseMember = liveCourseMember;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMember(boolean member) {
        this.isMember = member;
    }

    public void setNextChangeTime(long nextChangeTime) {
        this.nextChangeTime = nextChangeTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrganInfo(OrganInfoBean organInfo) {
        this.organInfo = organInfo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPointMall2001(int pointMall2001) {
        this.pointMall2001 = pointMall2001;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Student record linked to the account. Its xuehao and kaohao are lists of strings, whereas
     * OrganInfoBean holds the same-named values as single strings, so data cannot be copied
     * between the two classes field for field.
     */
    public static class LinkedStudentBean implements Serializable{

        private String studentId;
        private String studentName;
        private String schoolId;
        private String schoolName;
        private String grade;
        private String xuejihao;
        /**
         * Defaults to 2 rather than 0, so an instance whose value was never set reports 2 from
         * both getIsVirtual() and isVirtual().
         */
        private int isVirtual = 2;
        private List<String> xuehao;
        private List<String> kaohao;

        private long bindTime;
        private long changeBindTime;

        private int accountType;
        private int virtualType;
        public int getAccountType() {
            return accountType;
        }

        public long getBindTime() {
            return bindTime;
        }

        public long getChangeBindTime() {
            return changeBindTime;
        }
        public int getVirtualType() {
            return virtualType;
        }

        public String getGrade() {
            return grade;
        }

        public int getIsVirtual() {
            return isVirtual;
        }

        public List<String> getKaohao() {
            return kaohao;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public List<String> getXuehao() {
            return xuehao;
        }

        public String getXuejihao() {
            return xuejihao;
        }

        /**
         * Returns an int despite the is prefix and gives the same result as getIsVirtual().
         * Likewise, setIsVirtual and setVirtual both write this one field.
         */
        public int isVirtual() {
            return isVirtual;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setBindTime(long bindTime) {
            this.bindTime = bindTime;
        }

        public void setChangeBindTime(long changeBindTime) {
            this.changeBindTime = changeBindTime;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIsVirtual(int isVirtual) {
            this.isVirtual = isVirtual;
        }

        public void setKaohao(List<String> kaohao) {
            this.kaohao = kaohao;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        /**
         * Unlike the other setters, this one returns this, so it can begin a chain such as new
         * LinkedStudentBean().setStudentId(id) whose result is the bean itself.
         */
        public LinkedStudentBean setStudentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setVirtual(int virtual) {
            isVirtual = virtual;
        }

        public void setVirtualType(int virtualType) {
            this.virtualType = virtualType;
        }

        public void setXuehao(List<String> xuehao) {
            this.xuehao = xuehao;
        }

        public void setXuejihao(String xuejihao) {
            this.xuejihao = xuejihao;
        }
    }

    /**
     * Organization-side record of the same student data, with className added and xuehao and
     * kaohao held as single strings. Like LinkedStudentBean, it is a plain holder that performs no
     * checks on its values.
     */
    public static class OrganInfoBean implements Serializable {

        private String studentId;
        private String studentName;
        private String schoolId;
        private String schoolName;
        private String grade;
        private String className;
        private String xuehao;
        private String xuejihao;
        private String kaohao;

        public String getClassName() {
            return className;
        }

        public String getGrade() {
            return grade;
        }

        public String getKaohao() {
            return kaohao;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getXuehao() {
            return xuehao;
        }

        public String getXuejihao() {
            return xuejihao;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setKaohao(String kaohao) {
            this.kaohao = kaohao;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setXuehao(String xuehao) {
            this.xuehao = xuehao;
        }

        public void setXuejihao(String xuejihao) {
            this.xuejihao = xuejihao;
        }
    }
}
