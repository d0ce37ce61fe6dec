/*
 * Models one node of a knowledge-point tree for display in an expandable list. Children are typed
 * by T so a subclass can nest itself, and type serves both as data and as the view type returned
 * by getItemType.
 */
package com.allalix.yxrequest.tikuApi.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 知识点树
 */
public class BaseKnowChildren<T> extends AbstractExpandableItem<T> implements Serializable,
        MultiItemEntity {
    protected List<T> children;
    protected long id;
    protected String key;
    protected String name;
    protected int type;

    public List<T> getChildren() {
        // A null list yields a new empty list that is not stored, so items a caller adds to it are
        // lost.
        return children == null ? new ArrayList<>() : children;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int getLevel() {
        // Every node reports level 0, whatever its depth, unless a subclass overrides this.
        return 0;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
