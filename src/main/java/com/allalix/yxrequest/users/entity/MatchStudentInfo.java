/*
 * Payload of the student-matching and matched-binding calls: identity data for one student plus a
 * list of candidate students, each a StudentsBean with school details and a masked parent phone.
 * The list starts as an empty ArrayList, so code can iterate it when the response sets nothing.
 * setStudents replaces the list outright and accepts null. StudentsBean is a static nested class,
 * so it can be built and serialized without an enclosing instance.
 */
package com.allalix.yxrequest.users.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 匹配学生信息接口数据实体类
 */
public class MatchStudentInfo implements Serializable {
    private String identityCode;
    private int identityType;
    private String studentId;
    private boolean bindPromotionPopUp;

    /**
     * getStudents returns this same list rather than a copy, so any change a caller makes to it
     * also changes this object.
     */
    private List<StudentsBean> students = new ArrayList<>();

    public String getIdentityCode() {
        return identityCode;
    }

    public int getIdentityType() {
        return identityType;
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * Returns null after setStudents(null), since neither the getter nor the setter checks for
     * null.
     */
    public List<StudentsBean> getStudents() {
        return students;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Replaces the default list with no null check or copy, so later changes to the passed list
     * show through getStudents.
     */
    public void setStudents(List<StudentsBean> students) {
        this.students = students;
    }

    public boolean isBindPromotionPopUp() {
        return bindPromotionPopUp;
    }

    public void setBindPromotionPopUp(boolean bindPromotionPopUp) {
        this.bindPromotionPopUp = bindPromotionPopUp;
    }

    public static class StudentsBean implements Serializable {
        private String parentPhoneMasked;
        private String schoolId;
        private String schoolName;
        private String studentId;
        private String studentName;
        private boolean needAuthCode;//是否需要验证码认证

        public String getParentPhoneMasked() {
            return parentPhoneMasked;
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

        public boolean isNeedAuthCode() {
            return needAuthCode;
        }

        public void setNeedAuthCode(boolean needAuthCode) {
            this.needAuthCode = needAuthCode;
        }


        public void setParentPhoneMasked(String parentPhoneMasked) {
            this.parentPhoneMasked = parentPhoneMasked;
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
    }
}
