/*
 * Declares Retrofit calls on the message endpoints: an unread-count GET, a paged list GET, a PUT
 * that marks one message read, a POST that confirms its receipt and a detail GET. Each returns a
 * Flowable of YxHttpResult, typed with the payload entity where one is parsed and left raw for the
 * two write calls.
 */
package com.allalix.yxrequest.messages;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.messages.entity.MessageReadCount;
import com.allalix.yxrequest.messages.entity.SchoolMessage;
import com.allalix.yxrequest.messages.entity.SchoolMessageDetail;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://gray.example")
public interface MessageService {

    String messagesPath = "/v2/messages";

    String notReadCountPath = "/v2/messages/not-read-count";

    String messageDetailPath = "/v2/messages/{messageId}";

    /**
     * The list call sends type, limit and latestTime as query parameters, and latestTime takes the
     * long argument named latestMsgId.
     */
    String messageListPath = "/v2/messages/list";

    String messageReceiptPath = "/v2/messages/{messageId}/receipt";

    String readStatusPath = "/v2/messages/{messageId}/read-status";

    /**
     * 未读消息数
     */
    @GET(notReadCountPath)
    Flowable<YxHttpResult<MessageReadCount>> getNotReadCount();

    /**
     * 消息列表
     *
     * @param type        消息类型
     * @param limit       每页数量限制
     * @param latestMsgId 指定历史数据边界
     */
    @GET(messageListPath)
    Flowable<YxHttpResult<SchoolMessage>> getMessageList(@Query("type") int type,
                                                         @Query("limit") int limit,
                                                         @Query("latestTime") long latestMsgId);

    /**
     * 标记消息为已读
     */
    @PUT(readStatusPath)
    Flowable<YxHttpResult> markAsRead( @Path("messageId") String messageId);

    /**
     * 确认收条
     */
    @POST(messageReceiptPath)
    Flowable<YxHttpResult> confirmReceipt(@Path("messageId") String messageId);

    /**
     * 消息详情
     */
    @GET(messageDetailPath)
    Flowable<YxHttpResult<SchoolMessageDetail>> getMessageDetail(@Path("messageId") String messageId);
}
