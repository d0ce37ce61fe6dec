/*
 * Cookie persistence contract for the cookie manager: cookies are saved and loaded per URL,
 * removed one at a time or cleared together with a boolean result, and a CookieListener can
 * observe saves and clears.
 */
package com.allalix.okhttp.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Where OkHttpCookieManager keeps the cookies of responses and finds those of requests.
 */
public interface CookieStore {

    void setListener(CookieListener listener);

    void saveCookie(HttpUrl url, Cookie cookie);

    List<Cookie> loadCookies(HttpUrl url);

    boolean removeCookie(HttpUrl url, Cookie cookie);

    List<Cookie> getAllCookies();

    boolean clear();

    /**
     * All stored cookies (the same as getAllCookies).
     */
    default List<Cookie> getCookies() {
        return getAllCookies();
    }
}
