/*
 * Wraps FeedService's column endpoints: subscribe-status update, column detail, the column type
 * list and a category's column list. Each method forwards its arguments and returns the service
 * Flowable with YxSchedulers.applySchedulers() already applied.
 */
package com.allalix.hfs.column;

import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.column.entity.ColumnDetail;
import com.allalix.yxrequest.column.entity.ColumnType;
import com.allalix.yxrequest.feed.FeedService;
import com.allalix.yxrequest.feed.req.StatusReq;

import io.reactivex.Flowable;

import java.util.List;

public class ColumnTask {
  /**
   * Created once per ColumnTask by ServiceCreator and shared by all four methods.
   */
  FeedService feedService = ServiceCreator.create(FeedService.class);

  public Flowable<YxHttpResult> setSubscribeStatus(String columnId, boolean isSubscribed) {
    // 1 subscribes, 2 unsubscribes
    int status = isSubscribed ? 1 : 2;
    return feedService.updateColumnSubscribeStatus(
        columnId, new StatusReq(status)).compose(YxSchedulers.applySchedulers());
  }

  /**
   * offset and limit are passed to getColumnContent unchanged.
   */
  public Flowable<YxHttpResult<ColumnDetail>> getColumnDetail(
      String columnId, int offset, int limit) {
    return feedService.getColumnContent(columnId, offset, limit).compose(YxSchedulers.applySchedulers());
  }

  public Flowable<YxHttpResult<List<ColumnType>>> getColumnTypes() {
    return feedService.listColumnTypes().compose(YxSchedulers.applySchedulers());
  }

  /**
   * Takes a category id and returns that category's columns as ColumnDetail entries, with paging
   * passed through as given.
   */
  public Flowable<YxHttpResult<List<ColumnDetail>>> getColumnArticles(
      String categoryId, int offset, int limit
  ) {
    return feedService.listCategoryColumns(
        categoryId, offset, limit).compose(YxSchedulers.applySchedulers());
  }
}
