/*
 * A serializable holder for one student's id, name, pk switch value and whether a pk has already
 * happened, read and written only through plain getters and setters.
 */
package com.allalix.yxrequest.exam.entity;

import java.io.Serializable;

public class ClassStudent implements Serializable {
    private String id;
    private String name;
    /** 0 关 1 开 */
    private int pkSwitch;
    /**
     * Starts as false, the Java boolean default, until setAlreadyPk is called.
     */
    private boolean alreadyPk;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPkSwitch() {
        return pkSwitch;
    }

    public boolean isAlreadyPk() {
        return alreadyPk;
    }

    public void setAlreadyPk(boolean alreadyPk) {
        this.alreadyPk = alreadyPk;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkSwitch(int pkSwitch) {
        this.pkSwitch = pkSwitch;
    }
}
