package com.allalix.yxrequest.raise.entity.latex;

import java.io.Serializable;

/**
 * An exam paper a question comes from.
 */
public class ReferExampaper implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
