/*
 * Abstract base for option-style items. It adds a name, the offered options, the chosen
 * selectOptions, a policy int, a stuAns string and a QuestionIdentify to Ti, and leaves
 * getQuestionType to subclasses such as KeguantiBean.QuestionsBean.
 */
package com.allalix.yxrequest.online.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonOptions extends QuestionsAndOriginal.Ti{

    public String name;

    //选项
    public List<String>options;
    public int policy;
    /**
     * options is never initialised while selectOptions starts empty, so reading options before it
     * is set gives null and reading selectOptions gives an empty list.
     */
    public List<String> selectOptions = new ArrayList<>();
    private String stuAns;
    /**
     * The identity field is named identify here but identif in CommonAnswerImage, so code handling
     * both bases must call the matching getter.
     */
    private QuestionsAndOriginal.QuestionIdentify identify = new QuestionsAndOriginal.QuestionIdentify();

    public QuestionsAndOriginal.QuestionIdentify getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getPolicy() {
        return policy;
    }

    public List<String> getSelectOptions() {
        return selectOptions;
    }

    public String getStuAns() {
        return stuAns;
    }

    public void setIdentify(QuestionsAndOriginal.QuestionIdentify identify) {
        this.identify = identify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public void setSelectOptions(List<String> selectOptions) {
        this.selectOptions = selectOptions;
    }

    public void setStuAns(String stuAns) {
        this.stuAns = stuAns;
    }
}
