/*
 * Carries a note's picture string and text as one serializable request object; the constructor
 * sets both fields, and the setters can replace either afterwards without checks, null included.
 */
package com.allalix.yxrequest.wrongItems.request;

import java.io.Serializable;

public class NoteReq implements Serializable {
    private String pictures;
    private String text;

    public NoteReq(String pictures, String text) {
        this.pictures = pictures;
        this.text = text;
    }

    public String getPictures() {
        return pictures;
    }

    public String getText() {
        return text;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setText(String text) {
        this.text = text;
    }
}
