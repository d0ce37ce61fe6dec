package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The knowledge tree of a book: its top-level knowledge points.
 */
public class KnowledgeTree implements Serializable {
    private List<KnowledgeChildren> children;

    public List<KnowledgeChildren> getChildren() {
        return children;
    }

    public void setChildren(List<KnowledgeChildren> children) {
        this.children = children;
    }
}
