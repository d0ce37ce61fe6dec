/*
 * Holds one student's answers to one paper in the shape sent as the body of
 * YuejuanService.uploadAnswer. Identity fields sit at the top level. ImagesBean lists uploaded
 * image files per answer block, KeguantiBean pairs a key with a text answer, and XzTiAnswer groups
 * XzBlockBean blocks under a xuanzuoid. Every nested type implements Serializable, XzBlockBean
 * through ImagesBean, so a filled instance can go through Java serialization whole.
 */
package com.allalix.yxrequest.online.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerEntity implements Serializable{

    private String hfsid;
    private String paperid;
    private String schoolid;
    private String kaohao;
    private int uploadType;
    /**
     * versionName starts as an empty string rather than null.
     */
    private String versionName = "";
    private long version;
    /**
     * images and keguanti stay null until set, while xuanzuo starts as an empty list, so code
     * adding to xuanzuo needs no null check but code reading the other two does.
     */
    private List<ImagesBean> images;
    private List<KeguantiBean> keguanti;
    private List<XzTiAnswer> xuanzuo = new ArrayList<>();

    public String getHfsid() {
        return hfsid;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public String getKaohao() {
        return kaohao;
    }

    public List<KeguantiBean> getKeguanti() {
        return keguanti;
    }

    public String getPaperid() {
        return paperid;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public int getUploadType() {
        return uploadType;
    }

    public long getVersion() {
        return version;
    }

    public List<XzTiAnswer> getXuanzuo() {
        return xuanzuo;
    }

    public void setHfsid(String hfsid) {
        this.hfsid = hfsid;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setKaohao(String kaohao) {
        this.kaohao = kaohao;
    }

    public void setKeguanti(List<KeguantiBean> keguanti) {
        this.keguanti = keguanti;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setXuanzuo(List<XzTiAnswer> xuanzuo) {
        this.xuanzuo = xuanzuo;
    }

    /**
     * Reuses ImagesBean's blockid and files and adds an index, so one block's upload entry is the
     * base data plus its position; for example, blockid 7 at index 2 with two file paths.
     */
    public static class XzBlockBean extends ImagesBean{
        //答题卡的序号，表示第几个区块
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    public static class ImagesBean implements Serializable {
        private int blockid;
        /**
         * files starts empty so paths can be appended directly; setFiles stores the given list
         * reference without copying it.
         */
        private List<String> files = new ArrayList<>();

        public int getBlockid() {
            return blockid;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setBlockid(int blockid) {
            this.blockid = blockid;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }
    }

    public static class KeguantiBean implements Serializable {
        private String answer;
        private String key;

        public String getAnswer() {
            return answer;
        }

        public String getKey() {
            return key;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }


    public static class XzTiAnswer implements Serializable{

        /**
         * xuanzuoid is a boxed Long, so it is null until set, unlike the primitive ids elsewhere,
         * and unboxing a null id throws NullPointerException.
         */
        private Long xuanzuoid;
        private List<XzBlockBean> blocks = new ArrayList<>();

        public List<XzBlockBean> getBlocks() {
            return blocks;
        }

        public Long getXuanzuoid() {
            return xuanzuoid;
        }

        public void setBlocks(List<XzBlockBean> blocks) {
            this.blocks = blocks;
        }

        public void setXuanzuoid(Long xuanzuoid) {
            this.xuanzuoid = xuanzuoid;
        }
    }




}
