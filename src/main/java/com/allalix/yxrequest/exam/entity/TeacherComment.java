/*
 * Serializable record of one teacher's comment on an exam. It holds the subject, the teacher's id,
 * name and avatar, the content, the exam id, type and time, a comment time, flower and thank
 * counts, and a contact phone. setPhone alone returns this for chaining, and every other setter
 * returns void.
 */
package com.allalix.yxrequest.exam.entity;

import com.allalix.yxrequest.enums.ExamType;

import java.io.Serializable;

public class TeacherComment implements Serializable {

    private String subject;
    private String teacherName;
    private String content;
    /**
     * Assigned directly rather than through ExamType.getEnum, so it can be null instead of falling
     * back to OTHER.
     */
    private ExamType examType;
    private String teacherId;
    /**
     * examTime and time are longs with no unit given in this class. Both default to 0 when never
     * set, and nothing here converts or compares them.
     */
    private long examTime;
    private String commentId;
    private String teacherAvatar;
    private long time;
    private String examId;
    /**
     * flower and thank are unbounded int counts; the class has no increment method, so callers
     * read, add and set them back.
     */
    private int flower;
    private int thank;
    //联系方式
    private String phone;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getExamId() {
        return examId;
    }

    public long getExamTime() {
        return examTime;
    }

    public ExamType getExamType() {
        return examType;
    }

    public int getFlower() {
        return flower;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getThank() {
        return thank;
    }

    public long getTime() {
        return time;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamTime(long examTime) {
        this.examTime = examTime;
    }

    public void setExamType(ExamType examType) {
        this.examType = examType;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    /**
     * Returns the same object, so new TeacherComment().setPhone(p) can begin a chain that must end
     * at a void setter.
     */
    public TeacherComment setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setThank(int thank) {
        this.thank = thank;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
