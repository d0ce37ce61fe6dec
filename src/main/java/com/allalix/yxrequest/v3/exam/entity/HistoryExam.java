/*
 * Data model for a page of past exams: the outer object carries a limit tip, a timestamp, a total
 * count and a list of ListBean rows, each describing one exam's score, ranks, full marks, mode and
 * wrong-question notebook info. ListBean also implements MultiItemEntity, so a multi-type list
 * adapter can tell header rows from normal rows through getItemType. Several getters replace null
 * with a default (empty string, empty list, NORMAL mode, 0 score) so display code can skip null
 * checks; the rest return fields as stored.
 */
package com.allalix.yxrequest.v3.exam.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allalix.yxrequest.exam.entity.ComparedRecord;
import com.allalix.yxrequest.v3.enums.ExamMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryExam implements Serializable {

    /**
     * May be null; no default is applied.
     */
    private String limitTip;
    private long time;

    /**
     * May be null; read it through getList to get a non-null list.
     */
    private List<ListBean> list;

    private int totalCount;

    public String getLimitTip() {
        return limitTip;
    }

    /**
     * When list is null, a fresh empty ArrayList is returned but not stored, so items added to it
     * are lost; call setList to keep them.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public long getTime() {
        return time;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setLimitTip(String limitTip) {
        this.limitTip = limitTip;
    }

    /**
     * Stores the given reference; passing null makes getList return a new empty list again.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * One exam record, also usable as a list item whose view kind comes from itemType.
     */
    public static class ListBean implements Serializable, MultiItemEntity {

        private int analysisStatus;
        private String className;
        private String classRankS;
        private int classRankType;
        /**
         * Default tip text, kept unless setCtbTip replaces it.
         */
        private String ctbTip = "Hi，可以查看你的错题本了！";
        private int ctbPaperCount;
        private String examId;
        private int gradeRank;
        private String gradeRankPart;
        private String gradeRankS;
        private int gradeRankType;
        private String groupName;
        private int liankaoStatus;
        private int liankaoVisible;
        /**
         * Full marks for the exam; getScore is not scaled against it.
         */
        private float manfen;
        /**
         * May be null; getMode substitutes NORMAL.
         */
        private ExamMode mode;
        private String name;
        /**
         * Score as text; getScore parses it, and getScoreS returns it raw, possibly null.
         */
        private String scoreS;
        private long time;
        private int type;
        private boolean withCtb;
        private int gossipVisible;
        private int hasTeacherComment;
        private boolean isVisible;

        /**
         * Starts as ITEM_TYPE_NORMAL (1); set it to ITEM_TYPE_HEAD (0) to mark a header row.
         */
        private int itemType = 1;

        private int importantStatus;

        /**
         * Kept separately from manfen and scoreS; getScoreBeforeGradingS maps a null score text to
         * the empty string.
         */
        private float manfenBeforeGrading;
        private String scoreBeforeGradingS;
        private float star;
        private float gradeDefeatRatio;

        private ComparedRecord comparedRecord;//考试比较


        public int getAnalysisStatus() {
            return analysisStatus;
        }

        public String getClassName() {
            return className;
        }

        /**
         * Null becomes the empty string here, as in getExamId, getGradeRankS and
         * getScoreBeforeGradingS; other String getters can return null.
         */
        public String getClassRankS() {
            return classRankS == null ? "" : classRankS;
        }

        public int getClassRankType() {
            return classRankType;
        }

        public ComparedRecord getComparedRecord() {
            return comparedRecord;
        }

        public int getCtbPaperCount() {
            return ctbPaperCount;
        }

        public String getCtbTip() {
            return ctbTip;
        }

        /**
         * Null becomes the empty string, so callers can compare or concatenate without a null
         * check.
         */
        public String getExamId() {
            return examId == null ? "" : examId;
        }

        /**
         * Required by MultiItemEntity; returns itemType unchanged, which is 1 unless setItemType
         * changed it.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public int getGossipVisible() {
            return gossipVisible;
        }

        /**
         * Second spelling of the getter; both spellings read the same gossipVisible field, so
         * either name sees writes made through either setter.
         */
        public int getGossioVisible() {
            return gossipVisible;
        }

        public float getGradeDefeatRatio() {
            return gradeDefeatRatio;
        }

        public int getGradeRank() {
            return gradeRank;
        }

        public String getGradeRankPart() {
            return gradeRankPart;
        }

        public String getGradeRankS() {
            return gradeRankS == null ? "" : gradeRankS;
        }

        public int getGradeRankType() {
            return gradeRankType;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getHasTeacherComment() {
            return hasTeacherComment;
        }

        public int getImportantStatus() {
            return importantStatus;
        }

        public int getLiankaoStatus() {
            return liankaoStatus;
        }

        public int getLiankaoVisible() {
            return liankaoVisible;
        }

        public float getManfen() {
            return manfen;
        }

        public float getManfenBeforeGrading() {
            return manfenBeforeGrading;
        }

        /**
         * Falls back to NORMAL when mode was never set, matching ExamMode.getMode's fallback for
         * unknown codes.
         */
        public ExamMode getMode() {
            return mode == null ? ExamMode.NORMAL : mode;
        }

        public String getName() {
            return name;
        }

        /**
         * Parses scoreS on each call: "88.5" gives 88.5f, while null or text such as "-" throws
         * inside the try and yields 0.
         */
        public float getScore() {
            float v = 0;
            try {
                v = Float.parseFloat(scoreS);
            } catch (Exception e) {

            }
            return v;
        }

        public String getScoreBeforeGradingS() {
            return scoreBeforeGradingS == null ? "" : scoreBeforeGradingS;
        }

        /**
         * Unlike getScore, returns the raw text and may return null.
         */
        public String getScoreS() {
            return scoreS;
        }

        public float getStar() {
            return star;
        }

        public long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public boolean isWithCtb() {
            return withCtb;
        }

        public void setAnalysisStatus(int analysisStatus) {
            this.analysisStatus = analysisStatus;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setClassRankS(String classRankS) {
            this.classRankS = classRankS;
        }

        public void setClassRankType(int classRankType) {
            this.classRankType = classRankType;
        }

        public void setComparedRecord(ComparedRecord comparedRecord) {
            this.comparedRecord = comparedRecord;
        }

        public void setCtbPaperCount(int ctbPaperCount) {
            this.ctbPaperCount = ctbPaperCount;
        }

        public void setCtbTip(String ctbTip) {
            this.ctbTip = ctbTip;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        /**
         * Writes the same field as setGossipVisible.
         */
        public void setGossioVisible(int gossipVisible) {
            this.gossipVisible = gossipVisible;
        }

        public void setGossipVisible(int gossipVisible) {
            this.gossipVisible = gossipVisible;
        }

        public void setGradeDefeatRatio(float gradeDefeatRatio) {
            this.gradeDefeatRatio = gradeDefeatRatio;
        }

        public void setGradeRank(int gradeRank) {
            this.gradeRank = gradeRank;
        }

        public void setGradeRankPart(String gradeRankPart) {
            this.gradeRankPart = gradeRankPart;
        }

        public void setGradeRankS(String gradeRankS) {
            this.gradeRankS = gradeRankS;
        }

        public void setGradeRankType(int gradeRankType) {
            this.gradeRankType = gradeRankType;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHasTeacherComment(int hasTeacherComment) {
            this.hasTeacherComment = hasTeacherComment;
        }

        public void setImportantStatus(int importantStatus) {
            this.importantStatus = importantStatus;
        }

        /**
         * Use ITEM_TYPE_HEAD or ITEM_TYPE_NORMAL; getItemType returns the value as is.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLiankaoStatus(int liankaoStatus) {
            this.liankaoStatus = liankaoStatus;
        }

        public void setLiankaoVisible(int liankaoVisible) {
            this.liankaoVisible = liankaoVisible;
        }

        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setManfenBeforeGrading(float manfenBeforeGrading) {
            this.manfenBeforeGrading = manfenBeforeGrading;
        }

        public void setMode(ExamMode mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScoreBeforeGradingS(String scoreBeforeGradingS) {
            this.scoreBeforeGradingS = scoreBeforeGradingS;
        }

        public void setScoreS(String scoreS) {
            this.scoreS = scoreS;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        public void setWithCtb(boolean withCtb) {
            this.withCtb = withCtb;
        }


        /**
         * Values for itemType: 0 marks a header row, 1 an ordinary exam row.
         */
        public static final int ITEM_TYPE_HEAD = 0;
        public static final int ITEM_TYPE_NORMAL = 1;
    }
}
