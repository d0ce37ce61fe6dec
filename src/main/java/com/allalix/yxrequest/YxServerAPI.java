/*
 * Configures the shared 'hfs' network manager and tracks the server clock. Callers register a
 * cookie jar, interceptors and a cache config on the singleton through fluent setters, then call
 * init, which copies them into a NetworkConfig once. Anything registered after that does not reach
 * the configuration. Every response through HeaderInterceptor updates the static server timestamp,
 * and getClient builds a separate standalone client with 30-second timeouts.
 */
package com.allalix.yxrequest;

import android.content.Context;
import android.os.Build;

import com.allalix.network.NetworkConfig;
import com.allalix.network.SwitchEnvironmentInterceptor;
import com.allalix.network.YxNetworkManager;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.okhttp.CustomCacheConfig;
import com.allalix.okhttp.cookie.MemoryCookieStore;
import com.allalix.okhttp.cookie.OkHttpCookieManager;
import com.allalix.okhttp.listener.OnNetworkExceptionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.converter.gson.GsonConverterFactory;

public final class YxServerAPI {
    private static YxServerAPI instance = null;
    private static final int TIMEOUT_SECONDS = 30;
    private static final int WRITE_TIMEOUT_SECONDS = 30;
    /**
     * Starts at the device clock when the class loads and is overwritten after each response seen
     * by HeaderInterceptor; it is static, so every client using that interceptor shares it.
     */
    private static long serverTimestamp = System.currentTimeMillis();
    private CookieJar cookieJar;
    private OkHttpClient client;
    private CustomCacheConfig cacheConfig;
    private final List<Interceptor> interceptors = new ArrayList();
    private final List<Interceptor> networkInterceptors = new ArrayList();
    private OnNetworkExceptionListener networkExceptionListener;

    /**
     * Adds a User-Agent of 'YX Android ' plus the OS release, such as 'YX Android 13', or 'YX
     * Android debug' when the release is null, and copies the response's timestamp header into
     * serverTimestamp.
     */
    private static class HeaderInterceptor implements Interceptor {
        private static final String USER_AGENT;

        static {
            StringBuilder sb = new StringBuilder();
            sb.append("YX Android ");
            String release = Build.VERSION.RELEASE;
            if (release == null) {
                release = "debug";
            }
            sb.append(release);
            USER_AGENT = sb.toString();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request().newBuilder().addHeader("User-Agent", USER_AGENT).build());
            // A missing header defaults to the device time and an unparsable one is replaced by it
            // in the catch, so every response overwrites serverTimestamp; a header of '12345' is
            // stored unchanged as 12345.
            String header = response.header("timestamp", String.valueOf(System.currentTimeMillis()));
            try {
                YxServerAPI.setServerTimestamp(Long.parseLong(header));
            } catch (NumberFormatException unused) {
                YxServerAPI.setServerTimestamp(System.currentTimeMillis());
            }
            return response;
        }
    }

    private YxServerAPI() {
    }

    public static YxServerAPI getInstance() {
        if (instance == null) {
            instance = new YxServerAPI();
        }
        return instance;
    }

    public static long getServerTimestamp() {
        return serverTimestamp;
    }

    public static long getServerTime() {
        return serverTimestamp;
    }

    /**
     * The client of the "hfs" network manager that all services use.
     */
    public static OkHttpClient getHttpClient() {
        return YxNetworkManager.getInstance("hfs").getClient();
    }

    public void init(Context context) {
        YxNetworkManager.getInstance("hfs").init(context, false);
        NetworkConfig.Builder builder = new NetworkConfig.Builder(context, false);
        // With no jar registered, a new OkHttpCookieManager is created here; getClient creates its
        // own separate one, so the two clients do not share those cookies.
        if (this.cookieJar == null) {
            builder.setCookieJar(new OkHttpCookieManager(new MemoryCookieStore()));
        } else {
            builder.setCookieJar(this.cookieJar);
        }
        for (Interceptor interceptor : this.interceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : this.networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        builder.addInterceptor(new HeaderInterceptor());
        if (this.cacheConfig != null) {
            builder.setCache(this.cacheConfig.getCache());
        }
        // Responses are parsed with the shared JsonUtils.gson instance, and failed Rx calls are
        // mapped by HfsRxJavaErrorListener to a code -1 result.
        builder.addConverterFactory(GsonConverterFactory.create(JsonUtils.gson));
        builder.setRxJavaErrorHandler(new HfsRxJavaErrorListener());
        NetworkConfig config = builder.build();
        // Applied to the same 'hfs' instance that ServiceCreator.create and getHttpClient read.
        YxNetworkManager.getInstance("hfs").configure(true, config);
    }

    public YxServerAPI setCacheConfig(CustomCacheConfig customCacheConfig) {
        this.cacheConfig = customCacheConfig;
        return this;
    }

    /**
     * Delegates to the 'hfs' manager, so it reflects the cache passed in at init rather than
     * reading cacheConfig directly.
     */
    public Cache getCache() {
        return YxNetworkManager.getInstance("hfs").getCache();
    }

    public OkHttpClient getClient() {
        // Built once on first call from the cookie jar present at that moment; later setCookieJar
        // calls do not change it, and the registered interceptor lists are never added to it.
        if (this.client == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
            if (this.cookieJar == null) {
                clientBuilder.cookieJar(new OkHttpCookieManager(new MemoryCookieStore()));
            } else {
                clientBuilder.cookieJar(this.cookieJar);
            }
            clientBuilder.addInterceptor(new HeaderInterceptor());
            // The app's host switch (system property banxue.api.host), as on the main client.
            clientBuilder.addInterceptor(new SwitchEnvironmentInterceptor(java.util.Collections.<String, String>emptyMap()));
            this.client = clientBuilder.build();
        }
        return this.client;
    }

    public YxServerAPI addNetworkInterceptor(Interceptor interceptor) {
        this.networkInterceptors.add(interceptor);
        return this;
    }

    public YxServerAPI setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
        return this;
    }

    /**
     * Kept in call order, and init adds them to the builder in that same order.
     */
    public YxServerAPI addInterceptor(Interceptor interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }

    public YxServerAPI setNetworkExceptionListener(OnNetworkExceptionListener onNetworkExceptionListener) {
        this.networkExceptionListener = onNetworkExceptionListener;
        return this;
    }

    /**
     * HeaderInterceptor also calls this on every response, so a value set here lasts only until
     * the next response.
     */
    public static void setServerTimestamp(long timestamp) {
        serverTimestamp = timestamp;
    }
}
