/*
 * Models the paper structure returned by YuejuanService.getStructure and the answer state kept
 * against it. The root holds three groups: KeguantiBean sections of option questions,
 * ZhuguantiBean image answers, and XuanZuo groups of blocks and XzAnswer items. It also holds
 * original-paper paths and version numbers. Ti is the shared abstract base, and ZhuguantiBean,
 * QuestionsBean and XzAnswer each return one of its three type constants. BlocksBean, AnswerImage
 * and QuestionIdentify hold per-block files, per-image upload data and the position of an item.
 */
package com.allalix.yxrequest.online.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考卷结构
 */
public class QuestionsAndOriginal implements Serializable {


    /**
     * Every list here except originPaper starts empty, so a new or partly filled structure can be
     * iterated without null checks; originPaper stays null until set.
     */
    private List<KeguantiBean> keguanti = new ArrayList<>();
    private long originPaperUpdateTime;
    private long stuVersion;
    /**
     * isClouds starts true and paperId starts as an empty string, so an unset instance reports
     * true and "" rather than false and null.
     */
    private boolean isClouds = true;
    private List<String> originPaper;
    private List<ZhuguantiBean> zhuguanti = new ArrayList<>();
    private List<XuanZuo> xuanzuoGroups = new ArrayList<>();
    private List<String> oriPdf = new ArrayList<>();
    private String paperId = "";
    /**
     * zhuguantiCount is stored on its own and not computed from zhuguanti, so setZhuguanti leaves
     * it unchanged; for example, three items set with no count set still report 0.
     */
    private int zhuguantiCount;

    public List<KeguantiBean> getKeguanti() {
        return keguanti;
    }

    public List<String> getOriPdf() {
        return oriPdf;
    }

    public List<String> getOriginPaper() {
        return originPaper;
    }

    public long getOriginPaperUpdateTime() {
        return originPaperUpdateTime;
    }


    public String getPaperId() {
        return paperId;
    }

    public long getStuVersion() {
        return stuVersion;
    }

    public List<XuanZuo> getXuanzuoGroups() {
        return xuanzuoGroups;
    }

    public List<ZhuguantiBean> getZhuguanti() {
        return zhuguanti;
    }

    public int getZhuguantiCount() {
        return zhuguantiCount;
    }

    public boolean isClouds() {
        return isClouds;
    }

    public void setClouds(boolean clouds) {
        isClouds = clouds;
    }

    public void setKeguanti(List<KeguantiBean> keguanti) {
        this.keguanti = keguanti;
    }

    public void setOriginPaper(List<String> originPaper) {
        this.originPaper = originPaper;
    }

    public void setOriginPaperUpdateTime(long originPaperUpdateTime) {
        this.originPaperUpdateTime = originPaperUpdateTime;
    }


    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setStuVersion(long stuVersion) {
        this.stuVersion = stuVersion;
    }

    public void setXuanzuoGroups(List<XuanZuo> xuanzuoGroups) {
        this.xuanzuoGroups = xuanzuoGroups;
    }

    public void setZhuguanti(List<ZhuguantiBean> zhuguanti) {
        this.zhuguanti = zhuguanti;
    }

    public void setZhuguantiCount(int zhuguantiCount) {
        this.zhuguantiCount = zhuguantiCount;
    }




    /**
     * Adds a name and two path lists to CommonAnswerImage; files and httpPath are separate lists,
     * and nothing here keeps them the same length.
     */
    public static class ZhuguantiBean extends CommonAnswerImage {
        private String name;
        private List<String> httpPath = new ArrayList<>();
        private List<String> files = new ArrayList<>();

        public List<String> getFiles() {
            return files;
        }

        public List<String> getHttpPath() {
            return httpPath;
        }

        public String getName() {
            return name;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public void setHttpPath(List<String> httpPath) {
            this.httpPath = httpPath;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Fixes this item's kind as ZHUGUAN_ANSWER, which is 2, so code holding a Ti can branch on
         * the value instead of testing the class.
         */
        @Override
        public int getQuestionType() {
            return ZHUGUAN_ANSWER;
        }


    }

    /**
     * A named section whose questions list holds QuestionsBean items; the section itself is not a
     * Ti, only its questions are.
     */
    public static class KeguantiBean implements Serializable {
        private String name;
        private List<QuestionsBean> questions = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * Adds a key string to CommonOptions; the Serializable clause repeats what Ti already
         * provides.
         */
        public static class QuestionsBean extends CommonOptions implements Serializable{
            private String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }



            /**
             * Returns KEGUAN_QUETION, which is 3, the third of the constants declared on Ti.
             */
            @Override
            public int getQuestionType() {
                return KEGUAN_QUETION;
            }
        }
    }

    /**
     * One group with allowed and total counts, the BlocksBean answer areas and the XzAnswer items;
     * allowed and total are plain ints that no code here ties to the list sizes.
     */
    public static class XuanZuo implements Serializable{
        /**
         * The same boxed Long type as XzTiAnswer.xuanzuoid in AnswerEntity, so a null id throws
         * NullPointerException when unboxed.
         */
        private Long xuanzuoid;
        private int allowed;
        private int total;
        private String name;
        private List<BlocksBean> blocks = new ArrayList<>();
        private List<XzAnswer> xzAnswers = new ArrayList<>();

