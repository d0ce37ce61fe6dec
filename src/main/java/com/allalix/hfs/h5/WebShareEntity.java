/*
 * Serializable share payload whose getters never return null: missing text fields come back as "",
 * and getContent and getTitle also store that "" in the field.
 */
package com.allalix.hfs.h5;

import java.io.Serializable;

public class WebShareEntity implements Serializable {
    private String picture;
    private String title;
    private String url;
    private String content;
    private String sreenShot;

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * Returns a String: "true" when the field holds any value, even "false", and "false" only when
     * it is null.
     */
    public String isSreenShot() {
        return sreenShot == null ? "false" : "true";
    }
}
