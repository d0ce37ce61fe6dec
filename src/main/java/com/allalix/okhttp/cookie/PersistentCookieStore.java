/*
 * Stores OkHttp cookies in a domain map that is mirrored into SharedPreferences and copied into
 * the Android WebView cookie manager. The constructor rebuilds the map from the preferences. Saves
 * and removals update the map first, then rewrite the domain's key index and the hex-encoded
 * cookie in the preferences. Cookies are serialized through SerializableHttpCookie, and loads
 * return unexpired cookies whose domain matches the host, purging stale ones from memory.
 */
package com.allalix.okhttp.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 自定义CookieStore,使Okhttp和WebView共享Cookie
 */
public class PersistentCookieStore implements CookieStore {
    private static final String TAG = "PersistentCookieStore";

    // Persistence
    private static final String PREFS_FILE_NAME = "CookiePrefsFile_V1";

    /**
     * Holds two kinds of entries: a domain mapped to its comma-joined cookie keys, and a
     * name@domain key mapped to the hex form of a serialized cookie.
     */
    private final SharedPreferences prefs;

    /**
     * Maps domain to (name@domain to cookie), the same layout as the in-memory store.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, Cookie>> cookieMap;

    private CookieListener listener;

    private WebViewCookieManager webViewCookieManager;

    public PersistentCookieStore(Context context) {

        webViewCookieManager = new WebViewCookieManager(context);

        prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        // Load any previously stored cookies into the store
        cookieMap = new ConcurrentHashMap<>();
        // Each entry's value is split on commas into cookie keys, whose stored strings are then
        // looked up and decoded.
        Map<String, ?> savedDomain = prefs.getAll();
        for (Map.Entry<String, ?> savedDomainEntry : savedDomain.entrySet()) {
            for (String name : TextUtils.split(((String) savedDomainEntry.getValue()), ",")) {
                String cookie = prefs.getString(name, null);
                // Keys with no stored string, or whose string fails to decode, are skipped.
                if (cookie != null) {
                    Cookie decodedCookie = decodeCookie(cookie);
                    if (decodedCookie != null) {
                        if(!cookieMap.containsKey(savedDomainEntry.getKey())) {
                            cookieMap.put(savedDomainEntry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }
                        // The inner key is the name@domain key read from the index, which matches
                        // what saveCookie writes.
                        cookieMap.get(savedDomainEntry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }
    }


    private String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    @Override
    public boolean clear() {

        if (listener != null) {
            listener.onClearCookies();
        }

        webViewCookieManager.clearCookies();

        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.clear();
        // apply() commits the cleared preferences asynchronously, without blocking the caller.
        prefsWriter.apply();
        cookieMap.clear();
        return true;
    }

    @Override
    public void saveCookie(HttpUrl uri, Cookie cookie) {

        if (listener != null) {
            listener.onSaveCookie(uri, cookie);
        }

        // Every incoming cookie, session or persistent, is copied to WebView before the store
        // decides whether to keep it.
        webViewCookieManager.setCookie(cookie);

        String cookieKey = cookieKey(cookie);

        if (cookie.persistent()) {
            if (!cookieMap.containsKey(cookie.domain())) {
                cookieMap.put(cookie.domain(), new ConcurrentHashMap<String, Cookie>());
            }

            ConcurrentHashMap<String, Cookie> cookieHashMap = cookieMap.get(cookie.domain());

            if (cookieHashMap != null) {
                cookieHashMap.put(cookieKey, cookie);
            }
        } else {
            if (cookieMap.containsKey(cookie.domain())) {
                cookieMap.get(cookie.domain()).remove(cookieKey);
            }
        }

        // Nothing is written when the domain has no map, for example a session cookie for a domain
        // never saved.
        if (!cookieMap.containsKey(cookie.domain()) || cookieMap.get(cookie.domain()) == null) {
            return;
        }

        // Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = prefs.edit();

        // The index is rebuilt from the map's current keys, so it reflects the put or removal just
        // done.
        prefsWriter.putString(cookie.domain(), TextUtils.join(",", cookieMap.get(cookie.domain()).keySet()));

        // The stored string is the hex form of the cookie's Java serialization, produced by
        // encodeCookie.
        prefsWriter.putString(cookieKey, encodeCookie(new SerializableHttpCookie(cookie)));

        prefsWriter.apply();

    }

    @Override
    public boolean removeCookie(HttpUrl uri, Cookie cookie) {

        String key = cookieKey(cookie);

        if (cookieMap.containsKey(cookie.domain())) {

            if (cookieMap.get(cookie.domain()).containsKey(key)) {
                cookieMap.get(cookie.domain()).remove(key);

                SharedPreferences.Editor prefsWriter = prefs.edit();
                // Removes the cookie's own entry, then rewrites the domain index without that key,
                // all in one apply.
                if (prefs.contains(key)) {
                    prefsWriter.remove(key);
                }
                prefsWriter.putString(cookie.domain(), TextUtils.join(",", cookieMap.get(cookie.domain()).keySet()));
                prefsWriter.apply();

                return true;
            }

        }
        return false;
    }

    /**
     * Reads two hex digits per byte: "7F" gives 7 << 4 plus 15, which is 127, and "FF" gives 255,
     * which the byte cast stores as -1.
     */
    private byte[] hexToBytes(String cookie) {
        final int len = cookie.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(cookie.charAt(i), 16) << 4) + Character.digit(cookie.charAt(i + 1), 16));
        }
        return data;
    }

    @Override
    public List<Cookie> loadCookies(HttpUrl uri) {
        ArrayList<Cookie> ret = new ArrayList<>();

        for (String domain : cookieMap.keySet()) {
            if (domainMatches(uri.host(), domain)) {
                addValidCookies(ret, domain);
            }
        }
        return ret;
    }

    private static boolean domainMatches(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }

    private void addValidCookies(ArrayList<Cookie> ret, String domain) {

        ConcurrentHashMap<String, Cookie> cookieConcurrentHashMap = cookieMap.get(domain);

        for (Map.Entry<String, Cookie> cookieEntry : cookieConcurrentHashMap.entrySet()) {

            if (!cookieEntry.getValue().persistent()
                    || cookieEntry.getValue().expiresAt() < System.currentTimeMillis()) {
                // The purge touches only the map; the preference entries are left unchanged.
                cookieConcurrentHashMap.remove(cookieEntry.getKey());
            } else {
                ret.add(cookieEntry.getValue());
            }

        }

    }

    @Override
    public void setListener(CookieListener listener) {
        this.listener = listener;
    }

    @Override
    public List<Cookie> getAllCookies() {
        ArrayList<Cookie> ret = new ArrayList<>();

        for (String domain : cookieMap.keySet()) {
            addValidCookies(ret, domain);
        }

        return ret;
    }

    /**
     * Cookies into String
     *
     * @param cookie cookies for encode
     * @return return encoded cookie
     */
    private String encodeCookie(SerializableHttpCookie cookie) {
        // A null wrapper gives null, and so does an IOException during serialization.
        if (cookie == null)
            return null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }

        // The serialized bytes become hex so they fit in a string preference.
        return bytesToHex(byteArrayOutputStream.toByteArray());
    }

    /**
     * Returns cookie decoded from cookie string
     *
     * @param cookieString string of cookie as returned from http request
     * @return decoded cookie or null if exception occured
     */
    private Cookie decodeCookie(String cookieString) {
        // Reverses encodeCookie: hex becomes bytes, then SerializableHttpCookie.readObject
        // rebuilds the cookie. On an IO or class-lookup failure the result stays null.
        byte[] bytes = hexToBytes(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {

        } catch (ClassNotFoundException e) {

        }

        return cookie;
    }

    /**
     * Converts a byte array into an upper-case hex string.
     *
     * @param bytes byte array to be converted
     * @return string containing hex values
     */
    private String bytesToHex(byte[] bytes) {

        // Each byte becomes two characters from this table: byte 10 gives "0A", and byte -1,
        // masked to 255, gives "FF".
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars).toUpperCase(Locale.US);

    }


}
