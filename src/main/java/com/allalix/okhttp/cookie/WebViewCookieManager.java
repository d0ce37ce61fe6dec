/*
 * Copies OkHttp cookies into the Android WebView cookie store and clears that store. It syncs
 * after each change so pages loaded in a WebView see the same cookies.
 */
package com.allalix.okhttp.cookie;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import okhttp3.Cookie;

class WebViewCookieManager {

    private Context context;

    WebViewCookieManager(Context context) {
        this.context = context;
    }


    void setCookie(Cookie cookie) {
        String DOMIN_SPLIT = ".";
        String domain = cookie.domain();
        if (!domain.startsWith(DOMIN_SPLIT)) {
            domain = DOMIN_SPLIT + domain;
        }
        // createInstance must come before CookieSyncManager.getInstance(), which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Cookie.toString() gives the Set-Cookie form, so attributes such as path and expiry go
        // along with the value.
        cookieManager.setCookie(domain, cookie.toString());
        CookieSyncManager.getInstance().sync();
    }

    void clearCookies() {
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
