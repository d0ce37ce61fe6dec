/*
 * Keeps OkHttp cookies in memory in a two-level map from cookie domain to entries keyed by
 * name@domain. Saves keep persistent cookies and drop session ones. Loads return unexpired cookies
 * whose domain matches the request host, and both loading paths purge expired or session entries
 * as they go. A listener, if set, hears of saves and clears before the map changes.
 */
package com.allalix.okhttp.cookie;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {

    private CookieListener listener;

    /**
     * The outer key is the cookie domain and the inner key comes from cookieKey, so a cookie with
     * the same name and domain replaces the older one.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> cookieMap = new ConcurrentHashMap<>();

    @Override
    public void setListener(CookieListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean clear() {

        if (listener != null) {
            listener.onClearCookies();
        }

        cookieMap.clear();

        return true;
    }

    private String cookieKey(Cookie cookie) {
        // For a cookie named sid on domain d, the key is "sid@d".
        return cookie.name() + "@" + cookie.domain();
    }

    @Override
    public void saveCookie(HttpUrl url, Cookie cookie) {

        if (listener != null) {
            listener.onSaveCookie(url, cookie);
        }

        String cookieKey = cookieKey(cookie);

        // A session cookie is never stored; it only removes a saved cookie with the same name and
        // domain.
        if (cookie.persistent()) {
            if (!cookieMap.containsKey(cookie.domain())) {
                cookieMap.put(cookie.domain(), new ConcurrentHashMap<String, Cookie>());
            }

            ConcurrentHashMap<String, Cookie> cookieHashMap = cookieMap.get(cookie.domain());

            // The null check covers a concurrent clear landing between the put and this get.
            if (cookieHashMap != null) {
                cookieHashMap.put(cookieKey, cookie);
            }
        } else {
            if (cookieMap.containsKey(cookie.domain())) {
                cookieMap.get(cookie.domain()).remove(cookieKey);
            }
        }



    }

    @Override
    public boolean removeCookie(HttpUrl url, Cookie cookie) {

        String key = cookieKey(cookie);

        if (cookieMap.containsKey(cookie.domain())) {

            if (cookieMap.get(cookie.domain()).containsKey(key)) {

                cookieMap.get(cookie.domain()).remove(key);
                // Returns true only when an entry with that name and domain existed.
                return true;

            }
        }

        return false;
    }

    @Override
    public List<Cookie> loadCookies(HttpUrl url) {
        ArrayList<Cookie> ret = new ArrayList<>();

        for (String domain : cookieMap.keySet()) {
            if (domainMatches(url.host(), domain)) {
                addValidCookies(ret, domain);
            }
        }

        return ret;
    }

    private static boolean domainMatches(String host, String domain) {
        // Host a.b.c matches domain b.c and b.c itself, but not xb.c, since the suffix must start
        // with a dot.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    private void addValidCookies(ArrayList<Cookie> ret, String domain) {

        ConcurrentHashMap<String, Cookie> cookieConcurrentHashMap = cookieMap.get(domain);

        for (Map.Entry<String, Cookie> cookieEntry : cookieConcurrentHashMap.entrySet()) {

            // Session and expired cookies found here are dropped from the store rather than returned.
            if (!cookieEntry.getValue().persistent()
                    || cookieEntry.getValue().expiresAt() < System.currentTimeMillis()) {
                // Removing entries during iteration is allowed on a ConcurrentHashMap and does not
                // throw ConcurrentModificationException.
                cookieConcurrentHashMap.remove(cookieEntry.getKey());
            } else {
                ret.add(cookieEntry.getValue());
            }

        }

    }


    @Override
    public List<Cookie> getAllCookies() {
        ArrayList<Cookie> ret = new ArrayList<>();

        for (String domain : cookieMap.keySet()) {
            addValidCookies(ret, domain);
        }

        return ret;
    }


}
