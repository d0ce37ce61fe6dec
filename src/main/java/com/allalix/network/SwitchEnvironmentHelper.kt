/*
 * Redirects API URLs to a host named by a system property. getApiHost parses the property,
 * isSwitchEnv tells whether it gives a host, and switchHost rewrites one URL.
 */
package com.allalix.network

import okhttp3.HttpUrl

/**
 * The app's host switch. When the Java system property [API_HOST_PROPERTY] names a server
 * (e.g. `http://127.0.0.1:8089`), every API request is sent to that scheme/host/port with its
 * path and query unchanged. When the property is unset nothing changes.
 */
object SwitchEnvironmentHelper {
    const val API_HOST_PROPERTY = "banxue.api.host"

    @JvmStatic
    fun getApiHost(): HttpUrl? {
        val host = System.getProperty(API_HOST_PROPERTY)
        // The property is read on every call, so a change applies to the next request. A value
        // that HttpUrl cannot parse also yields null and no switch.
        return if (host.isNullOrBlank()) null else HttpUrl.parse(host.trim())
    }

    @JvmStatic
    fun isSwitchEnv(): Boolean = getApiHost() != null

    /**
     * [url] with scheme, host and port of the configured server; [url] itself when none is set.
     */
    @JvmStatic
    fun switchHost(url: String): String {
        val apiHost = getApiHost() ?: return url
        val httpUrl = HttpUrl.parse(url) ?: return url
        return httpUrl.newBuilder()
                .scheme(apiHost.scheme())
                .host(apiHost.host())
                .port(apiHost.port())
                .build()
                .toString()
    }
}
