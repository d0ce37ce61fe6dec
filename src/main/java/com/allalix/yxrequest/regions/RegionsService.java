/*
 * Retrofit interface with two GET calls: one for the province list and one for schools filtered by
 * province, city and county query parameters. Each returns an RxJava Flowable of a YxHttpResult
 * wrapping the list.
 */
package com.allalix.yxrequest.regions;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.regions.entity.Province;
import com.allalix.yxrequest.regions.entity.School;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://api.example")
public interface RegionsService {

    String REGION_PATH = "/v2/region";
    String SCHOOLS_PATH = "/v2/region/schools";

    @GET(REGION_PATH)
    Flowable<YxHttpResult<List<Province>>> getProvinces();

    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers can narrow by
     * province alone.
     */
    @GET(SCHOOLS_PATH)
    Flowable<YxHttpResult<List<School>>> querySchools(@Query("province") String province,
                                                      @Query("city") String city,
                                                      @Query("county") String county);
}
