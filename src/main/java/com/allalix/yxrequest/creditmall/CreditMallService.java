/*
 * Declares the Retrofit endpoints for the point mall: currency info, goods listings and details,
 * exchange records, exchanges of goods and services, lucky draws, tickets and the consignee
 * address. Every path is built from pointMallPath without a leading slash, so Retrofit resolves it
 * against the path of the base URL. ActivityService's paths begin with a slash and resolve from
 * the host root instead. Each call returns a Flowable that wraps a YxHttpResult.
 */
package com.allalix.yxrequest.creditmall;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.creditmall.entity.Address;
import com.allalix.yxrequest.creditmall.entity.CreditCurrencyInfo;
import com.allalix.yxrequest.creditmall.entity.CreditTickets;
import com.allalix.yxrequest.creditmall.entity.ExchangeRecord;
import com.allalix.yxrequest.creditmall.entity.LuckyDraw;
import com.allalix.yxrequest.creditmall.entity.LuckyDrawResult;
import com.allalix.yxrequest.creditmall.entity.SoldGood;
import com.allalix.yxrequest.creditmall.entity.SoldGoodDetail;
import com.allalix.yxrequest.creditmall.request.ExchangeReq;
import com.allalix.yxrequest.creditmall.request.ExchangeServiceReq;
import com.allalix.yxrequest.creditmall.request.LuckyDrawReq;
import com.allalix.yxrequest.enums.VirtualGoodCode;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://gray-api.example")
public interface CreditMallService {
    String pointMallPath = "v2/point-mall";
    String activityPath = pointMallPath + "/activity";
    String exchangeRecordPath = pointMallPath + "/exchange/record";
    String exchangeSoldGoodPath = pointMallPath + "/exchange/sold-good";
    String exchangeServicePath = pointMallPath + "/exchange/service";
    String soldGoodPath = pointMallPath + "/sold-good";
    String recommendedGoodPath = soldGoodPath + "/recommended-good";
    String soldGoodDetailPath = soldGoodPath + "/{soldGoodId}/detail";
    String luckyDrawPath = pointMallPath + "/exchange/lucky-draw";
    String currencyInfoPath=pointMallPath+"/currency-info";
    String ticketsPath = soldGoodPath + "/tickets";
    String consigneeAddressPath = pointMallPath + "/consignee-address";

    @GET(currencyInfoPath)
    Flowable<YxHttpResult<CreditCurrencyInfo>> getCurrencyInfo();

    @GET(recommendedGoodPath)
    Flowable<YxHttpResult<List<SoldGood>>> getRecommendedGoods(@Query("from") int from);

    /**
     * start and limit page through the records and go into the query as given.
     */
    @GET(exchangeRecordPath)
    Flowable<YxHttpResult<List<ExchangeRecord>>> getExchangeRecords(@Query("start") int start,
                                                                    @Query("limit") int limit);

    /**
     * The fromType argument goes out under the query name "from", the same name that
     * getRecommendedGoods uses.
     */
    @GET(soldGoodPath)
    Flowable<YxHttpResult<List<SoldGood>>> getSoldGoods(@Query("start") int start,
                                                        @Query("limit") int limit,
                                                        @Query("from") int fromType);

    /**
     * The same path with GET is getConsigneeAddress, which reads back the address.
     */
    @POST(consigneeAddressPath)
    Flowable<YxHttpResult> saveConsigneeAddress(@Body Address address);

    /**
     * The exchange calls return an untyped YxHttpResult, so no response data is read into a model.
     */
    @POST(exchangeSoldGoodPath)
    Flowable<YxHttpResult> submitExchange(@Body ExchangeReq exchangeReq);

    @POST(exchangeServicePath)
    Flowable<YxHttpResult> submitExchangeService(@Body ExchangeServiceReq exchangeServiceReq);

    /**
     * A single draw request yields a list of LuckyDrawResult.
     */
    @POST(luckyDrawPath)
    Flowable<YxHttpResult<List<LuckyDrawResult>>> runLuckyDraw(@Body LuckyDrawReq luckyDrawReq);

    @GET(soldGoodDetailPath)
    Flowable<YxHttpResult<SoldGoodDetail>> getSoldGoodDetail(@Path("soldGoodId") String soldGoodId);

    @GET(activityPath)
    Flowable<YxHttpResult<LuckyDraw>> getLuckyDrawActivity();

    /**
     * Three methods use ticketsPath, and only this one adds the virtualGoodCode query. It sends
     * the code as an int, while the response is a map keyed by VirtualGoodCode.
     */
    @GET(ticketsPath)
    Flowable<YxHttpResult<Map<VirtualGoodCode, CreditTickets>>> getVirtualGoodTickets(@Query("virtualGoodCode") int virtualGoodCode);

    /**
     * getTicketList and getTicketSummary send the same GET with no query and declare the same
     * response type.
     */
    @GET(ticketsPath)
    Flowable<YxHttpResult<Map<VirtualGoodCode, CreditTickets>>> getTicketList();

    @GET(ticketsPath)
    Flowable<YxHttpResult<Map<VirtualGoodCode, CreditTickets>>> getTicketSummary();

    /**
     * Reads the address from the same path that saveConsigneeAddress posts to.
     */
    @GET(consigneeAddressPath)
    Flowable<YxHttpResult<Address>> getConsigneeAddress();
}
