/*
 * Holds one student's answered paper as plain data: the total, objective and subjective scores,
 * the answer-sheet image lists, per-question results, and positioned regions for drawing marks
 * over the images. The nested types carry the detail: PaperAnswerQuestion for each question with
 * its OptionPos entries, BlockInfo for placed regions with remarks and item scores, and
 * ObjectiveInfo for placed objective answers. The classes only store and return state. Two getters
 * replace a null list with an empty one, and show() turns an int flag into a boolean.
 */
package com.allalix.yxrequest.exam.entity;

import com.allalix.yxrequest.wrongItems.entity.MarkInfo;
import com.allalix.yxrequest.wrongItems.entity.MarkInfoNew;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文 件 名:   PaperAnswer.java
 * 描     述: 获取我的答案
 */
public class PaperAnswer implements Serializable {
    private String examId;
    /**
     * objectScore, score and subjectScore are stored independently; nothing in this class sums the
     * parts, so score holds whatever value was set.
     */
    private float objectScore;
    private float score;
    private float subjectScore;
    private boolean isScoreConvert;//是否成绩转换
    private boolean isShuangPing;//是否书写区和答题区分开

    /**
     * The field keeps its is prefix while the accessors are isExam2() and setExam2(), so
     * field-based reflection sees isExam2 and JavaBean property naming sees exam2.
     */
    private boolean isExam2;

    /**
     * paperPic and url are separate image lists; the class never copies one into the other, so
     * each must be set on its own.
     */
    private List<String> paperPic;
    private List<String> url;//答卷图片
    private List<PaperAnswerQuestion> questions;
    private List<BlockInfo>blockInfoList;

    /**
     * Set separately from blockInfoList; nothing here derives it, so a caller that filters blocks
     * must store its result through setFilterBlockInfoList.
     */
    private List<BlockInfo> filterBlockInfoList;

    private List<ObjectiveInfo>objectiveInfoList;
    private String tag;
    private boolean drawScore;//是否画分（主观）
    /**
     * Raw int flag that only show() reads; only exactly 1 counts as true, and 0, 2 or -1 all read
     * as false.
     */
    private int show;

    /**
     * Returns the stored list as it is, which may be null; only getObjectiveInfoList and
     * BlockInfo.getItemScores fall back to an empty list.
     */
    public List<BlockInfo> getBlockInfoList() {
        return blockInfoList;
    }

    public String getExamId() {
        return examId;
    }

    public List<BlockInfo> getFilterBlockInfoList() {
        return filterBlockInfoList;
    }

    public float getObjectScore() {
        return objectScore;
    }

    /**
     * On the first call with a null field, installs an empty ArrayList through the setter. The
     * result is never null, and items the caller adds land in the stored field.
     */
    public List<ObjectiveInfo> getObjectiveInfoList() {
        if(objectiveInfoList == null) {
            setObjectiveInfoList(new ArrayList<ObjectiveInfo>());
        }
        return objectiveInfoList;
    }

    public List<String> getPaperPic() {
        return paperPic;
    }

    public List<PaperAnswerQuestion> getQuestions() {
        return questions;
    }

    public float getScore() {
        return score;
    }

