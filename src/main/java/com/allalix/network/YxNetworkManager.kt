/*
 * Runs one OkHttp/Retrofit stack per name given to getInstance. configure installs a NetworkConfig
 * and drops the cached client and Retrofits. getClient then builds the client lazily, and
 * getRetrofit caches one Retrofit per normalized base URL, all sharing that client. Services come
 * from create, either through the @BaseUrl annotation or through an explicit host and path.
 * Without any config, the defaults apply: Gson conversion and Rx call adapters on the io
 * scheduler.
 */
package com.allalix.network

import android.content.Context
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * One named network stack: an OkHttp client built from the [NetworkConfig] given to [configure], and one
 * Retrofit per base URL (taken from the service's [BaseUrl]) sharing that client, the config's converter
 * factories (Gson) and call adapter factories (RxJava 2 with error handling).
 * The client always ends its interceptor chain with a [SwitchEnvironmentInterceptor], the app's host switch.
 */
class YxNetworkManager private constructor(val name: String) {

    private var context: Context? = null
    private var isDebug = false
    private var config: NetworkConfig? = null
    private var client: OkHttpClient? = null
    private val retrofits = ConcurrentHashMap<String, Retrofit>()

    fun init(context: Context, isDebug: Boolean) {
        // applicationContext keeps the manager from holding an Activity; the raw context is used
        // only when applicationContext is null.
        this.context = context.applicationContext ?: context
        this.isDebug = isDebug
    }

    /**
     * Installs [config]; with [rebuild] (or when nothing was built yet) the client and all Retrofits are
     * made anew from it.
     */
    @Synchronized
    fun configure(rebuild: Boolean, config: NetworkConfig) {
        // Without rebuild, a config that is already installed is kept and the new one is ignored.
        if (rebuild || this.config == null) {
            this.config = config
            client = null
            // The next getClient and getRetrofit calls rebuild from the new config; services
            // created earlier keep the old client.
            retrofits.clear()
        }
    }

    fun getCache(): Cache? = config?.cache

    @Synchronized
    fun getClient(): OkHttpClient {
        // Built once and reused until configure clears it.
        client?.let { return it }
        val builder = OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // With no config, the client has only the timeouts and the host switch.
        config?.let { cfg ->
            cfg.interceptors.forEach { builder.addInterceptor(it) }
            cfg.networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
            builder.cookieJar(cfg.cookieJar)
            cfg.cache?.let { builder.cache(it) }
        }
        // Last application interceptor, so the others still see the URL the code named.
        builder.addInterceptor(SwitchEnvironmentInterceptor(emptyMap()))
        return builder.build().also { client = it }
    }

    /**
     * The service [cls] on the base URL of its [BaseUrl] annotation.
     */
    fun <T> create(cls: Class<T>): T {
        val baseUrl = cls.getAnnotation(BaseUrl::class.java)?.baseUrl
                ?: throw IllegalArgumentException("${cls.name} has no @BaseUrl")
        return create(baseUrl, "", cls)
    }

    /**
     * The service [cls] on [host] + [path] (used for hosts known only at run time).
     */
    fun <T> create(host: String, path: String, cls: Class<T>): T {
        return getRetrofit(host + path).create(cls)
    }

    private fun getRetrofit(url: String): Retrofit {
        // Services marked "custom" call full @Url addresses; Retrofit still needs some valid base.
        var baseUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else CUSTOM_BASE_URL
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
        retrofits[baseUrl]?.let { return it }
        val builder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
        val cfg = config
        // The config's factory lists are added in their given order and replace the defaults
        // entirely.
        if (cfg != null) {
            cfg.converterFactories.forEach { builder.addConverterFactory(it) }
            cfg.callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        } else {
            builder.addConverterFactory(YxGsonConverterFactory.create(GsonHolder.getGson(), null))
            builder.addCallAdapterFactory(RxErrorHandledCallAdapterFactory.createWithScheduler(Schedulers.io()))
        }
        return builder.build().also { retrofits[baseUrl] = it }
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        private const val CUSTOM_BASE_URL = "http://localhost/"
        private val managers = ConcurrentHashMap<String, YxNetworkManager>()

        @JvmStatic
        fun getInstance(name: String): YxNetworkManager {
            // getOrPut on a concurrent map keeps one manager per name for the life of the process.
            return managers.getOrPut(name) { YxNetworkManager(name) }
        }
    }
}
