/*
 * Retrofit interface for the app's configuration endpoints. Each abstract method becomes a GET or
 * POST on one of the path constants, and each reply comes back wrapped in a YxHttpResult inside an
 * RxJava Flowable, so no request is sent until that Flowable is subscribed. The base address comes
 * from the BaseUrl annotation on the interface. The default methods at the end add no logic; each
 * one only forwards to a single request above.
 */
package com.allalix.yxrequest.config;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.config.entity.FuDaoTabData;
import com.allalix.yxrequest.config.entity.FudaoGoodKefu;
import com.allalix.yxrequest.config.entity.MiniProgram;
import com.allalix.yxrequest.config.entity.OrangemallConfig;
import com.allalix.yxrequest.config.entity.QQGroupInfo;
import com.allalix.yxrequest.config.entity.SchoolConfig;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://service.example/")
public interface ConfigService {

    /**
     * Interface fields are implicitly static final constants, which is what lets them serve as the
     * annotation values below; changing a path here changes the request its annotation sends.
     */
    String schoolHiddenConfigPath = "/v2/config/school/hidden-config";
    String adsPath = "/v2/config/ads";
    String qqGroupInfoPath = "/v2/config/qqGroupInfo";
    String adClickRatePath = "/v2/config/ads/statistics/click-rate";
    String controlPath = "/v2/config/control";
    String aifudaoTabPagePath = "/v2/config/aifudao-tab-page";
    String fudaoGoodKefuPath = "/v2/config/fudao-good/kefu";
    String notificationIntervalPath = "/v2/config/app-push/notification-interval";
    String miniProgramPath = "/v2/config/mini-program";
    String orangemallPath = "/v2/config/orangemall";


    @GET(schoolHiddenConfigPath)
    Flowable<YxHttpResult<SchoolConfig>> getSchoolHiddenConfig();

    @GET(miniProgramPath)
    Flowable<YxHttpResult<MiniProgram>> getMiniProgram(
            @Query("clientType") int clientType);


    /**
     * All three values are ints, so each one is always added to the query string, for example
     * ?type=1&clientType=2&deviceType=3 for the arguments 1, 2, 3.
     */
    @GET(adsPath)
    Flowable<YxHttpResult<List<AdData>>> getAds(
            @Query("type") int type,
            @Query("clientType") int clientType,
            @Query("deviceType") int deviceType);

    /**
     * Retrofit leaves a null version out of the query string instead of sending an empty value.
     */
    @GET(aifudaoTabPagePath)
    Flowable<YxHttpResult<FuDaoTabData>> getFuDaoTabPage(@Query("version") String version);

    /**
     * 广告点击率上报
     */
    @POST(adClickRatePath)
    Flowable<YxHttpResult> reportAdClickRate(@Body Map<String, Integer> map);


    @GET(notificationIntervalPath)
    Flowable<YxHttpResult<Integer>> getNotificationInterval();

    @GET(qqGroupInfoPath)
    Flowable<YxHttpResult<QQGroupInfo>> getQqGroupInfo(@Query("deviceType") int deviceType);

    @GET(orangemallPath)
    Flowable<YxHttpResult<OrangemallConfig>> getOrangemallConfig();

    @GET(controlPath)
    Flowable<YxHttpResult<ControlConfig>> getControlConfig();

    @GET(fudaoGoodKefuPath)
    Flowable<YxHttpResult<FudaoGoodKefu>> getFudaoGoodKefu();


    // The names the tasks call; each is the request above that does that work.

    default Flowable<YxHttpResult<SchoolConfig>> getSchoolConfig() {
        return getSchoolHiddenConfig();
    }

    default Flowable<YxHttpResult<QQGroupInfo>> getQQGroupInfo(int deviceType) {
        return getQqGroupInfo(deviceType);
    }

    default Flowable<YxHttpResult<FuDaoTabData>> getFuDaoTabData(String version) {
        return getFuDaoTabPage(version);
    }

    /**
     * getConfigInt is not a general integer lookup: it always issues the notification-interval
     * request.
     */
    default Flowable<YxHttpResult<Integer>> getConfigInt() {
        return getNotificationInterval();
    }
}
