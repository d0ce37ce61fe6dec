/*
 * Declares a Retrofit interface for one multipart POST that sends four text parts and a file part
 * to a URL given per call, and returns the raw response body.
 */
package com.allalix.yxrequest.custom;

import com.allalix.network.BaseUrl;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

@BaseUrl(baseUrl = "custom")
public interface CustomHostService {

    /**
     * The server sees the part names key, signature, policy and accessKey, and three of the Java
     * parameter names differ from them.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile(@Url String url, @Part("key") RequestBody dir
            , @Part("signature") RequestBody token, @Part("policy") RequestBody policy
            , @Part("accessKey") RequestBody bucketName, @Part MultipartBody.Part file);

}
