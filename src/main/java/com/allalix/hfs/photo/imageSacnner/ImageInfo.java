/*
 * Carries everything the image pager screen needs as one Serializable object passed through an
 * intent extra. The top level holds the paging data (start page, page count, source code and
 * per-page titles) and the isMore flag. That flag picks between two sources: the plain image array
 * in YueJuanAnswer, or the per-question data in SubjectInfo together with the grouped image lists
 * in ExamPapers. The constructor fills all three nested holders with empty instances, so callers
 * can set fields on them without null checks. Every nested class is Serializable, so the whole
 * graph can be written into the extra.
 */
package com.allalix.hfs.photo.imageSacnner;

import com.allalix.yxrequest.exam.entity.PaperAnswer;
import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import java.io.Serializable;
import java.util.List;

public class ImageInfo implements Serializable {
    /**
     * This is the starting page and also the index into title. It starts at 1, so a caller who
     * wants the first page has to set 0.
     */
    private int pagePosition = 1;
    /**
     * The pager screen computes this from the other fields, not the caller; when it is above 1 the
     * page indicator is shown.
     */
    private int count;
    /**
     * Holds one of the pager screen's FROM_ codes, which decides the data source and the page
     * count that apply.
     */
    private int from;
    /**
     * When false, the page count is simply the length of the YueJuanAnswer image array.
     */
    private boolean isMore;
    /**
     * Holds one title per page; pages beyond its length keep the current title.
     */
    private String[] title;
    private SubjectInfo subjectInfo;
    private YueJuanAnswer yueJuanAnswer;
    private ExamPapers examPapers;

    public ImageInfo() {
        setYueJuanAnswer(new YueJuanAnswer());
        setSubjectInfo(new SubjectInfo());
        setExamPapers(new ExamPapers());
    }

    public int getCount() {
        return count;
    }

    public ExamPapers getExamPapers() {
        return examPapers;
    }

    public int getFrom() {
        return from;
    }

    public boolean getIsMore() {
        return isMore;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public SubjectInfo getSubjectInfo() {
        return subjectInfo;
    }

    public String[] getTitle() {
        return title;
    }

    public YueJuanAnswer getYueJuanAnswer() {
        return yueJuanAnswer;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExamPapers(ExamPapers examPapers) {
        this.examPapers = examPapers;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setIsMore(boolean more) {
        isMore = more;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public void setSubjectInfo(SubjectInfo subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public void setTitle(String[] title) {
        this.title = title;
    }

    public void setYueJuanAnswer(YueJuanAnswer yueJuanAnswer) {
        this.yueJuanAnswer = yueJuanAnswer;
    }

    /**
     * This is the source used when isMore is false. Its images must then be non-null, since their
     * length becomes the page count.
     */
    public static class YueJuanAnswer implements Serializable {
        private String[] images;
        private PaperAnswer paperAnswer;

        public String[] getImages() {
            return images;
        }

        public PaperAnswer getPaperAnswer() {
            return paperAnswer;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        public void setPaperAnswer(PaperAnswer paperAnswer) {
            this.paperAnswer = paperAnswer;
        }
    }

    public static class SubjectInfo implements Serializable {
        private String subjectId;

        /**
         * 考后巩固图片
         */
        private List<String> pictures;

        /**
         * 学生的答案 图片
         */
        private List<String> myAnswer;

        /**
         * Holds the image lists for the answer pages; when it is empty, type-1 questions get 2
         * pages instead of 3.
         */
        private List<List<String>> xbAnswer;

        private int xbAnswerIndex;

        /**
         * 批改
         */
        private List<MarkInfo> remark;
        /**
         * 批改批注
         */
        private List<MarkInfoNew> remark2;

        /**
         * Starts true; when it is false for a wrong-detail source, the pager shows a single page.
         */
        private boolean isPraMode = true;

        /**
         * 答案展示开关，true打开，false关闭
         */
        private boolean isShowXbAnswer = true;

        /**
         * 题目类型
         */
        private int type;

        public boolean isPaperMarkShield() {
            return isPaperMarkShield;
        }

        public void setPaperMarkShield(boolean paperMarkShield) {
            isPaperMarkShield = paperMarkShield;
        }

        /**
         * 试卷批阅模糊标记
         */
        private boolean isPaperMarkShield;

        public List<String> getMyAnswer() {
            return myAnswer;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public boolean getPraMode() {
            return isPraMode;
        }

        public List<MarkInfo> getRemark() {
            return remark;
        }

        public List<MarkInfoNew> getRemark2() {
            return remark2;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public int getType() {
            return type;
        }

        public List<List<String>> getXbAnswer() {
            return xbAnswer;
        }

        public int getXbAnswerIndex() {
            return xbAnswerIndex;
        }

        public boolean isShowXbAnswer() {
            return isShowXbAnswer;
        }

        public void setMyAnswer(List<String> myAnswer) {
            this.myAnswer = myAnswer;
        }


        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public void setPraMode(boolean isCgxc) {
            this.isPraMode = isCgxc;
        }

        public void setRemark(List<MarkInfo> remark) {
            this.remark = remark;
        }

        public void setRemark2(List<MarkInfoNew> remark2) {
            this.remark2 = remark2;
        }

        public void setShowXbAnswer(boolean showXbAnswer) {
            isShowXbAnswer = showXbAnswer;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setXbAnswer(List<List<String>> xbAnswer) {
            this.xbAnswer = xbAnswer;
        }

        public void setXbAnswerIndex(int xbAnswerIndex) {
            this.xbAnswerIndex = xbAnswerIndex;
        }
    }

    public static class ExamPapers implements Serializable {
        /**
         * Each inner list is one image group, and the number of groups is the page count for
         * merged images.
         */
        List<List<String>> imageList;

        public List<List<String>> getImageList() {
            return imageList;
        }

        public void setImageList(List<List<String>> imageList) {
            this.imageList = imageList;
        }
    }

}
