/*
 * Declares the Retrofit endpoints for the lottery feature, each returning an RxJava Flowable that
 * wraps a YxHttpResult. Every URL constant is built by concatenating onto drawsRootUrl, so
 * changing that root moves all of them.
 */
package com.allalix.yxrequest.lottery;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.lottery.entity.DrawBasicInfo;
import com.allalix.yxrequest.lottery.entity.DrawsList;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.example")
public interface LotteryService {

    /**
     * The root keeps its trailing slash because the other paths append segments without a leading
     * one, and the draw list uses this root unchanged.
     */
    String drawsRootUrl = "/v2/mapi/draws/";

    //获取抽奖首页基础信息
    String basicInfoUrl = drawsRootUrl+"basic/info";

    //获取抽奖列表
    String drawListUrl = drawsRootUrl;

    //获取单个奖项
    String drawUrl= drawsRootUrl+"${drawId}";

    //获取单个奖项的参与记录
    String joinRecordUrl = drawUrl+"/joinrecord";

    //获取单个奖项的中奖记录
    String drawRecordUrl = drawUrl+"/drawrecord";

    //奖品兑换码补充任务记录
    String taskRecordUrl = drawUrl+"/task/${taskId}/record";

    //获取抽奖用户兑换码
    String drawCodeUrl = drawUrl+"/drawcode";



    /**
     * 获取抽奖首页基础信息
     */
    @GET(basicInfoUrl)
    Flowable<YxHttpResult<DrawBasicInfo>> getBasicInfo();

    /**
     * 获取抽奖列表
     */
    @GET(drawListUrl)
    Flowable<YxHttpResult<DrawsList>> getDraws(@Query("type") int type, @Query("start") String start, @Query("limit") int limit);
}
