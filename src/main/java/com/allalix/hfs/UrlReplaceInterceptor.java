/*
 * OkHttp interceptor that, for a logged-in user with the student switch enabled, sends each
 * request to the URL returned by ServiceCreator.rewriteUrl; otherwise the request goes out
 * unchanged.
 */
package com.allalix.hfs;

import com.allalix.yxrequest.ServiceCreator;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlReplaceInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response skipResp;
        String url = chain.request().url().toString();
        Request.Builder newBuilder = chain.request().newBuilder();
        // Any error from the checks or the rewrite is swallowed, so the original URL is kept and
        // the request still proceeds.
        try {
            if (HfsApp.isUserLogin() && HfsCommonPref.isStudentEnabled()) {
                newBuilder.url(ServiceCreator.rewriteUrl(url));
            }
        } catch (Throwable e) {
            //if has error, no replace;
        }
        skipResp = chain.proceed(newBuilder.build());
        return skipResp;
    }
}
