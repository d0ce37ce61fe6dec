/*
 * Holds the detail of one knowledge point: its id, name, subject, period and an importance number,
 * plus attached videos and named content blocks made of KbLatex items. VideoItem reuses
 * BaseVideo's fields and adds only an id, while ContentItem pairs a heading with its formatted
 * content.
 */
package com.allalix.yxrequest.knowledgeBase.entity;

import com.allalix.yxrequest.BaseVideo;
import com.allalix.yxrequest.raise.entity.latex.KbLatex;

import java.io.Serializable;
import java.util.List;

/**
 * Class info : 知识点详情
 */
public class KnowledgePointInfo implements Serializable {
    private String period;
    private String name;
    private String id;
    private String subject;
    /**
     * Being an int, this defaults to 0 when absent, so a 0 cannot be told apart from a missing
     * value.
     */
    private int importance;
    /**
     * Both lists stay null, not empty, until they are set, so callers must check them before
     * iterating.
     */
    private List<VideoItem> videos;
    private List<ContentItem> contents;

    public static class ContentItem implements Serializable {
        private String name;
        private List<KbLatex> content;

        public List<KbLatex> getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public void setContent(List<KbLatex> content) {
            this.content = content;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Inherits its video fields from BaseVideo. The id here is its own field, separate from the
     * knowledge point's id.
     */
    public static class VideoItem extends BaseVideo {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public List<ContentItem> getContents() {
        return contents;
    }

    public String getId() {
        return id;
    }

    public int getImportance() {
        return importance;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public String getSubject() {
        return subject;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
    }

}
