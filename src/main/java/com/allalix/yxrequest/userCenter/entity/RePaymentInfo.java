/*
 * Holds a user's paid-rights state: membership and live-course membership flags with the begin and
 * end of each last period, lists of exam-report cards and live-course debit cards, a study-coin
 * balance, an expiry-warning flag, a payment flag and a timestamp. It is a plain bean: the two
 * lists may be null, and the primitive fields fall back to false or 0 when absent.
 */
package com.allalix.yxrequest.userCenter.entity;

import java.io.Serializable;
import java.util.List;

public class RePaymentInfo implements Serializable {
    /**
     * Not initialised, so the getter returns null rather than an empty list when the data has no
     * cards.
     */
    private List<ExamReportRightCard> examReportRightsCards;

    /** 是否有学习包权益 */
    private boolean hasAvailableStudyPackage;

    /**
     * One field sits behind two getters, isIsMember and isMember, and two setters, setIsMember and
     * setMember; both pairs read and write the same value, and Gson uses the key isMember.
     */
    private boolean isMember;
    /**
     * Gson reads this under the key isLiveCourseMember, while its setter is named
     * setLiveCourseMember.
     */
    private boolean isLiveCourseMember;

    /** 上次会员权益的开始时间 */
    private long lastMemberBegin;

    /** 上次会员权益的结束时间 */
    private long lastMemberEnd;

    /** 上次直播课付费用户开始时间 */
    private long lastLiveCourseMemberBegin;

    /** 上次直播课付费用户结束时间 */
    private long lastLiveCourseMemberEnd;
    /**
     * Like examReportRightsCards, this list can be null.
     */
    private List<LiveCourseDebitCard> liveCourseDebitCards;

    /** 学习币 */
    private float studyCoinFloat;

    /**
     * 会员是否即将到期
     */
    private boolean memberToBeExpire;

    private boolean payedFudaoLead;

    /** 当前时间戳 */
    private long timestamp;

    public List<ExamReportRightCard> getExamReportRightsCards() {
        return examReportRightsCards;
    }

    public long getLastLiveCourseMemberBegin() {
        return lastLiveCourseMemberBegin;
    }

    public long getLastLiveCourseMemberEnd() {
        return lastLiveCourseMemberEnd;
    }

    public long getLastMemberBegin() {
        return lastMemberBegin;
    }

    public long getLastMemberEnd() {
        return lastMemberEnd;
    }

    public List<LiveCourseDebitCard> getLiveCourseDebitCards() {
        return liveCourseDebitCards;
    }

    public float getStudyCoinFloat() {
        return studyCoinFloat;
    }

    /**
     * Returned as sent; nothing in this class compares it with the begin and end times.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isHasAvailableStudyPackage() {
        return hasAvailableStudyPackage;
    }

    /**
     * Gives the same result as isMember(), so either name may be used.
     */
    public boolean isIsMember() {
        return isMember;
    }

    public boolean isLiveCourseMember() {
        return isLiveCourseMember;
    }

    public boolean isMember(){
        return isMember;
    }

    public boolean isMemberToBeExpire() {
        return memberToBeExpire;
    }

    public boolean isPayedFudaoLead() {
        return payedFudaoLead;
    }

    public void setExamReportRightsCards(List<ExamReportRightCard> examReportRightsCards) {
        this.examReportRightsCards = examReportRightsCards;
    }

    public void setHasAvailableStudyPackage(boolean hasAvailableStudyPackage) {
        this.hasAvailableStudyPackage = hasAvailableStudyPackage;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public void setLastLiveCourseMemberBegin(long lastLiveCourseMemberBegin) {
        this.lastLiveCourseMemberBegin = lastLiveCourseMemberBegin;
    }

    public void setLastLiveCourseMemberEnd(long lastLiveCourseMemberEnd) {
        this.lastLiveCourseMemberEnd = lastLiveCourseMemberEnd;
    }

    public void setLastMemberBegin(long lastMemberBegin) {
        this.lastMemberBegin = lastMemberBegin;
    }

    public void setLastMemberEnd(long lastMemberEnd) {
        this.lastMemberEnd = lastMemberEnd;
    }

    public void setLiveCourseDebitCards(List<LiveCourseDebitCard> liveCourseDebitCards) {
        this.liveCourseDebitCards = liveCourseDebitCards;
    }

    public void setLiveCourseMember(boolean liveCourseMember) {
        isLiveCourseMember = liveCourseMember;
    }

    /**
     * Writes the same field as setIsMember, so whichever is called last wins.
     */
    public void setMember(boolean member) {
        isMember = member;
    }

    public void setMemberToBeExpire(boolean memberToBeExpire) {
        this.memberToBeExpire = memberToBeExpire;
    }

    public void setPayedFudaoLead(boolean payedFudaoLead) {
        this.payedFudaoLead = payedFudaoLead;
    }

    public void setStudyCoinFloat(float studyCoinFloat) {
        this.studyCoinFloat = studyCoinFloat;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
