/*
 * Retrofit interface for the feed HTTP endpoints. It covers like, favorite and column-subscribe
 * status updates sent as PUT with a StatusReq body, feed stat posting, column content and category
 * listing, and letter listing, fetching, posting and deleting. Every method returns an RxJava
 * Flowable wrapping YxHttpResult, so a request is made only when that Flowable is subscribed. The
 * string constants hold URL templates, and each {name} placeholder is filled from the @Path
 * argument with the same name. The list endpoints take a start and limit query pair for paging.
 */
package com.allalix.yxrequest.feed;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.column.entity.ColumnDetail;
import com.allalix.yxrequest.column.entity.ColumnType;
import com.allalix.yxrequest.feed.entity.LetterItem;
import com.allalix.yxrequest.feed.entity.Letters;
import com.allalix.yxrequest.feed.req.FeedLetterReq;
import com.allalix.yxrequest.feed.req.FeedStat;
import com.allalix.yxrequest.feed.req.StatusReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each path below starts with '/', so Retrofit resolves it against the host of the base URL in use
 * and drops any path part of that base.
 */
@BaseUrl(baseUrl = "https://grayhfs-be.allalix.com")
public interface FeedService {
    /**
     * 获取Feed信息路径
     */
    public static final String feedPath = "/v2/feed";
    public static final String hotContentPath = "/v2/feed/hot-content";
    /**
     * 更新Feed点赞状态
     */
    public static final String feedLikeStatusPath = "/v2/mapi/feed/{id}/like-status";
    /**
     * 更新Feed收藏状态
     */
    public static final String feedFavoriteStatusPath = "/v2/mapi/feed/{id}/favorite-status";

    /**
     * Feed统计
     */
    public static final String feedStatPath = "/v2/feed/stat";

    public static final String columnContentPath = "/v2/feed/columns/{columnId}/content";

    /**
     * 订阅专栏
     */
    public static final String columnSubscribeStatusPath =
            "/v2/mapi/feed/columns/{id}/subscribe-status";


    /**
     * 专栏分类列表
     */
    public static final String columnCategoryListPath =
            "/v2/feed/columns/category-list";

    /**
     * 分类下的专栏列表
     */
    public static final String categoryColumnListPath = "/v2/feed/categories/{categoryId}/column-list";
    /**
     * 推荐专栏列表
     */
    public static final String recommendColumnListPath = "/v2/feed/column/recommend-list";

    /**
     * 给Feed点赞，取消点赞
     */
    @PUT(feedLikeStatusPath)
    Flowable<YxHttpResult> updateLikeStatus(@Path("id") String id, @Body StatusReq req);

    /**
     * 收藏Feed，取消收藏
     */
    @PUT(feedFavoriteStatusPath)
    Flowable<YxHttpResult> updateFavoriteStatus(@Path("id") String id, @Body StatusReq req);

    /**
     * Both paging values go out as query parameters, e.g. start 20 and limit 10 give
     * ?start=20&limit=10 on the column's content path.
     */
    @GET(columnContentPath)
    Flowable<YxHttpResult<ColumnDetail>>
    getColumnContent(@Path("columnId") String columnId, @Query("start") int start,
                     @Query("limit") int limit);

    /**
     * 统计Feed
     */
    @POST(feedStatPath)
    Flowable<YxHttpResult> postFeedStat(@Body FeedStat feedStat);

    /**
     * 订阅专栏
     */
    @PUT(columnSubscribeStatusPath)
    Flowable<YxHttpResult> updateColumnSubscribeStatus(@Path("id") String columnId, @Body StatusReq req);


    /**
     * 获取专栏分类列表
     */
    @GET(columnCategoryListPath)
    Flowable<YxHttpResult<List<ColumnType>>> listColumnTypes();

    /**
     * 获取专栏列表
     */
    @GET(categoryColumnListPath)
    Flowable<YxHttpResult<List<ColumnDetail>>> listCategoryColumns(@Path("categoryId") String categoryId, @Query("start") int start, @Query("limit") int limit);

    /**
     * The letter endpoints use literal paths instead of the constants above; this one pages the
     * letter list with the same start and limit pair.
     */
    @GET("/v2/mapi/feed/letters")
    Flowable<YxHttpResult<Letters>> listLetters(@Query("start") int start, @Query("limit") int limit);


    /**
     * Deletes the letter named in the path, and the result body is typed as a plain String.
     */
    @DELETE("/v2/mapi/feed/letters/{letterId}")
    Flowable<YxHttpResult<String>> deleteLetter(@Path("letterId") String letterId);

    /**
     * The path id here identifies the feed, not a letter; the new letter itself is sent as the
     * FeedLetterReq request body.
     */
    @POST("/v2/mapi/feed/{id}/letters")
    Flowable<YxHttpResult<String>> postLetter(@Path("id") String id, @Body FeedLetterReq request);

    /**
     * Shares its path with deleteLetter, so only the HTTP method tells the two calls apart.
     */
    @GET("/v2/mapi/feed/letters/{letterId}")
    Flowable<YxHttpResult<LetterItem>> getLetter(@Path("letterId") String letterId);

}
