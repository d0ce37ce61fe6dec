/*
 * Attaches the user token as an "sy-token" header to OkHttp requests sent to the career host;
 * other requests go out unchanged.
 */
package com.allalix.hfs;

import com.allalix.yxrequest.URLTYPE;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CareerHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String url = chain.request().url().toString();

        Request.Builder builder = chain.request().newBuilder();


        // Both addresses CAREER_HOST gives are matched by prefix.
        if (url.startsWith(URLTYPE.CAREER_HOST.getUrl()) || url.startsWith(URLTYPE.CAREER_HOST.getReleaseUrl())) {
            builder.addHeader("sy-token", HfsCommonPref.getUserToken());
        }
        return chain.proceed(builder.build());
    }
}
