/*
 * Models one node of the English follow-read book tree, nesting further nodes of the same class
 * under children down to chapter, sentence, dialog or word leaves. Besides the fields read from
 * JSON, it carries an expand flag and fields filled locally after conversion: playback duration
 * and whether the node is the first or last section. Every getter returns its field unchanged, so
 * missing lists come back as null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 英语-跟读-书本树
 */
public class EnglishFollowReadBookChildren implements Serializable {
    /**
     * book节点中，
     * 一级：parent
     * 二级：child
     * 章节：chapter
     * 书本树最后一级为： 句子-eng_sentence  会话-eng_dialog  单词-eng_word
     */
    public static final int TYPE_PARENT = 1001;
    public static final int TYPE_CHILD = 1002;
    public static final String TYPE_WORD = "eng_word";
    public static final String TYPE_SENTENCE = "eng_sentence";
    public static final String TYPE_DIALOG = "eng_dialog";
    public static final String TYPE_CHAPTER = "chapter";

    /**
     * Expand/collapse flag changed through setExpand; it is separate object state, not derived
     * from children.
     */
    private boolean isExpand;
    /**
     * Stored independently of children, so it need not equal children.size().
     */
    private int childSize;
    private List<String> childTrace;
    private List<EnglishFollowReadBookChildren> children;
    @SerializedName("class")
    private int classTime; //课次
    private long id;
    private String key;
    private String name;
    private int type;

    /**
     * 以下字段由本地实体转换所得。
     */
    private float duration; // 时长，待播放的具体时长，例单词/句子
    private boolean isFirst; // 是否第一节
    private boolean isLast; // 是否最后一节


    public int getChildSize() {
        return childSize;
    }

    public List<String> getChildTrace() {
        return childTrace;
    }

    /**
     * Null when the node has no children key, so callers must check before iterating.
     */
    public List<EnglishFollowReadBookChildren> getChildren() {
        return children;
    }

    public int getClassTime() {
        return classTime;
    }

    public float getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public void setChildTrace(List<String> childTrace) {
        this.childTrace = childTrace;
    }

    public void setChildren(List<EnglishFollowReadBookChildren> children) {
        this.children = children;
    }

    public void setClassTime(int classTime) {
        this.classTime = classTime;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    /**
     * The setters follow the boolean naming of isExpand, isFirst and isLast, so setExpand,
     * setFirst and setLast write those fields.
     */
    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
