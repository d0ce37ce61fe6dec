/*
 * Implementers offer the rewrite as a plain string-to-string call beside intercept.
 */
package com.allalix.network

import okhttp3.Interceptor

/**
 * An interceptor that sends requests to a rewritten URL.
 */
interface UrlInterceptor : Interceptor {
    fun rewriteUrl(url: String): String
}
