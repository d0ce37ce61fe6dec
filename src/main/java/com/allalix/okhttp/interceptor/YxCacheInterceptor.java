package com.allalix.okhttp.interceptor;

import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.yxrequest.config.entity.SchoolConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class YxCacheInterceptor implements Interceptor {

  private final static String SESSION_ID_COOKIE = "xdbx-sid";

  private void saveSessionCookie(Request request) {
    try {
      // A null request yields an empty host, which matches none of the names. This match is a
      // plain substring test, looser than the suffix rule in HeadInterceptor.isCookieHost.
      String host = request == null ? "" : request.url().host();
      if (host.contains("allalix.com")
          || host.contains("haofenshu.com")
          || host.contains("xiaoduobanxue.com")
          ||host.contains("xdbx.cn")
          ) {
        List<String> cookies = request.headers().values("Cookie");
        for (String cookie : cookies) {
          // Example: "a=1; xdbx-sid=abc; b=2" gives i at "xdbx-sid" and j at the next ';', so
          // "xdbx-sid=abc" is saved. When the sid comes last, no ';' follows, and the whole
          // header, other cookies included, is saved. Only the first header containing the sid is
          // used.
          int i = cookie.indexOf(SESSION_ID_COOKIE);
          if (i < 0) {
            continue;
          }
          int j = cookie.indexOf(";", i);
          if (j > 0) {
            cookie = cookie.substring(i, j);
          }
          StudentInfoSPCache.saveSessionCookie(cookie);
          break;
        }
      }
    } catch (Exception e) {

    }
  }


  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    saveSessionCookie(request);

    String method = request.method();

    Response originalResponse = chain.proceed(request);

    String requestPath = request.url().encodedPath();
    try {
      if ((requestPath.contains("v2/exam") || requestPath.contains("v3/exam")) && method
          .equals("GET")) {

        ResponseBody body = originalResponse.body();
        BufferedSource source = body.source();
        // The body is read from a clone, so the rebuilt response still carries the full body.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // UTF-8 is assumed whatever the content type declares.
        String jsonString = buffer.clone().readString(Charset.forName("UTF-8"));
        YxHttpResult httpResult = JsonUtils.fromJson(jsonString, YxHttpResult.class);
        if (httpResult != null && httpResult.isSuccess()) {
          int cacheTime;
          // Any exception here, such as a missing config, lands in the Throwable catch, and the
          // unmodified response is returned.
          SchoolConfig schoolConfig = StudentInfoSPCache.getSchoolConfig();
          if (StudentInfoSPCache.isMember()) {
            cacheTime = schoolConfig.getVipCacheTime();
          } else {
            cacheTime = schoolConfig.getNoVipCacheTime();
          }

          // With a cacheTime of 300, for example, the response carries "Cache-Control:
          // max-age=300".
          originalResponse = originalResponse.newBuilder()
              .removeHeader("Pragma")
              .removeHeader("Cache-Control")
              .header("Cache-Control", "max-age=" + cacheTime)
              .build();

        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return originalResponse;
  }

}
