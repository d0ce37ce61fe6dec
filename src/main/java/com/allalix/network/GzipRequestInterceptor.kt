/*
 * Gzip-compresses a request body while it is being sent, but only when the request has a body and
 * already carries Content-Encoding equal to gzip. All other requests pass through unchanged, and
 * the wrapper keeps the original content type.
 */
package com.allalix.network

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.BufferedSink
import okio.GzipSink
import okio.Okio

class GzipRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != "gzip") {
            chain.proceed(originalRequest)
        } else {
            val compressedRequest: Request = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzip(originalRequest.body()))
                    .build()
            chain.proceed(compressedRequest)
        }
    }

    private fun gzip(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body!!.contentType()
            }

            /**
             * Returning -1 marks the length as unknown, so OkHttp streams the body chunked instead
             * of sending a Content-Length header.
             */
            override fun contentLength(): Long {
                return -1 // We don't know the compressed length in advance!
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val gzipSink = Okio.buffer(GzipSink(sink))
                body!!.writeTo(gzipSink)
                // Closing flushes the buffered bytes and writes the gzip trailer; skipping it
                // would leave the compressed body incomplete.
                gzipSink.close()
            }
        }
    }
}
