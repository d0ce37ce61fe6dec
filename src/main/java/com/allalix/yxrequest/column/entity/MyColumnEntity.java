/*
 * Feed item that holds the user's columns and a list of recommended columns. It reports the
 * FEED_MY_COLUMN feed type and position 0.
 */
package com.allalix.yxrequest.column.entity;

import com.allalix.yxrequest.feed.entity.Feed;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyColumnEntity implements Serializable,Feed{


    /**
     * Both lists start empty, so the getters return non-null lists unless a setter stores null.
     */
    private List<ColumnDetail> columns = new ArrayList<>();
    private List<ColumnDetail> recommendColumns=new ArrayList<>();

    public List<ColumnDetail> getColumns() {
        return columns;
    }

    @Override
    public FeedCustomType getFeedType() {
        return FeedCustomType.FEED_MY_COLUMN;
    }

    public List<ColumnDetail> getRecommendColumns() {
        return recommendColumns;
    }

    public void setColumns(List<ColumnDetail> columns) {
        this.columns = columns;
    }

    public void setRecommendColumns(List<ColumnDetail> recommendColumns) {
        this.recommendColumns = recommendColumns;
    }

    /**
     * This always returns 0 and does not depend on either list.
     */
    @Override
    public int getPosition() {
        return 0;
    }
}