        public int getAllowed() {
            return allowed;
        }

        public List<BlocksBean> getBlocks() {
            return blocks;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }

        public Long getXuanzuoid() {
            return xuanzuoid;
        }

        public List<XzAnswer> getXzAnswers() {
            return xzAnswers;
        }

        public void setAllowed(int allowed) {
            this.allowed = allowed;
        }

        public void setBlocks(List<BlocksBean> blocks) {
            this.blocks = blocks;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setXuanzuoid(Long xuanzuoid) {
            this.xuanzuoid = xuanzuoid;
        }

        public void setXzAnswers(List<XzAnswer> xzAnswers) {
            this.xzAnswers = xzAnswers;
        }

    }

    /**
     * Mirrors the blockid, index and files of AnswerEntity.XzBlockBean, and adds a display name,
     * http paths and a QuestionIdentify that starts non-null.
     */
    public static class BlocksBean implements Serializable {
        private int blockid;
        private int index;
        private String name;
        private List<String> httpPath = new ArrayList<>();
        private List<String> files = new ArrayList<>();
        private QuestionIdentify identif = new QuestionIdentify();

        public int getBlockid() {
            return blockid;
        }

        public List<String> getFiles() {
            return files;
        }

        public List<String> getHttpPath() {
            return httpPath;
        }

        public QuestionIdentify getIdentif() {
            return identif;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public void setBlockid(int blockid) {
            this.blockid = blockid;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public void setHttpPath(List<String> httpPath) {
            this.httpPath = httpPath;
        }

        public void setIdentif(QuestionIdentify identif) {
            this.identif = identif;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Declares its own private options and selectOptions lists, both starting empty; the class
     * does not extend CommonOptions, so these fields are separate from that class's fields.
     */
    public static class XzAnswer extends CommonAnswerImage {


        private List<String> selectOptions = new ArrayList<>();
        private List<String> options = new ArrayList<>();

        public List<String> getOptions() {
            return options;
        }

        public List<String> getSelectOptions() {
            return selectOptions;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setSelectOptions(List<String> selectOptions) {
            this.selectOptions = selectOptions;
        }

        /**
         * Returns XUAN_ZUO_BLOCK, which is 1, for items held in a XuanZuo group's xzAnswers list.
         */
        @Override
        public int getQuestionType() {
            return XUAN_ZUO_BLOCK;
        }
    }


    /**
     * Describes one image tied to a block by its type, blockid, url, local filePath, key and
     * uploadStatus. Unlike the other holders, its identif starts null; isAdd starts false, and
     * uploadStatus and type start at 0.
     */
    public static class AnswerImage implements Serializable{
        private int type;
        private int blockid;
        private QuestionIdentify identif;
        private String url;
        private boolean isAdd = false;
        private String key;
        private int uploadStatus;
        private String filePath;

        public int getBlockid() {
            return blockid;
        }

        public String getFilePath() {
            return filePath;
        }

        public QuestionIdentify getIdentif() {
            return identif;
        }

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public int getUploadStatus() {
            return uploadStatus;
        }

        public String getUrl() {
            return url;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setBlockid(int blockid) {
            this.blockid = blockid;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setIdentif(QuestionIdentify identif) {
            this.identif = identif;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUploadStatus(int uploadStatus) {
            this.uploadStatus = uploadStatus;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Places an item by listIndex, secondIndex and index, with a display flag and a keguanName;
     * every field starts at 0, false or null, so a new instance reads as indexes 0, 0 and 0.
     */
    public static class QuestionIdentify implements Serializable{
        private int listIndex;
        private int secondIndex;
        //标识第几个id
        private int index;
        //是否显示分组名称
        private boolean isShowName;
        private String keguanName;

        public int getIndex() {
            return index;
        }

        public String getKeguanName() {
            return keguanName;
        }

        public int getListIndex() {
            return listIndex;
        }

        public int getSecondIndex() {
            return secondIndex;
        }

        public boolean isShowName() {
            return isShowName;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setKeguanName(String keguanName) {
            this.keguanName = keguanName;
        }

        public void setListIndex(int listIndex) {
            this.listIndex = listIndex;
        }

        public void setSecondIndex(int secondIndex) {
            this.secondIndex = secondIndex;
        }

        public void setShowName(boolean showName) {
            isShowName = showName;
        }
    }

    /**
     * Abstract root for answer items that holds only questionName; the three constants are the
     * values the shown subclasses return: 1 for XzAnswer, 2 for ZhuguantiBean and 3 for
     * QuestionsBean.
     */
    public abstract static class Ti implements Serializable {
        public static final int XUAN_ZUO_BLOCK = 1;
        public static final int ZHUGUAN_ANSWER = 2;
        public static final int KEGUAN_QUETION = 3;
        private String questionName;

        public String getQuestionName() {
            return questionName;
        }

        /**
         * Abstract so that every concrete item must declare its kind; CommonAnswerImage and
         * CommonOptions stay abstract because they do not implement it.
         */
        public abstract int getQuestionType();

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }
    }
}
