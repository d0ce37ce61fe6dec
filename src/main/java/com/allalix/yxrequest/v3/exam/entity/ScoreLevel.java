/*
 * Read-only Serializable holder for a score level (a level name, a sub-level number and a star
 * value); with no setters, values arrive only through field-level deserialization or reflection.
 */
package com.allalix.yxrequest.v3.exam.entity;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ScoreLevel implements Serializable {

    /**
     * level : 新星
     * subLevel : 10
     * star : 3.0
     */

    private String level;
    private int subLevel;
    private float star;

    public String getLevel() {
        return level;
    }

    public float getStar() {
        return star;
    }

    public int getSubLevel() {
        return subLevel;
    }
}
