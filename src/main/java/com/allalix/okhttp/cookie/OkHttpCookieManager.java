/*
 * Connects an OkHttp client to a CookieStore. Requests are given the store's cookies for their
 * URL, and each cookie from a response is saved one by one.
 */
package com.allalix.okhttp.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class OkHttpCookieManager implements CookieJar {

    private CookieStore cookieStore;

    public OkHttpCookieManager(CookieStore cookieHandler) {
        this.cookieStore = cookieHandler;
    }


    public void setListener(CookieListener listener) {
        cookieStore.setListener(listener);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookies(url);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

        // A null or empty list from the response is ignored.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.saveCookie(url, item);
            }
        }

    }


    public void clearCookies() {

        // The boolean returned by the store is dropped.
        cookieStore.clear();
    }
}
