/*
 * Describes the video info returned by KnowledgeBaseService.getVideoInfo. The Gson @SerializedName
 * annotations map the snake_case JSON keys data_url and view_times onto camel-case fields, while
 * id and name match their JSON keys directly.
 */
package com.allalix.yxrequest.knowledgeBase.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KnowledgePointVideoInfo implements Serializable{
    private String id;
    private String name;
    @SerializedName("data_url")
    private String dataUrl;
    @SerializedName("view_times")
    private long viewTimes;

    public String getDataUrl() {
        return dataUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getViewTimes() {
        return viewTimes;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setViewTimes(long viewTimes) {
        this.viewTimes = viewTimes;
    }
}
