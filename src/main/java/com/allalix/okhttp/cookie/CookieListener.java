/*
 * Callback interface that a CookieStore notifies on each cookie save and when its cookies are
 * cleared.
 */
package com.allalix.okhttp.cookie;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Told by a CookieStore before it stores a cookie and when it is cleared.
 */
public interface CookieListener {
    void onSaveCookie(HttpUrl url, Cookie cookie);

    void onClearCookies();
}
