/*
 * Models a grade and press version group that heads an expandable list and holds its
 * KnowledgeChildren rows. getItemType always reports 1005 and getLevel always 0, marking it as the
 * top row type for the list adapter, while the rows report their own levels. getKnowledges returns
 * a new empty list when the field is null.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VersionKnowledge extends AbstractExpandableItem<KnowledgeChildren> implements Serializable, MultiItemEntity {
    public final static int ITEM_TYPE = 1005;
    private String grade;
    private int id;
    private List<KnowledgeChildren> knowledges = new ArrayList<>();
    /**
     * The underscore field name matches the JSON key press_version without an annotation.
     */
    private String press_version;

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public List<KnowledgeChildren> getKnowledges() {
        return knowledges == null ? new ArrayList<KnowledgeChildren>() : knowledges;
    }

    public String getPress_version() {
        return press_version;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKnowledges(List<KnowledgeChildren> knowledges) {
        this.knowledges = knowledges;
    }

    public void setPress_version(String press_version) {
        this.press_version = press_version;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
