/*
 * Holds the id and name of one category as plain strings, both null until set or filled by
 * deserialisation.
 */
package com.allalix.yxrequest.column.entity;

import java.io.Serializable;

/**
 * A column category (tab of the column list).
 */
public class ColumnType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
