/*
 * Holds the full detail of one live course as decoded from JSON with Gson annotations: descriptive
 * text, schedule, seat limits and counts, teacher, group-chat popup text, QQ group join keys and
 * jump settings, on top of the price fields inherited from CoursePrice. SerializedName gives Gson
 * the JSON key for three fields whose names differ from it. The class computes nothing; some
 * setters return this so calls can be chained, while others return void. Three inner classes
 * describe the QQ join keys and the jump targets, with SeparatedJumpSetting grouping four
 * JumpSetting values.
 */
package com.allalix.yxrequest.lives.entity;

import com.google.gson.annotations.SerializedName;
import com.allalix.yxrequest.config.entity.AdData;

import java.io.Serializable;
import java.util.List;

public class CourseDetail extends CoursePrice {

    /**
     * Allowed values for entry; setEntry does not check them, so any other int, including the
     * default 0, can be stored, and callers must handle that.
     */
    public static final int ENTRY_ALL = 1;
    public static final int ENTRY_WEB_ONLY = 2;
    public static final int ENTRY_MOBILE_ONLY = 3;

    /**
     * Text fields such as attention and courseStatusCopywriting start null and are returned
     * exactly as stored.
     */
    private String attention;
    private String courseStatusCopywriting;
    private String cover;
    private String description;
    private long endTime;
    /**
     * Holds 0 until set, which matches none of the ENTRY_ constants.
     */
    private int entry;
    private int form;
    private String goodNo;
    private String grade;
    /**
     * Integer status from the data; no named constants for it exist here.
     */
    private int groupChatStatus;
    /**
     * Boolean defaulting to false, with no relation to groupPath or groupTarget checked.
     */
    private boolean groupMiniProgram;
    /**
     * groupTarget and groupPath start as empty strings rather than null, so reading them on a
     * fresh object never yields null; a setter given null replaces that.
     */
    private String groupTarget = "";
    private String groupPath = "";
    /**
     * The four groupPopup strings are independent and may each be null; nothing here assembles
     * them into a popup.
     */
    private String groupPopupBtnContent;
    private String groupPopupContent;
    private String groupPopupPic;
    private String groupPopupTitle;
    private String highlight;
    private String instruction;
    /**
     * instruction and instructions are separate fields, one a string and one a list, with no link
     * between them.
     */
    private List<String> instructions;
    /**
     * Integer count stored as given; no decrement or bounds check happens here.
     */
    private int inventory;
    private boolean isLiveCourseDebitCardAvailable;
    private boolean isSignedUp;
    private JumpSetting jumpSetting;
    /**
     * Stored separately from jumpSetting and separatedJumpSetting; nothing here ties the type
     * value to which of them is filled.
     */
    private int jumpSettingType;
    private String name;
    private long offShelfCountDown;
    /**
     * Text kept alongside the inherited promotionPrice; nothing here derives one from the other.
     */
    private String promotionExplanation;
    /**
     * Gson reads and writes this field under the key QQ; renaming the field is harmless, but
     * changing the annotation changes the key.
     */
    @SerializedName("QQ")
    private String qq;
    /**
     * Likewise bound to the key QQJoinKey.
     */
    @SerializedName("QQJoinKey")
    private QQJoinKey qqJoinKey;
    private int receiveCourseProcess;
    /**
     * Nested holder of four JumpSetting values; null until set.
     */
    private SeparatedJumpSetting separatedJumpSetting;
    private int sessionCount;
    private long startTime;
    /**
     * The JSON key studentNumberLimit fills studentCountLimit; the getter and setter use the field
     * name, so the code name and the wire name differ.
     */
    @SerializedName("studentNumberLimit")
    private int studentCountLimit;
    /**
     * No check keeps studentNumber within studentCountLimit or keeps inventory non-negative.
     */
    private int studentNumber;
    private String subject;
    private String target;
    private String targetPeople;
    /**
     * A single LiveTeacher object, unlike the teacher list in CombinationCourseDetail; null until
     * set.
     */
    private LiveTeacher teacher;
    /**
     * Raw long with no conversion; start, end and timestamp are not compared here.
     */
    private long timestamp;
    private String videoUrl;

    public String getAttention() {
        return attention;
    }

