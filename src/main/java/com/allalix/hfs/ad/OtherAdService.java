/*
 * Retrofit call that sends a GET to a full URL given on each call and returns the raw response
 * body without parsing it.
 */
package com.allalix.hfs.ad;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface OtherAdService {
  @GET
  Call<ResponseBody> getAdByUrl(@Url String url);
}
