/*
 * Pairs a type name with one flat list of KbLatex answer items. Unlike HomeworkAnswerChapter, its
 * answer is a single list, not a list of segments.
 */
package com.allalix.yxrequest.homeworkApi.entity;

import com.allalix.yxrequest.raise.entity.latex.KbLatex;

import java.io.Serializable;
import java.util.List;

/**
 * 作业大师答案列表
 */
public class HomeworkAnswerItem implements Serializable {
    private String name;//类型名称

    private List<KbLatex> answer;

    public List<KbLatex> getAnswer() {
        return answer;
    }

    public String getName() {
        return name;
    }

    public void setAnswer(List<KbLatex> answer) {
        this.answer = answer;
    }

    public void setName(String name) {
        this.name = name;
    }
}
