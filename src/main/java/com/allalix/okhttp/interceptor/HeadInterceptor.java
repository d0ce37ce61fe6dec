/*
 * Adds the same three headers to every outgoing request and then attaches stored credentials where
 * they apply. A Basic Authorization header goes on homepage section calls, the saved session
 * cookie goes to the listed domains, and a cbs-token goes to the cbs API host. isCookieHost is
 * package-visible and static so that HttpResultInterceptor applies the same host rule when it
 * saves the cookie.
 */
package com.allalix.okhttp.interceptor;

import android.text.TextUtils;

import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.yxrequest.URLTYPE;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {

  /**
   * A host matches when it equals an entry or ends with a dot plus the entry. For example
   * "api.allalix.com" matches, but "notallalix.com" does not.
   */
  private static final String[] COOKIE_DOMAINS = {
      "allalix.com", "haofenshu.com", "xiaoduobanxue.com", "xdbx.cn"
  };

  private String appName;
  private String versionName;


  public HeadInterceptor(String appName, String versionName) {
    this.appName = appName;
    this.versionName = versionName;
  }

  /**
   * Returns the first constant, in declaration order, whose URL is a prefix of shortUrl, or null
   * when none is.
   */
  private URLTYPE findUrlType(String shortUrl) {
    for (URLTYPE type : URLTYPE.values()) {
      if (shortUrl.startsWith(type.getUrl())) {
        return type;
      }
    }

    return null;
  }

  static boolean isCookieHost(String host) {
    if (host == null) {
      return false;
    }
    // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the device
    // locale.
    String lower = host.toLowerCase(java.util.Locale.ROOT);
    for (String domain : COOKIE_DOMAINS) {
      if (lower.equals(domain) || lower.endsWith("." + domain)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    String originUrl = chain.request().url().toString();

    Request.Builder builder = chain.request().newBuilder()
        .addHeader("deviceType", "1")
        .addHeader("Connection", "close")
        .addHeader("versionName", versionName);


    if (originUrl.contains("/api/homepage/section-app")) {
      builder.addHeader("Authorization", "Basic " + UserInfoSPCache.getFeedToken());
    }
    if (isCookieHost(chain.request().url().host())
        && !TextUtils.isEmpty(StudentInfoSPCache.getSessionCookie())) {
      builder.addHeader("cookie", StudentInfoSPCache.getSessionCookie());
    }

    // This test, like the section-app test, is a substring match on the whole URL string, query
    // included.
    if (originUrl.contains("https://cbs-api.haofenshu.com") && !TextUtils.isEmpty(UserInfoSPCache.getCbsToken())){
      builder.addHeader("cbs-token",UserInfoSPCache.getCbsToken());
    }
    
    return chain.proceed(builder.build());
  }
}
