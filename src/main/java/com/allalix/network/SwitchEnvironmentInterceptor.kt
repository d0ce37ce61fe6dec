/*
 * Rebuilds each request with a rewritten URL. In debug, with environment switching on, the first
 * map key that prefixes the URL and has a non-empty replacement is swapped in.
 * SwitchEnvironmentHelper.switchHost then applies in every case.
 */
package com.allalix.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class SwitchEnvironmentInterceptor(private val urlHolder: Map<String, String>) : UrlInterceptor {

    override fun rewriteUrl(url: String): String {
        var tempUrl = url
        for (host in urlHolder.keys) {
            val replaceHost = urlHolder[host]
            if (url.startsWith(host) && !(replaceHost == null || replaceHost.isEmpty())) {
                tempUrl = url.replace(host, replaceHost)
                break
            }
        }
        return tempUrl
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url().toString()
        var newUrl = url
        if (GlobalConfigHolder.isDebugable() && SwitchEnvironmentHelper.isSwitchEnv()) {
            newUrl = rewriteUrl(newUrl)
        }
        newUrl = SwitchEnvironmentHelper.switchHost(newUrl)
        val response = chain.proceed(
                chain.request().newBuilder()
                        .url(newUrl)
                        .build())
        return response
    }
}
