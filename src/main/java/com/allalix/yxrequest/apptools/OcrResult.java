/*
 * Holds a single text string, null until setText is called or a deserialiser fills it.
 */
package com.allalix.yxrequest.apptools;

import java.io.Serializable;

/**
 * Text the OCR service recognised in an image.
 */
public class OcrResult implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
