/*
 * Holds the region filter for the exam-paper city: a Region whose children are Area nodes, each of
 * which can hold sub-areas and remember which child is selected by index. The selection is stored
 * as an int and resolved on demand by getSelectedChild, which returns null when no valid child is
 * chosen.
 */
package com.allalix.yxrequest.tikuApi.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 试卷城筛选参数
 */
public class ExamPaperCityFilter implements Serializable {
    private Region region = new Region();

    public Region getRegion() {
        if (region == null) {
            region = new Region();
        }
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public static class Area implements Serializable {
        private List<Area> children = new ArrayList<>();
        private String domain = "";
        private String name = "";
        /**
         * -1 means no child is selected; setSelectedChild does not check the range.
         */
        private int selectedChild = -1;

        public List<Area> getChildren() {
            if (children == null) {
                children = new ArrayList<>();
            }
            return children;
        }

        public String getDomain() {
            return domain;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public Area getSelectedChild() {
            // Resolves the index against the current list: with 3 children, index 2 gives the
            // third area, while -1 or 3 gives null; replacing children does not reset the index.
            if (selectedChild >= 0 && getChildren().size() > selectedChild) {
                return getChildren().get(selectedChild);
            }
            return null;
        }

        public int getSelectedChildIndex() {
            return selectedChild;
        }

        public void setChildren(List<Area> children) {
            this.children = children;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelectedChild(int selectedChild) {
            this.selectedChild = selectedChild;
        }
    }

    public static class Region implements Serializable {
        private List<Area> children = new ArrayList<>();

        public List<Area> getChildren() {
            // Unlike Area.getChildren, a null list is answered with a new, unstored empty list.
            return children == null ? new ArrayList<>() : children;
        }

        public void setChildren(List<Area> children) {
            this.children = children;
        }
    }
}
