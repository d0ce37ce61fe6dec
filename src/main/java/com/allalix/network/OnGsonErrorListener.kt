/*
 * onResponseError also receives the raw response text that failed to parse; onRequestError
 * receives only the exception.
 */
package com.allalix.network

/**
 * Told when Gson fails to write a request body or to read a response body.
 */
interface OnGsonErrorListener {
    fun onRequestError(e: Exception)

    fun onResponseError(response: String, e: Exception)
}
