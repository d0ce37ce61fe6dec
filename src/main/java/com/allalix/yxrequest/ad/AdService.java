package com.allalix.yxrequest.ad;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.ad.entity.AdsLog;
import com.allalix.yxrequest.ad.entity.CollectBody;
import com.allalix.yxrequest.ad.entity.MsgRespond;
import com.allalix.yxrequest.ad.entity.UserLog;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.SlotAd;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path below is resolved against this base URL, so each constant must start with a slash and
 * hold only the path.
 */
@BaseUrl(baseUrl = "https://ads-api.example")
public interface AdService {

    //推送用户数据
    public static final String userLogPathConst = "/api/ads/push/userLog";


    //广告投放计划列表
    public static final String planListPath = "/api/ads/user/plan/list";

    //v2广告投放计划列表
    public static final String planListV2Path = "/api/ads/user/plan/list-v2";

    //v3广告投放计划列表
    public static final String planListV3Path = "/api/ads/user/plan/list-v3";

    /**
     * 推送广告日志
     */
    public static final String advertLogPathConst = "/api/ads/v2/push/advertLog";

    /**
     * Shares the v2 prefix with advertLogPathConst; moving one endpoint to another version does
     * not move the other.
     */
    public static final String collectMsgPath = "/api/ads/v2/collect-msg";

    /**
     * 推送用户日志
     */
    @POST(userLogPathConst)
    Flowable<YxHttpResult> pushUserLogs(@Body List<UserLog> datas);

    /**
     * 推送广告日志
     */
    @POST(advertLogPathConst)
    Flowable<YxHttpResult<MsgRespond>> pushAdsLogs(@Body List<AdsLog> datas);

    /**
     * 收集消息
     */
    @POST(collectMsgPath)
    Flowable<YxHttpResult<MsgRespond>> collectMessage(@Body CollectBody datas);

    /**
     * 获取单个广告位的广告列表
     *
     * @param userid     当前登录用户id
     * @param projectId  项目id
     * @param slotId     广告位id
     * @param start      起始位置
     * @param limit      获取该广告位的数量
     * @param govArea    用户标签
     * @param schoolId   学校id
     * @param govGradeId 年级
     * @return Flowable<YxHttpResult<List<AdData>>>
     */
    @GET(planListV2Path)
    Flowable<YxHttpResult<List<AdData>>> fetchAdData(
            @Query("userid") String userid,
            @Query("project_id") String projectId,
            @Query("slot_id") String slotId,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("user_tag") String govArea,
            @Query("schoolid") String schoolId,
            @Query("grade") String govGradeId
    );

    /**
     * 获取多个广告位的广告列表
     *
     * @param userid     当前登录用户id
     * @param projectId  项目id
     * @param slotIds    广告位id, 以逗号分开
     * @param start      起始位置
     * @param limit      获取每个广告位的数量
     * @param govArea    用户标签
     * @param schoolId   学校id
     * @param govGradeId 年级
     * @return Flowable<YxHttpResult<List<SlotAd>>>
     */
    @GET(planListV3Path)
    Flowable<YxHttpResult<List<SlotAd>>> fetchSlotAds(
            @Query("userid") String userid,
            @Query("project_id") String projectId,
            @Query("slot_ids") String slotIds,
            @Query("start") int start,
            @Query("limit") int limit,
            @Query("user_tag") String govArea,
            @Query("schoolid") String schoolId,
            @Query("grade") String govGradeId
    );

}
