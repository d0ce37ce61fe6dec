/*
 * Abstract base for answer items that carry images. It adds a block id, index strings, a list of
 * AnswerImage and a QuestionIdentify position to Ti, and leaves getQuestionType to the subclasses
 * ZhuguantiBean and XzAnswer. The fields are public and also exposed through getters and setters,
 * so either path changes the same state.
 */
package com.allalix.yxrequest.online.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAnswerImage extends QuestionsAndOriginal.Ti {
    /**
     * operate starts as a fixed non-empty label, and the lists and identif start non-null so
     * callers can use them at once.
     */
    public String operate = "编辑";
    public int blockid;
    public List<String> indexes = new ArrayList<>();
    public List<QuestionsAndOriginal.AnswerImage> answerImageList = new ArrayList<>();
    public QuestionsAndOriginal.QuestionIdentify identif = new QuestionsAndOriginal.QuestionIdentify();

    public List<QuestionsAndOriginal.AnswerImage> getAnswerImageList() {
        return answerImageList;
    }

    public int getBlockid() {
        return blockid;
    }

    public QuestionsAndOriginal.QuestionIdentify getIdentif() {
        return identif;
    }

    public List<String> getIndexes() {
        return indexes;
    }

    public String getOperate() {
        return operate;
    }

    public void setAnswerImageList(List<QuestionsAndOriginal.AnswerImage> answerImageList) {
        this.answerImageList = answerImageList;
    }

    public void setBlockid(int blockid) {
        this.blockid = blockid;
    }

    public void setIdentif(QuestionsAndOriginal.QuestionIdentify identif) {
        this.identif = identif;
    }

    public void setIndexes(List<String> indexes) {
        this.indexes = indexes;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }
}