    public float getSubjectScore() {
        return subjectScore;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getUrl() {
        return url;
    }

    public boolean isDrawScore() {
        return drawScore;
    }

    public boolean isExam2() {
        return isExam2;
    }

    public boolean isScoreConvert() {
        return isScoreConvert;
    }

    public boolean isShuangPing() {
        return isShuangPing;
    }

    public void setBlockInfoList(List<BlockInfo> blockInfoList) {
        this.blockInfoList = blockInfoList;
    }

    public void setDrawScore(boolean drawScore) {
        this.drawScore = drawScore;
    }

    public void setExam2(boolean exam2) {
        isExam2 = exam2;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setFilterBlockInfoList(List<BlockInfo> filterBlockInfoList) {
        this.filterBlockInfoList = filterBlockInfoList;
    }

    public void setObjectScore(float objectScore) {
        this.objectScore = objectScore;
    }

    /**
     * Accepts null; the next getObjectiveInfoList call then swaps in a fresh empty list.
     */
    public void setObjectiveInfoList(List<ObjectiveInfo> objectiveInfoList) {
        this.objectiveInfoList = objectiveInfoList;
    }

    public void setPaperPic(List<String> paperPic) {
        this.paperPic = paperPic;
    }

    public void setQuestions(List<PaperAnswerQuestion> questions) {
        this.questions = questions;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreConvert(boolean scoreConvert) {
        isScoreConvert = scoreConvert;
    }

    public void setShuangPing(boolean shuangPing) {
        isShuangPing = shuangPing;
    }

    public void setSubjectScore(float subjectScore) {
        this.subjectScore = subjectScore;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    /**
     * The default int 0 of a fresh or unpopulated object makes this false.
     */
    public boolean show(){
        return show == 1;
    }


    /**
     * One region on an answer-sheet page, with its score, full marks (manfen), per-item score
     * strings and two remark lists of different element types. currentPage, positionX, positionY,
     * width and height place it, and the class checks none of their ranges.
     */
    public static class BlockInfo implements Serializable {
        private String id;
        private String name;
        private String tag;
        private int width;
        private List<MarkInfo> remark;

        /**
         * A second remark list with the element type MarkInfoNew, held beside remark; the class
         * never converts between the two.
         */
        private List<MarkInfoNew> remark2;
        private float score;
        /**
         * Starts as an empty list at construction, but setItemScores(null) can still clear it, and
         * getItemScores repairs that. Scores are held as strings, so callers must parse them, and
         * nothing here checks their format.
         */
        private List<String> itemScores = new ArrayList<>();
        private boolean drawScore;//是否画分
        private int type;
        private String url;

        //在第几页
        private int currentPage;
        private int positionX;
        private int positionY;
        private int height;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        /**
         * Stores a new empty list when the field is null, so the result is never null and edits
         * the caller makes stay on the block.
         */
        public List<String> getItemScores() {
            if(itemScores == null) {
                itemScores = new ArrayList<>();
            }
            return itemScores;
        }

        public float getManfen() {
            return manfen;
        }

        public String getName() {
            return name;
        }

        public int getPositionX() {
            return positionX;
        }

        public int getPositionY() {
            return positionY;
        }

        public List<MarkInfo> getRemark() {
            return remark;
        }

        public List<MarkInfoNew> getRemark2() {
            return remark2;
        }

        public float getScore() {
            return score;
        }

        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public boolean isDrawScore() {
            return drawScore;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setDrawScore(boolean drawScore) {
            this.drawScore = drawScore;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemScores(List<String> itemScores) {
            this.itemScores = itemScores;
        }

        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositionX(int positionX) {
            this.positionX = positionX;
        }

        public void setPositionY(int positionY) {
            this.positionY = positionY;
        }

        public void setRemark(List<MarkInfo> remark) {
            this.remark = remark;
        }

        public void setRemark2(List<MarkInfoNew> remark2) {
            this.remark2 = remark2;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Full-mark value for the block, used by getManfen and setManfen. Java allows the
         * declaration after the methods, and the field still defaults to 0.0f.
         */
        private float manfen;

    }

    /**
     * One objective answer placed on the sheet: the answer text, its question index, a boolean
     * result flag, and an int box given by position, width and height.
     */
    public static class ObjectiveInfo implements Serializable {
        private String answer;
        private int index;
        private int positionX;
        private int positionY;
        private boolean answerResult;
        private int height;
        private int width;

        public String getAnswer() {
            return answer;
        }

        public int getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }

        public int getPositionX() {
            return positionX;
        }

        public int getPositionY() {
            return positionY;
        }

        public int getWidth() {
            return width;
        }

        public boolean isAnswerResult() {
            return answerResult;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerResult(boolean answerResult) {
            this.answerResult = answerResult;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setPositionX(int positionX) {
            this.positionX = positionX;
        }

        public void setPositionY(int positionY) {
            this.positionY = positionY;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
    /**
     * One answer option with its placement. x, y, w and h are strings rather than numbers, so
     * callers must parse them, and right is an int, not a boolean.
     */
    public static class OptionPos implements Serializable {
        private String h;
        private int index;
        private String option;
        private int right;
        private String w;
        private String x;
        private String y;

        public String getH() {
            return h;
        }

        public int getIndex() {
            return index;
        }

        public String getOption() {
            return option;
        }

        public int getRight() {
            return right;
        }

        public String getW() {
            return w;
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }

        public void setH(String h) {
            this.h = h;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public void setW(String w) {
            this.w = w;
        }

        public void setX(String x) {
            this.x = x;
        }

        public void setY(String y) {
            this.y = y;
        }
    }
    /**
     * Per-question result with full marks (manfen), the scored value, the student's answer string,
     * option layouts, image URLs and two remark lists. Both scores are floats, and nothing here
     * keeps score within 0..manfen.
     */
    public static class PaperAnswerQuestion implements Serializable {
        private List<OptionPos> answerOption;
        private String id;
        private float manfen;
        private String myAnswer;
        private String name;
        private List<MarkInfo> remark;

        /**
         * Held beside remark with a different element type; neither list is derived from the
         * other.
         */
        private List<MarkInfoNew> remark2;
        private float score;
        /**
         * Stored as given; this class applies the ratio to no score, so any conversion happens in
         * the caller.
         */
        private float trasRatio;//客观题一定有値

        /**
         * A raw int code with no enum mapping in this class.
         */
        private int type;
        private List<String> url;

        public List<OptionPos> getAnswerOption() {
            return answerOption;
        }

        public String getId() {
            return id;
        }

        public float getManfen() {
            return manfen;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public String getName() {
            return name;
        }

        public List<MarkInfo> getRemark() {
            return remark;
        }

        public List<MarkInfoNew> getRemark2() {
            return remark2;
        }

        public float getScore() {
            return score;
        }

        public float getTrasRatio() {
            return trasRatio;
        }

        public int getType() {
            return type;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setAnswerOption(List<OptionPos> answerOption) {
            this.answerOption = answerOption;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setManfen(float manfen) {
            this.manfen = manfen;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(List<MarkInfo> remark) {
            this.remark = remark;
        }

        public void setRemark2(List<MarkInfoNew> remark2) {
            this.remark2 = remark2;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setTrasRatio(float trasRatio) {
            this.trasRatio = trasRatio;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }

}
