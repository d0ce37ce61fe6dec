/*
 * Describes one practice attempt: its type, subject and id, its right and total question counts,
 * its submit, correction and pay states, and the teacher and knowledge names that go with it. Its
 * int constants give the values the type and status fields are compared against, but the setters
 * accept any int. Accessors only read or write fields, and no state here is derived from other
 * fields.
 */
package com.allalix.yxrequest.raise.entity;

import java.io.Serializable;

public class PractiseRecord implements Serializable {
    //作答类型
    public static final int PRACTISE_TYPE_TEACHER_COACH = 0;
    /**
     * int fields start at zero, so a record whose practiseType was never set reads as
     * PRACTISE_TYPE_TEACHER_COACH, which is the 0 value.
     */
    public static final int PRACTISE_TYPE_EXERCISE_SELF = 1;
    public static final int PRACTISE_TYPE_KNOWLEDGE = 2;
    public static final int PRACTISE_TYPE_PK = 3;

    // 是否提交了作答，1是已作答，2是还在作答
    public static final int SUBMIT_STATUS_YES = 1;
    /**
     * The submit and correct status values start at 1, so an unset submitStatus or correctStatus
     * of 0 matches neither its YES nor its NO constant, and a check against SUBMIT_STATUS_NO alone
     * will not catch it.
     */
    public static final int SUBMIT_STATUS_NO = 2;

    // 是否批改完毕，1是已批改，2是还未批改
    public static final int CORRECT_STATUS_YES = 1;
    public static final int CORRECT_STATUS_NO = 2;

    // 是否付费
    public static final int PAY_STATUS_TEST = 1;
    public static final int PAY_STATUS_NO = 2;
    /**
     * An unset payStatus of 0 matches none of the three PAY_STATUS values.
     */
    public static final int PAY_STATUS_YES = 3;

    /**
     * 作答类型
     * 0老师订正，1自己练习，2知识点练习，3PK练习
     */
    private int practiseType;

    /**
     * 科目
     */
    private int subject;

    /**
     * 作答标题
     */
    private String practiseTypeTitle;

    /**
     * 作业id
     */
    private String practiceId;

    /**
     * 正确题目数
     */
    private int rightCount;

    /**
     * 总题目数
     */
    private int totalCount;

    /**
     * 时间
     */
    private long time = 0;

    /**
     * 是否提交了作答，1是已作答，2是还在作答
     */
    private int submitStatus;

    /**
     * 是否已批改,1是已批改，2是还未批改
     */
    private int correctStatus;

    /**
     * PK训练名称
     */
    private String content;

    /**
     * 老师id
     */
    private String teacherId;

    /**
     * 老师名称
     */
    private String teacherName;

    /**
     * 老师头像
     */
    private String teacherAvatar;

    /**
     * 是否付费，1是体验，2是未支付，3是已支付
     */
    private int payStatus;

    /**
     * 支付截止日期
     */
    private long deadline;

    /**
     * 知识点名
     */
    private String knowledgeName;

    public String getContent() {
        return content;
    }

    public int getCorrectStatus() {
        return correctStatus;
    }

    /**
     * deadline is a long that starts at 0, as time does, so 0 can mean that no value was set.
     */
    public long getDeadline() {
        return deadline;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public int getPractiseType() {
        return practiseType;
    }

    public String getPractiseTypeTitle() {
        return practiseTypeTitle;
    }

    public int getRightCount() {
        return rightCount;
    }

    public int getSubject() {
        return subject;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    /**
     * The accessor is spelled getTeacherAvater while the field is teacherAvatar, so code that
     * finds the value through accessor names sees teacherAvater.
     */
    public String getTeacherAvater() {
        return teacherAvatar;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getTime() {
        return time;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorrectStatus(int correctStatus) {
        this.correctStatus = correctStatus;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    /**
     * No check against the PRACTISE_TYPE constants is made here, so a value such as 7 is stored
     * unchanged.
     */
    public void setPractiseType(int practiseType) {
        this.practiseType = practiseType;
    }

    public void setPractiseTypeTitle(String practiseTypeTitle) {
        this.practiseTypeTitle = practiseTypeTitle;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }

    /**
     * Writes the teacherAvatar field, despite the different spelling of the method name.
     */
    public void setTeacherAvater(String teacherAvater) {
        this.teacherAvatar = teacherAvater;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * totalCount is not compared with rightCount, so a right count larger than the total is kept
     * as is.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