    public String getCourseStatusCopywriting() {
        return courseStatusCopywriting;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getEntry() {
        return entry;
    }

    public int getForm() {
        return form;
    }

    public String getGoodNo() {
        return goodNo;
    }

    public String getGrade() {
        return grade;
    }

    public int getGroupChatStatus() {
        return groupChatStatus;
    }

    public String getGroupPath() {
        return groupPath;
    }

    public String getGroupPopupBtnContent() {
        return groupPopupBtnContent;
    }

    public String getGroupPopupContent() {
        return groupPopupContent;
    }

    public String getGroupPopupPic() {
        return groupPopupPic;
    }

    public String getGroupPopupTitle() {
        return groupPopupTitle;
    }

    public String getGroupTarget() {
        return groupTarget;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * may be null.
     */
    public List<String> getInstructions() {
        return instructions;
    }

    public int getInventory() {
        return inventory;
    }

    public JumpSetting getJumpSetting() {
        return jumpSetting;
    }

    public int getJumpSettingType() {
        return jumpSettingType;
    }

    public String getName() {
        return name;
    }

    public long getOffShelfCountDown() {
        return offShelfCountDown;
    }

    public String getPromotionExplanation() {
        return promotionExplanation;
    }

    public String getQQ() {
        return qq;
    }

    /**
     * Returns the stored inner object, which holds a reference back to the CourseDetail that
     * created it, and that need not be this one.
     */
    public QQJoinKey getQQJoinKey() {
        return qqJoinKey;
    }

    public int getReceiveCourseProcess() {
        return receiveCourseProcess;
    }

    public SeparatedJumpSetting getSeparatedJumpSetting() {
        return separatedJumpSetting;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStudentCountLimit() {
        return studentCountLimit;
    }

    public int getStudentNumber() {
        return studentNumber;
    }

    public String getSubject() {
        return subject;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetPeople() {
        return targetPeople;
    }

    public LiveTeacher getTeacher() {
        return teacher;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isGroupMiniProgram() {
        return groupMiniProgram;
    }

    public boolean isLiveCourseDebitCardAvailable() {
        return isLiveCourseDebitCardAvailable;
    }

    public boolean isSignedUp() {
        return isSignedUp;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * CourseDetail().setName(n).setCover(c).setStartTime(s); a void setter such as setEntry must
     * end a chain.
     */
    public CourseDetail setAttention(String attention) {
        this.attention = attention;
        return this;
    }

    /**
     * Returns void, unlike setAttention, so it cannot sit in the middle of a chain.
     */
    public void setCourseStatusCopywriting(String courseStatusCopywriting) {
        this.courseStatusCopywriting = courseStatusCopywriting;
    }

    public CourseDetail setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public CourseDetail setDescription(String description) {
        this.description = description;
        return this;
    }

    public CourseDetail setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public CourseDetail setGoodNo(String goodNo) {
        this.goodNo = goodNo;
        return this;
    }

    public CourseDetail setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public void setGroupChatStatus(int groupChatStatus) {
        this.groupChatStatus = groupChatStatus;
    }

    public void setGroupMiniProgram(boolean groupMiniProgram) {
        this.groupMiniProgram = groupMiniProgram;
    }

    public void setGroupPath(String groupPath) {
        this.groupPath = groupPath;
    }

    public void setGroupPopupBtnContent(String groupPopupBtnContent) {
        this.groupPopupBtnContent = groupPopupBtnContent;
    }

    public void setGroupPopupContent(String groupPopupContent) {
        this.groupPopupContent = groupPopupContent;
    }

    public void setGroupPopupPic(String groupPopupPic) {
        this.groupPopupPic = groupPopupPic;
    }

    public void setGroupPopupTitle(String groupPopupTitle) {
        this.groupPopupTitle = groupPopupTitle;
    }

    public void setGroupTarget(String groupTarget) {
        this.groupTarget = groupTarget;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public CourseDetail setInstruction(String instruction) {
        this.instruction = instruction;
        return this;
    }

    public CourseDetail setInstructions(List<String> instructions) {
        this.instructions = instructions;
        return this;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    /**
     * Replaces only the single jumpSetting; separatedJumpSetting is left as it was.
     */
    public void setJumpSetting(JumpSetting jumpSetting) {
        this.jumpSetting = jumpSetting;
    }

    public void setJumpSettingType(int jumpSettingType) {
        this.jumpSettingType = jumpSettingType;
    }

    public void setLiveCourseDebitCardAvailable(boolean liveCourseDebitCardAvailable) {
        isLiveCourseDebitCardAvailable = liveCourseDebitCardAvailable;
    }

    public CourseDetail setName(String name) {
        this.name = name;
        return this;
    }

    public void setOffShelfCountDown(long offShelfCountDown) {
        this.offShelfCountDown = offShelfCountDown;
    }

    public void setPromotionExplanation(String promotionExplanation) {
        this.promotionExplanation = promotionExplanation;
    }

    public CourseDetail setQQ(String qq) {
        this.qq = qq;
        return this;
    }

    public void setQQJoinKey(QQJoinKey qqJoinKey) {
        this.qqJoinKey = qqJoinKey;
    }

    public void setReceiveCourseProcess(int receiveCourseProcess) {
        this.receiveCourseProcess = receiveCourseProcess;
    }

    public void setSeparatedJumpSetting(SeparatedJumpSetting separatedJumpSetting) {
        this.separatedJumpSetting = separatedJumpSetting;
    }

    public CourseDetail setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
        return this;
    }

    public CourseDetail setSignedUp(boolean signedUp) {
        isSignedUp = signedUp;
        return this;
    }

    public CourseDetail setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public CourseDetail setStudentCountLimit(int studentCountLimit) {
        this.studentCountLimit = studentCountLimit;
        return this;
    }

    public CourseDetail setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
        return this;
    }

    public CourseDetail setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public CourseDetail setTarget(String target) {
        this.target = target;
        return this;
    }

    public CourseDetail setTargetPeople(String targetPeople) {
        this.targetPeople = targetPeople;
        return this;
    }

    public CourseDetail setTeacher(LiveTeacher teacher) {
        this.teacher = teacher;
        return this;
    }

    public CourseDetail setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing CourseDetail, so one
     * must be created as outer.new QQJoinKey(), and Java serialization of it also writes that
     * CourseDetail.
     */
    public class QQJoinKey implements Serializable {

        /**
         * One join key per platform, android and iOS; either may be null.
         */
        private String android;
        private String iOS;

        public String getAndroid() {
            return android;
        }

        public String getiOS() {
            return iOS;
        }

        public void setAndroid(String android) {
            this.android = android;
        }

        public void setiOS(String iOS) {
            this.iOS = iOS;
        }
    }

    /**
     * Also a non-static inner class with the same outer-reference rule; data is typed by
     * AdData.Data and mode is a raw int.
     */
    public class JumpSetting implements Serializable {

        private AdData.Data data;
        /**
         * Stored as given; no constants for mode are defined here.
         */
        private int mode;
        private String picture;
        private String target;

        public AdData.Data getData() {
            return data;
        }

        public int getMode() {
            return mode;
        }

        public String getPicture() {
            return picture;
        }

        public String getTarget() {
            return target;
        }

        public void setData(AdData.Data data) {
            this.data = data;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setTarget(String target) {
            this.target = target;
        }
    }

    /**
     * Groups four JumpSetting values under fixed names; each may be null independently, and
     * nothing here picks one of them.
     */
    public class SeparatedJumpSetting implements Serializable {

        private JumpSetting fdMiniProgram;
        private JumpSetting parent;
        private JumpSetting student;
        private JumpSetting wechat;

        public JumpSetting getFdMiniProgram() {
            return fdMiniProgram;
        }

        public JumpSetting getParent() {
            return parent;
        }

        public JumpSetting getStudent() {
            return student;
        }

        public JumpSetting getWechat() {
            return wechat;
        }

        public void setFdMiniProgram(JumpSetting fdMiniProgram) {
            this.fdMiniProgram = fdMiniProgram;
        }

        public void setParent(JumpSetting parent) {
            this.parent = parent;
        }

        public void setStudent(JumpSetting student) {
            this.student = student;
        }

        public void setWechat(JumpSetting wechat) {
            this.wechat = wechat;
        }
    }

}
