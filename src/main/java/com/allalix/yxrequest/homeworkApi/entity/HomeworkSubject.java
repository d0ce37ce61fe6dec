/*
 * Carries a subject name and a flag reported by isExist.
 */
package com.allalix.yxrequest.homeworkApi.entity;

import java.io.Serializable;

/**
 * 学科列表
 */
public class HomeworkSubject implements Serializable {
    private String name;
    /**
     * Gson matches the JSON key isExist by field name, but the setter setExist makes bean-style
     * tools see the property as exist.
     */
    private boolean isExist;

    public String getName() {
        return name;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public void setName(String name) {
        this.name = name;
    }
}
