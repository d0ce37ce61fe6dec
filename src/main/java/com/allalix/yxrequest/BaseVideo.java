/*
 * Serializable video record holding a source, a name and a URL; getters turn null into empty
 * strings, and the section id is pulled from the URL's query string.
 */
package com.allalix.yxrequest;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

public class BaseVideo implements Serializable {
    protected String from;
    protected String name;
    protected String url;

    public String getFrom() {
        return TextUtils.isEmpty(this.from) ? "" : this.from;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public String getSectionId() {
        String sectionId;
        try {
            // The substring test avoids parsing URLs without the word, but it also matches
            // sectionId in a path, where getQueryParameter yields null and the result is empty;
            // parse exceptions also give empty, while '?sectionId=12&x=1' gives '12'.
            if (!TextUtils.isEmpty(this.url) && this.url.contains("sectionId")) {
                sectionId = Uri.parse(this.url).getQueryParameter("sectionId");
                return TextUtils.isEmpty(sectionId) ? "" : sectionId;
            }
        } catch (Exception unused) {
        }
        sectionId = "";
        return TextUtils.isEmpty(sectionId) ? "" : sectionId;
    }

    public String getUrl() {
        return TextUtils.isEmpty(this.url) ? "" : this.url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Video{");
        sb.append(", name='");
        sb.append(this.name);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
