/*
 * Holds one names string, set through the constructor or the setter; the no-argument constructor
 * leaves it null until set.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;

/**
 * Body asking for the knowledge points whose names the OCR found.
 */
public class OcrNames implements Serializable {
    private String names;

    public OcrNames() {
    }

    public OcrNames(String names) {
        this.names = names;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }
}
