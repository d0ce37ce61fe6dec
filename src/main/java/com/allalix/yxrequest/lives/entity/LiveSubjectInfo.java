/*
 * Holds one course entry: the data inherited from CoursePrice, cover images, grade and subject,
 * several time values, enrollment counts, int type codes, and one or more teachers as TeacherBean
 * objects. Fields change only through plain setters. clone copies the object through the
 * superclass's clone and returns null if that call throws CloneNotSupportedException.
 */
package com.allalix.yxrequest.lives.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @description 直播版块显示的直播课程类
 */
public class LiveSubjectInfo extends CoursePrice implements Cloneable {

    private String cover;
    /**
     * Kept separate from startTime and endTime below; no member here derives one pair from the
     * other.
     */
    private long currentSessionEndTime;
    private long currentSessionStartTime;
    private long endTime;
    private String goodCover;
    private String grade;
    private String id;//课程id
    /**
     * Its accessors are isEnd() and setEnd(boolean), while the next flag keeps its prefix in
     * isIsSignedUp() and setIsSignedUp(), so callers must use these exact names.
     */
    private boolean isEnd;//是否已结课
    private boolean isSignedUp;//是否报名
    private long lastModifyTime;
    private String name;
    private long offShelfCountDown;//下架倒计时
    private int productType;
    private int sessionCount;//共计课时数
    private long startTime;
    /**
     * studentNumber and studentNumberLimit are independent ints: nothing here stops studentNumber
     * from going past the limit, and both read 0 when unset.
     */
    private int studentNumber;
    private int studentNumberLimit;//报名人数上限
    private int subCourseType;
    private String subject;
    private int tabCode;
    /**
     * A single teacher and a list of teachers are set by separate setters, so the two may
     * disagree, and the list stays null until setTeachers is called.
     */
    private TeacherBean teacher;
    private List<TeacherBean> teachers;
    /**
     * type, productType, subCourseType and tabCode are four separate int codes, and no member of
     * this class reads or checks them.
     */
    private int type;

    public String getCover() {

        return cover;
    }

    public long getCurrentSessionEndTime() {

        return currentSessionEndTime;
    }

    public long getCurrentSessionStartTime() {

        return currentSessionStartTime;
    }

    public long getEndTime() {

        return endTime;
    }

    public String getGoodCover() {

        return goodCover;
    }

    public String getGrade() {

        return grade;
    }

    public String getId() {

        return id;
    }

    public boolean isIsSignedUp() {

        return isSignedUp;
    }

    public long getLastModifyTime() {

        return lastModifyTime;
    }

    public String getName() {

        return name;
    }

    public long getOffShelfCountDown() {

        return offShelfCountDown;
    }

    public int getProductType() {

        return productType;
    }

    public int getSessionCount() {

        return sessionCount;
    }

    public long getStartTime() {

        return startTime;
    }

    public int getStudentNumber() {

        return studentNumber;
    }

    public int getStudentNumberLimit() {

        return studentNumberLimit;
    }

    public int getSubCourseType() {
        return subCourseType;
    }

    public String getSubject() {

        return subject;
    }

    public int getTabCode() {

        return tabCode;
    }

    public TeacherBean getTeacher() {

        return teacher;
    }

    public List<TeacherBean> getTeachers() {

        return teachers;
    }

    public int getType() {

        return type;
    }

    public boolean isEnd() {

        return isEnd;
    }

    public void setCover(String cover) {

        this.cover = cover;
    }

    public void setCurrentSessionEndTime(long currentSessionEndTime) {

        this.currentSessionEndTime = currentSessionEndTime;
    }

    public void setCurrentSessionStartTime(long currentSessionStartTime) {

        this.currentSessionStartTime = currentSessionStartTime;
    }

    public void setEnd(boolean end) {

        isEnd = end;
    }

    public void setEndTime(long endTime) {

        this.endTime = endTime;
    }

    public void setGoodCover(String goodCover) {

        this.goodCover = goodCover;
    }

    public void setGrade(String grade) {

        this.grade = grade;
    }

    public void setId(String id) {

        this.id = id;
    }

    public void setIsSignedUp(boolean isSignedUp) {

        this.isSignedUp = isSignedUp;
    }

    public void setLastModifyTime(long lastModifyTime) {

        this.lastModifyTime = lastModifyTime;
    }

    public void setName(String name) {

        this.name = name;
    }

    public void setOffShelfCountDown(long offShelfCountDown) {

        this.offShelfCountDown = offShelfCountDown;
    }

    public void setProductType(int productType) {

        this.productType = productType;
    }

    public void setSessionCount(int sessionCount) {

        this.sessionCount = sessionCount;
    }

    public void setStartTime(long startTime) {

        this.startTime = startTime;
    }

    public void setStudentNumber(int studentNumber) {

        this.studentNumber = studentNumber;
    }

    public void setStudentNumberLimit(int studentNumberLimit) {

        this.studentNumberLimit = studentNumberLimit;
    }

    public void setSubCourseType(int subCourseType) {
        this.subCourseType = subCourseType;
    }

    public void setSubject(String subject) {

        this.subject = subject;
    }

    public void setTabCode(int tabCode) {

        this.tabCode = tabCode;
    }

    public void setTeacher(TeacherBean teacher) {

        this.teacher = teacher;
    }

    public void setTeachers(List<TeacherBean> teachers) {

        this.teachers = teachers;
    }

    public void setType(int type) {

        this.type = type;
    }


    /**
     * Static nested and Serializable, so a LiveSubjectInfo holding these can be serialized. It has
     * the same three fields as MyLiveSubjectInfo.TeacherBean, yet the two are separate types.
     */
    public static class TeacherBean implements Serializable {

        private String avatar;
        private String liveTeacherName;
        private String teacherId;

        public String getAvatar() {

            return avatar;
        }

        public void setAvatar(String avatar) {

            this.avatar = avatar;
        }

        public String getLiveTeacherName() {

            return liveTeacherName;
        }

        public void setLiveTeacherName(String liveTeacherName) {

            this.liveTeacherName = liveTeacherName;
        }

        public String getTeacherId() {

            return teacherId;
        }

        public void setTeacherId(String teacherId) {

            this.teacherId = teacherId;
        }
    }

    /**
     * Calls super.clone() and casts the result. If that call throws CloneNotSupportedException,
     * the empty catch swallows it and the method returns null, so callers must check for null.
     * Object.clone, which is reached unless CoursePrice overrides clone, copies fields one by one
     * without copying the objects they point to. The clone and the original therefore share the
     * same teacher object and the same teachers list, and adding to the list through one shows up
     * in the other.
     */
    @Override
    public LiveSubjectInfo clone() {

        LiveSubjectInfo liveSubjectInfo = null;
        try {
            liveSubjectInfo = (LiveSubjectInfo) super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return liveSubjectInfo;
    }
}
