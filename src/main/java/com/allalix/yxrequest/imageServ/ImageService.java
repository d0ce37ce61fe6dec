/*
 * Declares Retrofit endpoints for the image service: fetching upload post-policy parameters,
 * checking a batch of keys, and fetching an object URL. Every method sends the same service-tag
 * header, and every response is wrapped in YxHttpResult. Four methods share the post-policy path
 * and differ only in the query parameter they send and in their return type. A Call runs when the
 * caller executes or enqueues it, while a Flowable runs when it is subscribed.
 */
package com.allalix.yxrequest.imageServ;

import com.allalix.network.BaseUrl;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.yxrequest.imageServ.entity.BdyCheckKeyResult;
import com.allalix.yxrequest.imageServ.entity.BdyCloudParams;
import com.allalix.yxrequest.imageServ.entity.ImageUrl;
import com.allalix.yxrequest.imageServ.requ.BdyReq;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

@BaseUrl(baseUrl = "https://cbs-api.example")
public interface ImageService {
    /**
     * These are constants because annotation values must be compile-time constants, and the
     * leading slash makes Retrofit resolve each path from the host root.
     */
    String postPolicyPath = "/v1/image/post-policy";
    String authorizationUrlPath = "/v1/authorization/url";
    String authorizationUrlCheckPath = "/v1/authorization/url/check";
    String bdyUrlPath = "/v3/api/post-policy/bdy/url";

    @Headers("service-tag: hfs-be")
    @GET(postPolicyPath)
    Call<YxHttpResult<BdyCloudParams>> getPostPolicyCall();

    @Headers("service-tag: hfs-be")
    @GET(postPolicyPath)
    Flowable<YxHttpResult<BdyCloudParams>> getPostPolicyByBucket(@Query("bucketName") String bucketName);

    @Headers("service-tag: hfs-be")
    @GET(postPolicyPath)
    Flowable<YxHttpResult<BdyCloudParams>> getPostPolicy(@Query("keyPrefix") String keyPrefix);


    @Headers("service-tag: hfs-be")
    @GET(postPolicyPath)
    Call<YxHttpResult<BdyCloudParams>> getPostPolicyCallByBucket(@Query("bucketName") String bucketName);

    @Headers("service-tag: hfs-be")
    @POST(authorizationUrlCheckPath)
    Flowable<YxHttpResult<List<BdyCheckKeyResult>>> checkBdyKeys(@Body BdyReq xReq);

    @Headers("service-tag: hfs-be")
    @GET(bdyUrlPath)
    Flowable<YxHttpResult<ImageUrl>> getBdyUrl(@Query("bucketName") String bucketName, @Query("objectKey") String objectKey);
}
