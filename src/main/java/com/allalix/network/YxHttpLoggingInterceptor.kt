/*
 * Logs each call through Logger at one of four levels. NONE passes calls through silently, BASIC
 * logs the request and response lines with timing, HEADERS adds the headers, and BODY adds the
 * response body.
 */
package com.allalix.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs requests and responses through [Logger] at the chosen [Level].
 */
class YxHttpLoggingInterceptor : Interceptor {

    enum class Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * Volatile because setLevel and the OkHttp call threads may be different threads.
     */
    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): YxHttpLoggingInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read once, so one call is logged at a single level even if setLevel runs meanwhile.
        val level = this.level
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        Logger.log(msg = "--> ${request.method()} ${request.url()}")
        if (level >= Level.HEADERS) {
            Logger.log(msg = request.headers().toString())
        }
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Logger.log(msg = "<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        if (level >= Level.HEADERS) {
            Logger.log(msg = response.headers().toString())
        }
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies at most 64 KiB without consuming the body, so the caller still reads
            // all of it.
            Logger.log(msg = response.peekBody(MAX_BODY_LOG).string())
        }
        return response
    }

    private companion object {
        const val MAX_BODY_LOG = 64 * 1024L
    }
}
