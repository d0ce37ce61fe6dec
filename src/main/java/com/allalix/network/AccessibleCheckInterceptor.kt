/*
 * Checks each HTTP response that has a body: when the body looks like text and parses as a
 * YxHttpResult, the request URL and parsed result go to the listener. The listener's verdict
 * decides whether the original response is returned or the request is sent through the chain
 * again. isReadableText gates the parse, and reading happens on a clone so the body stays
 * available to the caller.
 */
package com.allalix.network

import java.io.EOFException
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class AccessibleCheckInterceptor(
    private val listener: OnAccessibleCheckListener?
) : Interceptor {
    private val tag = "AccessibleCheckInterceptor"

    private val charset = Charset.forName("UTF-8")

    /**
     * Copies at most the first 64 bytes and decodes up to 16 code points from that copy, so the
     * response buffer is never consumed; a body starting with a 0x00 byte is rejected, while tabs
     * and newlines pass as whitespace.
     */
    private fun isReadableText(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size() < 64) buffer.size() else 64L
            buffer.copyTo(prefix, 0, byteCount.toLong())
            var i = 0
            while (i <= 15 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body()
        if (responseBody != null) {
            val contentLength = responseBody.contentLength()
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            // Starts as UTF-8 and is replaced only when the Content-Type names its own charset.
            var charset = this.charset
            val contentType = responseBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            if (!isReadableText(buffer)) {
                return response
            }
            // A declared length of 0 skips parsing, but an unknown length of -1 still parses the
            // fully buffered body.
            if (contentLength != 0L) {
                // Reading from the clone leaves the original buffer unread for whoever consumes
                // the returned response.
                val bufferClone = buffer.clone()
                val responseString = bufferClone.readString(charset!!)
                Logger.logInternal(tag, "AccessibleCheckInterceptor interceptor responseString == $responseString")
                // A null parse result, which fromJson returns for malformed JSON, skips the
                // listener and falls through to returning the unchanged response.
                GsonHolder.fromJson<YxHttpResult<Any>>(responseString, YxHttpResult::class.java)?.let {
                    if (listener == null) {
                        return response
                    } else {
                        val operateResult = listener.check(request.url().toString(), it)
                        return when (operateResult) {
                            AccessibleCheckResult.ACCESSIBLE -> response
                            // HANDLED sends the same request through the chain a second time and
                            // returns that new response without checking it again.
                            AccessibleCheckResult.HANDLED -> chain.proceed(request)
                        }
                    }
                }
            }

        }
        return response
    }
}
